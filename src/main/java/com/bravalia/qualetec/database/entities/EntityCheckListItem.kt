package com.bravalia.qualetec.database.entities

import com.bravalia.qualetec.network.model.checklist.CheckList
import com.bravalia.qualetec.network.model.checklist.CheckListItem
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

    /** Copies one line of a server checklist into a row that points at that checklist's id. */
    object ModelMapper {
        fun from(item: CheckListItem, checkList: CheckList): EntityCheckListItem {
            return EntityCheckListItem(
                date = item.date,
                checkListId = checkList.id,
                id = item._id,
                title = item.title,
                isChecked = item.isChecked
            )
        }
    }
}
