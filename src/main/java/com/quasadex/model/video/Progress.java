/*
 * Gson holder for playback progress with two boxed Long fields, lastVideoTime and percent, each
 * null when its key is absent.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;

public class Progress {

    @Expose
    private Long lastVideoTime;

    public Long getLastVideoTime() {
        return lastVideoTime;
    }

    public void setLastVideoTime(Long lastVideoTime) {
        this.lastVideoTime = lastVideoTime;
    }

    /**
     * Unboxing to long throws NullPointerException when the key was missing.
     */
    @Expose
    private Long percent;

    public Long getPercent() {
        return percent;
    }

    public void setPercent(Long percent) {
        this.percent = percent;
    }

}
