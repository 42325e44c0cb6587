/*
 * Screen that shows about-profile reports as swipeable tabs under a toolbar. onCreate binds the
 * layout, then builds a ViewPager2 whose page names and tab labels both come from the aboutProfile
 * string array. It also wires up the toolbar title and back button. A back-stack listener changes
 * the title when the match-profile container holds ChooseProfilesFragment, and each resume shows a
 * banner ad.
 */
package com.bravalia.qualetec.kundali.ui.aboutprofile

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.databinding.ActivityAboutProfileBinding
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.adapter.ReportPagerAdapter
import com.bravalia.qualetec.kundali.ui.matchprofile.ChooseProfilesFragment
import com.panchang.malayalamcalender.R

class AboutProfileActivity : KundaliBaseActivity() {

    private lateinit var binding: ActivityAboutProfileBinding

    private lateinit var mAdapter: ReportPagerAdapter

    private fun setupViewPager() {
        mAdapter = ReportPagerAdapter(this)
        // The same array names the adapter's pages and, by position, the tab labels in
        // configureTab.
        val fragments = resources.getStringArray(R.array.aboutProfile)
        mAdapter.addFragmentNames(fragments.asList())

        val viewPager = findViewById<ViewPager2>(ViewIds.viewPager)!!
        viewPager.adapter = mAdapter
        viewPager.registerOnPageChangeCallback(PageSelectedCallback())
        // attach() creates one tab per adapter page and calls configureTab with each tab and its
        // position.
        TabLayoutMediator(
            findViewById(ViewIds.tabLayout)!!,
            viewPager,
            configureTab(fragments)
        ).attach()

        setupTitle()
        setupBackButton()
    }
    private fun setupBackButton() {
        binding.toolbar.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener {
            onBackPressed()
        }
    }

    private fun configureTab(fragments: Array<String>): (TabLayout.Tab, Int) -> Unit =
        { tab: TabLayout.Tab, position: Int ->
            tab.setText(fragments[position])
            Log.e("adprofile","tab")
        }

    private fun setupTitle() {
        binding.toolbar.findViewById<TextView>(ViewIds.toolbarTitle)!!.text =
            resources.getString(R.string.about_profile)

        // The listener runs on every back-stack change but only ever sets the match-profile title.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.lyt_match_profile)
            if (fragment is ChooseProfilesFragment)
                binding.toolbar.findViewById<TextView>(ViewIds.toolbarTitle)!!.text =
                    resources.getString(R.string.match_profile)
        }
    }

    class PageSelectedCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Log.e("Selected_Page", position.toString());
        }
    }



    /**
     * binding must be assigned before setupViewPager runs, because setupTitle and setupBackButton
     * read the lateinit binding and findViewById needs the content view to be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_profile)
        setupViewPager()
        LocaleHelper.onAttach(this)
    }

    override fun onResume() {
        super.onResume()
        // A new AdManager is created on every resume.
        AdManager(this).showDefaultBanner()
    }
}
