/*
 * Holds four filter values as strings, isToday included, set one by one before the request is
 * sent. No getter reads them back here, and any field left unset stays null.
 */
package com.hindicalendar.banner_lib.model;

/**
 * Body of the banner/get request.
 */
public class BannerApiRequest {
    private String language;
    private String sort;
    private String status;
    private String isToday;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIsToday(String isToday) {
        this.isToday = isToday;
    }
}
