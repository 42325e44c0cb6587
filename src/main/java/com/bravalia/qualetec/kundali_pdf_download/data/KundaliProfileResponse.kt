package com.bravalia.qualetec.kundali_pdf_download.data

/**
 * The PDF API's answer: where the made PDF can be downloaded.
 */
class KundaliProfileResponse {
    var status: Boolean? = null
    var pdf_url: String? = null
}
