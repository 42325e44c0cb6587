/*
 * Pairs two optional e_2 bodies, direct and indirect. The setters replace one body and return this
 * for chaining, and e() serialises only the non-null bodies.
 */
package com.onesignal.v3.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class d {
    private e_2 a;
    private e_2 b;

    public d(e_2 directBody, e_2 indirectBody) {
        this.a = directBody;
        this.b = indirectBody;
    }

    public final e_2 a() {
        return this.a;
    }

    public final e_2 b() {
        return this.b;
    }

    public final d c(e_2 directBody) {
        this.a = directBody;
        return this;
    }

    public final d d(e_2 indirectBody) {
        this.b = indirectBody;
        return this;
    }

    /**
     * If both bodies are null, the result is an empty object. A JSONException from a body's e() or
     * from put propagates to the caller.
     */
    public final JSONObject e() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        e_2 directBody = this.a;
        if (directBody != null) {
            jSONObject.put("direct", directBody.e());
        }
        e_2 indirectBody = this.b;
        if (indirectBody != null) {
            jSONObject.put("indirect", indirectBody.e());
        }
        return jSONObject;
    }

    @Override
    public String toString() {
        // String concatenation prints a missing body as the text null.
        return "OSOutcomeSource{directBody=" + this.a + ", indirectBody=" + this.b + '}';
    }
}
