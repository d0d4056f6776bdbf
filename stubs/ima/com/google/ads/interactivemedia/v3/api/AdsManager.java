/*
 * Stand-in for the IMA SDK (an ad service, not rebuilt here): only the members that
 * ExoPlayerActivity calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * init() sends LOADED; start() sends STARTED, COMPLETED, CONTENT_RESUME_REQUESTED and
 * AD_BREAK_ENDED, in that order. Each event is posted to the main thread, and none is sent once
 * destroy() has been called.
 */
public class AdsManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private boolean destroyed = false;

    AdsManager() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        // A loaded ad of this stand-in never fails, so these listeners are never called.
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void init() {
        send(AdEvent.AdEventType.LOADED);
    }

    public void start() {
        send(AdEvent.AdEventType.STARTED);
        send(AdEvent.AdEventType.COMPLETED);
        send(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
        send(AdEvent.AdEventType.AD_BREAK_ENDED);
    }

    public void destroy() {
        destroyed = true;
    }

    private void send(final AdEvent.AdEventType type) {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            AdEvent event = new AdEvent(type);
            for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
                listener.onAdEvent(event);
            }
        });
    }
}
