/*
 * Holds the astrology API base URL and credentials that KundaliNetworkModule reads, plus a
 * no-network code.
 */
package com.bravalia.qualetec.kundali.data.network

class KundaliNetworkConstants {
    companion object {
        var BASE_URL = "https://json.astrologyapi.com/v1/"
        var USER_ID:String = "YOUR_USER_ID"
        var API_KEY:String = "YOUR_API_KEY"
        val NO_NETWORK = "500"
    }
}
