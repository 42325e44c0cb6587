/*
 * Shows a swipeable, tabbed screen of suggestion pages whose tab labels come from the
 * R.array.suggestions string array. onCreate inflates the layout through data binding, then
 * setupViewPager attaches the ReportPagerAdapter to the ViewPager2, links the TabLayout, and sets
 * the header title and back button. The header steps read binding, so it must be assigned before
 * setupViewPager runs. onResume shows a banner each time the screen returns.
 */
package com.bravalia.qualetec.kundali.ui.suggestion

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.databinding.SuggestionActivityBinding
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.adapter.ReportPagerAdapter
import com.panchang.malayalamcalender.R

class SuggestionActivity : KundaliBaseActivity() {
    private lateinit var mAdapter: ReportPagerAdapter
    private lateinit var binding: SuggestionActivityBinding

    /**
     * Setup back button handler
     */
    private fun setupBackButton() {
        // The back arrow is looked up inside the bound header view, and !! throws if that view
        // lacks the id.
        binding.header.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener { onBackClick(this, it) }
    }

    /**
     * Setup the viewpager for the screen
     */
    private fun setupViewPager() {
        mAdapter = ReportPagerAdapter(this)
        val fragments = resources.getStringArray(R.array.suggestions)
        mAdapter.addFragmentNames(fragments.toList())
        findViewById<ViewPager2>(ViewIds.viewPager)!!.adapter = mAdapter
        // A limit of 1 keeps one page on each side of the visible page created.
        findViewById<ViewPager2>(ViewIds.viewPager)!!.offscreenPageLimit = 1
        findViewById<ViewPager2>(ViewIds.viewPager)!!.registerOnPageChangeCallback(PageChangeListener())
        // The mediator labels each tab from the same array the adapter received, so tab 0 shows
        // the first string. attach() keeps tab selection and pager swipes in step.
        TabLayoutMediator(
            findViewById(
                ViewIds.tabLayout)!!,
            findViewById(ViewIds.viewPager)!!,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                configureTab(fragments, tab, position)
            }).attach()
        setHeaderTitle()
        setupBackButton()
        LocaleHelper.onAttach(this)
    }

    private fun configureTab(fragments: Array<String>, tab : TabLayout.Tab, position : Int){
        // position must be below fragments.size, or get throws.
        tab.text = fragments.get(position)
    }

    /**
     * Sets the header title
     */
    private fun setHeaderTitle() {
        binding.header.findViewById<TextView>(ViewIds.headerTitle)!!
            .setText(getResources().getString(R.string.suggestion_and_remedies))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion)
        setupViewPager()
    }

    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Only logs the selected index, at error level, under the Selected_Page tag.
            Log.e("Selected_Page", position.toString())
        }

    }

    override fun onResume() {
        super.onResume()
        // A new AdManager is created on every resume.
        val adManager = AdManager(this)
        adManager.showDefaultBanner()
    }
    /**
     * Called when the back button is clicked
     */
    private fun onBackClick(activity: SuggestionActivity, it: View) {
        // Hands off to the activity's normal back handling, which by default closes this screen.
        activity.onBackPressed()
    }



}
