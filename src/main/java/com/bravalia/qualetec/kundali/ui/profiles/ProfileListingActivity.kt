/*
 * Shows a searchable list of stored profiles and lets the user edit, select or delete them. Text
 * from the SearchView feeds a StateFlow, which is debounced, deduplicated and switched through
 * flatMapLatest into a fresh profile query. Each query clears the adapter and then appends its
 * results. Separately, the view model's profileList LiveData replaces the adapter's contents
 * whenever it emits. The coroutine scope depends on a Job created in onCreate, so that Job must
 * exist before the search pipeline is launched.
 */
package com.bravalia.qualetec.kundali.ui.profiles

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravalia.qualetec.OnViewClickListener
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.ads.AdManager
import com.bravalia.qualetec.databinding.ActivityProfileListingBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.local.models.Profile
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.adapter.ProfileAdapter
import com.panchang.malayalamcalender.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class ProfileListingActivity : KundaliBaseActivity(), OnViewClickListener,
    ProfileAdapter.OnProfileActionListener, CoroutineScope {

    /**
     * coroutineContext reads this field, so any launch before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    /**
     * Every launch here runs on the main thread; the profile search itself runs on
     * Dispatchers.Default through flowOn.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Built on first access through a factory that delegates to KundaliDashboardProvider;
     * ViewModelProvider keeps the same instance for this activity across configuration changes.
     */
    private val viewModel: ProfileViewModel by lazy {
        val factory = BaseViewModelFactory {
            KundaliDashboardProvider.provideProfileViewModel()
        }
        ViewModelProvider(
            this,
            factory
        ).get(ProfileViewModel::class.java)
    }


    private lateinit var binding: ActivityProfileListingBinding
    private lateinit var adapter: ProfileAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_listing)
        binding.rootLayout.requestFocus()
        binding.setClickListener(this)
        setupViews()
        // This must come before setupSearchListener, because launch reads coroutineContext and
        // therefore this job.
        job = Job()
        setupSearchListener()
        observeProfiles()
    }
    private fun setupViews() {
        setTitle()
        setupBackButton()
        val manager = LinearLayoutManager(this)
        val rvProfileListing =  findViewById<RecyclerView>(ViewIds.rvProfileListing)!!
        rvProfileListing.layoutManager = manager
        adapter = ProfileAdapter(false)
        adapter.setListener(this)
        rvProfileListing.adapter = adapter
    }
    private fun setTitle() {
        binding.include.findViewById<TextView>(com.bravalia.qualetec.ViewIds.tvTitle)!!.setText(resources.getString(R.string.lbl_profile_list))
    }

    private fun setupBackButton() {
        val ivBack = binding.include.findViewById<ImageView>(ViewIds.ivBack)!!
        ivBack.setOnClickListener {
            onBackPressed()
        }

    }
    private fun observeProfiles() {
        viewModel.profileList.observe(this) { updateProfileList(it) }
    }
    /**
     * A null list is ignored; otherwise the adapter is emptied and refilled with a copy of the
     * list.
     */
    private fun updateProfileList(profiles: List<Profile>?) {
        profiles?.let { pp ->
            adapter.clear()
            adapter.addProfiles(pp.toArrayList())
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * The flow starts at "", so the first value collected loads all profiles. Each text change
     * overwrites the value, and repeated equal values are not re-emitted.
     */
    fun SearchView.searchQueryFlow(): StateFlow<String> =
        MutableStateFlow("").also {
            setOnQueryTextListener(SearchQueryListener(it))
        }

    fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

    private fun setupSearchListener() {
        // The collector runs on Main, while flowOn moves debounce, filter and the queries onto
        // Default. With a 300 ms debounce, typing "a" then "b" quickly yields the single query
        // "ab". flatMapLatest cancels an older query when a newer one arrives, and catch swallows
        // query errors, leaving that query with no rows.
        launch {
            findViewById<SearchView>(ViewIds.searchText)!!
                .searchQueryFlow()
                .debounce(300L)
                .filter {
                    if (it.isEmpty()) runOnUiThread { }
                    // Every query passes, including the empty one.
                    return@filter true
                }
                .distinctUntilChanged()
                .flatMapLatest { query ->
                    profilesFlow(query).catch { }
                }
                .flowOn(Dispatchers.Default)
                .collect {
                    // Results are appended, not replaced; the clearing happened inside
                    // profilesFlow.
                    adapter.addProfiles(it.toArrayList())
                }
        }
    }

    /**
     * The flow runs on Default, so clearing the adapter is posted to the UI thread. An empty query
     * loads every profile; any other text loads matches by name.
     */
    private fun profilesFlow(query: String) = flow {
        runOnUiThread {
            adapter.clear()
            adapter.notifyDataSetChanged()
        }
        if (TextUtils.isEmpty(query)) {
            emit(viewModel.provideAllProfile())
        } else {
            emit(viewModel.provideAllProfileByName(query))
        }
    }
    /**
     * Pushes each text change into the shared StateFlow. Returning true on submit consumes the
     * event without further action.
     */
    internal class SearchQueryListener(private val state: MutableStateFlow<String>) :
        SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }

        /**
         * apply sets the state and then returns true.
         */
        override fun onQueryTextChange(newText: String) = true.apply { state.value = newText }
    }
    /**
     * The profile travels under the key "profile". onActivityResult reloads the list whatever the
     * request code is.
     */
    override fun onProfileEdit(profile: Profile) {
        val intent = Intent(
            this, AddProfileActivity::class.java
        )
        val bundle = Bundle()
        bundle.putParcelable("profile", profile)
        intent.putExtras(bundle)
        startActivityForResult(intent, 101)
    }

    /**
     * The local copy is marked selected, and its persistence is launched before the activity
     * finishes.
     */
    override fun onProfileSelect(profile: Profile) {
        profile.isSelected = 1
        launch {
            viewModel.updateSelected(profile)
        }
        finish()
    }

    /**
     * Nothing happens unless the user confirms. On confirmation the profile is deleted through the
     * view model and also removed directly from the adapter's list.
     */
    override fun onProfileDelete(profile: Profile) {
        val dialog = AlertDialog.Builder(this).create()
        Utils.takeConfirmation(
            dialog,
            getString(com.panchang.malayalamcalender.R.string.delete_confirm),
            object : Utils.ConfirmationDialogListner {
                override fun onclickYes() {
                    viewModel.deleteProfile(profile)
                    adapter.profiles.remove(profile)
                    adapter.notifyDataSetChanged()
                }

                override fun onclickNo() {}
            })

    }

    /**
     * Reloads all profiles for every result, including a cancelled edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.provideAllProfileSynchronously()
    }

    /**
     * Only the back icon is handled; any other view, or a null view, is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A banner is requested on every resume, not only on first creation.
        AdManager(this).showDefaultBanner()
    }
}
