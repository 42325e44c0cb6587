// Stand-in for Firebase Authentication (firebase-auth, not served here): phone sign-in against numbers the run registers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    /** verification id -> phone number, for the codes sent in this process. */
    private final Map<String, String> verifications = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * No FirebaseApp is needed here, unlike the public getInstance, which throws
     * IllegalStateException when the default app was never initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized String startVerification(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        verifications.put(verificationId, phoneNumber);
        return verificationId;
    }

    /** Succeeds when the code is the one sent for that verification; the user id follows from the number. */
    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = verifications.get(credential.verificationId);
        String expected = phoneNumber == null ? null : settings.smsCodeFor(phoneNumber);
        if (expected == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                    "The sms code has expired. Please re-send the verification code to try again."));
        }
        if (!expected.equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The verification code from SMS/TOTP is invalid. Please check and enter the correct verification code again."));
        }
        // The real service assigns the uid, but here it is derived from the number, so the same
        // number always gives the same 32-hex-digit uid.
        String uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        final FirebaseUser user = new FirebaseUser(uid, phoneNumber);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
