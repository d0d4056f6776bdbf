/*
 * Gson model of one stream file entry: seven strings read from the JSON keys named in each
 * @SerializedName, with url_noCDN mapped to urlNoCDN. Any absent key leaves its field null, and
 * the getters and setters only read and write the fields.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M3u8 {

    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("url_noCDN")
    @Expose
    private String urlNoCDN;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("format")
    @Expose
    private String format;
    /**
     * Kept as the raw string from the JSON; nothing here parses it into numbers.
     */
    @SerializedName("resolution")
    @Expose
    private String resolution;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlNoCDN() {
        return urlNoCDN;
    }

    public void setUrlNoCDN(String urlNoCDN) {
        this.urlNoCDN = urlNoCDN;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

}
