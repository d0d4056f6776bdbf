package com.quasadex.utils;

import android.content.Context;

/**
 * Holds the application context; LoginActivity only constructs it.
 */
public class SharedPrefManager {

    private Context mContext;

    public SharedPrefManager(Context context) {
        mContext = context;
    }
}
