// Stand-in for the OneSignal push service (a push service, not rebuilt): the builder keeps the
// opened-notification handler, and notificationOpened hands a result to it.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static NotificationOpenedHandler openedHandler;

    /** Told of each notification the user opens. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The one way in for an opened notification: the handler given at start-up receives it. */
    public static void notificationOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    public static final class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Nothing is subscribed here, so there is nothing to unsubscribe. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /**
         * Unlike the SDK, init only keeps the handler and registers no device with OneSignal.
         */
        public void init() {
            openedHandler = handler;
        }
    }
}
