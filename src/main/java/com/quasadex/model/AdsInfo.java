/*
 * Mutable holder for advertising details: an advertising ID, an ad URL, a limit-ad-tracking flag
 * and an afai string. DataHolder keeps one instance for the process.
 */
package com.quasadex.model;

public class AdsInfo {


    private String afai;
    private String advertisingID;
    private String adUrl;
    /**
     * False until setLimitAdTracking is called.
     */
    private boolean limitAdTracking;

    /**
     * Leaves every string null until its setter runs.
     */
    public AdsInfo() {
    }

    public String getAfai() {
        return afai;
    }

    public void setAfai(String afai) {
        this.afai = afai;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public boolean isLimitAdTracking() {
        return limitAdTracking;
    }

    public void setLimitAdTracking(boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    public String getAdvertisingID() {
        return advertisingID;
    }

    public void setAdvertisingID(String advertisingID) {
        this.advertisingID = advertisingID;
    }
}
