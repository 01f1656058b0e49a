package com.branovik.game.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdRequest;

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

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static AdRequest GetAdRequest() {
        return new AdRequest.Builder().build();
    }
}
