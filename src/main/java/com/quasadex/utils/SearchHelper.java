/*
 * Turns a search phrase into a Retrofit call on the shared ApiClient and reports the outcome to
 * the listener given at construction. search builds the URL and enqueues the call. Each completed
 * call ends in exactly one listener call: onSearchResult with the rows, possibly empty, or
 * onSearchFailure when the request itself fails.
 */
package com.quasadex.utils;

import android.net.Uri;

import com.quasadex.constants.ApiConstants;
import com.quasadex.model.video.VideoResult;
import com.quasadex.model.video.VideoRow;
import com.quasadex.network.ApiClient;
import com.quasadex.network.Service;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a search request (ApiConstants.SEARCH + the encoded phrase) and hands the matching videos
 * back on the main thread. An answer without a response body counts as no match.
 */
public class SearchHelper {

    public interface SearchListener {
        void onSearchResult(List<VideoRow> videoRows);

        void onSearchFailure();
    }

    private final SearchListener mListener;

    public SearchHelper(SearchListener listener) {
        mListener = listener;
    }

    public void search(String phrase) {
        // Uri.encode escapes the phrase, so "river tales" is sent as "river%20tales".
        String url = ApiConstants.SEARCH + Uri.encode(phrase);
        Call<VideoResult> call = ApiClient.getClient().create(Service.class).getSuggestionList(url);
        call.enqueue(new Callback<VideoResult>() {
            @Override
            public void onResponse(Call<VideoResult> call, Response<VideoResult> response) {
                // Retrofit leaves body() null for a non-2xx status, so a server error reaches
                // onSearchResult with an empty list rather than onSearchFailure.
                List<VideoRow> videoRows = new ArrayList<>();
                if (response.body() != null && response.body().getResponse() != null
                        && response.body().getResponse().getmRows() != null) {
                    videoRows = response.body().getResponse().getmRows();
                }
                mListener.onSearchResult(videoRows);
            }

            @Override
            public void onFailure(Call<VideoResult> call, Throwable t) {
                mListener.onSearchFailure();
            }
        });
    }
}
