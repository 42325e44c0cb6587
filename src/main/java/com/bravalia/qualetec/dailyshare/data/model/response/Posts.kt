package com.bravalia.qualetec.dailyshare.data.model.response

/**
 * One page of posts.
 */
class Posts : BaseResponse() {
    var data: PostData? = null
}
