/*
 * Gson record of four nullable String fields (filename, path, type, url); any key absent from the
 * JSON stays null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class M3u8(
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null
)
