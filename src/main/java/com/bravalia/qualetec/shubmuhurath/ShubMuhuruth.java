/*
 * Shows one month of auspicious dates in four category tabs inside an Android activity, with ad
 * and share hooks. onCreate binds the layout, init builds the view model, adapter and calendar,
 * and loadMuhuruth requests data and observes the result. Each delivered list of lists goes
 * through onListLoaded into refreshList, which updates the header, counts towards an interstitial
 * ad and shows the currently selected inner list. Tab clicks change selectedTab and rerender from
 * the stored lists. Month arrows shift the shared calendar and ask the view model to fetch again.
 */
package com.bravalia.qualetec.shubmuhurath;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.ShareOprionDailog;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.ShubMuhuruthFragmentBinding;
import com.bravalia.qualetec.ads.FullAdListener;
import com.bravalia.qualetec.ads.AdManager;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShubMuhuruth extends AppCompatActivity implements FullAdListener, OnViewClickListener, ShareOprionDailog.IShareOprionDailog {
    MuhuratViewModel viewModel;
    ShubMuhuruthFragmentBinding binding;
    /**
     * Outer index is the tab: 0 vehicle, 1 property, 2 house entry, 3 marriage, matching the
     * indices set in onClick.
     */
    List<List<ShubMuhuruthBean>> muhuruthLists = new ArrayList<>();
    MuhuratAdapter adapter;
    Calendar calendar;
    AdManager adHelper;
    String months[];
    int selectedTab = 0;
    String selectedTitle = "Vehicle Muhuruth";
    /**
     * Counts refreshList calls since the last interstitial was requested.
     */
    int adCounter = 0;

    /**
     * With a configured count of 3, the third call brings adCounter to 3, resets it to 0 and
     * requests the ad. Tab clicks and data loads both pass through here.
     */
    private void countAndShowAd() {
        adCounter++;
        Log.e("ad", "in" + Utils.getFullAdCount() + "  : " + adCounter);
        if (adCounter == Utils.getFullAdCount()) {
            Log.e("ad", "in equal");
            adCounter = 0;
            showInterstitialAd();
        }
    }

    private void refreshList() {
        updateHeader();
        countAndShowAd();
        // The display list is built only for a non-empty tab, so switching to an empty tab leaves
        // the adapter's previous rows but hides the recycler view below.
        if (muhuruthLists != null && muhuruthLists.get(selectedTab).size() > 0) {
            // Long lists get an empty entry inserted after the first ten items
            List<ShubMuhuruthBean> displayList = new ArrayList<>(muhuruthLists.get(selectedTab));
            if (displayList.size() > 10) {
                // The insert goes into a copy, so the stored list keeps its original entries.
                displayList.add(10, new ShubMuhuruthBean());
            }
            adapter.updateList(displayList);
        }
        if (muhuruthLists != null) {
            binding.recyclerView.setVisibility(muhuruthLists.get(selectedTab).size() > 0 ? View.VISIBLE : View.GONE);
            binding.noDataView.setVisibility(muhuruthLists.get(selectedTab).size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void init() {
        // Needs the application from getApplication, so init must run after the activity is
        // attached.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(MuhuratViewModel.class);
        months = getResources().getStringArray(R.array.months);
        // The adapter starts with no list; rows appear only once refreshList passes one in.
        adapter = new MuhuratAdapter(null, this);
        binding.header.tvTitle.setText(getString(R.string.shubhmuhurth));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        calendar = Calendar.getInstance();
        adHelper = new AdManager(this);
    }

    /**
     * The chosen tab is disabled and gets the corner_border background, while every other tab
     * stays clickable with the white variant.
     */
    private void updateTabStates() {
        binding.tabs.ivProperty.setEnabled(selectedTab != 1);
        binding.tabs.ivMarraige.setEnabled(selectedTab != 3);
        binding.tabs.ivVehicle.setEnabled(selectedTab != 0);
        binding.tabs.ivHom3.setEnabled(selectedTab != 2);
        binding.tabs.ivProperty.setBackground(selectedTab != 1 ? getDrawable(R.drawable.white_corner_border) : getDrawable(R.drawable.corner_border));
        binding.tabs.ivMarraige.setBackground(selectedTab != 3 ? getDrawable(R.drawable.white_corner_border) : getDrawable(R.drawable.corner_border));
        binding.tabs.ivVehicle.setBackground(selectedTab != 0 ? getDrawable(R.drawable.white_corner_border) : getDrawable(R.drawable.corner_border));
        binding.tabs.ivHom3.setBackground(selectedTab != 2 ? getDrawable(R.drawable.white_corner_border) : getDrawable(R.drawable.corner_border));
    }

    private void onListLoaded(List<List<ShubMuhuruthBean>> lists) {
        muhuruthLists = lists;
        refreshList();
    }

    /**
     * Later month changes only call fetchMuhurats and depend on the observer registered here, tied
     * to this activity's lifecycle, to receive results.
     */
    private void loadMuhuruth() {
        viewModel.fetchMuhurats(calendar);
        viewModel.getMuhuratLiveData().observe(this, list -> onListLoaded(list));
    }

    private void updateHeader() {
        // Calendar.MONTH is zero-based, so the months resource array is expected to list January
        // first.
        binding.header.tvMonth.setText(months[calendar.get(Calendar.MONTH)]);
        binding.header.tvYear.setText(Utils.getCurrentYear(calendar) + "");
    }

    private void shareMuhuruthText() {
        StringBuilder data = new StringBuilder();
        // Each entry's toString is appended with a blank line between entries.
        if (muhuruthLists != null && muhuruthLists.get(selectedTab).size() > 0) {
            for (ShubMuhuruthBean bean : muhuruthLists.get(selectedTab)) {
                data.append(bean.toString());
                data.append("\n\n");
            }
        }

        // If nothing was appended, the shared text is the tab title followed by "No Muhuruth";
        // otherwise it is the title, a newline and the joined entries.
        Utils.shareOnWhatsapp(this, "", data.toString().equalsIgnoreCase("") ? selectedTitle + "\nNo Muhuruth\n" : selectedTitle + "\n" + data + "\n", null, 1);
    }

    private void showInterstitialAd() {
        adHelper.showFullAd(this, "Google", this);
    }

    @Override
    public void onFullAdClosed(boolean isLoaded) {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate, makes the later getString and
        // getStringArray calls read resources through the LocaleHelper context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onFullAdReady(String network) {
        // A ready ad from the "Google" network is ignored here; any other network name is shown
        // through adHelper.
        if (!"Google".equals(network)) {
            adHelper.showFullAd(this, network, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Month navigation is limited to the years 2021 and 2022
        if (R.id.iv_prev == v.getId()) {
            // From January 2021, this moves to December 2020, the year check fails and the next
            // branch adds a month back, so the calendar stays on January 2021 without a fetch.
            calendar.add(Calendar.MONTH, -1);
            if (calendar.get(Calendar.YEAR) >= 2021 && calendar.get(Calendar.YEAR) <= 2022)
                viewModel.fetchMuhurats(calendar);
            else
                calendar.add(Calendar.MONTH, 1);
        } else if (R.id.iv_next == v.getId()) {
            // Likewise December 2022 plus one month gives 2023, which is undone without fetching.
            calendar.add(Calendar.MONTH, 1);
            if (calendar.get(Calendar.YEAR) >= 2021 && calendar.get(Calendar.YEAR) <= 2022)
                viewModel.fetchMuhurats(calendar);
            else
                calendar.add(Calendar.MONTH, -1);
        } else if (R.id.iv_hom3 == v.getId()) {
            selectedTab = 2;
            selectedTitle = "Gruha Pravesh Muhuruth";
            // refreshList runs before updateTabStates, so the list and the ad counter change with
            // every tab click, including a click on a tab that is already selected.
            refreshList();
            updateTabStates();
        } else if (R.id.iv_vehicle == v.getId()) {
            selectedTab = 0;
            selectedTitle = "Vehicle Purchase Muhuruth";
            refreshList();
            updateTabStates();
        } else if (R.id.iv_marraige == v.getId()) {
            selectedTab = 3;
            selectedTitle = "marraige Muhuruth";
            refreshList();
            updateTabStates();
        } else if (R.id.iv_property == v.getId()) {
            selectedTab = 1;
            selectedTitle = "Property Purchase Muhuruth";
            refreshList();
            updateTabStates();
        } else if (R.id.iv_close == v.getId())
            finish();
        else if (R.id.iv_share == v.getId())
            new ShareOprionDailog(this, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which writes to header, recycler view and tab views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_shub_muhuruth);
        binding.setClickListener(this);
        Utils.preventCapture(this);
        init();
        // loadMuhuruth uses the view model created in init, so this order is required.
        loadMuhuruth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ads held by the adHelper created in init.
        adHelper.releaseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new AdManager(this).initialize();
    }

    @Override
    public void onShareImageClick() {
        // Shares a screenshot of the display, then logs two click events against the share button
        // id.
        UiUtils.takeScreenShotDisplayAndShare(this);
        Analytics.getInstance().logClick(R.id.iv_share, "muhuruth_image_share");
        Analytics.getInstance().logClick(R.id.iv_share, "Share");
    }

    @Override
    public void onShareTextclick() {
        // Shares the text of the selected tab only, then logs the same two-event pattern as the
        // image share.
        shareMuhuruthText();
        Analytics.getInstance().logClick(R.id.iv_share, "muhuruth_text_share");
        Analytics.getInstance().logClick(R.id.iv_share, "Share");
    }
}
