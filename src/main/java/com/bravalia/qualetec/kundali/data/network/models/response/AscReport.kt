/*
 * Holds an ascendant name with its report text; both are nullable.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class AscReport {
    var ascendant: String? = null
    var report: String? = null
}
