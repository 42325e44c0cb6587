/*
 * Shared constants: two string keys, plus two integer codes that PostAdapter passes as share
 * codes.
 */
package com.bravalia.qualetec.dailyshare.ui

class RequestParams{

    companion object{
        val categoryKey = "param_category"
        val tagKey = "param_tag"
        val categoryCode = 100
        val tagCode = 200
    }
}
