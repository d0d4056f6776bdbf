/*
 * Gson model of a video's tag map, whose JSON keys are capitalized (Starring, Genres, Language,
 * Release_Date, Running_Time) and are mapped to camelCase fields by @SerializedName. Every tag is
 * a list of strings, so even a single value must arrive as a one-element array.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoTagsObject {

    /**
     * The null initializers change nothing: an absent key stays null and an empty array becomes an
     * empty list.
     */
    @SerializedName("Starring")
    @Expose
    private List<String> starring = null;
    @SerializedName("Genres")
    @Expose
    private List<String> genres = null;
    @SerializedName("Language")
    @Expose
    private List<String> language = null;
    @SerializedName("Release_Date")
    @Expose
    private List<String> releaseDate = null;
    @SerializedName("Running_Time")
    @Expose
    private List<String> runningTime = null;

    public List<String> getStarring() {
        return starring;
    }

    public void setStarring(List<String> starring) {
        this.starring = starring;
    }

    public List<String> getGenres() {
        return genres;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public List<String> getLanguage() {
        return language;
    }

    public void setLanguage(List<String> language) {
        this.language = language;
    }

    public List<String> getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(List<String> releaseDate) {
        this.releaseDate = releaseDate;
    }

    public List<String> getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(List<String> runningTime) {
        this.runningTime = runningTime;
    }

}
