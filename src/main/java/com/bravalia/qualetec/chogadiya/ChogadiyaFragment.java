/*
 * Shows the day and night chogadiya lists for one date. Controls move a day back or forward, jump
 * to today, pick a date, switch between the two lists and open an info dialog. The selected date
 * lives in the calendar field. After the first load, every change goes through refreshDate, which
 * keeps the year within 2022–2023, asks the activity-scoped ViewModel to reload and updates the
 * labels. The ViewModel's LiveData delivers a pair of lists that feed the day and night adapters.
 */
package com.bravalia.qualetec.chogadiya;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.FragmentChogadiyaBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;

public class ChogadiyaFragment extends Fragment implements OnViewClickListener, DatePickerDialog.OnDateSetListener {

    ChogadiyaViewModel viewModel;
    FragmentChogadiyaBinding binding;
    /**
     * The selected date. Prev and next change it in place, while today and year clamping replace
     * the object.
     */
    Calendar calendar;
    ChogadiyaAdapter dayAdapter;
    ChogadiyaAdapter nightAdapter;

    public ChogadiyaFragment() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first, because it creates the ViewModel and calendar that loadData
        // reads.
        setupViews();
        loadData();
    }

    private void setupViews() {
        // Scoped to the hosting activity, so the same ViewModel instance and its data outlive this
        // fragment's view and are shared with other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ChogadiyaViewModel.class);
        calendar = Calendar.getInstance();
        binding.lists.dayList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no items and are filled once the LiveData emits.
        dayAdapter = new ChogadiyaAdapter(null);
        binding.lists.dayList.setAdapter(dayAdapter);
        binding.lists.nightList.setLayoutManager(new LinearLayoutManager(getContext()));
        nightAdapter = new ChogadiyaAdapter(null);
        binding.lists.nightList.setAdapter(nightAdapter);
        binding.dayNumberText.setText(String.valueOf(Utils.getCurrentDay()));
        highlightDayTab();
    }

    private void loadData() {
        updateDateLabels();
        viewModel.setDate(calendar);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // adapters are not written after the binding is gone.
        viewModel.getChogaData().observe(getViewLifecycleOwner(), this::showLists);
    }

    /**
     * Expects index 0 to be the day list and index 1 the night list; an outer list with fewer than
     * two entries throws IndexOutOfBoundsException.
     */
    private void showLists(ArrayList<ArrayList<ChogadiyaItem>> lists) {
        dayAdapter.setItems(lists.get(0));
        nightAdapter.setItems(lists.get(1));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, before onViewCreated, which is why setupViews can use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chogadiya, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_date) {
            showDatePicker();
        } else if (v.getId() == R.id.iv_prev) {
            // Calendar.add carries into the month and year, e.g. 1 Jan 2023 minus one day becomes
            // 31 Dec 2022.
            calendar.add(Calendar.DAY_OF_MONTH,-1);
            refreshDate();
        } else if (v.getId() == R.id.iv_next) {
            calendar.add(Calendar.DAY_OF_MONTH,1);
            refreshDate();
        } else if (v.getId() == R.id.tv_today) {
            calendar = Calendar.getInstance();
            refreshDate();
        } else if (v.getId() == R.id.tv_day) {
            Analytics.getInstance().logClick(0, "fa_chogadiya_day_click");
            // Both lists stay loaded; the tabs only swap which one is visible.
            binding.lists.dayList.setVisibility(View.VISIBLE);
            binding.lists.nightList.setVisibility(View.GONE);
            highlightDayTab();
        } else if (v.getId() == R.id.tv_night) {
            Analytics.getInstance().logClick(0, "fa_chogadiya_night_click");
            binding.lists.dayList.setVisibility(View.GONE);
            binding.lists.nightList.setVisibility(View.VISIBLE);
            highlightNightTab();
        } else if (v.getId() == R.id.iv_icon) {
            showInfoDialog();
        } else if (v.getId() == R.id.iv_close) {
            // Closing pops the activity's fragment back stack rather than finishing the activity.
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(LayoutInflater.from(requireContext()).inflate(R.layout.chogadiya_info_layout, null, false));
        // Skips showing while the activity is finishing, when a new dialog window could not be
        // attached.
        if (!requireActivity().isFinishing()) {
            builder.show();
        }
    }

    private void showDatePicker() {
        Calendar calendar = this.calendar;
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The picker is limited to the same 2022–2023 span that refreshDate clamps to.
        dialog.getDatePicker().setMinDate(Utils.getMinCalendar(2022).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(Utils.getMaxCalendar(2023).getTimeInMillis());
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker delivers a zero-based month, the same form Calendar.set expects.
        calendar.set(year, month, dayOfMonth);
        refreshDate();
    }

    private void updateDateLabels() {
        binding.dateText.setText(Utils.getStringByCalendar(calendar, "dd MMM yyyy", LocaleHelper.getPersistedData(getContext())));
        binding.dayNameText.setText(Utils.getStringByCalendar(calendar, "EEEE", LocaleHelper.getPersistedData(getContext())));
        // Compares the selected date and the current date as dd-MM-yyyy strings. The day number
        // shows only when they differ, e.g. 05-03-2023 selected on 04-03-2023 shows it.
        if (!Utils.getStringByCalendar(calendar, "dd-MM-yyyy").equals(Utils.getStringByCalendar(Calendar.getInstance(), "dd-MM-yyyy", LocaleHelper.getPersistedData(getContext()))))
            binding.dayNumberText.setVisibility(View.VISIBLE);
        else
            binding.dayNumberText.setVisibility(View.INVISIBLE);
    }

    private void highlightDayTab() {
        // The argument order is reversed between the day and night tab methods.
        UiUtils.highlateDrawble(binding.tabs.titleText, binding.tabs.subtitleText);
    }

    private void highlightNightTab() {
        UiUtils.highlateDrawble(binding.tabs.subtitleText, binding.tabs.titleText);
    }
    public void refreshDate() {
        // Only 2022 and 2023 are loaded; any other date is clamped into that range
        if(calendar.get(calendar.YEAR)!=2022 && calendar.get(calendar.YEAR)!=2023) {
            // Years before 2022 go to Utils.getMinCalendar(2022) and later years to
            // Utils.getMaxCalendar(2023). For example, pressing next from the last day of 2023
            // lands on the max calendar and is logged.
            calendar = calendar.get(Calendar.YEAR) < 2022 ? Utils.getMinCalendar(2022) : Utils.getMaxCalendar(2023);
            Analytics.getInstance().logClick(0, "fa_chogadiya_new_year_needed");
        }
        // The labels are updated after the reload, so they show the clamped date.
        viewModel.reloadForDate(calendar);
        updateDateLabels();
    }

    @Override
    public void onDestroy() {
        // Logs the back event when the fragment is destroyed.
        Analytics.getInstance().logClick(0, "fa_chogadoya_back_click");
        super.onDestroy();
    }

}
