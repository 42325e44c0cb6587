/*
 * Screen with a fixed layout. onCreate sets the title to the kundali_pdf string and lets the back
 * button close the screen.
 */
package com.bravalia.qualetec.kundali_pdf_download

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.panchang.malayalamcalender.R

/**
 * Shows what the kundali PDF holds before it is bought.
 */
class KundaliPDFSample : KundaliBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kundali_pdfsample)
        // The !! throws if the layout lacks either id.
        findViewById<TextView>(ViewIds.titleText)!!.text = getString(R.string.kundali_pdf)
        // finish() ends only this activity.
        findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener { finish() }
    }
}
