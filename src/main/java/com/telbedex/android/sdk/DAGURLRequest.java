/*
 * Builds the request URL for a DAG playlist call by appending device and app parameters that the
 * caller's URL does not already carry. The constructor computes resultURL once from initialURL.
 * generateDAGURLParameters gathers defaults from the Context and Build, and
 * addAllMissingParameters appends each one missing from the query as "&key=value" through
 * convertToURLParameter. getURL and getURI wrap the stored result, and setResultURL may replace
 * it.
 */
package com.telbedex.android.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class DAGURLRequest {

    /**
     * Tag used for this class's error logs.
     */
    static final String TAG = DAGUtils.class.getName();
    static final String TELBEDEX_SDK_INFO = "vsdk";
    static final String APP_ID = "appid";
    static final String APP_NAME = "name";
    static final String APP_VERSION = "ver";
    static final String CONNECTION_TYPE = "ct";
    static final String DEVICE_MAKE = "make";
    static final String DEVICE_MODEL = "model";
    static final String DEVICE_OS = "os";
    static final String DEVICE_OS_VERSION = "osv";
    static final String LAT = "lat";
    static final String IFA = "ifa";
    static final String IFA_TYPE = "ifa_type";

    /**
     * Value sent as the os parameter.
     */
    static final String OS = "android";
    /**
     * May be null; then only the OS, device and SDK parameters are generated.
     */
    private Context context;

    // URL строка
    private String resultURL;
    /**
     * Kept as given; resultURL is derived from it and never written back into it.
     */
    private String initialURL;

    /**
     * The result URL is built eagerly here, so later changes to the context do not affect it.
     */
    public DAGURLRequest(String urlString, Context callingContext) throws IOException {
        this.context = callingContext;
        this.initialURL = urlString;
        addAllMissingParameters();
    }

    public URL getURL() throws IOException {
        // new URL throws MalformedURLException, an IOException, if the stored result is not a
        // valid URL.
        return new URL(getResultURL());
    }

    public URI getURI() throws URISyntaxException {
        // Throws URISyntaxException if the result contains characters that URI does not accept
        // unescaped.
        return new URI(getResultURL());
    }

    // Добовляем все недостающие параметры!
    private void addAllMissingParameters() {
        // Never empty, since the OS, OS version, make, model and SDK entries are added even
        // without a context.
        Map<String, String> defaultParameters = generateDAGURLParameters();
        StringBuilder outputURL = new StringBuilder();
        Map<String, String> parameters = new HashMap();
        // Проверяем нужно ли добавлять параметры?
        if (getInitialURL().split("\\?").length == 1) {
            // A URL without a query lacks every default parameter.
            for (Map.Entry<String, String> entry : defaultParameters.entrySet()) {
                outputURL.append(convertToURLParameter(entry));
            }
            setResultURL(getInitialURL() + (getInitialURL().endsWith("?") ? "" : "?") + outputURL.substring(1));
        } else {
            // Извлекаем каждый параметр из URL
            String[] params = getInitialURL().split("\\?")[1].split("&");
            try {
                for (String param : params) {
                    int indexOfEqualTo = param.indexOf("=");
                    // A bare name such as "debug" is recorded with an empty value, so it still
                    // counts as present.
                    if (indexOfEqualTo < 0) {
                        // Parameter without a value
                        parameters.put(URLDecoder.decode(param, "UTF-8"), "");
                        continue;
                    }
                    String name = URLDecoder.decode(param.substring(0, indexOfEqualTo), "UTF-8");
                    String value = URLDecoder.decode(param.substring(indexOfEqualTo + 1), "UTF-8");
                    // For a repeated name the later value overwrites the earlier one; only the
                    // name matters below.
                    parameters.put(name, value);
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform supports; if decoding failed anyway,
                // names parsed before the failure are kept.
                Log.e(TAG, "Problems with inital URL ecdoding");
            }
            // Проверяем каких параметров недостает и добавляем их к result URL
            for (Map.Entry<String, String> entry : defaultParameters.entrySet()) {
                if (!parameters.containsKey(entry.getKey())) {
                    outputURL.append(convertToURLParameter(entry));
                }
            }
            setResultURL(getInitialURL() + "" + outputURL);
        }

    }

    private Map<String, String> generateDAGURLParameters() {
        Map<String, String> parameters = new HashMap();
        if (context != null) {

            // Each of ifa, appid, ifa_type and lat is added only when a context exists.
            parameters.put(IFA, DAGUUID.id(getContext()));
            //Appid
            parameters.put(APP_ID, context.getPackageName());
            //IFA_TYPE
            parameters.put(IFA_TYPE, "aaid");
            //LAT (Limited ad tracking)
            parameters.put(LAT, "0");
            // Connection type
            if (getContext().checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                parameters.put(CONNECTION_TYPE, Integer.toString(getConnectionType()));
            }
            //Application versionName
            try {
                // If the package lookup throws NameNotFoundException, ver is not set and the name
                // lookup below is skipped too.
                parameters.put(APP_VERSION, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                //Application name
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                if (ai != null) {
                    String parameter = (String) context.getPackageManager().getApplicationLabel(ai);
                    // Runs of whitespace become one underscore, so "My  App" is sent as "My_App".
                    parameter = parameter.replaceAll("\\s+", "_");
                    parameters.put(APP_NAME, parameter);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Internal error, check application package name");
            }

        }

        //OS
        parameters.put(DEVICE_OS, OS);
        //OS version
        parameters.put(DEVICE_OS_VERSION, Build.VERSION.RELEASE);
        //Manufacturer
        parameters.put(DEVICE_MAKE, Build.MANUFACTURER.replaceAll("\\s+", "_"));
        //Model
        parameters.put(DEVICE_MODEL, Build.MODEL.replaceAll("\\s+", "_"));
        // SDK
        parameters.put(TELBEDEX_SDK_INFO, getTelbedexSdkInfo());

        return parameters;
    }

    private String convertToURLParameter(Map.Entry<String, String> parameter) {
        // Values are URL-encoded
        StringBuilder result = new StringBuilder();
        // Only the value is encoded; keys are the fixed constants above.
        StringBuilder field = new StringBuilder(parameter.getKey());
        // Uri.encode escapes reserved characters, so a value "a b&c" becomes "a%20b%26c" and
        // cannot split the query.
        StringBuilder value = new StringBuilder(Uri.encode(parameter.getValue()));
        result.append("&" + field + "=" + value);
        return result.toString();
    }

    /**
     * Returns the connection type of the device: 2 for Wi-Fi, 4, 5 or 6 for 2G, 3G or 4G
     * mobile networks, 0 otherwise.
     */
    private int getConnectionType() {

        ConnectivityManager cm;
        NetworkInfo mobileNetInfo, wifiNetInfo;
        // Stays 0 when nothing is connected or the mobile network type is not listed below.
        int curConnectionType = 0;

        cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        mobileNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mobileNetInfo != null && mobileNetInfo.getState() == NetworkInfo.State.CONNECTED) {

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    curConnectionType = 4;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    curConnectionType = 5;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    curConnectionType = 6;
                    break;
            }
        }
        // Checked after the mobile branch, so a connected Wi-Fi network overrides any mobile value
        // and yields 2.
        if (wifiNetInfo != null && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
            curConnectionType = 2;
        }
        return curConnectionType;
    }

    private Context getContext() {
        return this.context;
    }

    public String getResultURL() {
        return this.resultURL;
    }

    /**
     * Overwrites the URL computed in the constructor; getURL and getURI then return the new value.
     */
    public void setResultURL(String resultURL) {
        this.resultURL = resultURL;
    }

    public String getInitialURL() {
        return this.initialURL;
    }

    // Возвращяет информацию о SDK
    private String getTelbedexSdkInfo() {
        // Sent as the vsdk parameter on every request.
        return "android_sdk_2.3.1";
    }


}
