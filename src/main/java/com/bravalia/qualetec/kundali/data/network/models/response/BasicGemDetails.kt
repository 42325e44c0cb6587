/*
 * Maps the JSON keys LIFE, BENEFIC and LUCKY to three gems, each possibly null.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

import com.google.gson.annotations.SerializedName

class BasicGemDetails {
    @SerializedName("LIFE")
    var life: Gem? = null
    @SerializedName("BENEFIC")
    var benefic: Gem? = null
    @SerializedName("LUCKY")
    var lucky: Gem? = null
}
