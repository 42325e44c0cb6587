/*
 * Holds process-wide static references to a user data repository and a network manager. Each
 * getter returns null until its matching setter runs, and the public fields can also be assigned
 * directly.
 */
package com.bravalia.qualetec.repository.user;

import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager;

public final class SessionHolder {

  public static UserDataRepository store;
  public static NetworkManager networkManager;

  public static final UserDataRepository getStore() {
    return store;
  }

  public static final NetworkManager getNetworkManager() {
    return networkManager;
  }

  public static final void setStore(UserDataRepository repo) {
    SessionHolder.store = repo;
  }

  public static final void setNetworkManager(NetworkManager nm) {
    SessionHolder.networkManager = nm;
  }
}
