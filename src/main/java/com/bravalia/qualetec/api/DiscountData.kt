/*
 * Holds one discount offer as data: its active flag, bundle id, text, date range, images,
 * percentage and price.
 */
package com.bravalia.qualetec.api

import com.bravalia.qualetec.discount.DiscountImage

data class DiscountData(
    val active: Boolean,
    val bundleId: String,
    val description: String,
    val endDate: String,
    val file: List<DiscountImage>,
    val percentage: Int,
    val price: String,
    val startDate: String,
    val title: String
)
