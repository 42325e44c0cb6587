// Stand-in for Firebase Authentication (firebase-auth, not served here): phone sign-in against numbers the run registers.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;

import java.util.regex.Pattern;

/**
 * verifyPhoneNumber sends a code to a number the run registered (FirebaseAuthSettings) and, as
 * with auto-retrieval, completes the verification with it. A malformed number fails as invalid; any
 * other number fails because no SMS service can be reached.
 */
public class PhoneAuthProvider {
    private static final Pattern E164 = Pattern.compile("^\\+[1-9][0-9]{6,14}$");

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phoneNumber = options.phoneNumber;
        Handler main = new Handler(Looper.getMainLooper());
        if (!E164.matcher(phoneNumber).matches()) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        final String smsCode = options.auth.getFirebaseAuthSettings().smsCodeFor(phoneNumber);
        if (smsCode == null) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseNetworkException(
                    "A network error has occurred: no SMS verification service is reachable.")));
            return;
        }
        final String verificationId = options.auth.startVerification(phoneNumber);
        main.post(() -> {
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
            callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, smsCode));
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
