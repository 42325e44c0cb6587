package com.bravalia.qualetec.Utilis;

import com.panchang.malayalamcalender.R;

import java.util.HashMap;
import java.util.Map;

/** Fixed values shared by the app: formats, keys, language names, rashis and tithi kinds. */
public class Constants {

    /** Date and time as the app's servers take them; the trailing Z is a literal. */
    public static final String FULL_DAY_FOR_API = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /** Kinds of tithi that UiUtils.getTithyType tells apart. */
    public static final int OTHER_TITHI = 0;
    public static final int AMAVASYA = 1;
    public static final int POURNAMI = 2;

    private static final String MAP_API_KEY = "calendar-maps-key";

    /** Each locale code's name in its own script, as the language picker lists it. */
    public static final Map<String, String> I_LANGUAGE_TRASNLATION = new HashMap<>();
    /** The app's Facebook page per language. */
    public static final Map<String, String> I_FB_LINKS = new HashMap<>();

    static {
        I_LANGUAGE_TRASNLATION.put("en", "English");
        I_LANGUAGE_TRASNLATION.put("ml", "മലയാളം");
        I_FB_LINKS.put("en", "https://www.facebook.com/");
        I_FB_LINKS.put("ml", "https://www.facebook.com/");
    }

    public static String getMap_Api_Key() {
        return MAP_API_KEY;
    }

    /** The twelve rashis in the order the app stores and lists them (0 Mesha to 11 Meena). */
    public enum Rashi {
        Mesha, Vrishabha, Mithuna, Karkataka, Simha, Kanya, Thula, Vrishchika, Dhanu, Makara, Kumba, Meena;

        public int value() {
            return ordinal();
        }
    }

    public static class horoscope {
        /** One picture per rashi, in Rashi order. */
        public static final int[] rashiDrawables = {R.drawable.ic_rashi_mesha, R.drawable.ic_rashi_vrishabha,
                R.drawable.ic_rashi_mithuna, R.drawable.ic_rashi_karkataka, R.drawable.ic_rashi_simha,
                R.drawable.ic_rashi_kanya, R.drawable.ic_rashi_thula, R.drawable.ic_rashi_vrishchika,
                R.drawable.ic_rashi_dhanu, R.drawable.ic_rashi_makara, R.drawable.ic_rashi_kumba,
                R.drawable.ic_rashi_meena};
    }

    /** How the new-moon and full-moon tithis are written in the panchang data. */
    public interface ILocalThithisForColorCode {
        String[] THITHI_AMAVASYA = {"Amavasya", "Amavasai", "അമാവാസി", "കറുത്തവാവ്"};
        String[] THITHI_POURNIMA = {"Purnima", "Pournami", "Pournima", "Poornima", "പൗർണമി", "വെളുത്തവാവ്"};
    }
}
