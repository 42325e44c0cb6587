/*
 * Receives the result of an asynchronous festival load: the list on success, or the Throwable on
 * failure.
 */
package com.bravalia.qualetec.festivals;

import com.bravalia.qualetec.festival_feature.festivallist.data.Festival;

import java.util.List;

public interface FestivalCallback {
    void onSuccess(List<Festival> data);
    void onError(Throwable error);
}
