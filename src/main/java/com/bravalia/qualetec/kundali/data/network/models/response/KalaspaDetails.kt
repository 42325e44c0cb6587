/*
 * Holds whether this dosha is present, with its type, name, one-line summary and report.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class KalaspaDetails {
    var present: Boolean? = null
    var type: String? = null
    var one_line: String? = null
    var name: String? = null
    var report: String? = null
}
