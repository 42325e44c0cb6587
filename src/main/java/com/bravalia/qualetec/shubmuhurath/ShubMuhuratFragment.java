/*
 * Shows a month's muhurat entries in four tabs (vehicle, property, griha pravesh, marriage), with
 * month navigation and sharing as text or as a screenshot. When the view is created it builds the
 * views, asks the activity-scoped MuhuratViewModel to load the current month and observes the
 * result; each delivery replaces muhuratLists and redraws. Clicks reach onClick from the
 * data-bound layout: the month arrows move the Calendar and refetch, the tab buttons change
 * selectedTab and title and redraw, and the share button opens a dialog whose callbacks share text
 * or an image. The title is also part of some analytics event names.
 */
package com.bravalia.qualetec.shubmuhurath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.ShareOprionDailog;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.ads.AdManager;
import com.bravalia.qualetec.databinding.ShubMuhuruthFragmentBinding;
import com.bravalia.qualetec.ads.AdHelper;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShubMuhuratFragment extends Fragment implements OnViewClickListener , ShareOprionDailog.IShareOprionDailog , AdHelper.AdLoadListener {

    MuhuratViewModel viewModel;
    ShubMuhuruthFragmentBinding binding;
    Calendar calendar;
    /**
     * The outer list is indexed by selectedTab: 0 vehicle, 1 property, 2 griha pravesh, 3
     * marriage, matching the tab clicks below.
     */
    List<List<ShubMuhuruthBean>> muhuratLists = new ArrayList<>();
    MuhuratAdapter adapter;
    String[] months;
    int selectedTab=0;
    String title="Vehicle Muhuruth";
    private AdHelper shareHelper;
    AdManager adHelper ;

    /**
     * The selected tab's button is disabled and gets the corner_border background; the other three
     * stay clickable with white_corner_border.
     */
    private void updateTabButtons() {
        binding.tabs.ivProperty.setEnabled(selectedTab!=1);
        binding.tabs.ivMarraige.setEnabled(selectedTab!=3);
        binding.tabs.ivVehicle.setEnabled( selectedTab!=0);
        binding.tabs.ivHom3.setEnabled(selectedTab!=2);

        binding.tabs.ivProperty.setBackground(selectedTab==1?getActivity().getDrawable(R.drawable.corner_border): getActivity().getDrawable(R.drawable.white_corner_border));
        binding.tabs.ivMarraige.setBackground(selectedTab==3?getActivity().getDrawable(R.drawable.corner_border): getActivity().getDrawable(R.drawable.white_corner_border));
        binding.tabs.ivVehicle.setBackground(selectedTab==0?getActivity().getDrawable(R.drawable.corner_border): getActivity().getDrawable(R.drawable.white_corner_border));
        binding.tabs.ivHom3.setBackground(selectedTab==2?getActivity().getDrawable(R.drawable.corner_border): getActivity().getDrawable(R.drawable.white_corner_border));
    }

    private void setupViews() {
        // Scoped to the activity, so the ViewModel and its last loaded value outlive this
        // fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(MuhuratViewModel.class);
        months = getResources().getStringArray(R.array.months);
        // Starts with a null list, which the adapter treats as zero rows until data arrives.
        adapter = new MuhuratAdapter(null, getActivity());

        binding.header.tvTitle.setText(getString(R.string.shubhmuhurth));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        calendar = Calendar.getInstance();
    }

    private void updateData(List<List<ShubMuhuruthBean>> muhurats) {
        muhuratLists = muhurats;
        refreshList();
    }

    private void observeData() {
        // The fetch is started before observing; LiveData replays its latest value to a new
        // observer, so a value kept from an earlier view shows at once and is replaced when this
        // fetch posts.
        viewModel.fetchMuhurats(calendar);
        viewModel.getMuhuratLiveData().observe(getViewLifecycleOwner(), this::updateData);
    }

    @Override
    public void onClick(View view) {
        // only the years 2022 and 2023 can be browsed
        if (view.getId() == R.id.iv_prev) {
            // Example: from January 2022, stepping back gives December 2021, which is out of
            // range, so the event is logged and the month is added back, leaving the calendar
            // unchanged and nothing refetched.
            calendar.add(Calendar.MONTH, -1);
            if (calendar.get(Calendar.YEAR) >= 2022 && calendar.get(Calendar.YEAR) <= 2023) {
                viewModel.fetchMuhurats(calendar);
            } else {
                Analytics.getInstance().logClick(0,"fa_muhurat_old_year_needed");
                calendar.add(Calendar.MONTH, 1);
            }

        } else if (view.getId() == R.id.iv_next) {
            // Same guard going forward: December 2023 plus one month is January 2024, so the step
            // is undone.
            calendar.add(Calendar.MONTH, 1);
            if (calendar.get(Calendar.YEAR) >= 2022 && calendar.get(Calendar.YEAR) <= 2023) {
                viewModel.fetchMuhurats(calendar);
            } else {
                Analytics.getInstance().logClick(0, "fa_muhurat_new_year_needed");
                calendar.add(Calendar.MONTH, -1);
            }

        } else if(view.getId() == R.id.iv_hom3){
            Analytics.getInstance().logClick(0,"fa_griha_pravesh_muhurat_click");
            // Each tab branch sets the index into muhuratLists and the title used in share text
            // and analytics, then redraws the list before restyling the buttons.
            selectedTab=2;
            title = "Gruha Pravesh Muhuruth";
            refreshList();
            updateTabButtons();
        } else if(view.getId() == R.id.iv_vehicle){
            Analytics.getInstance().logClick(0,"fa_vehicle_muhurat_click");
            selectedTab=0;
            title = "Vehicle Purchase Muhuruth";
            refreshList();
            updateTabButtons();
        } else if(view.getId() == R.id.iv_marraige){
            Analytics.getInstance().logClick(0,"fa_vivah_muhurat_click");
            selectedTab=3;
            title = "marraige Muhuruth";
            refreshList();
            updateTabButtons();
        } else if(view.getId() == R.id.iv_property){
            Analytics.getInstance().logClick(0,"fa_property_muhurat_click");
            selectedTab=1;
            title = "Property Purchase Muhuruth";
            refreshList();
            updateTabButtons();
        } else if (view.getId() == R.id.iv_close) {
            // Closes by popping the activity's back stack rather than finishing the activity.
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (view.getId() == R.id.iv_share) {
            Analytics.getInstance().logClick(0,"fa_share_muhurat_click");
            // The dialog reports the user's choice back through onShareTextclick or
            // onShareImageClick on this fragment.
            new ShareOprionDailog(getActivity(),this);
        }
    }

    private void updateHeader() {
        // Calendar.MONTH runs from 0 to 11 and picks the name from the months string array.
        binding.header.tvMonth.setText(months[calendar.get(Calendar.MONTH)]);
        binding.header.tvYear.setText(Utils.getCurrentYear(calendar) + "");
    }

    /**
     * Reused across shares; shareAsText clears it before each use.
     */
    StringBuilder shareTextBuilder = new StringBuilder();

    /**
     * Builds the text from the selected tab's stored list, not the display copy with its blank
     * row, joining each bean's toString with blank lines; when nothing is collected it sends the
     * title with No Muhuruth instead.
     */
    private void shareAsText() {
        shareTextBuilder.setLength(0);
        if(muhuratLists!=null) {
            if(muhuratLists.get(selectedTab).size()>0)
            for (ShubMuhuruthBean dayMuhuraths : muhuratLists.get(selectedTab)) {
                shareTextBuilder.append(dayMuhuraths.toString());
                shareTextBuilder.append("\n\n");
            }
        }
        if(shareTextBuilder.toString().equalsIgnoreCase("")) {
            Utils.shareOnWhatsapp(requireActivity(), "", title + "\n" + "No Muhuruth" + "\n", null, 1);
        }else{
            Utils.shareOnWhatsapp(requireActivity(), "", title + "\n" + shareTextBuilder + "\n", null, 1);
        }
    }

    private void refreshList() {
        // The header is refreshed even before data arrives, so both tab clicks and new data keep
        // month and year current.
        updateHeader();
        if(muhuratLists!=null) {
            // An empty tab leaves the adapter's previous rows in place; the visibility step below
            // hides the list instead.
            if(muhuratLists.get(selectedTab).size()>0) {
                // empty placeholder row after the first ten entries
                List<ShubMuhuruthBean> displayList = new ArrayList<>(muhuratLists.get(selectedTab));
                // Example: 12 entries become 13 rows with the blank bean at index 10; the adapter
                // then puts its ad at row 3, so the blank shows at row 11.
                if(displayList.size()>10)
                {
                    // The insert goes into a copy, so the stored list that shareAsText also reads
                    // keeps its original entries.
                    displayList.add(10, new ShubMuhuruthBean());
                }
                adapter.updateList(displayList);
            }
        }
        if(muhuratLists!=null) {
            // Exactly one of the list and the no-data view is shown, chosen by whether the
            // selected tab has entries.
            binding.recyclerView.setVisibility(muhuratLists.get(selectedTab).size() > 0 ? View.VISIBLE : View.GONE);
            binding.noDataView.setVisibility(muhuratLists.get(selectedTab).size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ads load before the views are set up; setupViews must run before observeData, which
        // needs the ViewModel and Calendar it creates.
        adHelper = new AdManager(requireActivity());
        adHelper.loadAds();
        setupViews();
        observeData();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ShubMuhuruthFragmentBinding) DataBindingUtil.inflate(inflater,R.layout.fragment_shub_muhuruth,container,false);
        // Routes the layout's click handlers to onClick.
        binding.setClickListener(this);
        shareHelper = new AdHelper(requireContext());
        return binding.getRoot();
    }


    @Override
    public void dismiss() {

    }

    @Override
    public void onDestroy() {
        // Releases the ad helper created in onCreateView and logs that the screen was left.
        if (shareHelper != null) shareHelper.destroy();
        Analytics.getInstance().logClick(0, "fa_muhurat_back");
        super.onDestroy();
    }

    @Override
    public void onShareTextclick() {
        shareAsText();
        // The event name embeds the current title, so it differs per tab.
        Analytics.getInstance().logClick(R.id.iv_share, "fa_share_" + title + "_text");
        Analytics.getInstance().logClick(0, "fa_share_muhurat");
    }

    @Override
    public void onShareImageClick() {
        // The image path hands the activity to UiUtils for a screenshot share; the data lists are
        // not read.
        UiUtils.takeScreenShotDisplayAndShare(requireActivity());
        Analytics.getInstance().logClick(R.id.iv_share, "fa_share_" + title + "_image");
        Analytics.getInstance().logClick(0, "fa_share_muhurat");
    }
    
}
