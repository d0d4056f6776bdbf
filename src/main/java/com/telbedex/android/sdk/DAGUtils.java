package com.telbedex.android.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Helper static methods for use in the SDK
 */
public class DAGUtils {

    /**
     * Matched with String.matches, so the whole host must fit the pattern. Matching is
     * case-sensitive.
     */
    static final String DAG_DNS_PATTERN = "dag[\\-a-z0-9]*\\.(mediahub|media\\-hub)\\.example";
    static final String VSAR_DNS_PATTERN = "vsar[\\-a-z0-9]*\\.(mediahub|media\\-hub)\\.example";

    /**
     * Returns false instead of throwing for malformed input or any scheme other than http or
     * https.
     */
    public static boolean checkURL(String input) {

        boolean isURL = false;

        try {
            URL url = new URL(input);
            String protocol = url.getProtocol();
            if (protocol.equals("http") || protocol.equals("https")) {
                String domainname = url.getHost();
                if (domainname.matches(DAG_DNS_PATTERN) || domainname.matches(VSAR_DNS_PATTERN)) {
                    isURL = true;
                }
            }
        } catch (MalformedURLException e) {
            // Not a valid URL
        }
        return isURL;
    }

    public static InputStream downloadUrl(String urlString, Context callingContext) throws IOException {

        // Default parameters are added here, so callers pass the URL as configured.
        DAGURLRequest request = new DAGURLRequest(urlString, callingContext);
        URL url = request.getURL();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // Timeouts are in milliseconds: 10 s for each read and 15 s to connect.
        connection.setReadTimeout(10000 /* milliseconds */);
        connection.setConnectTimeout(15000 /* milliseconds */);
        connection.setRequestMethod("GET");
        // For this use case, set DoInput to true.
        connection.setDoInput(true);

        // Open communications link (network traffic occurs here).
        connection.connect();

        HttpURLConnection.setFollowRedirects(true);
        connection.setInstanceFollowRedirects(true);

        // The caller owns the returned stream and must close it. A 4xx or 5xx status makes
        // getInputStream throw IOException.
        return connection.getInputStream();
    }

    /**
     * timeout is in milliseconds and applies to both connecting and socket reads. Only the request
     * is sent; the response is not returned, and the client's connections are closed after it.
     */
    public static void httpGet(String url, int timeout, Context context) throws URISyntaxException, IOException {
        //Set up the connection and timeout
        BasicHttpParams basicHttpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(basicHttpParams, timeout);
        HttpConnectionParams.setSoTimeout(basicHttpParams, timeout);
        HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
        HttpGet httpGet = new HttpGet();
        DAGURLRequest request = new DAGURLRequest(url, context);
        httpGet.setURI(request.getURI());
        httpClient.execute(httpGet);
        httpClient.getConnectionManager().shutdown();

    }

}
