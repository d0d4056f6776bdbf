/*
 * Gson holder wrapping the single object found under the "m3u8" key; it stays null when that key
 * is absent.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Videos {

    @SerializedName("m3u8")
    @Expose
    private M3u8 m3u8;

    public M3u8 getM3u8() {
        return m3u8;
    }

    public void setM3u8(M3u8 m3u8) {
        this.m3u8 = m3u8;
    }

}
