/*
 * Gson model holding a lastVideoTime and a percent, both nullable Ints.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("lastVideoTime")
    val lastVideoTime: Int? = null,
    @SerializedName("percent")
    val percent: Int? = null
)
