/*
 * Gson reads one tag object, taking name by its field name and tagTypesId and typeName from
 * snake_case keys; only name carries @Expose.
 */
package com.quasadex.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoTag {

    @Expose
    private String name;

    @SerializedName("tag_types_id")
    private Long tagTypesId;

    @SerializedName("type_name")
    private String typeName;

    public String getName() {
        return name;
    }

    public Long getTagTypesId() {
        return tagTypesId;
    }

    public String getTypeName() {
        return typeName;
    }
}
