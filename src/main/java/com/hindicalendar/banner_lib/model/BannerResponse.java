/*
 * Wraps the reply's banner list. getData returns the stored list, which is null until something
 * fills it.
 */
package com.hindicalendar.banner_lib.model;

import java.util.List;

/**
 * Reply of banner/get.
 */
public class BannerResponse {
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }
}
