/*
 * Helpers that fill TextViews with the current date in a given pattern or with a joined list of
 * strings, falling back to a placeholder.
 */
package com.bravalia.qualetec;

import android.widget.TextView;

import com.bravalia.qualetec.Utilis.Utils;
import com.panchang.malayalamcalender.R;

import java.util.Calendar;
import java.util.List;

public class TextBindings {
    public static void setCalendarText(TextView textView, String dateFormate) {
        Calendar calendar = Calendar.getInstance();
        textView.setText(Utils.getStringByCalendar(calendar, dateFormate));
    }


    /**
     * Joins with a comma and newline, so ["A", "B"] becomes "A,\nB". A null or empty list, or one
     * whose first entry equals the NA string ignoring case, shows defaultNa, or the NA string when
     * defaultNa is null. Later NA entries are joined like any other value.
     */
    public static void setNewlineList(TextView textView, List<String> values, String defaultNa) {
        StringBuilder stringBuilder = new StringBuilder();
        if (values != null && values.size() > 0 && !values.get(0).equalsIgnoreCase(textView.getContext().getString(R.string.na))) {
            for (String value : values) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",\n");
                }
                stringBuilder.append(value);
            }
            textView.setText(stringBuilder.toString());
        } else {
            if (defaultNa != null) {
                textView.setText(defaultNa);
            } else
                textView.setText(textView.getContext().getString(R.string.na));
        }
    }

    /**
     * Follows the same rules as setNewlineList but joins with ", ", so ["A", "B"] becomes "A, B".
     */
    public static void setCommaList(TextView textView, List<String> values, String defaultNa) {
        StringBuilder stringBuilder = new StringBuilder();
        if (values != null && values.size() > 0 && !values.get(0).equalsIgnoreCase(textView.getContext().getString(R.string.na))) {
            for (String value : values) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(value);
            }
            textView.setText(stringBuilder.toString());
        } else {
            if (defaultNa != null) {
                textView.setText(defaultNa);
            } else
                textView.setText(textView.getContext().getString(R.string.na));
        }
    }
}
