package com.bravalia.qualetec.daydetail;

import com.bravalia.qualetec.festival_feature.festivaldetail.data.FestivalDetailData;

/**
 * Result pair for a festival detail load: either the parsed detail data or the error that stopped
 * it.
 */
public interface FestivalDetailCallback {
    void onSuccess(FestivalDetailData detailData);
    void onError(Throwable t);
}
