package com.branovik.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ad ids that the app's API gave, so later launches use them instead of the defaults in
 * ClsCommon.
 */
public class SharePrefrClass {
    private static final String PREFS_NAME = "AdvPrefs";
    private static final String ADV_APP_ID = "adv_app_id";
    private static final String ADV_BANNER_ID = "adv_banner_id";
    private static final String ADV_INTER_ID = "adv_inter_id";

    private final SharedPreferences preferences;

    public SharePrefrClass(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True once the API's ad ids are stored. */
    public boolean isContains() {
        // Only the app id key is checked. setAdvIds writes all three keys in one edit, so they are
        // present together.
        return preferences.contains(ADV_APP_ID);
    }

    public void setAdvIds(String appId, String bannerId, String interId) {
        preferences.edit()
                .putString(ADV_APP_ID, appId)
                .putString(ADV_BANNER_ID, bannerId)
                .putString(ADV_INTER_ID, interId)
                .apply();
    }

    public String getAdvAppId() {
        // Until the API's ids are stored, each getter returns the matching default from ClsCommon.
        return preferences.getString(ADV_APP_ID, ClsCommon.ADV_APP_ID);
    }

    public String getAdvBannerId() {
        return preferences.getString(ADV_BANNER_ID, ClsCommon.ADV_BANNER_ID);
    }

    public String getAdvInterId() {
        return preferences.getString(ADV_INTER_ID, ClsCommon.ADV_INTERSTITIAL_ID);
    }
}
