/*
 * Holds the views of the profile form so that a screen can fill them, read them and attach
 * listeners to them directly. The constructor only stores what a subclass passes in; no view,
 * variable or listener is bound here. The fields are final, so each view reference stays fixed for
 * the life of the binding.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The create/edit profile form: photo, names, contacts, birthday, city, rashi and interests, with save and cancel.
 */
public abstract class EditProfileBinding extends ViewDataBinding {

    public final TextView cancel;
    public final TextView tvProfileTitle;
    public final CircleImageView ivProfile;
    public final TextView picture;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etUserName;
    public final EditText etEmail;
    public final EditText etMobile;
    public final TextView tvBirthDay;
    public final TextView tvSelectCity;
    public final TextView tvSelectRashi;
    public final TextView tvSelectCategory;
    public final Button save;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The views arrive already found and cast by the caller, and each is stored under the field
     * that matches its parameter position.
     */
    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount, TextView cancel, TextView tvProfileTitle, CircleImageView ivProfile, TextView picture, EditText etFirstName, EditText etLastName, EditText etUserName, EditText etEmail, EditText etMobile, TextView tvBirthDay, TextView tvSelectCity, TextView tvSelectRashi, TextView tvSelectCategory, Button save) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.tvProfileTitle = tvProfileTitle;
        this.ivProfile = ivProfile;
        this.picture = picture;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etUserName = etUserName;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.tvBirthDay = tvBirthDay;
        this.tvSelectCity = tvSelectCity;
        this.tvSelectRashi = tvSelectRashi;
        this.tvSelectCategory = tvSelectCategory;
        this.save = save;
    }
}
