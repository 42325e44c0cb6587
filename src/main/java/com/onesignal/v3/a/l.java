/*
 * One-method interface that takes a JSON object together with an m2 handler.
 */
package com.onesignal.v3.a;

import com.onesignal.m2;

import org.json.JSONObject;

public interface l {
    void a(JSONObject jsonObject, m2 responseHandler);
}
