package com.bravalia.qualetec.database.dao;

import com.bravalia.qualetec.database.entities.EntityCheckListItem;

/**
 * Interface for database access on CheckListItem related operations.
 */
public interface CheckListItemDao extends BaseDao<EntityCheckListItem> {
}
