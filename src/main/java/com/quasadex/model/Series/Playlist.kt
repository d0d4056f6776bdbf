/*
 * Holds one JSON record from the server as a Kotlin value that Gson fills in by reflection,
 * mapping each JSON key named in @SerializedName to the matching property. Keys written in
 * snake_case, such as "can_download" or "views_count_25", land in camelCase properties. Nested
 * JSON objects and arrays are parsed recursively into ImagesX, Progress, Videos, VideoTagsObject
 * and lists of Subtitle, Tag and VideoTag. No code here reads or changes the values after parsing,
 * so callers must check every property for null before using it.
 */
package com.quasadex.model.Series

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor. Gson uses that constructor, which means a key absent from the JSON leaves its
 * property null rather than failing. Properties typed Any? take whatever Gson builds for the raw
 * value, for example a Double for 3, a String for "3", or a map for an object, so readers must
 * check the runtime type. Int properties accept whole numbers and quoted whole numbers such as
 * "1", but a JSON boolean or a fractional value there makes Gson throw while parsing. filesize is
 * a Long so sizes above about 2.1 billion bytes still fit. The generated equals, hashCode, copy
 * and toString cover all properties, including the nested objects and lists.
 */
data class Playlist(
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("address")
    val address: Any? = null,
    @SerializedName("analyticsCode")
    val analyticsCode: String? = null,
    @SerializedName("backgroundURL")
    val backgroundURL: String? = null,
    @SerializedName("canCreateMeet")
    val canCreateMeet: Any? = null,
    @SerializedName("can_download")
    val canDownload: Int? = null,
    @SerializedName("can_share")
    val canShare: Int? = null,
    @SerializedName("canStream")
    val canStream: Int? = null,
    @SerializedName("canUpload")
    val canUpload: Int? = null,
    @SerializedName("canViewChart")
    val canViewChart: Int? = null,
    @SerializedName("categories_id")
    val categoriesId: Int? = null,
    @SerializedName("channelName")
    val channelName: String? = null,
    @SerializedName("city")
    val city: Any? = null,
    @SerializedName("clean_title")
    val cleanTitle: String? = null,
    @SerializedName("country")
    val country: Any? = null,
    @SerializedName("cre")
    val cre: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("donationLink")
    val donationLink: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("emailVerified")
    val emailVerified: Int? = null,
    @SerializedName("encoderURL")
    val encoderURL: String? = null,
    @SerializedName("externalOptions")
    val externalOptions: String? = null,
    @SerializedName("filename")
    val filename: String? = null,
    @SerializedName("filepath")
    val filepath: String? = null,
    @SerializedName("filesize")
    val filesize: Long? = null,
    @SerializedName("first_name")
    val firstName: Any? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("images")
    val images: ImagesX? = null,
    @SerializedName("isAdmin")
    val isAdmin: Int? = null,
    @SerializedName("isSuggested")
    val isSuggested: Int? = null,
    @SerializedName("lastLogin")
    val lastLogin: String? = null,
    @SerializedName("last_name")
    val lastName: Any? = null,
    @SerializedName("likes")
    val likes: Int? = null,
    @SerializedName("modified")
    val modified: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("next_videos_id")
    val nextVideosId: Any? = null,
    @SerializedName("only_for_paid")
    val onlyForPaid: Int? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("photoURL")
    val photoURL: String? = null,
    @SerializedName("playlists_id")
    val playlistsId: Int? = null,
    @SerializedName("progress")
    val progress: Progress? = null,
    @SerializedName("rate")
    val rate: Int? = null,
    @SerializedName("region")
    val region: Any? = null,
    @SerializedName("rotation")
    val rotation: Int? = null,
    @SerializedName("rrating")
    val rrating: String? = null,
    @SerializedName("serie_playlists_id")
    val seriePlaylistsId: Any? = null,
    @SerializedName("sites_id")
    val sitesId: Any? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("subtitles")
    val subtitles: List<Subtitle>? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("trailer1")
    val trailer1: String? = null,
    @SerializedName("trailer2")
    val trailer2: String? = null,
    @SerializedName("trailer3")
    val trailer3: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("users_id")
    val usersId: Int? = null,
    @SerializedName("videoDownloadedLink")
    val videoDownloadedLink: String? = null,
    @SerializedName("videoLink")
    val videoLink: String? = null,
    @SerializedName("video_order")
    val videoOrder: Int? = null,
    @SerializedName("video_password")
    val videoPassword: String? = null,
    @SerializedName("videoTags")
    val videoTags: List<VideoTag>? = null,
    @SerializedName("videoTagsObject")
    val videoTagsObject: VideoTagsObject? = null,
    @SerializedName("videos")
    val videos: Videos? = null,
    @SerializedName("videos_id")
    val videosId: Int? = null,
    @SerializedName("views_count")
    val viewsCount: Int? = null,
    @SerializedName("views_count_100")
    val viewsCount100: Int? = null,
    @SerializedName("views_count_25")
    val viewsCount25: Int? = null,
    @SerializedName("views_count_50")
    val viewsCount50: Int? = null,
    @SerializedName("views_count_75")
    val viewsCount75: Int? = null,
    @SerializedName("youtubeId")
    val youtubeId: String? = null,
    @SerializedName("zip_code")
    val zipCode: Any? = null,
    @SerializedName("zoom")
    val zoom: Int? = null
)
