// Stand-in for Firebase Authentication (firebase-auth, not served here): phone sign-in against numbers the run registers.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
