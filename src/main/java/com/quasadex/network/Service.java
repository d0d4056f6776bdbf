/*
 * Declares the Retrofit GET calls the app makes. Four take a full URL at call time, and the
 * episode request uses a fixed relative path with caller-supplied query parameters. Each returns
 * an unexecuted Call for the caller to run.
 */
package com.quasadex.network;

import com.quasadex.model.home.CategoryResultInfo;
import com.quasadex.model.home.CategoryRow;
import com.quasadex.model.series_java.SeriesData;
import com.quasadex.model.video.VideoResult;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Service {


    @GET
    Call<CategoryResultInfo> getCategoryResult(@Url String url);

    @GET
    Call<List<CategoryRow>> getSearchSwimLaneTiles(@Url String url);

    /**
     * The row id is sent as a Content-ROW-ID request header, not in the URL.
     */
    @GET
    Call<VideoResult> getSwimLaneTiles(@Url String url, @Header("Content-ROW-ID") String rowId);

    @GET
    Call<VideoResult> getSuggestionList(@Url String url);

    /**
     * The path resolves against the Retrofit base URL, and each map entry becomes one query
     * parameter.
     */
    @GET ("plugin/API/get.json.php")
    Call<SeriesData> getEpisodesList(@QueryMap Map<String, String> query);

}
