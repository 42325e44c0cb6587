package com.bravalia.qualetec.database.entities

import com.bravalia.qualetec.Utilis.Utils
import com.bravalia.qualetec.network.model.checklist.CheckList
import java.io.Serializable
import java.util.Date

/**
 * One row of the `CheckList` table. rowId is assigned by the database.
 */
data class EntityCheckList(
    var date: String? = null,
    var isReminder: Boolean? = null,
    var description: String? = null,
    var id: String? = null,
    var checklistDate: Date? = null,
    var reminderTime: Date? = null,
    var title: String? = null,
    var reminderDate: Date? = null,
    var userId: String? = null
) : Serializable {
    var rowId: Int = 0

    /**
     * Copies a checklist as the server sends it into a row (its items are mapped one by one with
     * EntityCheckListItem.ModelMapper): the days are parsed as dd-MM-yyyy, the reminder time as the
     * form's ISO text; text that does not parse becomes null.
     */
    object ModelMapper {
        fun from(checkList: CheckList): EntityCheckList {
            return EntityCheckList(
                date = checkList.date,
                isReminder = checkList.isReminder,
                description = checkList.description,
                id = checkList.id,
                checklistDate = Utils.getDateByString(checkList.checklistDate, "dd-MM-yyyy"),
                reminderTime = Utils.getDateAPI(checkList.reminderTime),
                title = checkList.title,
                reminderDate = Utils.getDateByString(checkList.reminderDate, "dd-MM-yyyy"),
                userId = checkList.userId
            )
        }
    }
}
