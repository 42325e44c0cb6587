// Stand-in for MultiContactPicker (com.github.broakenmedia:MultiContactPicker, not served here): a screen that lists the device's contacts with phone numbers and returns the ones picked.
package com.wafflecopter.multicontactpicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One picked contact: its id, display name and phone numbers. */
public class ContactResult implements Serializable {
    private final String contactID;
    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    public ContactResult(String contactID, String displayName) {
        this.contactID = contactID;
        this.displayName = displayName;
    }

    public String getContactID() {
        return contactID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
