package com.bravalia.qualetec.translationHelp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.Utils;
import com.panchang.malayalamcalender.R;

/**
 * The side menu's "help us translate": asks readers to send corrections of the app's texts in
 * their language, by mail to the app's support address.
 */
public class TranslationHelpActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation_help);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_contact).setOnClickListener(v -> Utils.ContactsUs(this));
    }
}
