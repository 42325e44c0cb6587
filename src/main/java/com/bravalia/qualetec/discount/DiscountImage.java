package com.bravalia.qualetec.discount;

/**
 * One image of a discount offer, as the offer API sends it.
 */
public class DiscountImage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
