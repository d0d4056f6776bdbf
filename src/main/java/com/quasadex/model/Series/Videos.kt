/*
 * Gson parses the m3u8 JSON object into M3u8; when absent, it stays null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class Videos(
    @SerializedName("m3u8") val m3u8: M3u8? = null
)
