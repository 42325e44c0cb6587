package com.bravalia.qualetec.database.entities

import java.io.Serializable

/**
 * A checklist with the items whose checkListId equals its id.
 */
data class CheckListWithItems(
    var checkList: EntityCheckList = EntityCheckList(),
    var items: List<EntityCheckListItem> = ArrayList()
) : Serializable
