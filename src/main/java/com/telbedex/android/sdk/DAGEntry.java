package com.telbedex.android.sdk;

/**
 * One Entry of a DAG playlist: its type ("tracker", "ad", anything else is content) and its Ref URL.
 */
public class DAGEntry {

    static final String TYPE_TRACKER = "tracker";
    static final String TYPE_AD = "ad";

    private String type;
    private String url;

    public DAGEntry(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public boolean isTracker() {
        return TYPE_TRACKER.equals(type);
    }

    public boolean isAd() {
        return TYPE_AD.equals(type);
    }

    public String getUrl() {
        return url;
    }
}
