package com.bravalia.qualetec.dailyshare.data.model.request

import com.bravalia.qualetec.dailyshare.data.model.response.PostCount

/**
 * Sends a post's new share counts.
 */
class PostUpdateRequest(var count: PostCount?, var guid: String?)
