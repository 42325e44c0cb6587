/*
 * Takes two Profile objects through its arguments bundle and shows the match reports in a
 * ViewPager2, with one tab per page. getInstance stores both profiles under fixed keys, and
 * onCreate reads them back. Because they live in the arguments, they come back when the fragment
 * is recreated. onViewCreated turns the REPORTS string ids into titles and gives the adapter both
 * profiles and the title list. TabLayoutMediator then labels each tab with the title at the same
 * position.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.adapter.ReportPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.panchang.malayalamcalender.R

/**
 * Shows the match reports of the two chosen profiles, one tab per report.
 */
class MatchedProfileDetailsFragment : Fragment() {

    /**
     * Null until onCreate reads the arguments. Stays null if the fragment was built without
     * getInstance.
     */
    private var maleProfile: Profile? = null
    private var femaleProfile: Profile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys must match the ones that getInstance writes, or both fields stay null.
            maleProfile = it.getParcelable(ARG_MALE)
            femaleProfile = it.getParcelable(ARG_FEMALE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_matched_profile_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles are resolved once and shared by the adapter and the tab labels, so page i and tab
        // i show the same text. For example, position 1 is the match_percentage string.
        val names = REPORTS.map { getString(it) }
        val adapter = ReportPagerAdapter(requireActivity() as AppCompatActivity)
        // The profiles and names go in before the adapter is attached to the pager.
        adapter.setProfiles(maleProfile, femaleProfile)
        adapter.addFragmentNames(names)
        // The !! throws if the layout lacks the view. The pager must have its adapter before
        // attach() runs, because TabLayoutMediator rejects a pager with no adapter.
        val viewPager = view.findViewById<ViewPager2>(ViewIds.viewPager)!!
        viewPager.adapter = adapter
        // attach() creates one tab per adapter item. Labels come from names by position, so the
        // page count must not exceed names.size.
        TabLayoutMediator(view.findViewById<TabLayout>(ViewIds.tabLayout)!!, viewPager) { tab, position ->
            tab.text = names[position]
        }.attach()
    }

    companion object {
        /**
         * Private keys, so only getInstance can fill these arguments.
         */
        private const val ARG_MALE = "male"
        private const val ARG_FEMALE = "female"

        // The report pages, in tab order; ReportPagerAdapter picks each page by this title.
        private val REPORTS = listOf(
            R.string.match_birth_details,
            R.string.match_percentage,
            R.string.match_ashtakoot_points,
            R.string.match_dashakoot_points,
            R.string.match_astro_details,
            R.string.match_manglik_report,
            R.string.match_making_report,
            R.string.match_simple_report,
            R.string.match_making_detailed_report,
            R.string.match_obstructions,
            R.string.papasamyam_details,
            R.string.partner_report
        )

        /**
         * Both profiles are non-null here, although the fields that receive them are nullable.
         */
        fun getInstance(male: Profile, female: Profile) = MatchedProfileDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MALE, male)
                putParcelable(ARG_FEMALE, female)
            }
        }
    }
}
