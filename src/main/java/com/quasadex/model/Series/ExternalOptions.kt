/*
 * Gson-mapped holder for an optional video start value, kept as text.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class ExternalOptions(
    @SerializedName("videoStartSeconds")
    val videoStartSeconds: String? = null
)
