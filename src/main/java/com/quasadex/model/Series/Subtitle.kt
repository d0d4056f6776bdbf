/*
 * Gson fills this subtitle record from the JSON keys filename, label, src and srclang; absent keys
 * stay null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class Subtitle(
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("srclang") val srclang: String? = null
)
