/*
 * Holds the partner report as one nullable text.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class PartnerDetails {
    var report: String? = null
}
