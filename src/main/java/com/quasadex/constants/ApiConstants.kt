/*
 * Holds the endpoint URLs the app builds requests from. Most end in an open query parameter ("="
 * or "&"), so callers append an id, user name or search phrase directly. Only BASE_URL_DATA and
 * CATEGORY_ITEM are compile-time constants. The rest are @JvmField vars, which Java sees as static
 * fields and which can be reassigned at runtime.
 */
package com.quasadex.constants

object ApiConstants {
    const val BASE_URL_DATA = "https://www.videosite.example/api/wp/v2/movie/"
    @JvmField var SEARCH = "https://www.videosite.example/plugin/API/get.json.php?APIName=video&rowCount=500&searchPhrase="
    const val CATEGORY_ITEM = "https://www.videosite.example/api/wp/v2/movie/?movies="
    @JvmField var CategoryUrl = "https://www.videosite.example/plugin/API/get.json.php?APIName=category&rowCount=500&"
    /**
     * This is the same category query as CategoryUrl, but it asks for 13 rows instead of 500.
     */
    @JvmField var DashboardCategoryUrl = "https://www.videosite.example/plugin/API/get.json.php?APIName=category&rowCount=13&"
    @JvmField var SIGN_IN_URL = "https://www.videosite.example/plugin/API/get.json.php?APIName=signIn&user="
    @JvmField var SIGN_UP_URL = "https://www.videosite.example/plugin/API/set.json.php?APIName=signUp&APISecret=YOUR_API_SECRET&user="
    @JvmField var ADD_FAVOURITE = "https://www.videosite.example/plugin/API/set.json.php?APIName=favorite&videos_id="
    @JvmField var REMOVE_FAV = "https://www.videosite.example/plugin/API/set.json.php?APIName=removeFavorite&videos_id="
    @JvmField var GET_ALL_FAVOURITE = "https://www.videosite.example/plugin/API/get.json.php?APIName=favorite&user="
    @JvmField var Get_Ad_Url = "https://videosite.example/plugin/API/get.json.php?APIName=vmap&videos_id="
    @JvmField var VIDEO_URL = "https://www.videosite.example/plugin/API/get.json.php?APIName=video&"
}
