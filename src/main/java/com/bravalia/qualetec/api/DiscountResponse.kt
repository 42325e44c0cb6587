package com.bravalia.qualetec.api

/**
 * Discount offer payload. Dates and price stay as strings.
 */
data class DiscountResponse(
    val active: Boolean,
    val bundleId: String,
    val description: String,
    val endDate: String,
    val file: List<DiscountFile>,
    val percentage: Int,
    val price: String,
    val startDate: String,
    val title: String
)
