// Stand-in for the OneSignal push service (a push service, not rebuilt): what a user did to a
// notification, and the id of the pressed button.
package com.onesignal;

public final class OSNotificationAction {
    public enum ActionType {
        Opened, ActionTaken
    }

    public final ActionType type;
    public final String actionID;

    OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }
}
