/*
 * Runs a two-tab search screen for people and events over one RecyclerView, swapping UserAdapter
 * and EventAdapter in as the active tab requires. A query starts from the search button, the
 * keyboard Done action or a tab switch, and loadUsers or loadEvents observe LiveData from
 * SearchViewModel to show either the list or the placeholder text. The userTab and searching flags
 * carry state between these handlers: userTab picks which search runs, and searching, which only
 * the button sets, lets a tab switch rerun the query. Taps on results go through openScreen, which
 * opens the detail screen or, when the user is not logged in, the login screen with the same
 * payload.
 */
package com.bravalia.qualetec.search

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.account.login.LoginActivity
import com.bravalia.qualetec.account.profile.ProfileViewActivity
import com.bravalia.qualetec.account.profile.UserProfileViewModel
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.databinding.TabSearchBinding
import com.bravalia.qualetec.search.data.Events
import com.bravalia.qualetec.search.data.UserResponse
import com.bravalia.qualetec.socialEvent.EventDetailActivity
import com.panchang.malayalamcalender.R

class SearchActivity : AppCompatActivity(), UserAdapter.OnUserClickListener, EventAdapter.OnEventClickListener {
    /**
     * Holds the last query text and is reassigned from the input before each search; being
     * lateinit, it must not be read before one of the search handlers has run.
     */
    lateinit var name: String
    lateinit var eventAdapter: EventAdapter
    lateinit var userAdapter: UserAdapter
    private lateinit var binding: TabSearchBinding
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var progressDialog: ProgressDialog
    /**
     * These lists are handed to the adapters at setup, and each one is replaced by the list from a
     * non-empty result.
     */
    private var users = ArrayList<UserResponse>()
    private var events = ArrayList<Events>()
    /**
     * True while the People tab at position 0 is selected; it decides which adapter and search
     * every trigger uses.
     */
    var userTab = true
    /**
     * Set by onEventClick just before openScreen reads it for extraType 7.
     */
    lateinit var eventId: String
    /**
     * Filled field by field from a tapped user and sent as the userBeen extra.
     */
    private var currentUser = UserBeeen()
    /**
     * True after a button search and false once the input is emptied or cleared; it gates the
     * re-search on a tab switch.
     */
    var searching: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        val userProfileViewModel: UserProfileViewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        setupProgressDialog()
        setupRecyclerViews()
        setupTabs()
        setupListeners()
        setupEditorAction()
        // This must follow setupListeners, because setOnClickListener makes a view clickable; the
        // button stays disabled until text is typed.
        binding.countText.isClickable = false
    }

    private fun loadEvents(query: String) {
        // A non-empty list replaces the adapter's data and shows the RecyclerView, while a null or
        // empty result shows the title placeholder and keeps the previous adapter data.
        searchViewModel.searchEvents(query).observe(
            this, Observer { item ->
                if (item != null && item.size > 0) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    events = item
                    eventAdapter.setEvents(events)
                    eventAdapter.notifyDataSetChanged()
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }

            }
        )
    }

    private fun loadUsers(query: String) {
        // Follows the same flow as loadEvents, with the user list pushed into UserAdapter through
        // updateUsers.
        searchViewModel.searchUsers(this, query).observe(
            this, Observer { it ->
                if (it != null && it.size > 0) {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    users = it
                    userAdapter.updateUsers(users)
                    userAdapter.notifyDataSetChanged()
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        )
    }

    private fun setupEditorAction() {
        binding.searchInput.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Other actions return false so the system handles them. Unlike the button, this
                // path checks neither connectivity nor empty text and leaves searching unchanged,
                // so a later tab switch reruns the query only if the button was used before.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    name = binding.searchInput.text.toString()
                    if (userTab) {
                        binding.recyclerView.adapter = userAdapter
                        loadUsers(name)
                    } else {
                        binding.recyclerView.adapter = eventAdapter
                        loadEvents(name)
                    }
                    hideKeyboard()
                    return true
                }
                return false
            }
        })
    }

    private fun setupListeners() {
        binding.backIcon.setOnClickListener { super.onBackPressed() }
        binding.countText.setOnClickListener {
            searching = true
            // searching is set before the online check, so even an offline or empty attempt lets a
            // later tab switch search once text is present and the device is online.
            if (Utils.isOnline(this)) {
                name = binding.searchInput.text.toString()
                if (!name.isEmpty()) {
                    if (userTab) {
                        binding.recyclerView.adapter = userAdapter
                        loadUsers(name)
                    } else {
                        binding.recyclerView.adapter = eventAdapter
                        loadEvents(name)
                    }
                    hideKeyboard()
                } else {
                    Toast.makeText(this, "Enter data to search", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
            }
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text returns the screen to its idle state: the button is disabled and
                // faded, the list is hidden, and searching is cleared so that tab switches stop
                // searching.
                if(s.toString().isEmpty()){
                    searching = false
                    binding.countText.isClickable = false
                    binding.countText.background = ContextCompat.getDrawable(this@SearchActivity,R.drawable.search_fade_out)
                    binding.recyclerView.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }else{
                    // Any text re-enables the button with its active background.
                    binding.countText.isClickable = true
                    binding.countText.background = ContextCompat.getDrawable(this@SearchActivity,R.drawable.kundali_button_states_remidies)
                }
            }
        })
        binding.searchIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                searching = false
                // Clearing the text also fires onTextChanged with empty input, which disables the
                // button.
                binding.searchInput.text.clear()
                binding.recyclerView.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }
        })
    }

    private fun setupProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("please wait")
    }

    private fun setupRecyclerViews() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager

        // The events adapter keeps this activity's list reference until setEvents replaces it. The
        // user adapter is attached first because the People tab is selected at start.
        userAdapter = UserAdapter(this, users, this)
        binding.recyclerView.adapter = userAdapter

        eventAdapter = EventAdapter(this, events)
        binding.recyclerView.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
    }

    private fun setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.people)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.events)))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is People and 1 is Events, matching the order in which the tabs are
                // added. A switch reruns the current query only when the device is online,
                // searching is set and the text is non-empty; userTab is updated in every case,
                // even offline, and no message is shown.
                when (tab.position) {
                    0 -> {
                        if(Utils.isOnline(this@SearchActivity)){
                            name = binding.searchInput.text.toString()
                            if(searching && !name.isEmpty()){
                                binding.recyclerView.adapter = userAdapter
                                loadUsers(name)
                            }
                        }
                        userTab = true
                    }
                    1 -> {
                        if(Utils.isOnline(this@SearchActivity)){
                            name = binding.searchInput.text.toString()
                            if(searching && !name.isEmpty()){
                                binding.recyclerView.adapter = eventAdapter
                                loadEvents(name)
                            }
                        }
                        userTab = false
                    }

                }
            }

        })
    }

    fun hideKeyboard() {
        // Without a focused view there is no window token, so the keyboard is left alone.
        val view = currentFocus
        if (view != null) {
            val imm =
                ContextCompat.getSystemService(this, InputMethodManager::class.java) as InputMethodManager;
            imm.hideSoftInputFromWindow(view.windowToken, 0);
        }
    }

    override fun onUserClick(user: UserResponse) {
        if (Utils.isOnline(this)) {
            // Copies the tapped result into currentUser; loginType is converted with toInt and
            // stays null when it is missing.
            currentUser.setUserEmail(user.userEmail)
            currentUser.setUserMob(user.userMob)
            currentUser.setLanguage(user.language)
            currentUser.setLoginType(user.loginType?.toInt())
            currentUser.setUserMob(user.userMob)
            currentUser.setUserName(user.userName)
            currentUser.setFirstName(user.firstName)
            currentUser.setLastName(user.lastName)
            currentUser.setCity(user.city)
            currentUser.setCountry(user.country)
            currentUser.setFacebookId(user.facebookId)
            currentUser.setImageURL(user.imageURL)
            currentUser.setIsBanned(user.isBanned)
            currentUser.setIsVerified(user.isVerified)
            currentUser.setIsPrivateProfile(user.isPrivateProfile)
            currentUser.setDeviceId(user.deviceId)
            currentUser.setAndroidVersion(user.androidVersion)
            currentUser.setJoinDate(user.joinDate.toString())
            currentUser.setIOSVersion(user.iOSVersion)
            currentUser.setAppVersion(user.appVersion)
            currentUser.setPushNotificationId(user.pushNotificationId)
            currentUser.setUserId(user._id)
            openScreen(ProfileViewActivity::class.java, 6)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onEventClick(event: Events) {
        if (Utils.isOnline(this)) {
            // The id is kept in a field because openScreen reads eventId rather than taking it as
            // an argument.
            eventId = event._id.toString()
            openScreen(EventDetailActivity::class.java, 7)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    // extraType 6 passes the selected user, 7 the selected event id
    fun openScreen(cls: Class<*>?, extraType: Int) {
        // A logged-in user goes straight to cls. Otherwise LoginActivity opens with extraType
        // under "class" plus the same user or event extra, so the intended target and its data
        // travel with it.
        if (PreferenceUtills.getInstance(this).isLogin) {
            // For a logged-in user, extraType 5 opens nothing.
            if (extraType == 5) {
                return
            } else {
                if (cls != null) {
                    val i = Intent(this, cls)
                    if (extraType == 6) {
                        i.putExtra("userBeen", currentUser)
                    }
                    if (extraType == 7) {
                        i.putExtra("eventId", eventId)
                    }
                    startActivity(i)
                }
            }
        } else {
            val i = Intent(this, LoginActivity::class.java)
            i.putExtra("class", extraType)
            if (extraType == 6) {
                i.putExtra("userBeen", currentUser)
            }
            if (extraType == 7) {
                i.putExtra("eventId", eventId)
            }
            startActivity(i)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
