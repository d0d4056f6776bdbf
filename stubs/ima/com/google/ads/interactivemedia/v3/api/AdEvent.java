/*
 * Stand-in for the IMA SDK (an ad service, not rebuilt here): only the members that
 * ExoPlayerActivity calls.
 */
package com.google.ads.interactivemedia.v3.api;

public class AdEvent {

    public enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        STARTED,
        AD_PROGRESS,
        COMPLETED,
        CONTENT_RESUME_REQUESTED,
        AD_BREAK_ENDED
    }

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    private final AdEventType type;

    AdEvent(AdEventType type) {
        this.type = type;
    }

    public AdEventType getType() {
        return type;
    }
}
