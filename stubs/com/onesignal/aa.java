// Stand-in for the OneSignal push service (obfuscated as aa; a push service, not rebuilt): an
// opened notification, with its data (a.d.f) and the action taken on it (b.a, and b.b the id of
// the pressed button).
package com.onesignal;

import org.json.JSONObject;

public final class aa {
    public final Notification a;
    public final Action b;

    public aa(JSONObject data, z.a actionType, String buttonId) {
        a = new Notification(new Payload(data));
        b = new Action(actionType, buttonId);
    }

    public static final class Notification {
        public final Payload d;

        Notification(Payload d) {
            this.d = d;
        }
    }

    public static final class Payload {
        public final JSONObject f;

        Payload(JSONObject f) {
            this.f = f;
        }
    }

    public static final class Action {
        public final z.a a;
        public final String b;

        Action(z.a a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
