/*
 * Gson reads name, tag_types_id and type_name into this record; tagTypesId is a nullable Int.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class VideoTag(
    @SerializedName("name") val name: String? = null,
    @SerializedName("tag_types_id") val tagTypesId: Int? = null,
    @SerializedName("type_name") val typeName: String? = null
)
