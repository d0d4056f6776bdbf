/*
 * Process-wide single instance that hands a video row, a category row and ad info between screens.
 * getData and getCategoryRow return their value once and then clear it, while getAdsInfo keeps its
 * value.
 */
package com.quasadex.helpers;

import com.quasadex.model.AdsInfo;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.video.VideoRow;

public enum DataHolder {
    INSTANCE;

    private VideoRow videoRow;
    private CategoryRow categoryRow;
    private AdsInfo adsInfo;


    /**
     * Only checks for a row; unlike getData it does not clear it.
     */
    public static boolean hasData() {
        return INSTANCE.videoRow != null;
    }

    public static void setData(VideoRow data) {
        INSTANCE.videoRow = data;
    }

    /**
     * A second call after a read returns null until setData is called again.
     */
    public static VideoRow getData() {
        final VideoRow data = INSTANCE.videoRow;
        INSTANCE.videoRow = null;
        return data;
    }


    public static CategoryRow getCategoryRow() {
        final CategoryRow data = INSTANCE.categoryRow;
        INSTANCE.categoryRow = null;
        return data;
    }

    public static void setCategoryRow(CategoryRow categoryRow) {
        INSTANCE.categoryRow = categoryRow;
    }

    public static AdsInfo getAdsInfo() {
        return INSTANCE.adsInfo;
    }
    public static void setAdsInfo(AdsInfo adsInfo) {
        INSTANCE.adsInfo=adsInfo;
    }

}
