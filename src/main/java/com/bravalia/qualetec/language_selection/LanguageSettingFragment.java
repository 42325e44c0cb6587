/*
 * Shows a dialog that lists the available languages in a two-column grid and reports the one the
 * user taps. onCreate builds the list before the dialog view exists. Each entry's name comes from
 * Utils.getAllAvailableLanguage, and its translation comes from Constants.I_LANGUAGE_TRASNLATION,
 * looked up by that name. English is moved to the front of the list. The adapter calls back
 * onLanguageSelected, which passes the choice to the LanguageChangeListener and closes the dialog.
 */
package com.bravalia.qualetec.language_selection;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.qualetec.Utilis.Constants;
import com.bravalia.qualetec.Utilis.Utils;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LanguageSettingFragment extends androidx.fragment.app.DialogFragment implements LanguageSelectionAdapter.OnLanguageSelectedListener {

    private final ArrayList<LanguageItem> languages = new ArrayList<>();
    /**
     * Set only by the one-argument constructor; an instance made through the no-argument
     * constructor, such as one the framework recreates, has no listener.
     */
    private LanguageChangeListener listener;
    public LanguageSettingFragment() {
    }

    public LanguageSettingFragment(LanguageChangeListener listener) {
        this.listener = listener;
    }

    private void setupRecyclerView(View view) {
        RecyclerView rvLanguageSelection = view.findViewById(R.id.rv_language_selection);
        // The span count of 2 here must match the 2 given to GridSpacingItemDecoration, which
        // works out each cell's column from it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvLanguageSelection.setLayoutManager(gridLayoutManager);
        rvLanguageSelection.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        LanguageSelectionAdapter languageSelectionAdapter = new LanguageSelectionAdapter(languages, this);
        rvLanguageSelection.setAdapter(languageSelectionAdapter);
    }

    public static LanguageSettingFragment newInstance(LanguageChangeListener listener) {
        return new LanguageSettingFragment(listener);
    }

  
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.fragment_dialog_language_selection, null);
        // Back presses are swallowed and outside touches are ignored below, so the user can close
        // this dialog only by picking a language.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                // Back presses are ignored.
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        setupRecyclerView(view);
        // Called after setContentView so the window stretches to full width while its height
        // follows the content.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> languagesMap = Utils.getAllAvailableLanguage();
        LanguageItem english = null;
        // HashMap iteration order is unspecified, so apart from English the languages appear in no
        // fixed order.
        for (String langKey : languagesMap.keySet()) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.setLanguageCode(langKey);
            languageItem.setName(languagesMap.get(langKey));
            // The translation table is keyed by the display name, not by langKey.
            languageItem.setTranslation(Constants.I_LANGUAGE_TRASNLATION.get(languagesMap.get(langKey)));
            // The key match ignores case, so a key such as "English" is also pulled out for the
            // front slot.
            if (langKey.equalsIgnoreCase("english")) {
                english = languageItem;
            } else {
                languages.add(languageItem);
            }
        }
        // English is always listed first.
        languages.add(0, english);
    }

    @Override
    public void onLanguageSelected(String lang) {
        // With no listener, a tap only closes the dialog.
        if (listener != null) {
            listener.onLanguageChosen(lang);
        }
        // The dialog is dismissed after the listener runs, so the activity acts on the choice
        // while the dialog is still attached.
        dismiss();
    }

    public interface LanguageChangeListener {
        void onLanguageChosen(String lang);
    }
}
