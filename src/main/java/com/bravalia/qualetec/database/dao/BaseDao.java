package com.bravalia.qualetec.database.dao;

import java.util.List;

/**
 * Interface for basic database operations
 *
 * @param <T> The type of entity.
 */
public interface BaseDao<T> {

    /**
     * Insert an entity in database.
     */
    long insert(T entity);

    /**
     * Insert an entities in database.
     */
    List<Long> insertAll(List<? extends T> entity);

    /**
     * Delete an entity in database.
     */
    void delete(T entity);

    /**
     * Update an entity in database; returns the number of rows changed.
     */
    int update(T entity);
}
