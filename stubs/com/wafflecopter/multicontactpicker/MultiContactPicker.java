// Stand-in for MultiContactPicker (com.github.broakenmedia:MultiContactPicker, not served here): a screen that lists the device's contacts with phone numbers and returns the ones picked.
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Several Builder options only pass the chain on and set nothing: searchIconColor has no search
 * field to colour, and setLoadingType has no effect because contacts always load on the main
 * thread when the picker opens. The library's picker has a search field and can load contacts in
 * the background with LOAD_ASYNC.
 */
public class MultiContactPicker {
    public static final int CHOICE_MODE_MULTIPLE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int LOAD_ASYNC = 0;
    public static final int LOAD_SYNC = 1;

    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_SELECTED_IDS = "extra_selected_ids";
    static final String EXTRA_TITLE = "extra_title";
    static final String EXTRA_THEME = "extra_theme";
    static final String EXTRA_CHOICE_MODE = "extra_choice_mode";

    private MultiContactPicker() {
    }

    /** The contacts the picker returned, or an empty list when there are none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<ContactResult> obtainResult(Intent data) {
        ArrayList<ContactResult> result = new ArrayList<>();
        if (data != null && data.hasExtra(EXTRA_RESULT_SELECTION)) {
            result.addAll((ArrayList<ContactResult>) data.getSerializableExtra(EXTRA_RESULT_SELECTION));
        }
        return result;
    }

    public static class Builder {
        private final Activity activity;
        private int theme;
        private int choiceMode = CHOICE_MODE_MULTIPLE;
        private String titleText;
        private final ArrayList<String> selectedIds = new ArrayList<>();
        private int enterAnimation;
        private int exitAnimation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        /** Look of the fast-scroll bar: this plain list has none, so these settings are kept no further. */
        public Builder hideScrollbar(boolean hide) {
            return this;
        }

        public Builder showTrack(boolean show) {
            return this;
        }

        public Builder searchIconColor(int color) {
            return this;
        }

        public Builder handleColor(int color) {
            return this;
        }

        public Builder bubbleColor(int color) {
            return this;
        }

        public Builder bubbleTextColor(int color) {
            return this;
        }

        public Builder setLoadingType(int loadingType) {
            return this;
        }

        public Builder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSelectedContacts(ArrayList<ContactResult> selected) {
            selectedIds.clear();
            for (ContactResult contact : selected) {
                selectedIds.add(contact.getContactID());
            }
            return this;
        }

        /** The picker lists contacts by their phone numbers, which is the PHONE limit. */
        public Builder limitToColumn(LimitColumn limitColumn) {
            return this;
        }

        /**
         * Only the two opening animations are kept, and the closing pair is dropped. The picker
         * therefore closes with the default transition, unlike the library, which plays the
         * closing animations when the picker finishes.
         */
        public Builder setActivityAnimations(int animationOpenEnter, int animationOpenExit,
                                             int animationCloseEnter, int animationCloseExit) {
            this.enterAnimation = animationOpenEnter;
            this.exitAnimation = animationOpenExit;
            return this;
        }

        public void showPickerForResult(int requestCode) {
            Intent intent = new Intent(activity, MultiContactPickerActivity.class)
                    .putExtra(EXTRA_THEME, theme)
                    .putExtra(EXTRA_TITLE, titleText)
                    .putExtra(EXTRA_CHOICE_MODE, choiceMode)
                    .putStringArrayListExtra(EXTRA_SELECTED_IDS, selectedIds);
            activity.startActivityForResult(intent, requestCode);
            if (enterAnimation != 0 || exitAnimation != 0) {
                activity.overridePendingTransition(enterAnimation, exitAnimation);
            }
        }
    }
}
