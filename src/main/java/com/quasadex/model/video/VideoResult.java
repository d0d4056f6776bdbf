/*
 * Top-level Gson envelope pairing an error flag and a message with the VideoResponse payload. It
 * is read-only, and error is null when its key is absent.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;

public class VideoResult{
    @Expose
    private Boolean error;
    @Expose
    private String message;
    @Expose
    private VideoResponse response;
    public Boolean getError(){
        return this.error; 
    }
    public String getMessage(){
        return this.message; 
    }
    public VideoResponse getResponse(){
        return this.response; 
    }
}
