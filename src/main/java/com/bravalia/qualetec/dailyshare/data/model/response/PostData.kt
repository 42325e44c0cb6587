/*
 * Holds the post rows of one page, starting as an empty list.
 */
package com.bravalia.qualetec.dailyshare.data.model.response

class PostData {
    var rows: ArrayList<PostRows> = ArrayList()
}
