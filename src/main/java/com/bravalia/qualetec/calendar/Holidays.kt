/*
 * Serializable holiday record of a date string and a title, both optional.
 */
package com.bravalia.qualetec.calendar

import java.io.Serializable

data class Holidays(val date: String = "", val title: String = "") :Serializable
