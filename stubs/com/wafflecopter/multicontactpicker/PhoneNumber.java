// Stand-in for MultiContactPicker (com.github.broakenmedia:MultiContactPicker, not served here): a screen that lists the device's contacts with phone numbers and returns the ones picked.
package com.wafflecopter.multicontactpicker;

import java.io.Serializable;

public class PhoneNumber implements Serializable {
    private final String typeLabel;
    private final String number;

    public PhoneNumber(String typeLabel, String number) {
        this.typeLabel = typeLabel;
        this.number = number;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getNumber() {
        return number;
    }
}
