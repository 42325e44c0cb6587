/*
 * Checks granted runtime permissions against the application context and shows short toasts.
 */
package com.bravalia.qualetec.Utilis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.CalendarApplication;

/** Runtime permission checks. */
public class PermissionUtility {

    /** True when the app holds every one of the permissions. */
    public static boolean hasPermissions(String[] permissions) {
        // Uses the application instance, so no activity is needed, but
        // CalendarApplication.onCreate must have run. An empty array returns true; the first
        // missing permission returns false.
        Context context = CalendarApplication.getInstance();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
