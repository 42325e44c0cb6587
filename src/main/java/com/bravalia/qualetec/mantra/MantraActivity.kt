/*
 * Hosts a mantra screen for one GodModel taken from the launching intent, showing a list fragment
 * and a music controller fragment that are wired together through this activity's listener
 * callbacks. The list reports a chosen position, which the controller shows as loading, and the
 * controller reports the playing song id, which the list highlights. If the user leaves while the
 * list's download queue is not empty, a confirmation dialog appears, and a yes answer cancels all
 * downloads before the activity finishes.
 */
package com.bravalia.qualetec.mantra

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bravalia.qualetec.Utilis.LocaleHelper
import com.bravalia.qualetec.Utilis.PermissionUtility
import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.databinding.ActivityMantraBinding
import com.panchang.malayalamcalender.R
import com.lanmevo.mantra.data.entity.GodModel
import com.lanmevo.mantra.musicplayer.MediaPlayerBaseActivity

class MantraActivity : MediaPlayerBaseActivity(), View.OnClickListener,
    MantraListFragment.MantraListListener, MusicControlFragment.MusicControlBackListener,
    Utils.ConfirmationDialogListner {

    /**
     * Wraps the base context through LocaleHelper so that resources use the locale it applies.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    private var permissionsGranted: Boolean = false
    lateinit var binding: ActivityMantraBinding
    lateinit var godModel: GodModel
    private var dialog: AlertDialog? = null
    /**
     * Both fragments are created with the activity and kept in fields, so the callbacks and
     * onclickYes reach the same instances that were added.
     */
    private val listFragment = MantraListFragment()
    private val musicControllerFragment = MusicControlFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mantra)
        dialog = AlertDialog.Builder(this).create()
        // Must run before addListFragment, which puts the lateinit godModel into the fragment
        // arguments.
        readGodFromIntent()
        addListFragment()
        addMusicControllerFragment()
    }

    private fun readGodFromIntent() {
        // A missing extra, or one that is not a GodModel, becomes null, and the !! then throws a
        // NullPointerException.
        godModel = (intent.getSerializableExtra("god") as? GodModel)!!
    }

    private fun addListFragment() {
        val bundle = Bundle()
        bundle.putSerializable("god", godModel)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        listFragment.arguments = bundle
        fragmentTransaction.replace(
            R.id.frame_layout,
            listFragment
        )
        fragmentTransaction.commit()
    }

    private fun addMusicControllerFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.frame_layout_music_controller,
            musicControllerFragment
        )
        fragmentTransaction.commit()
    }

    override fun onSongSelected(position: Int) {
        musicControllerFragment.showLoading(position)
    }

    override fun onMusicIdSelected(songId: String) {
        listFragment.highlightPlayingSong(songId)
    }

    override fun onBackPressed() {
        // Ask before leaving while downloads are still running
        if(listFragment.downloadQueue.isNotEmpty()){
            Utils.takeConfirmation(dialog, getString(R.string.download_cancel_confirm), this)
        }else{
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result of PermissionUtility.hasPermissions is stored, and when it is false a toast
        // asks the user to enable the permission.
        permissionsGranted = PermissionUtility.hasPermissions(permissions)
        if (!permissionsGranted)
            PermissionUtility.showToast(this, resources.getString(R.string.enable_permission))
    }

    override fun onclickNo() {
        dialog?.dismiss()
    }

    override fun onclickYes() {
        // Cancels the list's downloads before the dialog closes and the activity finishes.
        listFragment.cancelAllDownloads()
        dialog?.dismiss()
        finish()
    }
}
