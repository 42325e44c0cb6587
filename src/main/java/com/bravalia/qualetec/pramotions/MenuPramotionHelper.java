package com.bravalia.qualetec.pramotions;

import com.CalendarApplication;
import com.bravalia.qualetec.SocialEventManager;
import com.l.promotion.repository.PromotionRepository;
import com.lanritec.constant.PromotionCallback;
import com.lanritec.model.PromotionResponseData;

import java.util.List;

/**
 * Fetches the apps promoted in the side menu and hands the first one to the callback, or null when
 * there is none.
 */
public class MenuPramotionHelper {

    private final SocialEventManager.PromotionCallback callback;

    public MenuPramotionHelper(SocialEventManager.PromotionCallback callback) {
        this.callback = callback;
    }

    public void getMenuPramotionData() {
        CalendarApplication app = CalendarApplication.getInstance();
        PromotionRepository.getInstance().fetchPromotions(app, "MENU", app.getPackageName(), app.getPackageName(), new PromotionCallback() {
            @Override
            public void onSuccess(List<PromotionResponseData> list) {
                for (PromotionResponseData item : list) {
                    if (item.isMenu()) {
                        callback.onPromotionLoaded(item);
                        return;
                    }
                }
                callback.onPromotionLoaded(null);
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onPromotionLoaded(null);
            }
        });
    }
}
