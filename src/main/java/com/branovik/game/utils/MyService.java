package com.branovik.game.utils;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

/**
 * Reports to the app's API what Home was opened from: for type "Notification", the id of the
 * notification (extra KEY1).
 */
public class MyService extends IntentService {

    public MyService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Calling equals on the constant makes a missing "type" extra return quietly.
        if (!"Notification".equals(intent.getStringExtra("type"))) {
            return;
        }
        try {
            ClsCommon.callApi("notification", "id", intent.getStringExtra("KEY1"));
        } catch (IOException e) {
            Log.e("MyService", "notification not reported", e);
        }
    }
}
