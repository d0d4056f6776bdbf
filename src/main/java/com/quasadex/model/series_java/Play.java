/*
 * Gson model of one playlist entry: numeric ids, text fields, and nested Subtitle, Videos,
 * VideoTagsObject and Images objects, each filled from the JSON key named in its @SerializedName.
 * Gson parses the nested objects in the same pass, so one fromJson call builds the whole tree. The
 * getters and setters only read and write the fields, with no checks or copies, so a caller that
 * sets a list keeps sharing it.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One episode of a playlist. The ids are boxed Integers and stay null when their keys are absent.
 */
public class Play {

    /**
     * A quoted number also parses, so "playlists_id":"7" gives 7, and the same holds for all four
     * Integer fields; a non-numeric string such as "seven" makes the whole parse fail with a
     * JsonSyntaxException.
     */
    @SerializedName("playlists_id")
    @Expose
    private Integer playlistsId;
    @SerializedName("videos_id")
    @Expose
    private Integer videosId;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The null initializer matches Gson's default: an absent key leaves null, while "subtitles":[]
     * gives an empty list, so callers must check for both.
     */
    @SerializedName("subtitles")
    @Expose
    private List<Subtitle> subtitles = null;
    @SerializedName("videos")
    @Expose
    private Videos videos;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("videoTagsObject")
    @Expose
    private VideoTagsObject videoTagsObject;
    /**
     * Kept as raw text exactly as sent; nothing here parses or formats it.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("images")
    @Expose
    private Images images;
    @SerializedName("rrating")
    @Expose
    private String rrating;

    public Integer getPlaylistsId() {
        return playlistsId;
    }

    public void setPlaylistsId(Integer playlistsId) {
        this.playlistsId = playlistsId;
    }

    public Integer getVideosId() {
        return videosId;
    }

    public void setVideosId(Integer videosId) {
        this.videosId = videosId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public Videos getVideos() {
        return videos;
    }

    public void setVideos(Videos videos) {
        this.videos = videos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public VideoTagsObject getVideoTagsObject() {
        return videoTagsObject;
    }

    public void setVideoTagsObject(VideoTagsObject videoTagsObject) {
        this.videoTagsObject = videoTagsObject;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getRrating() {
        return rrating;
    }

    public void setRrating(String rrating) {
        this.rrating = rrating;
    }

}
