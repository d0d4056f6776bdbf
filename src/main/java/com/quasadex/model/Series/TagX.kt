/*
 * Same shape as Tag: Gson fills label, text and type, leaving absent keys null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class TagX(
    @SerializedName("label") val label: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null
)
