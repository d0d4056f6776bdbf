package com.quasadex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user and the resume time of each video in private SharedPreferences.
 */
public class SessionManager {

    private static final String PREF_NAME = "Session";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_RESUME_TIME = "resumeTime_";

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void createLoginSession(String email, String password) {
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_PASSWORD, password);
        editor.apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * Empty when nobody is signed in, so URLs built from it carry an empty user.
     */
    public String getEmail() {
        return pref.getString(KEY_EMAIL, "");
    }

    public String getPassword() {
        return pref.getString(KEY_PASSWORD, "");
    }

    /**
     * Clears the user only; the resume times stay.
     */
    public void logoutUser() {
        editor.remove(KEY_IS_LOGGED_IN);
        editor.remove(KEY_EMAIL);
        editor.remove(KEY_PASSWORD);
        editor.apply();
    }

    /**
     * Position in milliseconds; 0 means start from the beginning.
     */
    public void saveResumeTime(String videoId, long time) {
        editor.putLong(KEY_RESUME_TIME + videoId, time);
        editor.apply();
    }

    public long getResumeTime(String videoId) {
        return pref.getLong(KEY_RESUME_TIME + videoId, 0);
    }
}
