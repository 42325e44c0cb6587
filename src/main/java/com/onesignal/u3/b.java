/*
 * One-method source of a string, such as the stored language that c reads.
 */
package com.onesignal.u3;

public interface b {
    String a();
}
