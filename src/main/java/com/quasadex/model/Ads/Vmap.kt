/*
 * One Gson-mapped ad break: tag URIs to request at an offset given as text and seconds.
 */
package com.quasadex.model.Ads

import com.google.gson.annotations.SerializedName

data class Vmap(
    @SerializedName("adTagURI")
    val adTagURI: ArrayList<String>? = null,
    @SerializedName("timeOffset")
    val timeOffset: String = "",
    @SerializedName("timeOffset_seconds")
    val timeOffsetSeconds: Int = 0
)
