/*
 * Login screen that shows an auto-advancing slide pager and offers phone sign-in, Google sign-in
 * or skipping. Phone and Google sign-in only proceed when the terms checkbox is ticked. A Google
 * account's details are copied into a UserBeeen and sent through CreateUserViewModel.createUser.
 * The response arrives on responseLiveData and leads either to profile creation or to a screen
 * chosen by the "class" and "isFromEvent" extras. onCreate must call initViews before
 * observeLoginResult, because initViews assigns the lateinit loginViewModel that the observer
 * reads.
 */
package com.bravalia.qualetec.account.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.d.prefs.Defaults
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.bravalia.qualetec.GoogleSignInActivity
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.account.login.tabs.TabPagerAdapter
import com.bravalia.qualetec.account.profile.ProfileViewActivity
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileActivity
import com.bravalia.qualetec.account.rest.user.CreateUserResponse
import com.bravalia.qualetec.account.rest.user.Location
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.databinding.CheckBoxPagerBinding
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity
import com.bravalia.qualetec.search.SearchActivity
import com.bravalia.qualetec.socialEvent.CreateSocialEventActivity
import com.bravalia.qualetec.socialEvent.EventDetailActivity
import com.bravalia.qualetec.ui.checklist.CreateCheckListActivity
import com.bravalia.qualetec.ui.events.CreateEventActivity
import com.bravalia.qualetec.ui.holiday.CreateHolidayActivity
import com.bravalia.qualetec.ui.notes.CreateNotesActivity
import com.panchang.malayalamcalender.R

class LoginActivity : GoogleSignInActivity(), View.OnClickListener {

    private var isFromEvent = false
    private val handler = Handler()
    var binding: CheckBoxPagerBinding? = null
        private set
    var pagerAdapter: TabPagerAdapter? = null
        private set


    /**
     * Read from the "class" extra with a default of 20; it picks the destination in
     * navigateAfterLogin, and values 6 and 7 also decide which extras are forwarded.
     */
    private var sourceClass: Int? = null
    lateinit var loginViewModel: CreateUserViewModel
    /**
     * Comes from the "eventId" extra and is only forwarded for class 7, while eventIdValue comes
     * from the differently cased "eventID" extra and serves the isFromEvent path.
     */
    private var eventId: String? = null
    private var userBeen: UserBeeen? = null
    /**
     * Filled by loginWithGoogle and sent to the server; kept apart from userBeen, which only comes
     * in through the intent.
     */
    private var user = UserBeeen()
    private var eventIdValue : String? = ""

    private var slideRunnable = Runnable { advanceSlide() }

    private fun advanceSlide() {
        val currentItem = binding!!.viewPager.currentItem
        Log.e("viewSlider", currentItem.toString())

        // Wraps to the first slide after the last: with 3 pages, items 0, 1 and 2 lead to 1, 2 and
        // 0. With no pages, 0 < -1 is false, so it stays at 0.
        val nextItem = if (currentItem < pagerAdapter!!.count - 1) currentItem + 1 else 0
        Log.e("viewSliderAfter", nextItem.toString())
        binding!!.viewPager.setCurrentItem(nextItem, true)

        // Reposts itself, so the slideshow keeps running until onDestroy removes the callback.
        scheduleSlide()
    }

    fun scheduleSlide() {
        // Each call adds another pending post of the same runnable; only initViews and
        // advanceSlide call it.
        handler.postDelayed(slideRunnable, 3000) // 3 seconds
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)


        initViews()
        observeLoginResult()
    }

    private fun observeLoginResult() {

        // With social events switched off, the first and third containers are hidden.
        if (!Defaults.ACTIVATE_SOCIAL_EVENT) {
            binding?.containerThird?.visibility = View.GONE
            binding?.containerFirst?.visibility = View.GONE
        }

        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed;
        // null responses are ignored.
        loginViewModel.responseLiveData.observe(this) { userResponse ->
            if (userResponse != null) {
                handleUserResponse(userResponse)
            }
        }
    }

    private fun handleUserResponse(user: CreateUserResponse) {
        // A new user is only sent to profile creation when social events are enabled; otherwise
        // new and existing users take the same path.
        if (Defaults.ACTIVATE_SOCIAL_EVENT && user.data?.newUser == true) {
            openCreateProfile()
        } else {
            navigateAfterLogin()
        }
    }

    private fun openCreateProfile() {
        val intent = Intent(this@LoginActivity, CreateProfileActivity::class.java).apply {
            putExtra("isLogin", true)
            putExtra("isFromEvent", isFromEvent)
            putExtra("eventID", eventIdValue)
            putExtra("class", sourceClass)
            // Class 6 forwards the incoming userBeen and class 7 forwards eventId, so
            // CreateProfileActivity can continue to the original destination.
            if (sourceClass == 6) {
                putExtra("userBeen", userBeen)
            }
            if (sourceClass == 7) {
                putExtra("eventId", eventId)
            }
        }

        // Flags setup
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK

        // The clear-task flags make the new screen the task root, so Back cannot return to login;
        // finish also removes this activity.
        startActivity(intent)
        finish()
    }

    private fun navigateAfterLogin() {
        // Returning to an event takes priority over sourceClass and uses the eventIdValue read
        // from "eventID".
        if(isFromEvent){
            val intent = Intent(this@LoginActivity, EventDetailActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("eventId", eventIdValue)

            }
            startActivity(intent)
            finish()
            return
        }
        // The 20 default means that, with no "class" extra, a successful login opens
        // LanguageSelectionActivity.
        val intent: Intent = when (sourceClass) {
            20 -> Intent(this@LoginActivity, LanguageSelectionActivity::class.java)
            0 -> Intent(this@LoginActivity, CreateCheckListActivity::class.java)
            1 -> Intent(this@LoginActivity, CreateNotesActivity::class.java)
            2 -> Intent(this@LoginActivity, CreateEventActivity::class.java)
            3 -> Intent(this@LoginActivity, CreateHolidayActivity::class.java)
            4 -> Intent(this@LoginActivity, CreateSocialEventActivity::class.java)
            5 -> Intent(this@LoginActivity, SearchActivity::class.java)
            6 -> {
                // Unlike the other destinations, the profile view is started without the
                // clear-task flags and returns early, so the shared code below is skipped.
                val activity = Intent(this@LoginActivity, ProfileViewActivity::class.java)
                activity.putExtra("userBeen", userBeen)
                startActivity(activity)
                finish()
                Toast.makeText(this@LoginActivity, R.string.sign_in_success, Toast.LENGTH_SHORT)
                    .show()
                return
            }

            7 -> {
                val activity = Intent(this@LoginActivity, EventDetailActivity::class.java)
                activity.putExtra("eventId", eventId)
                activity
            }

            else -> {
                // Unlisted values, such as 8, only show the success toast and leave the user on
                // this screen.
                Toast.makeText(this@LoginActivity, R.string.sign_in_success, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }

        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
        finish()

        Toast.makeText(this@LoginActivity, R.string.sign_in_success, Toast.LENGTH_SHORT).show()

    }
    private fun initViews() {
        eventId = intent.getStringExtra("eventId")
        // A missing extra gives null, which the nullable cast accepts.
        userBeen = intent.getSerializableExtra("userBeen") as UserBeeen?

        sourceClass = intent.getIntExtra("class", 20)
        isFromEvent = intent.getBooleanExtra("isFromEvent",false)
        eventIdValue = intent.getStringExtra("eventID")

        loginViewModel = ViewModelProvider(this).get(CreateUserViewModel::class.java)
        // These views route to onClick, which dispatches by view id.
        binding!!.containerSecond.setOnClickListener(this)
        binding!!.containerThird.setOnClickListener(this)
        binding!!.textSecond.setOnClickListener(this)

        // Set title
        title = "Login/Signup"

        // ViewPager
        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        binding!!.viewPager.adapter = pagerAdapter

        // Enable clickable links in the first text view
        binding!!.textFirst.movementMethod = LinkMovementMethod.getInstance()


        // Starts the slide loop; the first advance happens 3 seconds after creation.
        scheduleSlide()

    }

    private fun loginWithGoogle(account: GoogleSignInAccount?) {
        // Account fields are only copied when an account is given; the common fields below are set
        // and the request is made in either case.
        if (account != null) {
            user.userEmail = account.email
            user.imageURL = account.photoUrl.toString()
            user.userName = account.givenName + " " + account.familyName
            user.firstName = account.givenName
            user.lastName = account.familyName
            user.checkuser = true
        }

        // Set common user data
        user.language = Utils.getLanguageForServer(0)
        user.loginType = 1

        val location = Location()
        location.coordinates = listOf(0.0, 0.0)
        user.location = location

        // Called before the connectivity check, so it runs whether or not createUser is reached.
        Utils.setUserBeen(user)

        if (Utils.isOnline(this@LoginActivity)) {
            // The result is delivered through responseLiveData to handleUserResponse.
            loginViewModel.createUser(user)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with LocaleHelper before the activity uses it, so the locale it
        // applies takes effect for this screen.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onClick(v: View?) {
        // Phone and Google return only when the checkbox is ticked; otherwise control leaves the
        // when and reaches the terms toast at the end.
        when (v!!.id) {
            R.id.tvPhone -> {
                if (binding!!.checkBox.isChecked) {
                    // Forwards the same routing extras as openCreateProfile, so PhoneLoginActivity
                    // receives the destination data.
                    val intent = Intent(this@LoginActivity, PhoneLoginActivity::class.java)
                    intent.putExtra("userBeen", userBeen)
                    intent.putExtra("isFromEvent", isFromEvent)
                    intent.putExtra("eventID", eventIdValue)
                    intent.putExtra("class", sourceClass)
                    if (sourceClass == 7) {
                        intent.putExtra("eventId", eventId)
                    }
                    startActivity(intent)
                    finish()
                    return
                }
            }

            R.id.tvGoogle -> {
                if (binding!!.checkBox.isChecked) {
                    // On success the account goes to loginWithGoogle; on error the localized
                    // message is shown, falling back to toString when there is none.
                    signIn(object : SignInCallback {
                        override fun onSuccess(account: GoogleSignInAccount?) {
                            loginWithGoogle(account)
                        }

                        override fun onError(throwable: Throwable) {
                            Toast.makeText(
                                this@LoginActivity,
                                throwable.localizedMessage ?: throwable.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },"null")
                    return
                }
            }

            // Skipping needs no checkbox, saves the skip preference and does not finish, so this
            // screen stays on the back stack.
            R.id.tvSkip -> {
                PreferenceUtills.getInstance(this@LoginActivity)
                    .setSkip(true)
                val intent = Intent(this@LoginActivity, LanguageSelectionActivity::class.java)
                startActivity(intent)
                return
            }

            else -> return
        }
        Toast.makeText(
            this@LoginActivity, getString(R.string.please_check_terms), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending posts, so advanceSlide cannot run against the pager after the activity
        // is destroyed.
        handler.removeCallbacks(slideRunnable)
    }

}
