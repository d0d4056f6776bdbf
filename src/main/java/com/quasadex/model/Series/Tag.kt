/*
 * Gson maps the JSON keys label, text and type here; missing keys stay null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("label") val label: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null
)
