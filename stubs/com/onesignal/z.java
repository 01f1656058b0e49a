// Stand-in for the OneSignal push service (obfuscated as z; a push service, not rebuilt): what a
// user did to a notification.
package com.onesignal;

public final class z {
    public enum a {
        Opened, ActionTaken
    }
}
