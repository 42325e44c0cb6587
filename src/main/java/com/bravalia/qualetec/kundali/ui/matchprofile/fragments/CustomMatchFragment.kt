/*
 * A match-profile page that only inflates the fixed fragment_custom_match layout. It makes no
 * request and binds no data, though the base class still reads both profiles and observes errors.
 */
package com.bravalia.qualetec.kundali.ui.matchprofile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.panchang.malayalamcalender.R

internal class CustomMatchFragment : BasematchProfileFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_custom_match, container, false)

    }

    /**
     * Stores both profiles in the arguments like the other pages, even though this page does not
     * use them itself.
     */
    companion object FACTORY6 {
        fun newInstance(male: Profile, female: Profile) =
            CustomMatchFragment().apply {
                arguments = buildArgs(male, female)
            }
    }
}
