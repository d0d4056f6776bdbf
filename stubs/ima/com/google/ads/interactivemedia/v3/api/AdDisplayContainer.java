/*
 * Stand-in for the IMA SDK (an ad service, not rebuilt here): only the members that
 * ExoPlayerActivity calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/** Holds the view the ad would be shown in; this stand-in draws nothing there. */
public class AdDisplayContainer {

    private ViewGroup adContainer;

    AdDisplayContainer() {
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
