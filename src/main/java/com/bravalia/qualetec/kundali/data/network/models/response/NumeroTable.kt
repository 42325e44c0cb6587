/*
 * Numerology table for one name and date: three Int numbers (destiny, radical, name), then
 * favourable, friendly, neutral and evil items as text. radical_number (Int) and radical_num
 * (String) are separate fields.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class NumeroTable {
    var name: String? = null
    var date: String? = null
    var destiny_number: Int? = null
    var radical_number: Int? = null
    var name_number: Int? = null
    var evil_num: String? = null
    var fav_color: String? = null
    var fav_day: String? = null
    var fav_god: String? = null
    var fav_mantra: String? = null
    var fav_metal: String? = null
    var fav_stone: String? = null
    var fav_substone: String? = null
    var friendly_num: String? = null
    var neutral_num: String? = null
    var radical_num: String? = null
    var radical_ruler: String? = null
}
