// Stand-in for MultiContactPicker (com.github.broakenmedia:MultiContactPicker, not served here): a screen that lists the device's contacts with phone numbers and returns the ones picked.
package com.wafflecopter.multicontactpicker;

public enum LimitColumn {
    NONE,
    EMAIL,
    PHONE
}
