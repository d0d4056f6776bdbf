/*
 * Outer Gson object nesting a Response under the response key, next to an error flag and a
 * message; absent keys leave null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class SeriesData(
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("response")
    val response: Response? = null
)
