/*
 * Holds the fixed endpoint, basic-auth credentials, source label and default code used by the
 * kundali PDF request code, exposed through getters.
 */
package com.bravalia.qualetec.kundali_pdf_download.repository

class KundaliPdfConstants {
    companion object{
        /**
         * Ends with a slash, as Retrofit requires of any URL passed to baseUrl().
         */
        private const val BASE_URL = "https://pdf.astrologyapi.com/v1/basic_horoscope_pdf/"
        private const val SOURCE = "FROM DASHBOARD"
        private const val DEFAULT_CODE = 0
        private var API_KEY = "YOUR_API_KEY"
        private var API_USER_ID = "YOUR_API_USER_ID"


        public fun  getBaseUrl():String
        {
            return BASE_URL
        }
        val source: String
            get() = SOURCE
        val defaultCode: Int
            get() = DEFAULT_CODE
        public fun  getApiKey():String
        {
            return API_KEY;
        }
        public fun  getApiUserId():String
        {
            return API_USER_ID;
        }

    }
}
