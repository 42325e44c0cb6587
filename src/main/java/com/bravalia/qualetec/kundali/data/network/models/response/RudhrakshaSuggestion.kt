/*
 * One rudraksha suggestion: an image url, a key, a name, and recommendation and detail texts.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

class RudhrakshaSuggestion {
    var img_url: String? = null
    var rudraksha_key: String? = null
    var name: String? = null
    var recommend: String? = null
    var detail: String? = null
}
