/*
 * Shows contests filtered by one of three statuses, "current", "upcoming" or "past", which the
 * user picks with three tab views. onViewCreated builds the row callbacks, the adapter and the
 * view model, starts observing the view model's contests LiveData and requests "current" first.
 * Each tab tap calls loadContests, which shows the spinner, records the status and asks the view
 * model to fetch again. Results arrive in onContestsLoaded, which either sorts them by the
 * recorded status or picks an empty-state message. Row taps go through the listener, which opens a
 * follow-up fragment in HomeActivity, shows a rules dialog or calls Utils.joinContastUs.
 */
package com.bravalia.qualetec.contest.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.contest.ContestBeen;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.DateSort;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.contest.viewmodel.ContestListViewModel;
import com.bravalia.qualetec.databinding.ContestsFragmentBinding;
import com.bravalia.qualetec.home.HomeActivity;
import com.panchang.malayalamcalender.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContestsFragment extends Fragment implements OnViewClickListener {

    ContestListViewModel viewModel;
    ContestAdapter adapter;
    /**
     * Last status passed to loadContests, and null until the first call; sortContests,
     * showEmptyMessage and the adapter all read it.
     */
    String status;
    ContestsFragmentBinding binding;
    /**
     * Built in createListener before setupViews hands it to the adapter, and cleared in onDestroy.
     */
    ContestAdapter.ContestActionListener listener;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contasts, container, false);
        // Gives the binding this fragment as its click listener; onClick handles the three tab
        // ids.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Logged on every destroy, whatever caused it, not only on the back arrow.
        Analytics.getInstance().logClick(0, "fa_contest_back");
        super.onDestroy();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. createListener must run before setupViews, which passes listener to
        // the adapter, and setupViews creates the view model that observeContests and loadContests
        // both use.
        createListener();
        setupViews();
        observeContests();
        loadContests("current");
        // Marks the ongoing tab to match the initial "current" load. The arguments follow the same
        // order onClick uses: the selected tab first, then the other two.
        UiUtils.highlateDrawble(binding.tvOngoing, binding.tvUpcoming, binding.tvPrevious);
        binding.ivBack.setOnClickListener(this::goBack);

    }

    private void setupViews() {
        viewModel = new ViewModelProvider(this).get(ContestListViewModel.class);
        // The adapter starts with no list. On first creation status is still null here, and each
        // later updateContests call passes the current value.
        adapter = new ContestAdapter(null, listener, status);
        binding.rvContests.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvContests.setAdapter(adapter);
    }

    private void createListener() {
        listener = new ContestAdapter.ContestActionListener() {

            @Override
            public void onShareClick(ContestBeen been) {

                Analytics.getInstance().logClick(0, "fa_contest_rules_click");

                new ContestRulesDialog(requireActivity(), been);
            }

            @Override
            public void onRegisterClick(ContestBeen been) {


                Analytics.getInstance().logClick(0, "fa_contest_particitants_visit");


                // Connectivity is checked before navigating; when offline, only a short toast with
                // the no-network text appears.
                if (Utils.isOnline(requireActivity())) {


                    // Opens ContestWinnersFragment in participant form: winnersize is -1, the
                    // title is the participant string and no prizes are sent. onVoteClick instead
                    // sends the contest's numberofwinners and winningPrizeDetails.
                    Fragment fragment = new ContestWinnersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", been.Id);
                    bundle.putString("contest_title", been.title);
                    bundle.putInt("winnersize", -1);
                    bundle.putString("title", getString(R.string.participant));
                    fragment.setArguments(bundle);
                    ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onVoteClick(ContestBeen been) {

                Analytics.getInstance().logClick(0, "fa_contest_winners_click");

                if (Utils.isOnline(requireActivity())) {


                    Fragment fragment = new ContestWinnersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", been.Id);
                    bundle.putString("contest_title", been.title);
                    bundle.putInt("winnersize", been.numberofwinners);
                    bundle.putString("title", getString(R.string.winners));
                    bundle.putString("prizes", been.winningPrizeDetails);
                    fragment.setArguments(bundle);
                    ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onDetailsClick(ContestBeen been) {

                Analytics.getInstance().logClick(0, "fa_contest_particitants_visit");

                if (Utils.isOnline(requireActivity())) {
                    // Sends only "id" and "title", so ParticipantsFragment gets no "pid" and does
                    // not scroll to a participant.
                    Fragment fragment = new ParticipantsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", been.Id);
                    bundle.putString("title", been.title);
                    fragment.setArguments(bundle);
                    ((HomeActivity) requireActivity()).replaceFragment(fragment, "REPLACE_MODE");
                } else {
                    Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRulesClick(ContestBeen been) {
                Analytics.getInstance().logClick(0, "fa_join_contest_click");
                // Joining is left to Utils.joinContastUs with the contest title; no connectivity
                // check happens on this path.
                Utils.joinContastUs(requireActivity(), been.title);
            }
        };
    }

    private void loadContests(String status) {
        // Hides the list and the empty text before the fetch; onContestsLoaded restores the right
        // view when the LiveData emits.
        showLoading();
        this.status = status;
        viewModel.fetchContests(Utils.getLanguageDeafault(), this.status);
    }

    private void observeContests() {
        // Observing with the view lifecycle owner means results are not delivered after the
        // fragment's view is destroyed, so the binding is not touched then.
        viewModel.contests.observe(getViewLifecycleOwner(), this::onContestsLoaded);
    }

    /**
     * A null list is treated as a failed load, which shows the no-network text when offline, while
     * an empty list goes straight to the status-specific message.
     */
    private void onContestsLoaded(List<ContestBeen> list) {
        if (list == null) {
            showEmptyMessage(true);
        } else if (list.size() > 0) {
            showContests(list);
        } else {
            showEmptyMessage(false);
        }
    }

    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.rvContests.setVisibility(View.GONE);
    }

    private void showContests(List<ContestBeen> list) {

        // Sorts the list the LiveData delivered in place, before handing it to the adapter
        // together with the status.
        sortContests(list);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.GONE);
        binding.rvContests.setVisibility(View.VISIBLE);
        adapter.updateContests(list, status);
    }

    private void sortContests(List<ContestBeen> list) {
        Comparator comparator;
        // Matching uses contains. "current" sorts by the end-date comparator, "upcoming" by the
        // start-date comparator, and anything else, including "past", by end date in reverse
        // order.
        if(status.contains("current")){
            comparator = new DateSort.SortByDateContestEndtDate();
        }else if(status.contains("upcoming")){
            comparator = new DateSort.SortByDateContestStartDate();
        }else{
            comparator = Collections.reverseOrder(new DateSort.SortByDateContestEndtDate());
        }

        Collections.sort(list, comparator);
    }

    private void showEmptyMessage(boolean filterError) {
        binding.progressBar.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);
        binding.rvContests.setVisibility(View.GONE);
        // The offline text replaces the status message only for a null load while offline; an
        // empty list while offline still gets the status message. Statuses other than the three
        // leave the previous text in place.
        if (filterError && !Utils.isOnline(requireActivity())) {
            binding.tvNoData.setText(getString(R.string.no_net_des));
        } else if (status.equalsIgnoreCase("upcoming")) {
            binding.tvNoData.setText(getString(R.string.please_stay_upcoming));
        } else if (status.equalsIgnoreCase("current")) {
            binding.tvNoData.setText(getString(R.string.no_running_contest));
        } else if (status.equalsIgnoreCase("past")) {
            binding.tvNoData.setText(getString(R.string.no_PAST_contest));
        }
    }

    private void goBack(View view) {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View v) {
        TextView tv1, tv2, tv3;


        // Each tab reloads its own status and then passes itself first to highlateDrawble,
        // followed by the other two tabs.
        if (v.getId() == R.id.tv_upcoming) {
            Analytics.getInstance().logClick(0, "fa_upcoming_contest_click");
            loadContests("upcoming");

            tv1 = binding.tvUpcoming;
            tv2 = binding.tvOngoing;
            tv3 = binding.tvPrevious;
        } else if (v.getId() == R.id.tv_ongoing) {
            Analytics.getInstance().logClick(0, "fa_ongoing_contest_click");
            loadContests("current");
            tv1 = binding.tvOngoing;
            tv2 = binding.tvUpcoming;
            tv3 = binding.tvPrevious;

        } else if (v.getId() == R.id.tv_previous) {
            Analytics.getInstance().logClick(0, "fa_completed_contest_click");
            loadContests("past");
            tv1 = binding.tvPrevious;
            tv2 = binding.tvOngoing;
            tv3 = binding.tvUpcoming;
        } else {
            // Ids other than the three tabs return early, with no reload and no highlight change.
            return;
        }

        UiUtils.highlateDrawble(tv1, tv2, tv3);

    }
}
