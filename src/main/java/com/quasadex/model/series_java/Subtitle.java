/*
 * Gson model of one subtitle entry: five strings filled from the JSON keys src, srclang, filename,
 * label and desc. Each absent key leaves its field null; the accessors only read and write the
 * fields.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subtitle {

    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("srclang")
    @Expose
    private String srclang;
    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getSrclang() {
        return srclang;
    }

    public void setSrclang(String srclang) {
        this.srclang = srclang;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
