/*
 * Result pair for an offer load: success carries one DiscountData, failure carries a String.
 */
package com.bravalia.qualetec.api;

public interface OfferCallback {
    void onSuccess(DiscountData offers);
    void onFailure(String offers);
}
