/*
 * Tracks connectivity from broadcasts and passes the last known state to registered listeners. The
 * connected field has three states: it stays null until a broadcast settles it, so listeners hear
 * nothing before the first decision. Each broadcast with extras re-notifies every listener with
 * the current value.
 */
package com.bravalia.qualetec.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {

    protected List<NetworkStateListener> listeners;
    /**
     * Null means no state is known yet; only onReceive sets it.
     */
    protected Boolean connected;

    public NetworkStateReceiver() {
        listeners = new ArrayList<>();
        connected = null;
    }

    public interface NetworkStateListener {
        void onConnected();

        void onDisconnected();
    }

    private void notifyListener(NetworkStateListener listener) {

        // An unknown state is not reported, so a listener gets neither callback before the first
        // decisive broadcast.
        if (connected == null || listener == null) {
            return;
        }
        if (connected) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    private void notifyListeners() {
        for (NetworkStateListener listener : listeners) {
            notifyListener(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("NetworkStateReceiver", "Intent broadcast received");
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = null;
        if (manager != null) {
            ni = manager.getActiveNetworkInfo();
        }

        // A connected active network wins. Otherwise only an explicit no-connectivity extra marks
        // the state as disconnected. Any other case keeps the previous value, which is still sent
        // again below.
        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            connected = false;
        }

        notifyListeners();
    }
}
