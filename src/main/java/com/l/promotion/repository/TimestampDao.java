/*
 * Declares inserting, clearing and reading the promotion fetch timestamp record.
 */
package com.l.promotion.repository;

import com.lanritec.model.PromotionDataFetchTimeStamp;

public interface TimestampDao {

    void insert(PromotionDataFetchTimeStamp time);

    void clear();

    PromotionDataFetchTimeStamp getLatest();
}
