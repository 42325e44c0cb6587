/*
 * Request body that marks a user as pro; it carries only a user id and a pro flag, set through
 * setters.
 */
package com.bravalia.qualetec.pro.upgrade;

public class UpgradeRequest {
    private String userId;
    private boolean proAccount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProAccount(boolean proAccount) {
        this.proAccount = proAccount;
    }
}
