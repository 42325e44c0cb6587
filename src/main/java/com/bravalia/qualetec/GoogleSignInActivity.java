/*
 * Base activity that wraps Google Sign-In and runtime permission results for its subclasses.
 * onCreate builds the sign-in client. signIn needs a network connection and reports success at
 * once when preferences mark the user as logged in. Otherwise it builds a confirmation dialog
 * whose confirm action shows a progress dialog and launches the sign-in screen with request code
 * 1021. onActivityResult stores the returned account and calls the saved callback's onSuccess or
 * onError, dismissing the progress dialog either way.
 */
package com.bravalia.qualetec;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.bravalia.qualetec.Utilis.Analytics;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.home.LoginConfirmDialog;
import com.bravalia.qualetec.permission.PermissionRequester;
import com.panchang.malayalamcalender.R;

public class GoogleSignInActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public GoogleSignInClient signInClient;
    GoogleSignInAccount signedAccount;
    /**
     * Holds the callback of the latest signIn call; a later call replaces it, so only the most
     * recent caller hears the result.
     */
    private SignInCallback signInCallback;
    private AlertDialog progressDialog;
    private GoogleSignInAccount lastAccount;
    /**
     * Cancel does nothing; confirm starts the interactive flow whose result comes back in
     * onActivityResult.
     */
    LoginConfirmDialog.LoginConfirmListener loginDialogCallback = new LoginConfirmDialog.LoginConfirmListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
            showProgress();
            Intent signInIntent = signInClient.getSignInIntent();
            startActivityForResult(signInIntent, 1021);
        }
    };

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void openAppSettingsFromDialog(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void onSignInFailed(Throwable e) {
        dismissProgress();
        if (signInCallback != null)
            signInCallback.onError(e);
    }

    private void onSignInSuccess() {
        dismissProgress();
        // signedAccount may still be null here when success comes from the stored login flag
        // rather than a fresh sign-in.
        if (signInCallback != null)
            signInCallback.onSuccess(signedAccount);
    }

    /**
     * Returns true when the system would not show a rationale for that permission, which the
     * caller treats as a permanent denial.
     */
    private boolean isPermissionPermanentlyDenied(int index, String[] permissions) {
        return !shouldShowRequestPermissionRationale(permissions[index]);
    }

    /**
     * Builds a non-cancelable confirmation dialog wired to loginDialogCallback.
     */
    private void showLoginDialog() {
        LoginConfirmDialog dialog = new LoginConfirmDialog(this, loginDialogCallback);
        dialog.setCancelable(false);
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.message_permission_not_granted);
        builder.setMessage(R.string.message_permission_not_granted_message);
        builder.setPositiveButton("OK", (dialogInterface, i) -> {
            openAppSettingsFromDialog(dialogInterface, i);
        });

        builder.show();
    }

    /**
     * OK opens this app's settings page. Cancel runs the given listener, and with a null listener
     * the button just closes the dialog.
     */
    private void showPermissionRationale(DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.message_permission_not_granted);
        builder.setMessage(R.string.message_permission_not_granted_message);
        builder.setPositiveButton("OK", (dialog, which) -> {
                    openAppSettings(dialog, which);
                }
        );
        builder.setNegativeButton("Cancel", cancelListener);

        builder.show();
    }

    /**
     * Calling it twice is harmless, because the dialog is built once and shown only if hidden.
     */
    private void showProgress() {
        if (progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.layout_progress);
            progressDialog = builder.create();
        }

        if (!progressDialog.isShowing()) progressDialog.show();

    }

    /**
     * Same as handlePermissionResult with no listener, so a denial that can still be asked again
     * just returns false.
     */
    public boolean checkPermissions(String[] permissionsRequired, int[] results) {
        return handlePermissionResult(permissionsRequired, results, null);
    }

    /**
     * Below API 23 it always returns true. Otherwise it returns false if any result is not
     * granted, and true for an empty results array.
     */
    public boolean handlePermissionResult(String[] permissionsRequired, int[] results, DialogInterface.OnClickListener onClickListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean isAllGranted = true;
            boolean showRationale = false;

            // results and permissionsRequired must be index-aligned. showRationale is overwritten
            // for each denied entry, so the last denied permission decides: for results [denied,
            // granted, denied] only index 2 counts.
            for (int i = 0; i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    showRationale = isPermissionPermanentlyDenied(i, permissionsRequired);
                }
            }

            if (!isAllGranted) {
                if (showRationale) {

                    // A PermissionRequester subclass gets the dialog with Cancel and the listener;
                    // any other subclass gets the OK-only dialog.
                    if (this instanceof PermissionRequester)
                        showPermissionRationale(onClickListener);
                    else
                        showPermissionDeniedDialog();

                } else {
                    // A denial that can still be asked again skips all dialogs and calls the
                    // listener with a null dialog and button 0.
                    if (onClickListener != null)
                        onClickListener.onClick(null, 0);
                }
                return false;
            }
        }

        return true;
    }

    protected void configureGoogleSignIn() {

        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The ID token is requested for the web client ID held in resources, and the email address
        // is requested too.
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.requestEmail();

        signInClient = GoogleSignIn.getClient(this, builder.build());
    }

    /**
     * Reads the login flag from preferences, not the Google account state.
     */
    protected boolean isUserLoggedIn() {
        return PreferenceUtills.getInstance(this).isLogin();
    }

    public void signIn(SignInCallback callback, String action_name) {

        // Offline calls show a toast and return before storing the callback, so that callback is
        // never invoked.
        if (!Utils.isOnline(this)) {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            return;
        }

        this.signInCallback = callback;
        if (isUserLoggedIn()) {
            Analytics.getInstance().logClick(0, "fa_signed_in_" + action_name + "_click");
            onSignInSuccess();
            return;
        }
        if (lastAccount == null) {
            Analytics.getInstance().logClick(0, "fa_guest_" + action_name + "_click");

            showLoginDialog();
        } else {
            if (callback != null)
                callback.onSuccess(signedAccount);
            LogUtil.debug("GoogleSignInActivity", lastAccount.getEmail());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1021) {
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // This event is logged before the result is read, so it is counted for failed
                // attempts as well.
                Analytics.getInstance().logClick(0, "fa_total_login_sucess");
                // getResult throws ApiException when sign-in did not succeed, which routes to
                // onSignInFailed.
                signedAccount = task.getResult(ApiException.class);
                LogUtil.debug("GoogleSignInActivity", "Sign in by " + signedAccount.getEmail());
                onSignInSuccess();
            } catch (ApiException e) {
                Analytics.getInstance().logClick(0, "fa_login_failed");
                LogUtil.error("GoogleSignInActivity", "Google sign in failed " + e.getLocalizedMessage());
                onSignInFailed(e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureGoogleSignIn();
    }

    public interface SignInCallback {
        public void onSuccess(GoogleSignInAccount account);

        public void onError(Throwable e);
    }
}
