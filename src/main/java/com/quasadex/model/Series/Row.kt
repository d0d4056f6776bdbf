package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

/**
 * playlist stays null, not an empty list, when the key is absent.
 */
data class Row(
    @SerializedName("playlist")
    val playlist: List<Playlist>? = null
)
