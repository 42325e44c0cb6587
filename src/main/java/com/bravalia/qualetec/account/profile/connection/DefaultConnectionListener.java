/*
 * Single shared instance of the empty ConnectionListener interface; the private constructor allows
 * no other.
 */
package com.bravalia.qualetec.account.profile.connection;

public final class DefaultConnectionListener implements FollowAdapter.ConnectionListener {
    public static final DefaultConnectionListener INSTANCE = new DefaultConnectionListener();
    private DefaultConnectionListener() {
    }
}
