package com.bravalia.qualetec.dailyshare.data.model.request

/**
 * Body of one page of the posts carrying a tag.
 */
class PostByTagRequest(
    var pageSize: String,
    var page: String,
    var language: String,
    var tag: String
)
