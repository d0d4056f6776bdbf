package com.quasadex.utils;

import android.content.Context;

public class Utils {

    /**
     * Fire TV devices declare this system feature; other Android TV devices do not.
     */
    public static boolean isFireTv(Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    /**
     * The device's own HTTP user agent, as the platform sets it in the http.agent property.
     */
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
