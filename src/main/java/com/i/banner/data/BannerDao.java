/*
 * Storage operations for banners: read every row, insert a batch, or clear all.
 */
package com.i.banner.data;

import com.hindicalendar.banner_lib.model.BannerData;

import java.util.List;

public interface BannerDao {

    List<BannerData> getAll();



    void insert(List<BannerData> data);

    void deleteAll();
}
