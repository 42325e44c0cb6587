/*
 * Finishes a promotion request on the disk executor after the server replies. A body with status
 * true and code 200 replaces the cached promotions with the new list, sorted for the filter. It
 * then records the current time as the fetch timestamp and passes the list to the caller. Any
 * other reply retries through the cache when fromRemote is true, or else reports failure with code
 * 100.
 */
package com.l.promotion.repository;

import com.lanritec.database.PromotionDatabase;
import com.lanritec.model.PromotionDataFetchTimeStamp;
import com.lanritec.model.PromotionResponse;
import com.lanritec.model.PromotionResponseData;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

class PromotionResponseHandler implements Runnable {
    final PromotionResponseCallback callback;
    final Response retrofitResponse;

    PromotionResponseHandler(PromotionResponseCallback callback, Response retrofitResponse) {
        this.callback = callback;
        this.retrofitResponse = retrofitResponse;
    }

    @Override
    public void run() {
        // Retrofit returns a null body for unsuccessful HTTP responses, so those replies take the
        // outer else branch.
        PromotionResponse response = (PromotionResponse) retrofitResponse.body ( );

        if (response != null) {

            // Both checks read the parsed body, not the HTTP status. A rejected body gives a
            // failure message ending in one period; a null body gives one ending in two.
            if (response.isStatus ( ) && response.getCode ( ) == 200) {

//                clear promotion cache.
                PromotionDatabase.getInstance ( callback.context ).promotionDao ( ).deleteAll ( );

//                sort data list then cache it in database
                final List<PromotionResponseData> list = response.getData ( );

//                sort the list
                switch (callback.filter) {
                    case "MENU": {
                        Comparator menuPosComparator = new PromotionRepository.MenuPosComparator ( );
                        Collections.sort ( list, menuPosComparator );
                        break;
                    }
                    case "POPUP": {
                        Comparator popupPosComparator = new PromotionRepository.PopupPosComparator ( );
                        Collections.sort ( list, popupPosComparator );
                        break;
                    }
                    case "MORE_GAMES": {
                        Comparator moreGamesPosComparator = new PromotionRepository.MoreGamesPosComparator ( );
                        Collections.sort ( list, moreGamesPosComparator );
                        break;
                    }
                    case "EXIT": {
                        Comparator exitPosComparator = new PromotionRepository.ExitPosComparator ( );
                        Collections.sort ( list, exitPosComparator );
                        break;
                    }
                }


//                cache it in database
                PromotionDatabase.getInstance ( callback.context ).promotionDao ( ).insertAll ( list );

//                add current timestamp in database
                PromotionDataFetchTimeStamp timestamp = new PromotionDataFetchTimeStamp ( );
                // The timestamp is written after the rows, and it is this time that
                // fetchPromotions compares against 24 hours.
                timestamp.setTimestamp ( new Date ( ).getTime ( ) );
                PromotionDatabase.getInstance ( callback.context ).appDao ( ).insert ( timestamp );

                // onSuccess runs on the disk executor thread, with the list sorted for the filter.
                callback.callback.onSuccess ( list );

            } else if (callback.fromRemote)
                callback.repository.fetchFromLocal ( callback.context, callback.filter, callback.appKey, callback.userId, callback.callback, false );
            else
                callback.callback.onFailure ( 100, "Promotion data not found." );


        } else if (callback.fromRemote)
            callback.repository.fetchFromLocal ( callback.context, callback.filter, callback.appKey, callback.userId, callback.callback, false );
        else
            callback.callback.onFailure ( 100, "Promotion data not found.." );
    }
}
