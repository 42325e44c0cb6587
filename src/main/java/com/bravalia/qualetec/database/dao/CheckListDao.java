/*
 * Declares checklist queries on top of the BaseDao insert, update and delete: lookups by date or
 * by id, a LiveData-wrapped list of checklists with their items, and deletion by id.
 */
package com.bravalia.qualetec.database.dao;

import androidx.lifecycle.LiveData;

import com.bravalia.qualetec.database.entities.CheckListWithItems;
import com.bravalia.qualetec.database.entities.EntityCheckList;

import java.util.Date;
import java.util.List;

/**
 * Interface for database access on CheckList related operations.
 */
public interface CheckListDao extends BaseDao<EntityCheckList> {

    List<EntityCheckList> getCheckListsByDate(Date date);

    LiveData<List<CheckListWithItems>> getAllCheckLists();

    CheckListWithItems getCheckListWithItems(String id);

    void deleteCheckList(String id);
}
