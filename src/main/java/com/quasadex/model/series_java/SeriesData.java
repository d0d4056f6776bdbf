/*
 * Gson model of a status reply with an error flag and a message. error is a boxed Boolean, so an
 * absent key leaves null and callers must check it before unboxing.
 */
package com.quasadex.model.series_java;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesData {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
