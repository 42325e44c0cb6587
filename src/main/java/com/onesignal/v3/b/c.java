/*
 * Interface working on influence lists taken with a name, sets of string ids and b events. One
 * method also takes a key, an int value and an m2 handler.
 */
package com.onesignal.v3.b;

import com.onesignal.m2;

import java.util.List;
import java.util.Set;

public interface c {
    List<com.onesignal.influence.domain.a> a(String name, List<com.onesignal.influence.domain.a> influences);

    List<b> b();

    void c(Set<String> ids);

    void d(String key, int value, b event, m2 responseHandler);

    void e(b event);

    void f(String key, String value);

    Set<String> g();

    void h(b event);

    void i(b event);
}
