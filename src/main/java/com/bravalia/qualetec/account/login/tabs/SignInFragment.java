/*
 * Fragment for the sign-in page of the login slider. It inflates the shared slide layout and fills
 * its heading and text from the sign-in string resources. The inflate call must come before
 * onViewCreated, which then looks up the two text views.
 */
package com.bravalia.qualetec.account.login.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.panchang.malayalamcalender.R;

/**
 * One page of the sign-in slider: a heading and a line of text.
 */
public class SignInFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the container only supplies layout params. The fragment framework
        // attaches the returned view itself, and attaching it here as well would add it to its
        // parent twice.
        return inflater.inflate(R.layout.item_login_slide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The slide views exist only once inflation has finished, so the text is set here rather
        // than in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_slide_title)).setText(R.string.slide_sign_in_title);
        ((TextView) view.findViewById(R.id.tv_slide_text)).setText(R.string.slide_sign_in_text);
    }
}
