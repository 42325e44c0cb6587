package com.bravalia.qualetec.kundali_pdf_download.data

/**
 * The request body of the kundali PDF: the birth details, place and time zone, chart style and
 * language. Serialised by Gson, field names as the PDF API reads them.
 */
class KundaliProfile {
    var name: String? = null
    var gender: String? = null
    var day: Int? = -1
    var month: Int? = null
    var year: Int? = null
    var hour: Int? = null
    var min: Int? = null
    var lat: Double? = null
    var lon: Double? = null
    var place: String? = null
    var tzone: String? = null
    var chart_style: String? = null
    var language: String? = null
}
