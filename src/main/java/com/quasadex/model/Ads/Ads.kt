/*
 * Gson model of the ad data for one video, with JSON keys mapped through @SerializedName. Every
 * parameter has a default, so Kotlin generates a no-arg constructor and missing keys keep these
 * values.
 */
package com.quasadex.model.Ads

import com.google.gson.annotations.SerializedName

data class Ads(
    @SerializedName("content_page_url")
    val contentPageUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("showAds")
    val showAds: Boolean = false,
    @SerializedName("users_id")
    val usersId: String = "",
    @SerializedName("video_duration")
    val videoDuration: String = "",
    @SerializedName("video_duration_seconds")
    val videoDurationSeconds: Int = 0,
    @SerializedName("videos_id")
    val videosId: Int = 0,
    @SerializedName("vmap")
    val vmap: ArrayList<Vmap>? = null
)
