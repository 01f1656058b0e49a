/*
 * Checks that the Application built from the manifest is LogoApplication and that the
 * opened-notification handler it registers with OneSignal logs under the tag OneSignalExample.
 * Each test sends a result through OneSignal.notificationOpened, which reaches the handler set by
 * Builder.init, and then reads that tag's log.
 */
package com.branovik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogoApplicationTest {

    /**
     * Collects the messages logged under OneSignalExample, in the order they were logged.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void openedNotificationReachesTheReceiverOfTheManifestsApplication() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LogoApplication);

        OneSignal.notificationOpened(new OSNotificationOpenResult(new JSONObject().put("customkey", "level5"),
                OSNotificationAction.ActionType.ActionTaken, "replay"));

        List<String> messages = logged();
        // Exactly two messages, the data key and its value first, then the id of the pressed
        // button.
        assertEquals(2, messages.size());
        assertEquals("customkey set with value: level5", messages.get(0));
        assertEquals("Button pressed with id: replay", messages.get(1));
    }

    @Test
    public void notificationWithoutDataOrButtonLogsNothing() {
        // With null data, no button id and type Opened, the handler has nothing to log.
        OneSignal.notificationOpened(new OSNotificationOpenResult(null, OSNotificationAction.ActionType.Opened, null));

        assertTrue(logged().isEmpty());
    }
}
