package com.bravalia.qualetec.Utilis;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.CalendarApplication;
import com.panchang.malayalamcalender.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** View helpers and the text conversions the screens share. */
public class UiUtils {

    /** The first digit ('0') of each script whose digits the data files may use. */
    private static final char[] LOCAL_ZEROS = {'\u0966', '\u09E6', '\u0A66', '\u0AE6', '\u0B66', '\u0BE6',
            '\u0C66', '\u0CE6', '\u0D66'};

    /** The first tab shows as chosen, the others as not chosen. */
    public static void highlateDrawble(TextView selected, TextView... others) {
        selected.setBackgroundResource(R.drawable.bg_tab_selected);
        selected.setTextColor(selected.getContext().getResources().getColor(R.color.tab_selected_text));
        for (TextView other : others) {
            other.setBackgroundResource(R.drawable.bg_tab_unselected);
            other.setTextColor(other.getContext().getResources().getColor(R.color.tab_unselected_text));
        }
    }

    /** Shares a picture of what the activity shows now. */
    public static void takeScreenShotDisplayAndShare(Activity activity) {
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Utils.shareLink(activity, activity.getString(R.string.app_name), bitmap);
    }

    /** Digits of any Indian script become 0-9. */
    public static String changeLocalToEnglishNumber(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char zero : LOCAL_ZEROS) {
                if (c >= zero && c <= zero + 9) {
                    c = (char) ('0' + (c - zero));
                    break;
                }
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Digits 0-9 become the digits of the user's language where it writes its own (Hindi,
     * Marathi, Bengali, Gujarati); other languages keep 0-9.
     */
    public static String changeEnglishTolocal(String text) {
        if (text == null) {
            return null;
        }
        char zero;
        switch (LocaleHelper.getPersistedData(CalendarApplication.getInstance())) {
            case "hi":
            case "mr":
                zero = '\u0966';
                break;
            case "bn":
                zero = '\u09E6';
                break;
            case "gu":
                zero = '\u0AE6';
                break;
            default:
                return text;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) (zero + (c - '0')) : c);
        }
        return builder.toString();
    }

    /** Constants.AMAVASYA, Constants.POURNAMI or Constants.OTHER_TITHI for a tithi text. */
    public static int getTithyType(String tithi) {
        if (Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_AMAVASYA)) {
            return Constants.AMAVASYA;
        }
        if (Utils.checkVaueContainsInArray(tithi, Constants.ILocalThithisForColorCode.THITHI_POURNIMA)) {
            return Constants.POURNAMI;
        }
        return Constants.OTHER_TITHI;
    }

    /** Green for the good chogadiyas (Amrit, Shubh, Labh), blue for Char, red for the rest. */
    public static String getChogaColorCode(String name) {
        String key = name == null ? "" : name.toLowerCase(Locale.ENGLISH);
        if (key.contains("amrit") || key.contains("shubh") || key.contains("labh") || key.equals("good")) {
            return "#2E7D32";
        }
        if (key.contains("char") || key.equals("neutral")) {
            return "#1565C0";
        }
        return "#C62828";
    }

    /** Going shows green, interested amber, anything else grey. */
    public static void setEventStatusBg(String status, TextView textView) {
        String key = status == null ? "" : status.toLowerCase(Locale.ENGLISH);
        int color;
        if (key.contains("not")) {
            color = Color.parseColor("#757575");
        } else if (key.contains("going")) {
            color = Color.parseColor("#2E7D32");
        } else if (key.contains("interest")) {
            color = Color.parseColor("#F9A825");
        } else {
            color = Color.parseColor("#757575");
        }
        textView.setBackgroundColor(color);
        textView.setTextColor(Color.WHITE);
    }

    /** An ISO-8601 duration ("PT1H2M3S") as "1:02:03", or "2:03" under an hour. */
    public static String getYoutubeTime(String duration) {
        if (duration == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matcher(duration);
        if (!matcher.matches()) {
            return "";
        }
        int hours = matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1));
        int minutes = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
        int seconds = matcher.group(3) == null ? 0 : Integer.parseInt(matcher.group(3));
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds);
    }
}
