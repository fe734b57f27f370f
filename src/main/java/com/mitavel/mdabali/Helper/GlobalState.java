/*
 * Wraps one private SharedPreferences file so that any screen can read and write the session
 * through the static singleton. onCreate is the only place that sets both singleton and prefs, so
 * it must run before any getter or setter. Every value is stored as a string except the
 * fingerprint setting, which is an int. Setters use apply(), so a new value is visible in memory
 * at once while the disk write runs in the background. logoutUser clears the user keys in one
 * edit.
 */
package com.mitavel.mdabali.Helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: keeps the signed-in user, the logged-in flag and the chosen language in
 * SharedPreferences and serves them to every screen through {@link #singleton}.
 */
public class GlobalState extends Application {

    /**
     * Set in onCreate, and null until the Application object has been created.
     */
    public static GlobalState singleton;

    private static final String PREFS_NAME = "global_state";
    private static final String PREFS_VALID_USER_INFO = "valid_user_info";
    private static final String PREFS_IS_LOGGED_IN = "is_logged_in";
    private static final String PREFS_LANGUAGE_SELECTED = "language_selected";
    private static final String PREFS_CALL_FROM_LANG_SEL = "call_from_lang_sel";
    private static final String PREFS_ACCOUNT_NO = "account_no";
    private static final String PREFS_FINGERPRINT_ENABLED = "fingerprint_enabled";

    private SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getPREFS_VALID_USER_INFO() {
        return prefs.getString(PREFS_VALID_USER_INFO, "");
    }

    /** The int argument is the mode every caller passes (1); the value is always saved. */
    public void setPrefsValidUserInfo(String userInfo, int mode) {
        prefs.edit().putString(PREFS_VALID_USER_INFO, userInfo).apply();
    }

    public String getPrefsIsLoggedIn() {
        // The flag is stored as text, so when nothing was saved callers get the string "false"
        // instead of a boolean.
        return prefs.getString(PREFS_IS_LOGGED_IN, "false");
    }

    public void setPrefsIsLoggedIn(String isLoggedIn, int mode) {
        prefs.edit().putString(PREFS_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public String getPrefsLanguageSelected() {
        return prefs.getString(PREFS_LANGUAGE_SELECTED, "en");
    }

    public void setPrefsLanguageSelected(String language, int mode) {
        prefs.edit().putString(PREFS_LANGUAGE_SELECTED, language).apply();
    }

    public String getCallfromlangsel() {
        // The default is the four-letter text "null", not a null reference.
        return prefs.getString(PREFS_CALL_FROM_LANG_SEL, "null");
    }

    public void setCallfromlangsel(String callFromLangSel, int mode) {
        prefs.edit().putString(PREFS_CALL_FROM_LANG_SEL, callFromLangSel).apply();
    }

    public String getPrefIsAccountNo() {
        return prefs.getString(PREFS_ACCOUNT_NO, "");
    }

    public int getFingerprintEnabled() {
        return prefs.getInt(PREFS_FINGERPRINT_ENABLED, 0);
    }

    /** Forgets the signed-in user; the language choice stays. */
    public void logoutUser() {
        // Also leaves call_from_lang_sel in place. Removing a key that was never written has no
        // effect.
        prefs.edit()
                .remove(PREFS_VALID_USER_INFO)
                .remove(PREFS_IS_LOGGED_IN)
                .remove(PREFS_ACCOUNT_NO)
                .remove(PREFS_FINGERPRINT_ENABLED)
                .apply();
    }
}
