/*
 * Lets the user type a place name, waits for typing to pause, fetches matching locations through
 * the view model and lists them. Tapping a listed place looks up its time zone and then returns
 * the place with RESULT_OK under the "place" key. onCreate builds the list and adapter before
 * starting the search coroutine and observers, because both fill the adapter. The search runs in a
 * scope tied to a Job that onDestroy cancels. View model errors open a dialog that cannot be
 * dismissed, and its only button closes the activity.
 */
package com.bravalia.qualetec.kundali.ui.profiles

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravalia.qualetec.ViewIds
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.databinding.PlaceSearchBinding
import com.bravalia.qualetec.kundali.common.BaseViewModelFactory
import com.bravalia.qualetec.kundali.data.network.KundaliNetworkConstants
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate
import com.bravalia.qualetec.kundali.data.network.models.response.Either
import com.bravalia.qualetec.kundali.data.network.models.response.ErrorModel
import com.bravalia.qualetec.kundali.data.network.models.response.KundaliTimeZone
import com.bravalia.qualetec.kundali.data.network.models.response.LocationData
import com.bravalia.qualetec.kundali.ui.KundaliBaseActivity
import com.bravalia.qualetec.kundali.ui.KundaliDashboardProvider
import com.bravalia.qualetec.kundali.ui.adapter.CandidateAdapter
import com.panchang.malayalamcalender.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlaceSearchActivity : KundaliBaseActivity(), CoroutineScope,
    CandidateAdapter.OnCandidateClickListener {
    private lateinit var binding: PlaceSearchBinding
    /**
     * Assigned in onCreate before setupSearchListener, because coroutineContext reads it and an
     * earlier launch would throw on the uninitialized property.
     */
    private lateinit var job: Job
    /**
     * Built through the factory on first access, which is observeLocationData during onCreate.
     */
    private val viewModel: PlaceViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { KundaliDashboardProvider.providePlaceViewModel() })
            .get(PlaceViewModel::class.java)
    }
    private lateinit var adapter: CandidateAdapter

    /**
     * The flow starts at an empty string, so its first value is dropped by the search filter and
     * only clears the list.
     */
    fun SearchView.createQueryFlow(): StateFlow<String> {
        val queryFlow = MutableStateFlow("")
        setOnQueryTextListener(QueryTextListener(queryFlow))
        return queryFlow
    }

    /**
     * Wraps one fetch as a cold, single-value flow, so flatMapLatest can cancel it when a newer
     * query arrives.
     */
    private fun searchFlow(query: String) : Flow<Either<ErrorModel, LocationData>> = flow {
        emit(viewModel.fetchLocation(query))
    }

    private fun setupBackButton() {
        binding.toolbar.findViewById<ImageView>(ViewIds.backButton)!!.setOnClickListener { view -> goBack(view) }
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    private fun observeLocationData() {
        viewModel.locationLiveData.observe(this) { applyLocationData(it) }
    }

    /**
     * Null data or a null candidate list leaves the current rows unchanged.
     */
    private fun applyLocationData(data: LocationData?) {
        data?.candidates?.let { it ->
            adapter.clear()
            adapter.addCandidates(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun handleError(model: ErrorModel?) {
        showErrorDialog(model)
    }

    private fun returnResult(candidate: Candidate) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("place", candidate)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @FlowPreview
    @ExperimentalCoroutinesApi
    private fun setupSearchListener() {
        // Runs on the main thread as a child of job, so onDestroy stops the whole search pipeline.
        launch {
            val searchText = findViewById<SearchView>(ViewIds.searchText)!!
            // Only a query that stays unchanged for 500 ms passes: typing "Ko" and then "Koc"
            // within that time searches just "Koc".
            searchText.createQueryFlow()
                .debounce(500)
                .filter { query ->
                    if (query.isEmpty()) {
                        // An emptied box clears the shown results rather than searching for an
                        // empty name.
                        runOnUiThread {
                            adapter.clear()
                            adapter.notifyDataSetChanged()
                        }
                        return@filter false
                    } else {
                        return@filter true
                    }
                }
                // failures of a single search are dropped so the search keeps running
                .flatMapLatest { query -> searchFlow(query).catch {  } }
                .flowOn(Dispatchers.Main)
                .collect { either ->
                    if (either is Either.Right) {
                        adapter.clear()
                        either.response.candidates?.let { s ->
                            adapter.addCandidates(s)
                        }
                        adapter.notifyDataSetChanged()
                    } else if (either is Either.Left) {
                        // Only NO_NETWORK failures show the dialog. Other errors are ignored and
                        // the previous results stay on screen.
                        when (either.error.errorCode) {
                            KundaliNetworkConstants.NO_NETWORK -> {
                                showErrorDialog(either.error)
                            }
                        }
                    }
                }
        }
    }

    private fun setupRecyclerView() {
        binding.searchView.requestFocus()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.placeList)!!.apply {
            setLayoutManager(layoutManager)
        }
        adapter = CandidateAdapter()
        adapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.placeList)!!.apply {
            setAdapter(this@PlaceSearchActivity.adapter)
        }
    }

    /**
     * Finishes whichever button was pressed, without setting a result, so the caller receives the
     * default RESULT_CANCELED.
     */
    private fun closeOnDialogButton(
        dialog: DialogInterface,
        p1: Int
    ) {
        finish()
    }

    private fun loadTimeZone(candidate: Candidate) {
        // Removes the handleError observer from onCreate, along with any other errorModel
        // observers owned by this activity, so a failed lookup falls back to a default zone
        // instead of showing the closing dialog.
        viewModel.errorModel.removeObservers(this)
        viewModel.errorModel.observe(this) {
            applyDefaultTimeZone(candidate, it)
        }
        viewModel.timeZoneLiveData.observe(this) {
            applyTimeZone(candidate, it)
        }
        // Whichever of timeZoneLiveData or errorModel emits first sets the zone and finishes the
        // activity with the result.
        viewModel.provideTimeZone(candidate)
    }

    // falls back to UTC+5:30 when the time zone lookup fails
    private fun applyDefaultTimeZone(candidate: Candidate, it: ErrorModel?) {
        // The offset is stored as decimal hours in a string, so the half hour is written as .5.
        candidate.timeZone = "5.5"
        returnResult(candidate)
    }

    private fun applyTimeZone(candidate: Candidate, it: KundaliTimeZone) {
        candidate.timeZone = it.timezone
        returnResult(candidate)
    }

    private fun setTitleText() {
        binding.toolbar.findViewById<TextView>(ViewIds.titleText)!!.text = resources.getString(R.string.select_place)
    }

    override fun onCandidateClick(place: Candidate) {
        loadTimeZone(place)
    }

    /**
     * Shows the same message twice, as a short toast and in the dialog; a null model gives both a
     * null message.
     */
    fun showErrorDialog(model: ErrorModel?) {
        Toast.makeText(
            this,
            model?.errorMessage,
            Toast.LENGTH_SHORT
        ).show()
        val builder = AlertDialog.Builder(this)
        builder.setMessage(model?.errorMessage)
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources?.getString(R.string.back_button)
        ) { dialog, which -> closeOnDialogButton(dialog, which) }
        builder.show()
    }


    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_search)
        // The data binding inflation becomes the final content view, and the findViewById lookups
        // below resolve against it.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_place_search);
        // The adapter must exist before the search coroutine and the location observer add rows to
        // it.
        setupRecyclerView()
        job = Job()
        setupSearchListener()
        observeLocationData()
        setTitleText()
        setupBackButton()
        viewModel.errorModel.observe(this, { handleError(it) })
        LocaleHelper.onAttach(this)
    }

    /**
     * Every launch in this activity runs on the main thread and is cancelled with job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun onDestroy() {
        // Cancelling here also abandons any fetch still in flight, so no results reach the adapter
        // after destruction.
        job.cancel()
        super.onDestroy()
    }
}
