// Stand-in for Firebase Authentication (firebase-auth, not served here): phone sign-in against numbers the run registers.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
