/*
 * Holds a status flag, an Int priority, a title, puja_id, and a full summary and a one-line
 * summary.
 */
package com.bravalia.qualetec.kundali.data.network.models.response

/** One puja suggestion row. */
class Suggestion {
    var status: Boolean? = null
    var priority: Int? = null
    var title: String? = null
    var puja_id: String? = null
    var summary: String? = null
    var one_line: String? = null
}
