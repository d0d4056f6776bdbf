/*
 * Stand-in for the IMA SDK (an ad service, not rebuilt here): only the members that
 * ExoPlayerActivity calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * requestAds GETs the ad tag URL on a background thread. A 200 answer gives the AdsLoadedListeners
 * an AdsManager; a blank URL, a failed request or any other answer calls the AdErrorListeners.
 * Listeners are called on the main thread.
 */
public class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

    AdsLoader() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        final String adTagUrl = request.getAdTagUrl();
        new Thread(() -> {
            boolean loaded = false;
            if (adTagUrl != null && !adTagUrl.trim().isEmpty()) {
                try {
                    // A "%" that starts no escape (the player's macro values hold such) goes out as "%25":
                    // the JDK server behind the stubs refuses the raw one, which a real ad server takes.
                    HttpURLConnection connection = (HttpURLConnection) new URL(adTagUrl.replaceAll("%(?![0-9A-Fa-f]{2})", "%25")).openConnection();
                    connection.setRequestMethod("GET");
                    loaded = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                    connection.disconnect();
                } catch (Exception e) {
                    loaded = false;
                }
            }
            final boolean ok = loaded;
            mainHandler.post(() -> {
                if (ok) {
                    AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager());
                    for (AdsLoadedListener listener : new ArrayList<>(loadedListeners)) {
                        listener.onAdsManagerLoaded(event);
                    }
                } else {
                    AdErrorEvent event = new AdErrorEvent();
                    for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                        listener.onAdError(event);
                    }
                }
            });
        }).start();
    }
}
