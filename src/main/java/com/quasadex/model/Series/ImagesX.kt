/*
 * Gson maps a JSON object of image references into these fields, using each @SerializedName key,
 * which here matches the Kotlin property name. Every constructor parameter has a null default, so
 * Kotlin also generates a no-argument constructor. As a result, any key missing from the JSON
 * leaves its field null.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

/**
 * gifPortrait is the only Boolean field. All twelve other fields are nullable Strings, so callers
 * must null-check each one before using it as an image reference.
 */
data class ImagesX(
    @SerializedName("gifPortrait")
    val gifPortrait: Boolean? = null,
    @SerializedName("poster")
    val poster: String? = null,
    @SerializedName("posterLandscape")
    val posterLandscape: String? = null,
    @SerializedName("posterLandscapePath")
    val posterLandscapePath: String? = null,
    @SerializedName("posterLandscapeThumbs")
    val posterLandscapeThumbs: String? = null,
    @SerializedName("posterLandscapeThumbsSmall")
    val posterLandscapeThumbsSmall: String? = null,
    @SerializedName("posterPortrait")
    val posterPortrait: String? = null,
    @SerializedName("posterPortraitPath")
    val posterPortraitPath: String? = null,
    @SerializedName("posterPortraitThumbs")
    val posterPortraitThumbs: String? = null,
    @SerializedName("posterPortraitThumbsSmall")
    val posterPortraitThumbsSmall: String? = null,
    @SerializedName("thumbsGif")
    val thumbsGif: String? = null,
    @SerializedName("thumbsJpg")
    val thumbsJpg: String? = null,
    @SerializedName("thumbsJpgSmall")
    val thumbsJpgSmall: String? = null
)
