/*
 * Shows a privacy notice with clickable links, an accept button and a close icon. Each tap is
 * logged to Analytics; then the dialog closes and the matching PrivacyActionListener method runs.
 * The dialog ignores back presses and outside touches, so the accept button and the close icon are
 * the only ways out.
 */
package com.bravalia.qualetec.language_selection;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravalia.qualetec.Utilis.Analytics;
import com.panchang.malayalamcalender.R;

import java.util.Objects;

public class PrivacyFragment extends androidx.fragment.app.DialogFragment {

    private void setupViews(View view) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.privacy_dailog_layout, null);
        ((TextView)view.findViewById(R.id.tv_info)).setMovementMethod(LinkMovementMethod.getInstance());
        Dialog dialog = new Dialog(requireActivity()) {
            @Override
            public void onBackPressed() {
                // Back presses are ignored.
            }
        };
        view.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both controls do nothing while listener is null, so the caller must assign it
                // before the dialog is shown.
                if (listener != null) {
                    Analytics.getInstance().logClick(R.id.bt_accept,"fa_privacy_policy_agreed");
                    dismiss();
                    listener.onAccept();
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Analytics.getInstance().logClick(R.id.iv_close,"fa_privacy_policy_closed");
                    dismiss();
                    listener.onDecline();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        setupViews(view);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * This field is package-private, so only code in this package can assign it.
     */
    PrivacyActionListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface PrivacyActionListener {
        void onDecline();

        void onAccept();
    }
}
