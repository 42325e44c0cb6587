/*
 * Serializable holder grouping holiday lists under four categories, each a list of Holidays lists.
 */
package com.bravalia.qualetec.calendar

import java.io.Serializable

data class HolidayJson(
    val Christian: List<List<Holidays>>,
    val Government: List<List<Holidays>>,
    val Hindu: List<List<Holidays>>,
    val Islamic: List<List<Holidays>>
) : Serializable
