/*
 * Receives the result of a banner load: either a banner list or a failure message.
 */
package com.i.banner;

import com.hindicalendar.banner_lib.model.BannerData;

import java.util.List;

public abstract class BannerCallback {

    public abstract void onSuccess(List<BannerData> mList);

    public abstract void onFailure(String msg);

}
