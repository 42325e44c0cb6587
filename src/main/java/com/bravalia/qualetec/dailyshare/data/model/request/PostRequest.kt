package com.bravalia.qualetec.dailyshare.data.model.request

/**
 * Body of one page of a category's posts; page is the number of posts already shown.
 */
class PostRequest(
    var categoryId: String,
    var page: Int,
    var pageSize: Int,
    var language: String,
    var sort: String
)
