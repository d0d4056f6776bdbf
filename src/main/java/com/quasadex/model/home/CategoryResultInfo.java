/*
 * Gson target for a category API reply: an error flag, a message, and a nested Response holding
 * the rows. It has no setters, so values come only from parsing.
 */
package com.quasadex.model.home;

import com.google.gson.annotations.SerializedName;

public class CategoryResultInfo {

    /**
     * A boxed Boolean, so a reply without "error" leaves it null rather than false.
     */
    @SerializedName("error")
    private Boolean mError;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("response")
    private Response mResponse;

    public Boolean getmError() {
        return mError;
    }

    public String getmMessage() {
        return mMessage;
    }

    public Response getmResponse() {
        return mResponse;
    }

}
