/*
 * Publishes one int resource id, assigned once in a static initializer.
 */
package com.module.common;

public final class ResourceIds {

    static {
        resourceId = 2131099819;
    }

    public static final int resourceId;
}
