/*
 * Wraps the single M3u8 value Gson reads from key "m3u8"; it is null if the key is absent.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;
import com.quasadex.model.Series.M3u8;

public class Videos {
    @Expose
    private M3u8 m3u8;

    public M3u8 getM3u8() {
        return m3u8;
    }
}
