/*
 * Hands out a per-install id: the first call stores a random UUID, and later calls read it back.
 * synchronized keeps two concurrent first calls from writing different ids, and commit writes to
 * disk before the id is returned.
 */
package com.telbedex.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One random id per install, made on first use and kept in SharedPreferences.
 */
public class DAGUUID {

    private static final String PREFS_NAME = "DAGUUID";
    private static final String KEY_ID = "id";

    public synchronized static String id(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uniqueID = prefs.getString(KEY_ID, null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, uniqueID).commit();
        }
        return uniqueID;
    }
}
