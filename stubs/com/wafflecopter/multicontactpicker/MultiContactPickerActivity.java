// Stand-in for MultiContactPicker (com.github.broakenmedia:MultiContactPicker, not served here): a screen that lists the device's contacts with phone numbers and returns the ones picked.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the contacts that have phone numbers, checks the ones given as already selected, and
 * returns the checked ones on Done. Without the contacts permission the list is empty.
 */
public class MultiContactPickerActivity extends Activity {
    private final List<ContactResult> contacts = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(MultiContactPicker.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String title = intent.getStringExtra(MultiContactPicker.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        // Contacts load here on the UI thread, whatever loading type the builder was given, unlike
        // the library, which can load them in the background.
        contacts.addAll(loadContacts());
        listView = new ListView(this);
        listView.setChoiceMode(intent.getIntExtra(MultiContactPicker.EXTRA_CHOICE_MODE, MultiContactPicker.CHOICE_MODE_MULTIPLE)
                == MultiContactPicker.CHOICE_MODE_SINGLE ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        // Rows show only the display name (ContactResult.toString) in a plain ListView, with no
        // search field or fast-scroll bar, unlike the library's picker list.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, contacts));
        ArrayList<String> selectedIds = intent.getStringArrayListExtra(MultiContactPicker.EXTRA_SELECTED_IDS);
        for (int i = 0; i < contacts.size(); i++) {
            if (selectedIds != null && selectedIds.contains(contacts.get(i).getContactID())) {
                listView.setItemChecked(i, true);
            }
        }

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void finishWithSelection() {
        ArrayList<ContactResult> selection = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (listView.isItemChecked(i)) {
                selection.add(contacts.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(MultiContactPicker.EXTRA_RESULT_SELECTION, selection));
        finish();
    }

    /** One entry per contact, in name order, with all of its phone numbers. */
    private List<ContactResult> loadContacts() {
        Map<String, ContactResult> byId = new LinkedHashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                ContactResult contact = byId.get(id);
                if (contact == null) {
                    contact = new ContactResult(id, cursor.getString(1));
                    byId.put(id, contact);
                }
                CharSequence label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), cursor.getInt(2), cursor.getString(3));
                contact.getPhoneNumbers().add(new PhoneNumber(String.valueOf(label), cursor.getString(4)));
            }
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
        return new ArrayList<>(byId.values());
    }
}
