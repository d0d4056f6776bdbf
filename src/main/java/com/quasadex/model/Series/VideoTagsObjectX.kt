/*
 * Mirrors VideoTagsObject: each nullable list of strings comes from the JSON key in its
 * annotation.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its list null, so callers must check before iterating.
 */
data class VideoTagsObjectX(
    @SerializedName("Genres") val genres: List<String>? = null,
    @SerializedName("Language") val language: List<String>? = null,
    @SerializedName("Release_Date") val releaseDate: List<String>? = null,
    @SerializedName("Running_Time") val runningTime: List<String>? = null,
    @SerializedName("Starring") val starring: List<String>? = null
)
