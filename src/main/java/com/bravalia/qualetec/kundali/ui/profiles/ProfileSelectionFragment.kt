/*
 * Shows the stored profiles in a dialog and lets the user pick, edit or delete one. onCreateDialog
 * inflates the binding into an AlertDialog; setupList then attaches a selectable ProfileAdapter to
 * the RecyclerView, wires the close icon and starts observing the view model's profileList, which
 * feeds the adapter. Picking a profile reports it to the registered Listener and dismisses the
 * dialog, editing opens AddProfileActivity, and deleting asks for confirmation first.
 */
package com.bravalia.qualetec.kundali.ui.profiles

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.databinding.ProfileSelectionBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.adapter.ProfileAdapter
import com.panchang.malayalamcalender.R

class ProfileSelectionFragment : DialogFragment(), ProfileAdapter.OnProfileActionListener {

    /**
     * Built on first use with this fragment as owner, so every call within the fragment gets the
     * same ProfileViewModel instance.
     */
    private val viewModel by lazy {

        val factory = BaseViewModelFactory {
            KundaliDashboardProvider.provideProfileViewModel()
        }
        ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
    }

    private lateinit var binding: ProfileSelectionBinding
    private lateinit var adapter: ProfileAdapter

    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * DialogFragment calls onCreateDialog while obtaining its layout inflater, before
     * onCreateView, so binding is already set when setupList runs here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setupList()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ProfileSelectionBinding.inflate(LayoutInflater.from(context))
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        return builder.create()
    }

    fun setListener(listner: Listener) {
        this.listener = listner
    }

    private fun setupList() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        adapter = ProfileAdapter(isSelectable = true)
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
        binding.iconImage.setOnClickListener { onCancelClicked(it) }
        observeProfiles()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }


    /**
     * The load is requested before the observer is added; the observer is tied to the fragment's
     * lifecycle and receives the list whenever profileList changes.
     */
    private fun observeProfiles() {
        viewModel.provideAllProfileSynchronously()
        viewModel.profileList.observe(this) {
            onProfilesChanged(it)
        }
    }

    /**
     * A null list is ignored, which leaves the adapter's current items in place.
     */
    private fun onProfilesChanged(data: List<Profile>?) {
        data?.let { profiles ->
            val toArrayList = profiles.toArrayList()
            adapter.addProfiles(toArrayList)
        }
    }

    override fun onProfileDelete(profile: Profile) {
        val c = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
        Utils.takeConfirmation(
            c,
            getString(R.string.delete_confirm),
            object : Utils.ConfirmationDialogListner {
                // The adapter is emptied before the deletion, so its rows come back only when
                // profileList next delivers a list to onProfilesChanged.
                override fun onclickYes() {
                    adapter.clear()
                    viewModel.deleteProfile(profile)
                }

                override fun onclickNo() {

                }
            })
    }

    /**
     * Without a listener the selection is dropped, and the dialog still closes.
     */
    override fun onProfileSelect(place: Profile) {
        listener?.onProfileSelected(place)
        dismiss()
    }

    override fun onProfileEdit(profile: Profile) {
        val intent = Intent(context, AddProfileActivity::class.java)
        val bundle = Bundle()
        // The edit screen receives the profile as a Parcelable under the key "profile"; this
        // dialog stays open.
        bundle.putParcelable("profile", profile)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Copies the list, so the adapter gets its own ArrayList rather than the one held by the
     * LiveData.
     */
    fun <T> List<T>.toArrayList(): ArrayList<T> {
        return ArrayList(this)
    }

    interface Listener {

        fun onProfileSelected(profile: Profile)
    }

    companion object Factory {

        /**
         * The arguments bundle is empty; the Listener must be attached afterwards with
         * setListener, and because it is a plain field it is not restored if the fragment is
         * recreated.
         */
        fun newInstance(): ProfileSelectionFragment {
            val fragment = ProfileSelectionFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
