package com.bravalia.qualetec.network.model.checklist

import java.io.Serializable

/**
 * One line of a checklist. _id is empty for a line not yet stored on the server.
 */
class CheckListItem : Serializable {
    var _id: String? = null
    var title: String? = null
    var isChecked: Boolean? = null
    var date: String? = null
}
