/*
 * Base for the about-profile report fragments: it supplies the view model their views read, and
 * from onCreate it sends every errorModel value to showError, so subclasses must call
 * super.onCreate.
 */
package com.bravalia.qualetec.kundali.ui.aboutprofile.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.ui.BaseKundaliFragment
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.aboutprofile.AboutProfileViewModel

abstract class BaseAboutProfileFragment : BaseKundaliFragment() {
    /**
     * Created on first access and scoped to this fragment, so the factory runs only when this
     * fragment has no stored AboutProfileViewModel yet.
     */
    protected val viewModel: AboutProfileViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            KundaliDashboardProvider.provideAboutProfileViewModel()
        }).get(AboutProfileViewModel::class.java)
    }

    private fun onErrorReceived(error: ErrorModel) {
        showError(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner rather than its view, so it stays attached while the
        // view is recreated.
        viewModel.errorModel.observe(this) {
            onErrorReceived(it)
        }
    }
}
