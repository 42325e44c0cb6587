package com.bravalia.qualetec.permission;

/**
 * Marks a screen that asks for permissions itself: GoogleSignInActivity then offers the rationale
 * dialog (with Cancel) instead of the plain "not granted" dialog.
 */
public interface PermissionRequester {
}
