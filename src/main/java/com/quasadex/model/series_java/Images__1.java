/*
 * Gson data holder with the same fourteen JSON keys as Images, each bound by @SerializedName and
 * marked @Expose, and differing from it only in the Java type of thumbsGif. Values enter through
 * Gson field writes or the setters, and the getters return them unchanged, with no validation,
 * copying or defaulting.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Variant of Images where "thumbsGif" arrives as a boolean.
public class Images__1 {

    /**
     * Boxed Boolean, null when the key is missing; unboxing a null in a condition throws
     * NullPointerException.
     */
    @SerializedName("gifPortrait")
    @Expose
    private Boolean gifPortrait;
    /**
     * String fields default to null when absent; no empty-string or placeholder value is supplied.
     */
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("posterLandscape")
    @Expose
    private String posterLandscape;
    @SerializedName("posterLandscapePath")
    @Expose
    private String posterLandscapePath;
    @SerializedName("posterLandscapeThumbs")
    @Expose
    private String posterLandscapeThumbs;
    @SerializedName("posterLandscapeThumbsSmall")
    @Expose
    private String posterLandscapeThumbsSmall;
    /**
     * Portrait and landscape variants are separate strings, and none is computed from another.
     */
    @SerializedName("posterPortrait")
    @Expose
    private String posterPortrait;
    @SerializedName("posterPortraitPath")
    @Expose
    private String posterPortraitPath;
    @SerializedName("posterPortraitThumbs")
    @Expose
    private String posterPortraitThumbs;
    @SerializedName("posterPortraitThumbsSmall")
    @Expose
    private String posterPortraitThumbsSmall;
    /**
     * Boxed like gifPortrait, so it has three states: true, false, or null for an absent key or
     * JSON null.
     */
    @SerializedName("spectrumSource")
    @Expose
    private Boolean spectrumSource;
    /**
     * As a Boolean, this field yields null, true or false, so code moving from Images.getThumbsGif
     * must switch from a String check to a Boolean check and still handle null.
     */
    @SerializedName("thumbsGif")
    @Expose
    private Boolean thumbsGif;
    @SerializedName("thumbsJpg")
    @Expose
    private String thumbsJpg;
    @SerializedName("thumbsJpgSmall")
    @Expose
    private String thumbsJpgSmall;

    /**
     * Accessor pairs mirror those in Images except for thumbsGif, so code written against one
     * class compiles against the other only if it avoids getThumbsGif and setThumbsGif.
     */
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPosterPortrait() {
        return posterPortrait;
    }

    public void setPosterPortrait(String posterPortrait) {
        this.posterPortrait = posterPortrait;
    }

    public String getPosterPortraitPath() {
        return posterPortraitPath;
    }

    public void setPosterPortraitPath(String posterPortraitPath) {
        this.posterPortraitPath = posterPortraitPath;
    }

    public String getPosterPortraitThumbs() {
        return posterPortraitThumbs;
    }

    public void setPosterPortraitThumbs(String posterPortraitThumbs) {
        this.posterPortraitThumbs = posterPortraitThumbs;
    }

    public String getPosterPortraitThumbsSmall() {
        return posterPortraitThumbsSmall;
    }

    public void setPosterPortraitThumbsSmall(String posterPortraitThumbsSmall) {
        this.posterPortraitThumbsSmall = posterPortraitThumbsSmall;
    }

    /**
     * Returns Boolean, not String, so this class cannot share a common getter signature with
     * Images for this key.
     */
    public Boolean getThumbsGif() {
        return thumbsGif;
    }

    public void setThumbsGif(Boolean thumbsGif) {
        this.thumbsGif = thumbsGif;
    }

    public Boolean getGifPortrait() {
        return gifPortrait;
    }

    public void setGifPortrait(Boolean gifPortrait) {
        this.gifPortrait = gifPortrait;
    }

    public String getThumbsJpg() {
        return thumbsJpg;
    }

    public void setThumbsJpg(String thumbsJpg) {
        this.thumbsJpg = thumbsJpg;
    }

    public String getThumbsJpgSmall() {
        return thumbsJpgSmall;
    }

    public void setThumbsJpgSmall(String thumbsJpgSmall) {
        this.thumbsJpgSmall = thumbsJpgSmall;
    }

    public Boolean getSpectrumSource() {
        return spectrumSource;
    }

    public void setSpectrumSource(Boolean spectrumSource) {
        this.spectrumSource = spectrumSource;
    }

    public String getPosterLandscape() {
        return posterLandscape;
    }

    public void setPosterLandscape(String posterLandscape) {
        this.posterLandscape = posterLandscape;
    }

    public String getPosterLandscapePath() {
        return posterLandscapePath;
    }

    public void setPosterLandscapePath(String posterLandscapePath) {
        this.posterLandscapePath = posterLandscapePath;
    }

    public String getPosterLandscapeThumbs() {
        return posterLandscapeThumbs;
    }

    public void setPosterLandscapeThumbs(String posterLandscapeThumbs) {
        this.posterLandscapeThumbs = posterLandscapeThumbs;
    }

    public String getPosterLandscapeThumbsSmall() {
        return posterLandscapeThumbsSmall;
    }

    public void setPosterLandscapeThumbsSmall(String posterLandscapeThumbsSmall) {
        this.posterLandscapeThumbsSmall = posterLandscapeThumbsSmall;
    }

}
