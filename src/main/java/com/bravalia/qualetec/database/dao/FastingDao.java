package com.bravalia.qualetec.database.dao;

import com.bravalia.qualetec.database.entities.FastingEntity;

import java.util.Date;

public interface FastingDao extends BaseDao<FastingEntity> {

    /**
     * Counts fasting days whose date lies between from and to, both inclusive.
     */
    int countBetween(Date from, Date to);
}
