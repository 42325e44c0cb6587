/*
 * Shows two horizontal event lists, nearby and popular, for a chosen place and date range, and
 * lets the user change either. setupViews runs once the view exists: it builds both adapters,
 * reads the stored user's city and coordinates into latitude and longitude, fills the place list
 * from a string array and wires the click handlers. onResume and each filter or place change go
 * through loadEvents, which asks the activity-scoped view model for both lists using the current
 * latitude, longitude and dateFilter. Each callback hands its list to showNearbyEvents or
 * showPopularEvents, which swap the progress bar for the list or a no-data message. Tapping an
 * event stores it in the view model before EventDetailActivity starts.
 */
package com.bravalia.qualetec.socialEvent.eventlisting

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dana.socialevent.beens.RequestPopularEventsBeen
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.account.profile.SocialEventAdapter2
import com.bravalia.qualetec.account.profile.location.CityAdapter
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.databinding.CityDialogBinding
import com.bravalia.qualetec.databinding.IncludedMenuBinding
import com.bravalia.qualetec.socialEvent.EventDetailActivity
import com.panchang.malayalamcalender.R
import com.torletor.api.SocialEventClient.EventsCallback

class ExploreEventsFragment : Fragment() {
    /**
     * Set in onCreateView and used by every handler below, so none of them may run before the view
     * is created.
     */
    lateinit var binding: IncludedMenuBinding
    /**
     * Obtained in setupViews from the hosting activity's scope; loadEvents depends on it, which
     * holds because onViewCreated runs before the first onResume.
     */
    lateinit var viewModel: EventsRequestViewModel
    private var locationDialog: AlertDialog? = null
    lateinit var eventListingAdapter: SocialEventAdapter2
    private lateinit var popularEventListingAdapter: SocialEventAdapter2
    /**
     * Latitude and longitude stay 0.0 until setupViews reads the stored user or a place is picked,
     * and both loaders send them as they are.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Full place list copied from R.array.india_top_places in setupViews; searching never changes
     * it.
     */
    val lines: ArrayList<String> =
        ArrayList()
    /**
     * Reused on every keystroke in the search box: cleared, refilled and handed to the city
     * adapter. If lines holds Delhi, Kochi and Kolkata, typing "KO" leaves Kochi and Kolkata.
     */
    var filteredLines: ArrayList<String> =
        ArrayList()
    /**
     * Stays an empty UserBeeen unless setupViews finds a stored user whose userId is set; its
     * userId goes into both requests.
     */
    private var user: UserBeeen = UserBeeen()
    /**
     * Set by the five filter handlers, and reset to "today" whenever a place is picked; loadEvents
     * passes it to both loaders.
     */
    var dateFilter: String = "today"
    /**
     * Builds and shows a new dialog on every call, so locationDialog always refers to the latest
     * one. Picking a place dismisses it, shows the name, moves to that place's coordinates, resets
     * the date filter and reloads both lists.
     */
    private fun showLocationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding: CityDialogBinding =
            CityDialogBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        locationDialog = builder.create()
        locationDialog!!.show()
        val cityAdapter =
            CityAdapter(lines, object : CityAdapter.CityClickListener {
                override fun onCityClick(position: String) {
                    locationDialog!!.dismiss()
                    binding.includedFourth.tvLocation.setText(position)
                    // The picked name is turned into coordinates, and both fields are replaced
                    // before loadEvents so both requests use the new place.
                    val coordinate =
                        Utils.getLocationFromAddress(position)
                    latitude = coordinate.latitude
                    longitude = coordinate.longitude
                    // Reset together with the highlight below, so the tab shown as selected
                    // matches the filter being requested.
                    dateFilter = "today"
                    loadEvents()
                    highlightFilter(binding.lyFilter.tvToday)
                }
            })
        dialogBinding.cityList.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        dialogBinding.cityList.setAdapter(cityAdapter)
        dialogBinding.searchEdit.addTextChangedListener(object : TextWatcher,
            CityAdapter.CityClickListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.e("nothing", "nothing")
            }

            // Keeps only the places whose name contains the typed text, ignoring case
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cleared first so matches from the previous keystroke don't pile up in the
                // adapter's list.
                filteredLines.clear()
                for (i in lines.indices) {
                    if (lines[i].contains(s.toString(), ignoreCase = true)) {
                        filteredLines.add(lines[i])
                    }
                }
                cityAdapter.updateCities(filteredLines)
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("nothing", "nothing")
            }

            override fun onCityClick(position: String) {
                locationDialog!!.dismiss()
                binding.includedFourth.tvLocation.setText(position)
                val coordinate =
                    Utils.getLocationFromAddress(position)
                latitude = coordinate.latitude
                longitude = coordinate.longitude
                dateFilter = "today"
                loadEvents()
            }
        })
    }

    /**
     * Starts both requests with the same dateFilter; they complete independently, and each
     * callback updates only its own section.
     */
    private fun loadEvents() {
        loadNearbyEvents(dateFilter)
        loadPopularEvents(dateFilter)
    }

    private fun loadNearbyEvents(filter: String?) {
        // Hides the list and the message and shows the spinner until the callback replaces them.
        binding.includedSecond.rvEvents.setVisibility(View.GONE)
        binding.includedSecond.tvNoData.setVisibility(View.GONE)
        binding.includedSecond.progressBar.setVisibility(View.VISIBLE)
        viewModel.fetchSocialEvents(object : EventsCallback {
            override fun onSuccess(events: List<SocialEventResponeBeen?>?) {
                // Skipped once the fragment is detached, because showNearbyEvents may call
                // requireActivity, which throws when there is no activity.
                if (activity != null) showNearbyEvents(events)
            }

            override fun onFailure() {
                if (activity != null)
                    // A failure is shown the same way as an empty result, as the no-data message.
                    showNearbyEvents(null)
            }
        }, true, latitude, longitude, 300000.0, null, "", user.userId)
    }

    private fun loadPopularEvents(filter: String?) {
        binding.includedThird.rvEvents.setVisibility(View.GONE)
        binding.includedThird.tvNoData.setVisibility(View.GONE)
        binding.includedThird.progressBar.setVisibility(View.VISIBLE)
        // Carries the current coordinates, the date filter, the user's id and the language code
        // from Utils.getLanguageForServer(0).
        val requestPopularEventsBeen = RequestPopularEventsBeen()
        requestPopularEventsBeen.distance = 30000.0
        requestPopularEventsBeen.setLat(latitude)
        requestPopularEventsBeen.setLong(longitude)
        requestPopularEventsBeen.isNearBy = true
        requestPopularEventsBeen.filter = filter
        requestPopularEventsBeen.language =
            Utils.getLanguageForServer(0)
        requestPopularEventsBeen.userId = user.userId
        viewModel.fetchPopularEvents(object : EventsCallback {
            override fun onSuccess(events: List<SocialEventResponeBeen?>?) {
                Log.e("popularevents", events?.firstOrNull().toString())
                // Guarded like the nearby callback, since showPopularEvents may call
                // requireActivity.
                if (activity != null) showPopularEvents(events)
            }

            override fun onFailure() {
                if (activity != null)
                    showPopularEvents(null)
            }
        }, true, requestPopularEventsBeen)
    }

    /**
     * Resets all five filter tabs to the silver border and grey text, then gives only the passed
     * tab corner_border and white text, so after each call exactly one tab looks selected.
     */
    private fun highlightFilter(view: TextView) {
        binding.lyFilter.tvToday.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver))
        binding.lyFilter.tvTommorrow.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver))
        binding.lyFilter.tvThisWeek.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver))
        binding.lyFilter.tvThismonth.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver))
        binding.lyFilter.tvNextmonth.setBackground(requireActivity().getDrawable(R.drawable.bordere_silver))
        view.setBackground(requireActivity().getDrawable(R.drawable.corner_border))
        binding.lyFilter.tvToday.setTextColor(Color.GRAY)
        binding.lyFilter.tvTommorrow.setTextColor(Color.GRAY)
        binding.lyFilter.tvThisWeek.setTextColor(Color.GRAY)
        binding.lyFilter.tvThismonth.setTextColor(Color.GRAY)
        binding.lyFilter.tvNextmonth.setTextColor(Color.GRAY)
        view.setTextColor(Color.WHITE)
    }

    /**
     * Must run before loadEvents: it creates the view model and both adapters that the loaders and
     * the show methods rely on.
     */
    private fun setupViews() {
        binding.includedSecond.tvTitle.setText(getString(R.string.explore_events))
        binding.includedThird.tvTitle.setText(getString(R.string.popular_events))
        viewModel = ViewModelProvider(requireActivity()).get(EventsRequestViewModel::class.java)
        // The !! throws if Utils.getUserBeen returns null; when the user has no userId, user stays
        // empty and the coordinates stay 0.0.
        if (Utils.getUserBeen()!!.userId != null)
        {
            user = Utils.getUserBeen()!!
            binding.includedFourth.tvLocation.text = user.city
            // coordinates are stored as [longitude, latitude]
            longitude = user.location?.coordinates?.get(0) ?: 0.0
            latitude = user.location?.coordinates?.get(1) ?: 0.0
            Log.e("userbeenlocation", "$latitude : $longitude")
        }

        // Both adapters start with no events; showNearbyEvents and showPopularEvents fill them
        // through setEvents.
        eventListingAdapter = SocialEventAdapter2(null, object : SocialEventAdapter2.EventClickListener
        {
            override fun onEventSelected(eventData: SocialEventResponeBeen?) {
                openEvent(eventData)
            }
        })
        binding.includedSecond.rvEvents.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.includedSecond.rvEvents.setAdapter(eventListingAdapter)
        popularEventListingAdapter = SocialEventAdapter2(null, object : SocialEventAdapter2.EventClickListener
        {
            override fun onEventSelected(eventData: SocialEventResponeBeen?) {
                openPopularEvent(eventData)
            }
        })
        binding.includedThird.rvEvents.setLayoutManager(
            LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.includedThird.rvEvents.setAdapter(popularEventListingAdapter)
        // Clearing before adding keeps lines free of duplicates when the view is created again.
        val topPlaces = resources.getStringArray(R.array.india_top_places)
        lines.clear()
        lines.addAll(topPlaces)
        binding.includedFourth.lyLocation.setOnClickListener(View.OnClickListener { v: View? ->
            onLocationClick(
                v
            )
        })
        binding.lyFilter.tvToday.setOnClickListener(View.OnClickListener { v: View ->
            onTodayClick(
                v
            )
        })
        binding.lyFilter.tvTommorrow.setOnClickListener(View.OnClickListener { v: View? ->
            onTomorrowClick(
                v
            )
        })
        binding.lyFilter.tvThisWeek.setOnClickListener(View.OnClickListener { v: View ->
            onThisWeekClick(
                v
            )
        })
        binding.lyFilter.tvThismonth.setOnClickListener(View.OnClickListener { v: View ->
            onThisMonthClick(
                v
            )
        })
        binding.lyFilter.tvNextmonth.setOnClickListener(View.OnClickListener { v: View ->
            onNextMonthClick(
                v
            )
        })
        binding.imageView.setOnClickListener(View.OnClickListener { v: View? ->
            onBackClick(
                v
            )
        })
    }



    /**
     * Saves the event in the activity-scoped view model before starting EventDetailActivity;
     * openPopularEvent does the same for the popular list.
     */
    private fun openEvent(eventData: SocialEventResponeBeen?) {
        viewModel.saveSelectedEvent(eventData)
        startActivity(Intent(requireContext(), EventDetailActivity::class.java))
    }

    private fun openPopularEvent(eventData: SocialEventResponeBeen?) {
        viewModel.saveSelectedEvent(eventData)
        startActivity(Intent(requireContext(), EventDetailActivity::class.java))
    }

    private fun onLocationClick(view: View?) {
        showLocationDialog()
    }

    /**
     * Each filter handler sets its filter string, reloads both lists and highlights its own tab,
     * in that order.
     */
    private fun onTodayClick(view: View) {
        dateFilter = "today"
        loadEvents()
        highlightFilter(binding.lyFilter.tvToday)
    }

    private fun onTomorrowClick(view: View?) {
        dateFilter = "tomorrow"
        loadEvents()
        highlightFilter(binding.lyFilter.tvTommorrow)
    }

    private fun onThisWeekClick(view: View) {
        dateFilter = "this week"
        loadEvents()
        highlightFilter(binding.lyFilter.tvThisWeek)
    }

    private fun onThisMonthClick(view: View) {
        dateFilter = "this month"
        loadEvents()
        highlightFilter(binding.lyFilter.tvThismonth)
    }

    private fun onNextMonthClick(view: View) {
        dateFilter = "next month"
        loadEvents()
        highlightFilter(binding.lyFilter.tvNextmonth)
    }

    /**
     * Hands the back press to the hosting activity.
     */
    private fun onBackClick(view: View?) {
        requireActivity().onBackPressed()
    }

    /**
     * A null or empty list shows the no-data text, worded by Utils.isOnline: the no_data string
     * when online and no_net_des otherwise. A non-empty list goes to the adapter, and then the
     * list is shown and the spinner hidden.
     */
    fun showNearbyEvents(events: List<SocialEventResponeBeen?>?) {
        if (events == null || events.isEmpty()) {
            binding.includedSecond.progressBar.setVisibility(View.GONE)
            binding.includedSecond.rvEvents.setVisibility(View.GONE)
            binding.includedSecond.tvNoData.setVisibility(View.VISIBLE)
            binding.includedSecond.tvNoData.setText(if (Utils.isOnline(requireActivity())) getString(R.string.no_data) else getString(R.string.no_net_des))
        } else {
            eventListingAdapter.setEvents(events)
            binding.includedSecond.progressBar.setVisibility(View.GONE)
            binding.includedSecond.rvEvents.setVisibility(View.VISIBLE)
            binding.includedSecond.tvNoData.setVisibility(View.GONE)
        }
    }

    /**
     * Works like showNearbyEvents, but on the popular section and its own adapter.
     */
    fun showPopularEvents(events: List<SocialEventResponeBeen?>?) {
        Log.e("showPopularEvents", "in")
        if (events == null || events.isEmpty()) {
            binding.includedThird.progressBar.setVisibility(View.GONE)
            binding.includedThird.rvEvents.setVisibility(View.GONE)
            binding.includedThird.tvNoData.setVisibility(View.VISIBLE)
            binding.includedThird.tvNoData.setText(if (Utils.isOnline(requireActivity())) getString(R.string.no_data) else getString(R.string.no_net_des))
        } else {
            Log.e("showPopularEvents", "in2")
            popularEventListingAdapter.setEvents(events)
            binding.includedThird.progressBar.setVisibility(View.GONE)
            binding.includedThird.rvEvents.setVisibility(View.VISIBLE)
            binding.includedThird.tvNoData.setVisibility(View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated through DataBindingUtil and cast to IncludedMenuBinding; the cast
        // throws if the generated binding for this layout is a different class.
        val binding1: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_explore_social_events,
            container,
            false
        )
        binding = binding1 as IncludedMenuBinding
        return binding.root
    }

    /**
     * Reloads both lists on every resume, the first one included, and again when returning from
     * EventDetailActivity; dateFilter carries over, but the tab highlight is not set here.
     */
    override fun onResume() {
        super.onResume()
        loadEvents()
    }

    /**
     * setupViews runs here, after onCreateView has set binding and before onResume first calls
     * loadEvents.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
