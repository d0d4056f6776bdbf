/*
 * Sends GET, authorized GET and form POST requests through one Volley queue and relays results to
 * a caller's VolleyResponse. Each request method stores its callback in a single field, checks
 * connectivity, and then either queues a StringRequest with this object as both success and error
 * listener, or shows an error dialog. The dialog's OK comes back through onPositiveClick, which
 * dismisses it and calls onInternetFailure. Because the callback is one field, a later request
 * replaces the callback for any earlier request still in flight.
 */
package com.quasadex.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quasadex.R;
import com.quasadex.interfaces.DialogClickListener;
import com.quasadex.interfaces.VolleyResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class VolleyHelper extends DialogClickListener implements Response.Listener<String>, Response.ErrorListener {
    private Context context;

    /**
     * The callback of the most recent request; onResponse, onErrorResponse and onPositiveClick all
     * report to it.
     */
    private VolleyResponse volleyResponse;
    /**
     * Created only when a context is given, one queue per helper instance.
     */
    private RequestQueue queue;
    /**
     * Set only on the offline path; onPositiveClick relies on it.
     */
    DialogHelpers dialogHelper;
    public VolleyHelper(Context context) {
        this.context = context;
        if (this.context != null) {
            queue = Volley.newRequestQueue(this.context);
        }

    }

    public void getRequest(String url, final VolleyResponse volleyResponse) {
        Log.e("TAG", "getRequest: " + url);
        this.volleyResponse = volleyResponse;
        if (checkInternet(context)){
            StringRequest request = new StringRequest(Request.Method.GET, url,  this, this);
            // Clears the cache of the whole queue, not just this request's entry.
            queue.getCache().clear();
            request.setShouldCache(false);
            // With Volley's default backoff multiplier the timeout doubles on each retry, giving
            // 20 s, then 40 s, then 80 s across up to three attempts.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        }else{
            dialogHelper = new DialogHelpers(context,this);
            dialogHelper.showErrorDialog(context.getResources().getString(R.string.error_no_internet));

        }
    }

    /**
     * Same flow as getRequest, with a bearer token sent on every attempt.
     */
    public void getAuthRequest(String url, final String token,final VolleyResponse volleyResponse) {
        Log.e("TAG", "getRequest: " + url);
        this.volleyResponse = volleyResponse;
        if (checkInternet(context)) {
            StringRequest request = new StringRequest(Request.Method.GET, url, this, this) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The returned map replaces Volley's default headers, so Authorization is the
                    // only header added here.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "Bearer " + token);
                    return params;
                }
            };

            queue.getCache().clear();
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
        } else {
            dialogHelper = new DialogHelpers(context, this);
            dialogHelper.showErrorDialog(context.getResources().getString(R.string.error_no_internet));

        }
    }


    public void postRequest(String url, final Map<String, String> requestBody, final VolleyResponse volleyResponse) {
        // requestBody is logged before the connectivity check, so it must not be null.
        Log.e("TAG", "postRequest: " + url + " " + requestBody.toString());
        this.volleyResponse = volleyResponse;
        if (checkInternet(context)){
            // POST uses the shared queue too, so cancelRequest reaches it as well.
            StringRequest request = new StringRequest(Request.Method.POST, url , this, this) {
                @Override
                protected Map<String, String> getParams() {
                    Log.e("POST", "requestBody:" + requestBody);
                    return requestBody;
                }
            };
            // Shorter than the GET policy: 10 s, then one retry at 20 s.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.getCache().clear();
            request.setShouldCache(false);
            queue.add(request);
        }else{
            dialogHelper = new DialogHelpers(context,this);
            dialogHelper.showErrorDialog(context.getResources().getString(R.string.error_no_internet));
        }
    }

    public void cancelRequest() {
        // A filter that accepts every request cancels everything in the queue, including requests
        // made through other methods of this helper. Volley delivers no callback for a cancelled
        // request.
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    @Override
    public void onResponse(String response) {
        // A JSONException from onSuccess is printed and reported to onFailure as a ParseError.
        try {
            volleyResponse.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
            volleyResponse.onFailure(new ParseError(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The log tag is the simple class name of the context given at construction.
        Log.e(context.getClass().getSimpleName(), "onErrorResponse: " + error.getMessage());
        volleyResponse.onFailure(error);
    }

    /**
     * Check internet connection is available or not
     *
     * @param context application context
     * @return return internet connection is available or not
     */
    private Boolean checkInternet(Context context) {
        // A null context counts as offline.
        Boolean isConnected = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available.
            isConnected = (activeNetwork != null) && (activeNetwork.isConnectedOrConnecting());
        }
        return isConnected;
    }

    @Override
    public void onPositiveClick() {
        // OK on the offline dialog closes it and reports the failure to the latest callback.
        dialogHelper.dismissDialog();
        volleyResponse.onInternetFailure();
    }

    /**
     * Left empty because the error dialog has no negative button.
     */
    @Override
    public void onNegativeClick() {

    }
}
