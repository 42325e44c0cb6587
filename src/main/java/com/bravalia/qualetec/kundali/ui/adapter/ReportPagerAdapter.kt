/*
 * ViewPager2 adapter whose pages are defined by a list of report titles. The page count is the
 * number of titles added, and createFragment turns each title into a new report fragment by
 * comparing it with localized string resources. About-profile, dosha and suggestion pages need
 * nothing else, while match pages take the two profiles stored by setProfiles. Titles and profiles
 * must be supplied before the pager asks for pages, since neither setter notifies the adapter.
 */
package com.bravalia.qualetec.kundali.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.aboutprofile.fragments.AscReportFragment
import com.bravalia.qualetec.kundali.ui.aboutprofile.fragments.NumeroTableFragment
import com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments.KalaSarpaDoshaFragment
import com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments.MangalikaFragment
import com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments.PitraDoshaFragment
import com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments.SadhesatiCurrentStatusFragment
import com.bravalia.qualetec.kundali.ui.horosocopedosha.fragments.SadhesatiLifeDetails
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.AshtakootFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.AstroDetailsFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.BirthDetailsFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.CustomMatchFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.DashKootFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.MatchDetailFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.MatchDoshaFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.MatchMakingFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.MatchMangalikFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.MatchObstructionFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.MatchPercentageFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.PartnerDetailsFragment
import com.bravalia.qualetec.kundali.ui.matchprofile.fragments.SimpleReportFragment
import com.bravalia.qualetec.kundali.ui.suggestion.fragments.GemSuggestionFragment
import com.bravalia.qualetec.kundali.ui.suggestion.fragments.PoojaSuggestionFragment
import com.bravalia.qualetec.kundali.ui.suggestion.fragments.RudhrakshaSuggestionFragment
import com.bravalia.qualetec.kundali.ui.suggestion.fragments.SadhesatiSuggestionFragment
import com.panchang.malayalamcalender.R

class ReportPagerAdapter(fragmentActivity: AppCompatActivity) :
    FragmentStateAdapter(fragmentActivity) {



    /**
     * Kept only to resolve the string resources that each title is compared against.
     */
    private val activity = fragmentActivity
    /**
     * Both profiles stay null until setProfiles is called; they are read only when a match page is
     * created.
     */
    private var profileA: Profile? = null
    private var profileB: Profile? = null
    /**
     * Titles in page order; position n in the pager shows fragmentNames[n], and duplicate titles
     * give duplicate pages.
     */
    private val fragmentNames = ArrayList<String>()

    /**
     * Either argument may be null. Only fragments created after this call see the new profiles;
     * pages already built keep what they were given.
     */
    fun setProfiles(profileA: Profile?, profileB: Profile?) {
        this.profileA = profileA
        this.profileB = profileB
    }

    override fun getItemCount(): Int {
        return fragmentNames.size
    }

    /**
     * The when checks its branches top to bottom and returns from the first title that matches, so
     * if two resources ever have the same text the earlier branch wins. For example, a title equal
     * to getString(R.string.numero_table) skips the first nine branches and returns a new
     * NumeroTableFragment. A title matching no branch reaches else and gives a MangalikaFragment.
     */
    override fun createFragment(position: Int): Fragment {
        val name = fragmentNames[position]
        // Matching is exact, case-sensitive String equality against the current configuration's
        // text, so titles must be taken from the same resources in the same configuration.
        when (name) {
            // This page and MangalikaFragment are built with their constructors; the other pages
            // use newInstance.
            activity.resources.getString(R.string.kalasarpa) -> {
                return KalaSarpaDoshaFragment()
            }
            activity.resources.getString(R.string.sadhesati_current_status) -> {
                return SadhesatiCurrentStatusFragment.newInstance()
            }
            activity.resources.getString(R.string.sadhesati_life_details) -> {
                return SadhesatiLifeDetails.newInstance()
            }
            activity.resources.getString(R.string.pitra_dosha_report) -> {
                return PitraDoshaFragment.newInstance()
            }
            activity.resources.getString(R.string.puja_suggestion) -> {
                return PoojaSuggestionFragment.newInstance()
            }
            activity.resources.getString(R.string.basic_gem_suggestion) -> {
                return GemSuggestionFragment.newInstance()
            }
            activity.resources.getString(R.string.rudraksha_suggestion) -> {
                return RudhrakshaSuggestionFragment.newInstance()
            }
            activity.resources.getString(R.string.sadhesati_remedies) -> {
                return SadhesatiSuggestionFragment.newInstance()
            }

            // These two pages receive no arguments; each loads its report through its own
            // AboutProfileViewModel.
            activity.resources.getString(R.string.general_ascendant_report) -> {
                return AscReportFragment.newInstance()
            }
            activity.resources.getString(R.string.numero_table) -> {
                return NumeroTableFragment.newInstance()
            }
            // Match pages pass profileA first and profileB second. If either is null, the if does
            // nothing, the when ends, and control reaches the final return; with profileA set and
            // profileB null, this title yields a KalaSarpaDoshaFragment.
            activity.resources.getString(R.string.match_birth_details) -> {
                if (profileA != null && profileB != null) {
                    return BirthDetailsFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_ashtakoot_points) -> {
                if (profileA != null && profileB != null) {
                    return AshtakootFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_obstructions) -> {
                if (profileA != null && profileB != null) {
                    return MatchObstructionFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_astro_details) -> {
                if (profileA != null && profileB != null) {
                    return AstroDetailsFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_manglik_report) -> {
                if (profileA != null && profileB != null) {
                    return MatchMangalikFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_making_report) -> {
                if (profileA != null && profileB != null) {
                    return MatchMakingFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_simple_report) -> {
                if (profileA != null && profileB != null) {
                    return SimpleReportFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_making_detailed_report) -> {
                if (profileA != null && profileB != null) {
                    return MatchDetailFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_dashakoot_points) -> {
                if (profileA != null && profileB != null) {
                    return DashKootFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.partner_report) -> {
                if (profileA != null && profileB != null) {
                    return PartnerDetailsFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.custom_match_profiles) -> {
                if (profileA != null && profileB != null) {
                    return CustomMatchFragment.newInstance(profileA!!, profileB!!)
                }
            }

            // The papasamyam_details title opens MatchDoshaFragment.
            activity.resources.getString(R.string.papasamyam_details) -> {
                if (profileA != null && profileB != null) {
                    return MatchDoshaFragment.newInstance(profileA!!, profileB!!)
                }
            }
            activity.resources.getString(R.string.match_percentage) -> {
                if (profileA != null && profileB != null) {
                    return MatchPercentageFragment.newInstance(profileA!!, profileB!!)
                }
            }

            else -> {

                // Reached for any title that matches none of the branches above; unlike the match
                // pages, it needs no profiles.
                return MangalikaFragment()
            }

        }
        // Match reports without both profiles fall back here
        return KalaSarpaDoshaFragment()
    }


    /**
     * Appends without clearing, removing duplicates or notifying, so calling it twice with two
     * titles gives four pages once the pager next reads getItemCount.
     */
    fun addFragmentNames(fragmentName: List<String>) {
        this.fragmentNames.addAll(fragmentName)
    }

}
