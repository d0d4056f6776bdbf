/*
 * Gson data holder for an image block of a series JSON payload. Each field is bound by
 * @SerializedName to the JSON key of the same name and marked @Expose, so it is filled whether or
 * not the Gson instance is limited to exposed fields. Deserialization writes the fields directly,
 * and the getters and setters only read or replace them, with no checks or derived values.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Images {

    /**
     * Boxed Boolean rather than boolean, so a missing key leaves null; a caller that unboxes it,
     * as in if (getGifPortrait()), throws NullPointerException in that case.
     */
    @SerializedName("gifPortrait")
    @Expose
    private Boolean gifPortrait;
    /**
     * Every String field stays null when its key is missing; nothing substitutes an empty string
     * or a default path.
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
     * The portrait and landscape groups each pair a main value with Path, Thumbs and ThumbsSmall
     * variants; the class keeps them as independent strings and derives none from another.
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
     * Also a boxed Boolean, so null means the key was absent or held JSON null, which is distinct
     * from false.
     */
    @SerializedName("spectrumSource")
    @Expose
    private Boolean spectrumSource;
    /**
     * Typed as String here, whereas Images__1 maps the same "thumbsGif" key to Boolean, so the two
     * classes are not interchangeable for this key.
     */
    @SerializedName("thumbsGif")
    @Expose
    private String thumbsGif;
    @SerializedName("thumbsJpg")
    @Expose
    private String thumbsJpg;
    @SerializedName("thumbsJpgSmall")
    @Expose
    private String thumbsJpgSmall;

    /**
     * Accessors follow no field order and neither copy nor validate; a setter passing null clears
     * the value just as a missing key would.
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

    public String getThumbsGif() {
        return thumbsGif;
    }

    public void setThumbsGif(String thumbsGif) {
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
