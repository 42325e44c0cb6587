/*
 * Shows the splash layout, then after five seconds opens LanguageSelectionActivity in a fresh
 * task. onCreate copies the articleId, screenNumber, festivalId, eventId and userId extras into
 * fields. The delayed runnable forwards each of them that is non-null and non-empty. onDestroy
 * clears the handler's queue so the runnable cannot start navigation after the activity is gone.
 */
package com.bravalia.qualetec.account.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.bravalia.qualetec.language_selection.LanguageSelectionActivity
import com.panchang.malayalamcalender.R

class SplashActivity : AppCompatActivity() {
    private var articleId: String? = null
    private var screenNumber: String? = null
    private var festivalId: String? = null
    private var eventId:String?=null
    private var userId:String?=null
    /**
     * Handler() with no argument binds to the looper of the creating thread, here the main thread.
     */
    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        readExtras()
        scheduleNavigation()
    }

    override fun onDestroy() {
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun readExtras() {

        articleId = intent.extras?.getString("articleId")
        screenNumber = intent.extras?.getString("screenNumber")
        festivalId = intent.extras?.getString("festivalId")
        eventId = intent.extras?.getString("eventId")
        userId = intent.extras?.getString("userId")
    }

    private fun scheduleNavigation() {
        // The clear flags make language selection the root of a new task, so back cannot return to
        // the splash.
        splashHandler.postDelayed({
            val intent = Intent(this, LanguageSelectionActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Empty strings are dropped, so the next screen sees a missing extra rather than an
            // empty one.
            if (getArticleId() != null && getArticleId()!!.isNotEmpty())
                intent.putExtra("articleId", getArticleId())
            if (getScreenNumber() != null && getScreenNumber()!!.isNotEmpty())
                intent.putExtra("screenNumber", getScreenNumber())
            if (getFestivalId() != null && getFestivalId()!!.isNotEmpty())
                intent.putExtra("festivalId", getFestivalId())
            if (getEventId() != null && getEventId()!!.isNotEmpty())
                intent.putExtra("eventId", getEventId())
            if (getLinkUserId() != null && getLinkUserId()!!.isNotEmpty())
                intent.putExtra("userId", getLinkUserId())
            startActivity(intent)
            finish()
            finish()
        }, 5000)
    }

    fun getArticleId() = articleId

    fun getScreenNumber() = screenNumber

    fun getFestivalId() = festivalId

    fun getEventId() = eventId

    fun getLinkUserId() = userId
}
