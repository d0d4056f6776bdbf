/*
 * Callbacks VolleyHelper calls with the response body, a VolleyError, or after the offline
 * dialog's OK.
 */
package com.quasadex.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONException;

public interface VolleyResponse {
    void onSuccess(String response) throws JSONException;

    void onFailure(VolleyError error);

    void onInternetFailure();
}
