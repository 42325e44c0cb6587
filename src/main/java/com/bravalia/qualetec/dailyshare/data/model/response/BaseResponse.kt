package com.bravalia.qualetec.dailyshare.data.model.response

/**
 * The envelope every backend answer carries.
 */
open class BaseResponse {
    var status: Boolean? = null
    var message: String? = null
    var error: String? = null
}
