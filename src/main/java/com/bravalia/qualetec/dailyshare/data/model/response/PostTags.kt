package com.bravalia.qualetec.dailyshare.data.model.response

/**
 * The tags of a post.
 */
class PostTags : ArrayList<String>()
