/*
 * Signs the user in by phone number with Firebase phone auth and then routes them onward. A tap
 * validates the typed number with libphonenumber and asks Firebase to send a code. The resulting
 * credential comes either from automatic verification or from the code typed into the OTP view,
 * and signInWithCredential exchanges it for a Firebase user. That user's phone number is packed
 * into loginUser and sent through CreateUserViewModel.createUser. observeLoginResponse then opens
 * profile creation for a new user, or else the screen chosen by the "class" and "isFromEvent"
 * extras. verificationId and resendToken are set only in onCodeSent, so OTP entry and resending
 * depend on a code having been sent first.
 */
package com.bravalia.qualetec.account.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.PreferenceUtills
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.account.profile.ProfileViewActivity
import com.bravalia.qualetec.account.profile.createProfile.CreateProfileActivity
import com.bravalia.qualetec.account.rest.user.Location
import com.bravalia.qualetec.account.rest.user.UserBeeen
import com.bravalia.qualetec.databinding.OtpLoginBinding
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity
import com.bravalia.qualetec.search.SearchActivity
import com.bravalia.qualetec.socialEvent.CreateSocialEventActivity
import com.bravalia.qualetec.socialEvent.EventDetailActivity
import com.bravalia.qualetec.ui.checklist.CreateCheckListActivity
import com.bravalia.qualetec.ui.events.CreateEventActivity
import com.bravalia.qualetec.ui.holiday.CreateHolidayActivity
import com.bravalia.qualetec.ui.notes.CreateNotesActivity
import com.panchang.malayalamcalender.R
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.concurrent.TimeUnit

class PhoneLoginActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: OtpLoginBinding

    /**
     * Screen code read from the "class" extra, defaulting to 20; both navigateAfterLogin and
     * startCreateProfile branch on it.
     */
    private var callerClass: Int? = null
    private var isFromEvent: Boolean = false
    /**
     * Read from the "eventId" extra and used only for code 7, while eventIdStr below comes from
     * the differently cased "eventID" extra and is used when isFromEvent is set.
     */
    private var eventId: String? = null
    /**
     * Passed on unchanged to the profile screens when callerClass is 6.
     */
    private var userBeen: UserBeeen? = null
    lateinit var loginViewModel: CreateUserViewModel
    private var eventIdStr: String? = ""
    /**
     * One instance, refilled on each successful sign-in and handed to both Utils.setUserBeen and
     * createUser.
     */
    private val loginUser = UserBeeen()
    private var phoneAuthOptions: PhoneAuthOptions? = null
    //Firebase Auth From Google
    private var auth: FirebaseAuth? = null
    private var callbacks: OnVerificationStateChangedCallbacks? = null
    /**
     * Must be set by onCodeSent before the OTP view completes, because onOTPComplete dereferences
     * it with !!.
     */
    private var verificationId: String? = null
    /**
     * Non-null only after onCodeSent; while it is null the resend click shows a refusal toast
     * instead.
     */
    private var resendToken: ForceResendingToken? = null

    /**
     * initData must run first because it creates loginViewModel, which observeLoginResponse reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_login)
        initData()
        observeLoginResponse()
    }

    /**
     * Forwards the login context so profile creation can continue to the original target; the
     * userBeen and eventId extras are added only for codes 6 and 7, matching the branches in
     * navigateAfterLogin.
     */
    private fun startCreateProfile() {
        val intent = Intent(this, CreateProfileActivity::class.java)
        intent.putExtra("isLogin", true)
        intent.putExtra("isFromEvent", isFromEvent)
        intent.putExtra("eventID", eventIdStr)
        intent.putExtra("class", callerClass)
        if (callerClass == 6) {
            intent.putExtra("userBeen", userBeen)
        }
        if (callerClass == 7) {
            intent.putExtra("eventId", eventId)
        }
        // Clearing the task removes this login screen and everything below it, so back cannot
        // return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * isFromEvent takes priority over callerClass; otherwise callerClass picks the target, e.g. 1
     * opens CreateNotesActivity and 7 opens EventDetailActivity with eventId.
     */
    private fun navigateAfterLogin() {
        if (isFromEvent) {
            val intent = Intent(this, EventDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("eventId", eventIdStr)
            startActivity(intent)
            finish()
            return
        }
        val intent: Intent
        when (callerClass) {
            20 -> {
                intent = Intent(this, LanguageSelectionActivity::class.java)
            }
            0 -> {
                intent = Intent(this, CreateCheckListActivity::class.java)
            }
            1 -> {
                intent = Intent(this, CreateNotesActivity::class.java)

            }
            2 -> {
                intent = Intent(this, CreateEventActivity::class.java)
            }
            3 -> {
                intent = Intent(this, CreateHolidayActivity::class.java)
            }
            4 -> {
                intent = Intent(this, CreateSocialEventActivity::class.java)
            }
            5 -> {
                intent = Intent(this, SearchActivity::class.java)
            }
            // Returns early, so this target is started without the task-clearing flags applied
            // below.
            6 -> {
                intent = Intent(this, ProfileViewActivity::class.java)
                intent.putExtra("userBeen", userBeen)
                startActivity(intent)
                finish()
                Toast.makeText(
                    this,
                    getString(R.string.sign_in_success),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            7 -> {
                intent = Intent(this, EventDetailActivity::class.java)
                intent.putExtra("eventId", eventId)
            }
            else -> {
                Toast.makeText(this, getString(R.string.sign_in_success), Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
        Toast.makeText(this, getString(R.string.sign_in_success), Toast.LENGTH_SHORT).show()

    }

    private fun observeLoginResponse() {
        // A null response hides the loader so the user can try again; otherwise data.newUser ==
        // true chooses profile creation, and a false or missing flag counts as an existing user.
        loginViewModel.responseLiveData.observe(this) {
            if (it == null) {
                hideLoader()
            } else if (it.data?.newUser == true) {
                startCreateProfile()
            } else {
                navigateAfterLogin()
            }
        }
    }

    /**
     * Reads the navigation extras, wires the click listeners, and builds the Firebase callbacks
     * that every PhoneAuthOptions in this class uses.
     */
    private fun initData() {
        eventId = intent.getStringExtra("eventId")
        // A missing extra yields null, which the nullable cast accepts.
        userBeen = intent.getSerializableExtra("userBeen") as UserBeeen?

        callerClass = intent.getIntExtra("class", 20)
        loginViewModel = ViewModelProvider(this)[CreateUserViewModel::class.java]
        eventIdStr = intent.getStringExtra("eventID")
        isFromEvent = intent.getBooleanExtra("isFromEvent", isFromEvent)
        setSupportActionBar(binding.toolbar)
        title = ""

        auth = FirebaseAuth.getInstance()

        binding.submitButton.setOnClickListener(this)
        binding.resendText.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        // Created once and reused for the first send and for every resend, so all verification
        // results arrive here.
        callbacks =
            object : OnVerificationStateChangedCallbacks() {
                // Swaps the phone-entry panel for the OTP panel and stores the id and token that
                // manual entry and resend need.
                override fun onCodeSent(
                    verificationId: String,
                    token: ForceResendingToken
                ) {
                    hideLoader()
                    binding.buttonLayout.visibility = View.VISIBLE
                    binding.linPhone.visibility = View.GONE
                    binding.submitButton.visibility = View.GONE
                    this@PhoneLoginActivity.verificationId = verificationId
                    resendToken = token

                }

                // Firebase can verify without the user typing the code; that credential then
                // follows the same sign-in path as a typed one.
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {

                    Log.e("onVerificationCompleted", "in")
                    hideLoader()
                    signInWithCredential(credential)

                }

                // Hides the loader for every failure, but shows a toast only for three
                // invalid-credential error codes and for too-many-requests; any other error is
                // silent.
                override fun onVerificationFailed(e: FirebaseException) {
                    hideLoader()
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        if (e.errorCode == "ERROR_INVALID_PHONE_NUMBER") {
                            Toast.makeText(
                                this@PhoneLoginActivity,
                                "You have entered invalid mobile number",
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (e.errorCode == "ERROR_USER_DISABLED") {
                            Toast.makeText(
                                this@PhoneLoginActivity,
                                "your number might be disabled!",
                                Toast.LENGTH_LONG
                            ).show()
                        } else if (e.errorCode == "ERROR_CAPTCHA_CHECK_FAILED") {
                            Toast.makeText(
                                this@PhoneLoginActivity,
                                "Are you a robot?",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Log.e("onVerificationCompleted", "error ${e.message}")
                    } else if (e is FirebaseTooManyRequestsException) {
                        Toast.makeText(
                            this@PhoneLoginActivity,
                            e.localizedMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

        // Completing the OTP view shows the loader and starts manual verification against the
        // stored verificationId.
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {

            }

            override fun onOTPComplete(otp: String) {
                showLoader()
                verifyOtpCode(verificationId!!, otp)
            }
        })
    }

    private fun isVisible(view: View): Boolean {
        // Visibility 0 is View.VISIBLE, so both INVISIBLE and GONE count as hidden.
        return view.visibility == 0
    }

    /**
     * Builds the server login payload from the Firebase user's phone number, with language index
     * 0, login type 0 and a 0,0 location. It stores the payload via Utils.setUserBeen even when
     * offline, then calls createUser, whose result arrives in observeLoginResponse.
     */
    private fun onFirebaseUserSignedIn(user: FirebaseUser?) {
        loginUser.apply {
            language = Utils.getLanguageForServer(0)
            userMob = user!!.phoneNumber
            loginType = 0
            checkuser = true
            location = Location().apply {
                coordinates = listOf<Double>(0.0, 0.0)
            }
        }

        Utils.setUserBeen(loginUser)
        if (Utils.isOnline(this)) {
            loginViewModel.createUser(loginUser)
        } else {
            hideLoader()
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same options as the first send plus the token, which asks Firebase to send a fresh
     * code; the shared callbacks' onCodeSent then replaces verificationId and resendToken.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: ForceResendingToken
    ) {

        val optionsBuilder =
            PhoneAuthOptions.newBuilder(auth!!)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(callbacks!!)
                .setForceResendingToken(token) // ForceResendingToken from callbacks
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
    }

    /**
     * Creates the dialog lazily on first use and shows it only when it is not already up, so
     * repeated calls leave a single dialog.
     */
    private fun showLoader() {
        if (progressDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setView(R.layout.layout_progress)
            progressDialog = builder.create()
        }
        progressDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * Stays null until showLoader first runs, so hideLoader does nothing before then.
     */
    private var progressDialog: AlertDialog? = null
    private fun hideLoader() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The listener is scoped to this activity, so it is removed if the activity stops before the
     * task completes. On success the Firebase user goes to onFirebaseUserSignedIn.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        auth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) {
                if (it.isSuccessful) {
                    onFirebaseUserSignedIn(it.result.user)
                } else {
                    hideLoader()
                    // Sign in failed, check if the error code is about the invalid verification code
                    if (it.exception is FirebaseAuthInvalidCredentialsException) {
                        Toast.makeText(this, "please check the code you have entered", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(this, "Sign in failed, please try again", Toast.LENGTH_LONG).show()
                    }
                }
            }
    }

    /**
     * Builds the credential locally from the id Firebase returned and the typed code; the actual
     * check happens in signInWithCredential.
     */
    private fun verifyOtpCode(verificationId: String, otp: String) {
        val credential = PhoneAuthProvider.getCredential(verificationId, otp)
        signInWithCredential(credential)
    }

    /**
     * Failing branches set message and fall through to the single toast at the end, while
     * successful branches and unknown ids return before it.
     */
    override fun onClick(v: View?) {
        var message = ""
        when (v!!.id) {
            R.id.btnSend -> {
                if (!Utils.isOnline(this)) {
                    message = getString(R.string.no_net_des)
                } else {
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    try {
                       // The text is parsed against the region picked in the country selector, so
                       // a national number needs no country prefix.
                       val phoneNumber = binding.phoneEditText.text.toString()
                        val phoneNumberWithCountryCode =
                            phoneUtil.parse(
                                phoneNumber,
                                binding.ccp.selectedCountryNameCode.uppercase()
                            )
                        // Parsing checks only the form; isValidNumber also checks the number
                        // against the region's numbering rules.
                        if (phoneUtil.isValidNumber(phoneNumberWithCountryCode)) {
                            showLoader()
                            // The number is the parsed number in E.164 form, e.g. code 91 and
                            // "9000000000" give "+919000000000".
                            if (binding.ccp.selectedCountryCode == null) {
                                phoneAuthOptions = PhoneAuthOptions.newBuilder(auth!!)
                                    .setPhoneNumber(
                                        phoneUtil.format(phoneNumberWithCountryCode, PhoneNumberUtil.PhoneNumberFormat.E164)
                                    ) // Phone number to verify
                                    .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                                    .setActivity(this) // Activity (for callback binding)
                                    .setCallbacks(callbacks!!) // OnVerificationStateChangedCallbacks
                                    .build()
                            } else {

                                phoneAuthOptions = PhoneAuthOptions.newBuilder(auth!!)
                                    .setPhoneNumber(
                                        phoneUtil.format(phoneNumberWithCountryCode, PhoneNumberUtil.PhoneNumberFormat.E164)
                                    ) // Phone number to verify
                                    .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                                    .setActivity(this) // Activity (for callback binding)
                                    .setCallbacks(callbacks!!) // OnVerificationStateChangedCallbacks
                                    .build()
                            }
                            // Results arrive asynchronously through callbacks, and the loader
                            // stays up until one of them hides it.
                            PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions!!)
                            return
                        } else {
                            Toast.makeText(
                                this,
                                "Please enter correct number",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    } catch (e: NumberParseException) {
                        // An unparsable number, such as empty text, reports the parser's own
                        // message.
                        message = e.message!!
                    }
                }
            }
            // Stores the skip flag and opens language selection without finishing this screen.
            R.id.tvSkip -> {
                PreferenceUtills.getInstance(this).setSkip(true)
                startActivity(Intent(this, LanguageSelectionActivity::class.java))
                return
            }
            R.id.resenOtp -> {
                if (!Utils.isOnline(this)) {
                    message = getString(R.string.no_net_des)
                } else {
                    showLoader()

                    if (resendToken != null) {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        // Rebuilds the E.164 number from the current input and country picker, the
                        // same way the first send does.
                        val mobileNumber = phoneUtil.format(phoneUtil.parse(binding.phoneEditText.text.toString(), binding.ccp.selectedCountryNameCode.uppercase()), PhoneNumberUtil.PhoneNumberFormat.E164)
                        resendVerificationCode(mobileNumber, resendToken!!)
                        return
                    } else {
                        message = "can't process your request!"
                    }
                }
            }
            R.id.ivBack -> {
                // Routes the back arrow through onBackPressed, so it follows the same two-step
                // back behaviour.
                onBackPressed()
                return
            }
            else -> return
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * From the OTP panel, back returns to the phone panel instead of leaving; the activity closes
     * only when the phone panel is already visible.
     */
    override fun onBackPressed() {
        if (isVisible(binding.linPhone)) {
            super.onBackPressed()
        } else {
            binding.linPhone.visibility = View.VISIBLE
            binding.buttonLayout.visibility = View.GONE
            binding.submitButton.visibility = View.VISIBLE
        }
    }

    /**
     * Drops this activity's references to the Firebase instance, callbacks and options.
     */
    override fun onDestroy() {
        super.onDestroy()
        auth = null
        callbacks = null
        phoneAuthOptions = null
    }


    /**
     * Wraps the base context through LocaleHelper so resources load in the locale it selects.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

}
