/*
 * Adds deletion of EventRef rows by id to BaseDao's writes.
 */
package com.bravalia.qualetec.database.dao;

import com.bravalia.qualetec.database.entities.EventRefEntity;

public interface EventRefDao extends BaseDao<EventRefEntity> {
    void deleteById(String id);
}
