/*
 * Holds a list of Row items plus a totalRows count; each is null if its key is missing.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("rows")
    val rows: List<Row>? = null,
    @SerializedName("totalRows")
    val totalRows: Int? = null
)
