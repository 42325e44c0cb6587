/*
 * Binds Contact entries to inflated contact rows. The view holder keeps the data binding, and each
 * bind writes the name and number of the contact at that position.
 */
package com.bravalia.qualetec.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.databinding.ContactBinding;
import com.panchang.malayalamcalender.R;

import java.util.List;

/**
 * Shows phone book entries, name and number. It keeps the caller's list, so the caller adds to it
 * and notifies.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    /**
     * Context used only to get the layout inflater.
     */
    private final Context context;
    private final List<Contact> contacts;

    public ContactsAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is then never reached.
        return contacts != null ? contacts.size() : 0;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ContactBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contact, parent, false);
        return new ContactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // This reads the shared list directly, so any change the caller makes must be followed by
        // a notify call before the next layout.
        Contact contact = contacts.get(position);
        holder.binding.tvName.setText(contact.getName());
        holder.binding.tvNumber.setText(contact.getPhoneNumber());
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {

        ContactBinding binding;

        ContactViewHolder(ContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
