package com.bravalia.qualetec.dailyshare.data.model.response

/**
 * How often a post was shared, per app, as the backend sends it (numbers as text).
 */
class PostCount {
    var whatsapp: String? = null
    var facebook: String? = null
}
