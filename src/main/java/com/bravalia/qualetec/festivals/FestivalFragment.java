/*
 * Shows the festivals of the date passed in the arguments under "dataKey" as a one-column list,
 * with a blocking progress dialog while they load. onCreate gets the view model and builds the
 * dialog. onViewCreated shows the dialog, parses the date, wires the adapter to the shared
 * festivals list and observes the view model's LiveData. Each result refills that list and
 * refreshes the adapter, or switches to the empty view when the result is null or empty. Tapping a
 * festival opens FestivalDetailFragment with its id, but only while a connection is reported.
 */
package com.bravalia.qualetec.festivals;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.FestivalFragmentBinding;
import com.bravalia.qualetec.daydetail.FestivalDetailFragment;
import com.bravalia.qualetec.festival_feature.festivallist.data.Festival;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FestivalFragment extends Fragment implements OnViewClickListener,
        FestivalAdapter.OnFestivalClickListener {


    Date date;
    FestivalFragmentBinding binding;
    FestivalAdapter adapter;
    FestivalViewModel viewModel;
    ProgressDialog progressDialog;
    /**
     * The adapter holds this same list. showFestivals clears and refills it rather than replacing
     * it, so the adapter sees the new items.
     */
    List<Festival> festivals = new ArrayList<>();

    private void dismissProgress() {
        // Relies on progressDialog having been built in onCreate. The isShowing check keeps
        // dismiss from running when the dialog is already closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private Date parseDateArgument() {
        Date date = null;
        if (getArguments() != null) {
            String dateString = getArguments().getString("dataKey");
            Log.d("Date", dateString + "");
            // The pattern is day, full month name, year and full weekday name, read with English
            // names through Locale.US. On a ParseException the trace is printed and null is
            // returned.
            DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy EEEE", Locale.US);
            try {
                date = dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so Back cannot close it; it closes only through dismissProgress.
        progressDialog.setCancelable(false);
    }

    /**
     * Takes a raw List because it is used as the observer of the view model's LiveData. Null is
     * what FestivalViewModel posts when the load fails.
     */
    private void showFestivals(List festivals) {
        if (festivals != null) {
            // Refilled in place so the list the adapter holds stays the one being updated.
            this.festivals.clear();
            this.festivals.addAll(festivals);
            refreshAdapter();
        } else {
            showEmpty();
        }

    }

    /**
     * Setup recyclerview.
     */
    private void setupRecyclerView() {
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager grid = new GridLayoutManager(getContext(), 1);
        binding.festivalList.setLayoutManager(grid);
        adapter = new FestivalAdapter(festivals, this);
        binding.festivalList.setAdapter(adapter);
    }

    /**
     * subscribe to the livedata loading the festivals of the selected date.
     */
    private void observeFestivals() {
        // Observing with the view's lifecycle owner stops updates once the view is destroyed. A
        // new view that observes again also receives the last posted value.
        viewModel
                .loadFestivals(requireContext(), this.date)
                .observe(getViewLifecycleOwner(), this::showFestivals);
    }

    /**
     * The dialog is closed here too, because no adapter refresh follows on this path.
     */
    private void showEmpty() {
        binding.festivalList.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
        dismissProgress();
    }

    /**
     * Show progress dialog.
     */
    private void showProgress() {
        // Shows only when the dialog exists, is not already showing, and the activity is not
        // finishing. This avoids opening a dialog on a window that is going away.
        if (progressDialog != null
                && !progressDialog.isShowing()
                && !requireActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Refresh adapter.
     */
    private void refreshAdapter() {
        // A successful load that returns zero festivals ends here, not in the list.
        if (festivals == null || festivals.size() == 0) {
            showEmpty();
            return;
        }
        // The adapter already holds this same list. notifyDataSetChanged is what actually redraws
        // the rows.
        adapter.setFestivals(festivals);
        adapter.notifyDataSetChanged();
        dismissProgress();
    }

    @Override
    public void onItemClick(String festivalId) {
        // Navigates only when Utils.isOnline reports a connection.
        if (Utils.isOnline(getContext())) {
            Bundle bundle = new Bundle();
            Fragment festivalDetailFragment = new FestivalDetailFragment();
            // The id travels under the same "dataKey" key that this fragment reads its own date
            // from.
            bundle.putString("dataKey", festivalId);
            festivalDetailFragment.setArguments(bundle);
            ((HomeActivity) requireActivity())
                    .replaceFragment(festivalDetailFragment, "REPLACE_MODE");
        } else {
            Toast.makeText(getContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks on other views routed through the binding are
        // ignored.
        if (view.getId() == R.id.iv_back) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the view model and its LiveData outlive a recreated view.
        viewModel = new ViewModelProvider(this).get(FestivalViewModel.class);
        initProgressDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment__festivals, container, false);
        // Routes clicks declared in the layout to onClick.
        binding.setClickListener(this);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the date must be parsed before observeFestivals passes it on. The adapter
        // must exist before the observer fires, because showFestivals refreshes it.
        showProgress();
        date = parseDateArgument();
        setupRecyclerView();
        observeFestivals();
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog before the view goes away so it does not stay on screen.
        dismissProgress();
        super.onDestroyView();
    }


}
