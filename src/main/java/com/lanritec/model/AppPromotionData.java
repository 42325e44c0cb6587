/*
 * Holds one promoted app's text and links. Getters exist only for guid, title, description, the
 * three URLs and bundleId. Language, sludge, status and the timestamps are stored but never read
 * here.
 */
package com.lanritec.model;

/**
 * One promoted app (table_promoted_app).
 */
public class AppPromotionData {
    private String guid;
    private String sludge;
    private String language;
    private String title;
    private String description;
    private String appURL;
    private String iconURL;
    private String bannerURL;
    private String bundleId;
    private boolean status;
    private String createdAt;
    private String updatedAt;

    public String getGuid() {
        return guid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAppURL() {
        return appURL;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public String getBundleId() {
        return bundleId;
    }
}
