/*
 * Callback that receives a single string value.
 */
package com.module.common;

public interface TextCallback {
    void onValue(String value);
}
