/*
 * Overrides a() to pass the outcomes/measure_sources path, JSON body and handler onward through
 * b().
 */
package com.onesignal.v3.a

import com.onesignal.k2
import com.onesignal.m2
import org.json.JSONObject

class j(client: k2) : c(client) {

    override fun a(jsonObject: JSONObject, responseHandler: m2) {
        b().a("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
