package com.bravalia.qualetec.database.entities

import java.io.Serializable

/**
 * One row of the `CheckListItem` table. operation is not stored: 0 insert, 1 update, 2 delete.
 */
data class EntityCheckListItem(
    var date: String? = null,
    var checkListId: String? = null,
    var id: String? = null,
    var title: String? = null,
    var isChecked: Boolean? = null
) : Serializable {
    var rowId: Int = 0

    @Transient
    var operation: Int = 0
}
