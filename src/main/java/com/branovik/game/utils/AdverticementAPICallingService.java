package com.branovik.game.utils;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Started by Home when no ad ids are stored: asks the app's API for this app's ad ids and stores
 * them, so later launches use them. A failed call stores nothing, and the defaults stay in use.
 */
public class AdverticementAPICallingService extends IntentService {

    public AdverticementAPICallingService() {
        super("AdverticementAPICallingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The answer must be a JSON object with app_id, banner_id and interstitial_id. A
            // missing key throws before setAdvIds runs, so either all three ids are stored or
            // none.
            JSONObject ids = new JSONObject(ClsCommon.callApi("advertisement", "package", getPackageName()));
            new SharePrefrClass(getApplicationContext()).setAdvIds(ids.getString("app_id"),
                    ids.getString("banner_id"), ids.getString("interstitial_id"));
        } catch (IOException | JSONException e) {
            Log.e("AdverticementAPI", "ad ids not fetched", e);
        }
    }
}
