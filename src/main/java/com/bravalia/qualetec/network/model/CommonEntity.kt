package com.bravalia.qualetec.network.model

/**
 * One line of a day's list: the item's title, its icon and, for timed items, its time span.
 */
class CommonEntity(val title: String?, val icon: Int, val time: String?)
