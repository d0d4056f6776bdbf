/*
 * Gson reads a JSON object whose capitalized keys, such as "Running_Time" and "Release_Date", each
 * hold an array of strings. No field carries @Expose, so an expose-only Gson leaves every list
 * null, and absent keys also give null.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoTagsObject {

    @SerializedName("Running_Time")
    private List<String> runningTime;

    @SerializedName("Genres")
    private List<String> genres;

    @SerializedName("Release_Date")
    private List<String> releaseDate;

    @SerializedName("Starring")
    private List<String> starring;

    @SerializedName("Language")
    private List<String> language;

    public List<String> getGenres() {
        return genres;
    }

    public List<String> getLanguage() {
        return language;
    }

    public List<String> getReleaseDate() {
        return releaseDate;
    }

    public List<String> getRunningTime() {
        return runningTime;
    }

    public List<String> getStarring() {
        return starring;
    }
}
