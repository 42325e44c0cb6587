package com.hindicalendar.banner_lib.model;

/**
 * The picture links of one banner; an empty or missing link is skipped by the slider.
 */
public class BannerImage {
    private String image1;
    private String image2;
    private String image3;

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
