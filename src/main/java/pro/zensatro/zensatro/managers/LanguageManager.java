/*
 * Singleton that keeps the language code sent with requests; the code stays "ru" until init is
 * called.
 */
package pro.zensatro.zensatro.managers;

import android.content.Context;

public class LanguageManager {

    private static final LanguageManager instance = new LanguageManager();
    private String langCode = "ru";

    public static LanguageManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        String deviceLang = context.getResources().getConfiguration().locale.getLanguage();
        // The device language is used only when ConfigurationManager reports English support. Any
        // device language passes through then, so a "de" device gets "de". Otherwise the code is
        // forced to "ru".
        langCode = ConfigurationManager.getInstance().isEnglishSupported() ? deviceLang : "ru";
    }

    public String getLangCode() {
        return langCode;
    }
}
