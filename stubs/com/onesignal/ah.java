// Stand-in for the OneSignal push service (obfuscated as ah; a push service, not rebuilt): the
// builder keeps the opened-notification handler, and notificationOpened hands a result to it.
package com.onesignal;

import android.content.Context;

public final class ah {
    private static i openedHandler;

    /** Told of each notification the user opens. */
    public interface i {
        void a(aa result);
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    /** The one way in for an opened notification: the handler given at start-up receives it. */
    public static void notificationOpened(aa result) {
        if (openedHandler != null) {
            openedHandler.a(result);
        }
    }

    public static final class Builder {
        private i handler;

        public Builder a(i handler) {
            this.handler = handler;
            return this;
        }

        /** Whether notifications show while the app is in front; nothing shows here. */
        public Builder a(boolean autoPromptLocation) {
            return this;
        }

        public void a() {
            openedHandler = handler;
        }
    }
}
