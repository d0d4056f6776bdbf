/*
 * Gson fills each list from a JSON array under the capitalized key in its annotation, such as
 * Release_Date.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing key gives null rather than an empty list.
 */
data class VideoTagsObject(
    @SerializedName("Genres") val genres: List<String>? = null,
    @SerializedName("Language") val language: List<String>? = null,
    @SerializedName("Release_Date") val releaseDate: List<String>? = null,
    @SerializedName("Running_Time") val runningTime: List<String>? = null,
    @SerializedName("Starring") val starring: List<String>? = null
)
