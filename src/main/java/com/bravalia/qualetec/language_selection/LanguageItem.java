/*
 * Holds one language's display name and translation text, which LanguageSettingFragment fills in
 * when it builds its selection list.
 */
package com.bravalia.qualetec.language_selection;

public class LanguageItem {
    String name;
    String translation;

    public void setName(String name) {
        this.name = name;
    }

    public void setLanguageCode(String languageCode) {
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
