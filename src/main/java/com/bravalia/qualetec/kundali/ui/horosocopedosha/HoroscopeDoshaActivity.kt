/*
 * Shows the dosha report pages in a ViewPager2 with a tab strip above it. onCreate sets up the
 * data binding first, then the pager, and only after that the toolbar title and back button,
 * because those later steps read the binding and the views. The page names come from one string
 * array: the adapter gets them for its fragments and the tab mediator uses them as tab labels. A
 * back-stack listener changes the toolbar title while a ChooseProfilesFragment fills the
 * match-profile container, and each resume asks for a banner ad.
 */
package com.bravalia.qualetec.kundali.ui.horosocopedosha

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.databinding.ActivityHoroscopeDoshaBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.adapter.ReportPagerAdapter
import com.bravalia.qualetec.kundali.ui.matchprofile.ChooseProfilesFragment
import com.panchang.malayalamcalender.R

class HoroscopeDoshaActivity : KundaliBaseActivity() {
    private lateinit var mAdapter: ReportPagerAdapter
    /**
     * Created on first access through the factory lambda; ViewModelProvider hands back the same
     * instance for this activity across configuration changes.
     */
    private val mViewModel : HoroscopeDoshaViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { KundaliDashboardProvider.provideHoroscopeDoshaViewModel() }).get(
            HoroscopeDoshaViewModel::class.java)
    }
  private lateinit var binding : ActivityHoroscopeDoshaBinding

    private fun initBackButton(){
        binding.toolbar.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener {
            onBackClicked(this,it)
        }
    }
    private fun onBackClicked(activity: HoroscopeDoshaActivity, view: View) {
        activity.onBackPressed()
    }
    /**
     * Must run after the content view and binding are set, since it finds views by id and reads
     * binding.toolbar.
     */
    private fun setupViewPager(){
        mAdapter = ReportPagerAdapter(this)

        // This array drives both the adapter and the tab labels, so the tab at position i always
        // shows names[i].
        val names = resources.getStringArray(R.array.doshafragments)
        mAdapter.addFragmentNames(names.asList())
        findViewById<ViewPager2>(ViewIds.viewPager)!!.adapter = mAdapter
       findViewById<ViewPager2>(ViewIds.viewPager)!!.registerOnPageChangeCallback( PageChangeCallback())
        // attach() links the tabs and the pager in both directions, so tapping a tab moves the
        // pager and swiping selects the matching tab.
        TabLayoutMediator(
            findViewById(ViewIds.tabLayout)!!,
            findViewById(ViewIds.viewPager)!!
        ) { tab: TabLayout.Tab, position: Int ->
           tab.text = names[position]
        }.attach()
        setupTitle()
        initBackButton()
    }
    private fun setupTitle() {
        binding.toolbar.findViewById<TextView>(ViewIds.titleText)!!.text =
            resources.getString(R.string.kalasarpa_dosha)
        // The back-stack listener is the only thing that changes this title afterwards.
        supportFragmentManager.addOnBackStackChangedListener { updateTitle(this) }

    }


    /**
     * Only switches the title to the match-profile text. When the container holds anything else,
     * such as after the fragment is popped, the previous title stays.
     */
    private fun updateTitle(activity: HoroscopeDoshaActivity) {
        val currentFragment =
            activity.supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
        if (currentFragment is ChooseProfilesFragment) activity.binding.toolbar.findViewById<TextView>(
            ViewIds.titleText
        )!!.text = activity.resources.getString(R.string.match_profile)
    }
    /**
     * Only onPageSelected does any work, logging the selected index; the other overrides just pass
     * on to super.
     */
    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.e("Selected_Page", position.toString())

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViewPager, since binding is lateinit and would throw if read
        // before this assignment.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_horoscope_dosha)
        setupViewPager()
        LocaleHelper.onAttach(this)
    }
    override fun onResume() {
        super.onResume()
        // A new AdManager is built on every resume, so the banner is requested again each time the
        // activity comes back to the foreground.
        val ad = AdManager(this)
        ad.showDefaultBanner()
    }
}
