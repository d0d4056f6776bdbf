/*
 * Same fields as VideoTag; an absent tag_types_id leaves tagTypesId null, like the other fields.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class VideoTagX(
    @SerializedName("name") val name: String? = null,
    @SerializedName("tag_types_id") val tagTypesId: Int? = null,
    @SerializedName("type_name") val typeName: String? = null
)
