/*
 * Wraps the ascendant report, which Gson reads from the key asc_report.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

import com.google.gson.annotations.SerializedName

class AscDataModel {
    @SerializedName("asc_report")
    var ascreport: AscReport? = null
}
