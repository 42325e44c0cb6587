// Stand-in for Firebase Authentication (firebase-auth, not served here): phone sign-in against numbers the run registers.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the phone numbers this run can sign in with and the SMS code each one receives (the
 * test-number setting of the real service). No number is registered unless the run registers it.
 */
public class FirebaseAuthSettings {
    private final Map<String, String> smsCodes = new HashMap<>();

    FirebaseAuthSettings() {
    }

    public synchronized void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        smsCodes.put(phoneNumber, smsCode);
    }

    synchronized String smsCodeFor(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }
}
