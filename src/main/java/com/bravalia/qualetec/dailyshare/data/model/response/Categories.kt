package com.bravalia.qualetec.dailyshare.data.model.response

/**
 * The daily-status categories of a language.
 */
class Categories : BaseResponse() {
    var data: ArrayList<Data>? = null
}
