package com.bravalia.qualetec.pro.upgrade;

public class UpgradeRequest {

    public void setUserId(String userId) {
    }

    public void setProAccount(boolean proAccount) {
    }
}
