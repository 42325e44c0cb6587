/*
 * Shows the device contacts that have a phone number, one number per contact, in a RecyclerView.
 * onCreate attaches the adapter to an empty list first, then asks for READ_CONTACTS. Contacts load
 * at once when the permission is already granted or the device is below API 23, or else after the
 * user grants it. Loading fills the shared list in place and then notifies the adapter. Tapping
 * the empty-state image closes the screen.
 */
package com.bravalia.qualetec.ui.events;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.contacts.Contact;
import com.bravalia.qualetec.contacts.ContactsAdapter;
import com.bravalia.qualetec.databinding.LoadingListBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;

public class ContactsListActivity extends AppCompatActivity {
    ContactsAdapter adapter;
    /**
     * Holds the one permission this screen needs; the check uses index 0.
     */
    String[] permissions = {Manifest.permission.READ_CONTACTS};
    /**
     * The adapter keeps this same list, so loadContacts must add to it rather than replace it.
     */
    private ArrayList<Contact> contacts;
    LoadingListBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper.onAttach before the activity uses it, so
        // resources resolve against the context that call returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_list);
        contacts = new ArrayList<>();
        // The adapter must exist before the permission request, because loadContacts may run right
        // away and it calls adapter.notifyDataSetChanged.
        setupRecyclerView();
        requestContactsPermission();
        binding.emptyImage.setOnClickListener(
                this::onCancelClicked
        );
    }

    private void loadContacts() {
        ContentResolver contentResolver = getContentResolver();
        // Rows come back sorted by display name in ascending order, and all columns are requested.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String hasPhoneNumber = cursor.getString(cursor.getColumnIndex("has_phone_number"));
                // The flag is stored as text, so it is parsed; a value of 0 skips the contact.
                if (Integer.parseInt(hasPhoneNumber) > 0) {
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    String contactName = cursor.getString(cursor.getColumnIndex("display_name"));

                    // Only the first phone number of each contact is taken
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    // The break stops after the first row, so each contact adds at most one entry.
                    // A contact with no phone rows adds nothing.
                    while (phoneCursor.moveToNext()) {
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contacts.add(new Contact(contactName, phoneNumber));
                        break;
                    }
                    phoneCursor.close();
                }
            }
        }
        cursor.close();
        // This is the only place the progress bar is hidden, so it stays visible while the
        // permission is pending or after it is denied.
        binding.progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();


    }


    private void onCancelClicked(View view) {
        finish();

    }

    private void setupRecyclerView() {
        adapter = new ContactsAdapter(this, contacts);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    public void requestContactsPermission() {

        // Below API 23, permissions are granted at install, so loading goes straight ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED
        ) {
            // 1012 is the request code matched in onRequestPermissionsResult.
            requestPermissions(permissions, 1012);
        } else {

            loadContacts();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1012) {
            // If the permission is denied or the result is empty, nothing is loaded and the list
            // stays empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            }
        }
    }
}
