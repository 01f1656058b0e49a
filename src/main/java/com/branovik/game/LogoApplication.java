/*
 * Sets up the application process: it installs MultiDex before anything else runs, then starts
 * OneSignal push handling with a handler that only logs data from opened notifications.
 */
package com.branovik.game;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class LogoApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext so that classes from secondary dex files can
        // load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // unsubscribeWhenNotificationsAreDisabled(true) drops the push subscription while the user
        // has notifications turned off.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationReceiver())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    /**
     * Logs the custom key and the pressed button of a notification result.
     */
    private class NotificationReceiver implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType resultAction = result.action.type;

            JSONObject data = result.notification.payload.additionalData;
            String customKey;

            if (data != null) {
                // optString with a null default lets a missing "customkey" skip the log line.
                customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }

            // The button id is logged only when a notification button was pressed.
            if (resultAction == OSNotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }
}
