/*
 * Holds one category row decoded by Gson, with each field bound to a JSON key through its
 * SerializedName, including a nested list of VideoRow objects under "videos". Gson builds the
 * object through the no-argument constructor and writes the fields by reflection, so a declared
 * default survives only when its key is missing.
 */
package com.quasadex.model.home

import com.quasadex.model.video.VideoRow
import com.google.gson.annotations.SerializedName

class CategoryRow {

    /**
     * JvmName fixes the Java getter as getmAllowDownload, where Kotlin would otherwise generate
     * getMAllowDownload; the same pattern repeats on each field below except videoRow.
     */
    @SerializedName("allow_download")
    @get:JvmName("getmAllowDownload")
    val mAllowDownload: Long? = null

    @SerializedName("canAddVideo")
    @get:JvmName("getmCanAddVideo")
    val mCanAddVideo: Boolean? = null

    @SerializedName("canEdit")
    @get:JvmName("getmCanEdit")
    val mCanEdit: Boolean? = null

    @SerializedName("clean_name")
    @get:JvmName("getmCleanName")
    val mCleanName: String? = null

    @SerializedName("created")
    @get:JvmName("getmCreated")
    val mCreated: String? = null

    @SerializedName("description")
    @get:JvmName("getmDescription")
    val mDescription: String? = null

    /**
     * Unlike the other fields it is non-null, and it stays 0 when the JSON omits the key.
     */
    @SerializedName("fullTotal")
    @get:JvmName("getmFullTotal")
    val mFullTotal: Int = 0

    @SerializedName("hierarchy")
    @get:JvmName("getmHierarchy")
    val mHierarchy: String? = null

    @SerializedName("hierarchyAndName")
    @get:JvmName("getmHierarchyAndName")
    val mHierarchyAndName: String? = null

    @SerializedName("iconClass")
    @get:JvmName("getmIconClass")
    val mIconClass: String? = null

    @SerializedName("id")
    @get:JvmName("getmId")
    val mId: String? = null

    @SerializedName("modified")
    @get:JvmName("getmModified")
    val mModified: String? = null

    @SerializedName("name")
    @get:JvmName("getmName")
    val mName: String? = null

    @SerializedName("nextVideoOrder")
    @get:JvmName("getmNextVideoOrder")
    val mNextVideoOrder: Long? = null

    @SerializedName("order")
    @get:JvmName("getmOrder")
    val mOrder: Long? = null

    @SerializedName("owner")
    @get:JvmName("getmOwner")
    val mOwner: String? = null

    @SerializedName("parentId")
    @get:JvmName("getmParentId")
    val mParentId: Long? = null

    @SerializedName("private")
    @get:JvmName("getmPrivate")
    val mPrivate: Long? = null


    @SerializedName("total")
    @get:JvmName("getmTotal")
    val mTotal: Long? = null

    @SerializedName("users_id")
    @get:JvmName("getmUsersId")
    val mUsersId: Long? = null

    /**
     * With no JvmName, Java sees this getter as getVideoRow; the list is null when the key is
     * absent.
     */
    @SerializedName("videos")
    val videoRow: List<VideoRow>? = null
}
