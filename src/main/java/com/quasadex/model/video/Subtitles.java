/*
 * Holds one src string, and with no setter only Gson can fill it.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;

public class Subtitles {

    @Expose
    private String src;

    public String getSrc() {
        return src;
    }

}
