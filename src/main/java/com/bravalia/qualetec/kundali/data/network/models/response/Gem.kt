/*
 * Holds one gem's name, key, semi_gem, its wearing finger, weight, metal and day, and its deity,
 * all as nullable text.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

/** One gem of the basic gem suggestion. */
class Gem {
    var name: String? = null
    var gem_key: String? = null
    var semi_gem: String? = null
    var wear_finger: String? = null
    var weight_caret: String? = null
    var wear_metal: String? = null
    var wear_day: String? = null
    var gem_deity: String? = null
}
