package com.hindicalendar.banner_lib.model;

/**
 * One banner row of banner_table, as the banner/get reply sends it. image holds up to three
 * picture links.
 */
public class BannerData {
    public String guid;
    public String sludge;
    public String language;
    public String title;
    public String description;
    public String sDd;
    public String sMm;
    public String sYyyy;
    public String eDd;
    public String eMm;
    public String eYyyy;
    public String startDate;
    public String endDate;
    public String link;
    public BannerImage image;
    public int position;
    public String type;
    public boolean isRepeat;
    public boolean issharable;
    public boolean status;
    public String createdAt;
    public String updatedAt;

    public BannerData() {
    }
}
