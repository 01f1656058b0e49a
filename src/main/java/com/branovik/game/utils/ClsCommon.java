package com.branovik.game.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Values and helpers shared by every screen: the developer's store name, the default ad ids used
 * until the app's API has given its own, and the API's address.
 */
public class ClsCommon {
    public static final String ACC_NAME = "Branovik";
    public static final String ADV_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String ADV_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADV_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    /** Base URL of the app's API; it points at this machine. */
    public static String API_BASE_URL = "http://127.0.0.1:8095/";

    /**
     * This also returns false when there is no active network at all. That case is what makes
     * leaveGame skip the interstitial.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static AdRequest GetAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Asks the app's API for path with one query parameter; gives the answer's body. */
    public static String callApi(String path, String name, String value) throws IOException {
        // Only the value is URL-encoded; path and name are used exactly as given. For example,
        // ("notification", "id", "a b") requests API_BASE_URL + "notification?id=a+b".
        URL url = new URL(API_BASE_URL + path + "?" + name + "=" + URLEncoder.encode(value, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // With 10-second limits on connecting and reading, a silent server ends as an IOException
        // instead of a blocked worker thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // A status other than 200 becomes an IOException, so callers handle it in the same
            // catch as network errors.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 only at end of stream, so the whole body is collected.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // disconnect() runs whether the body was returned or an exception was thrown.
            connection.disconnect();
        }
    }
}
