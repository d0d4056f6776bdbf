package com.quasadex.constants

/**
 * Each URL ends in an open query value or "&", so callers append the value or extra parameters
 * directly.
 */
object ApiConstants {
    const val BASE_URL_DATA = "https://www.videosite.example/api/wp/v2/movie/"
    const val SERACH = "https://www.videosite.example/plugin/API/get.json.php?APIName=video&rowCount=500&searchPhrase="
    const val CATEGORY_ITEM = "https://www.videosite.example/api/wp/v2/movie/?movies="
    var CategoryUrl = "https://www.videosite.example/plugin/API/get.json.php?APIName=category&rowCount=500&"
    /**
     * Same request as CategoryUrl, limited to 13 rows instead of 500.
     */
    var DashboardCategoryUrl = "https://www.videosite.example/plugin/API/get.json.php?APIName=category&rowCount=13&"
    var SIGN_IN_URL = "https://www.videosite.example/plugin/API/get.json.php?APIName=signIn&user="
    var SIGN_UP_URL = "https://www.videosite.example/plugin/API/set.json.php?APIName=signUp&APISecret=YOUR_API_SECRET&user="
    var ADD_FAVOURITE = "https://www.videosite.example/plugin/API/set.json.php?APIName=favorite&videos_id="
    var REMOVE_FAV = "https://www.videosite.example/plugin/API/set.json.php?APIName=removeFavorite&videos_id="
    var GET_ALL_FAVOURITE = "https://www.videosite.example/plugin/API/get.json.php?APIName=favorite&user="
    var Get_Add_Url = "https://videosite.example/plugin/API/get.json.php?APIName=vmap&videos_id="
}
