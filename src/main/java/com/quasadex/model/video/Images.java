/*
 * Gson holder for a video's image values. Fields carry @Expose but no @SerializedName, so each
 * JSON key must match the Java field name exactly. Getters return fields unchanged, and only the
 * four posterPortrait fields have setters, so the rest change only through deserialization.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;

public class Images{
    @Expose
    private Boolean gifPortrait;
    @Expose
    private String poster;
    @Expose
    private String posterPortrait;
    @Expose
    private String posterPortraitPath;
    @Expose
    private String posterPortraitThumbs;
    @Expose
    private String posterPortraitThumbsSmall;
    /**
     * A String here, so it holds whatever text the "thumbsGif" key carries, or null when the key
     * is absent.
     */
    @Expose
    private String thumbsGif;
    @Expose
    private String thumbsJpg;
    @Expose
    private String thumbsJpgSmall;

    public Boolean getGifPortrait(){
        return this.gifPortrait; 
    }
    public String getPoster(){
        return this.poster; 
    }
    public String getPosterPortrait(){
        return this.posterPortrait; 
    }

    /**
     * These setters let callers replace the portrait poster values after parsing, and nothing
     * keeps the four values consistent with each other.
     */
    public void setPosterPortrait(String posterPortrait){
        this.posterPortrait = posterPortrait;
    }

    public void setPosterPortraitPath(String posterPortraitPath){
        this.posterPortraitPath = posterPortraitPath;
    }
    public void setPosterPortraitThumbs(String posterPortraitThumbs){
        this.posterPortraitThumbs = posterPortraitThumbs;
    }
    public void setPosterPortraitThumbsSmall(String posterPortraitThumbsSmall){
        this.posterPortraitThumbsSmall = posterPortraitThumbsSmall;
    }

    public String getPosterPortraitPath(){
        return this.posterPortraitPath; 
    }
    public String getPosterPortraitThumbs(){
        return this.posterPortraitThumbs; 
    }
    public String getPosterPortraitThumbsSmall(){
        return this.posterPortraitThumbsSmall; 
    }
    public String getThumbsGif(){
        return this.thumbsGif; 
    }
    public String getThumbsJpg(){
        return this.thumbsJpg; 
    }
    public String getThumbsJpgSmall(){
        return this.thumbsJpgSmall; 
    }
}
