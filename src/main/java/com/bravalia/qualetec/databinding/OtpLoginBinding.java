/*
 * Holds typed references to the views of the OTP login screen: phone entry with a country code
 * picker, OTP input, resend text, submit button, back button and toolbar. It declares no bound
 * variables or setters, so it serves purely as typed access to these views once a subclass has
 * built it from the inflated layout.
 */
package com.bravalia.qualetec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class OtpLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final LinearLayout linPhone;

    @NonNull
    public final OtpTextView otpView;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow the layout order, and some land in fields with other names:
     * countryCodePicker is stored as ccp and formLayout as linPhone. Renaming a parameter changes
     * nothing, but reordering same-typed arguments such as the two Buttons or the two
     * LinearLayouts assigns the wrong view.
     */
    protected OtpLoginBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button submitButton,
            Button secondButton,
            CountryCodePicker countryCodePicker,
            EditText phoneEditText,
            ImageView backButton,
            LinearLayout buttonLayout,
            LinearLayout formLayout,
            OtpTextView otpView,
            TextView resendText,
            Toolbar toolbar,
            TextView titleText) {

        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.ccp = countryCodePicker;
        this.phoneEditText = phoneEditText;
        this.backButton = backButton;
        this.buttonLayout = buttonLayout;
        this.linPhone = formLayout;
        this.otpView = otpView;
        this.resendText = resendText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
