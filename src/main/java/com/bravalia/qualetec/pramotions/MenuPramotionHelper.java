/*
 * Requests the "MENU" placement for the application's own package and passes exactly one result to
 * the current callback: the first item marked menu, or null when none is marked or the request
 * fails. The callback field can be swapped at any time, and delivery uses whichever callback is
 * set when the reply arrives.
 */
package com.bravalia.qualetec.pramotions;

import com.CalendarApplication;
import com.bravalia.qualetec.SocialEventManager;
import com.l.promotion.repository.PromotionRepository;
import com.lanritec.constant.PromotionCallback;
import com.lanritec.model.PromotionResponseData;

import java.util.List;

/**
 * Fetches the apps promoted in the side menu and hands the first one to the callback, or null when
 * there is none. A callback dropped with setCallBack(null) hears nothing of a late reply.
 */
public class MenuPramotionHelper {

    private SocialEventManager.PromotionCallback callback;

    public MenuPramotionHelper(SocialEventManager.PromotionCallback callback) {
        this.callback = callback;
    }

    public void setCallBack(SocialEventManager.PromotionCallback callback) {
        this.callback = callback;
    }

    public void getMenuPramotionData() {
        CalendarApplication app = CalendarApplication.getInstance();
        PromotionRepository.getInstance().fetchPromotions(app, "MENU", app.getPackageName(), app.getPackageName(), new PromotionCallback() {
            @Override
            public void onSuccess(List<PromotionResponseData> list) {
                PromotionResponseData menu = null;
                for (PromotionResponseData item : list) {
                    // Unlike the dialogs, the item needs no app object here; the whole response
                    // item is delivered.
                    if (item.isMenu()) {
                        menu = item;
                        break;
                    }
                }
                deliver(menu);
            }

            @Override
            public void onFailure(int code, String message) {
                deliver(null);
            }
        });
    }

    private void deliver(PromotionResponseData data) {
        // Copied to a local so a setCallBack(null) between the null check and the call cannot turn
        // the call into a null dereference.
        SocialEventManager.PromotionCallback current = callback;
        if (current != null) {
            current.onPromotionLoaded(data);
        }
    }
}
