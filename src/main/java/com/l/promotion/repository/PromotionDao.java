/*
 * Defines clearing, bulk inserting and reading back all stored PromotionResponseData rows.
 */
package com.l.promotion.repository;

import com.lanritec.model.PromotionResponseData;

import java.util.List;

public interface PromotionDao {

    void deleteAll();

    void insertAll(List<PromotionResponseData> appToPromote);

    List<PromotionResponseData> getAll();
}
