// Stand-in for the OneSignal push service (a push service, not rebuilt): an opened notification,
// with its data (notification.payload.additionalData) and the action taken on it (action).
package com.onesignal;

import org.json.JSONObject;

public final class OSNotificationOpenResult {
    public final Notification notification;
    public final OSNotificationAction action;

    public OSNotificationOpenResult(JSONObject additionalData, OSNotificationAction.ActionType type, String actionID) {
        notification = new Notification(new Payload(additionalData));
        action = new OSNotificationAction(type, actionID);
    }

    public static final class Notification {
        public final Payload payload;

        Notification(Payload payload) {
            this.payload = payload;
        }
    }

    public static final class Payload {
        public final JSONObject additionalData;

        Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
