/*
 * Runs the app's two IntentServices against a local ApiStandInServer and checks their effects: the
 * ad service stores the three ids the server returns in SharePrefrClass, or nothing when the
 * server is down, and MyService reports a notification id. startServer points
 * ClsCommon.API_BASE_URL at a fresh server before every test, and stopServer stops it afterwards.
 * HomeTest also calls run to execute services that Home started.
 */
package com.branovik.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistandin.ApiStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private ApiStandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiStandInServer("app-7", "banner-7", "inter-7");
        ClsCommon.API_BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the service with the intent, calls create, then calls onHandleIntent directly on this
     * thread, so the work is done before run returns; any class other than MyService is cast to
     * AdverticementAPICallingService.
     */
    public static void run(Class<? extends android.app.IntentService> service, Intent intent) {
        // As Android runs an IntentService after startService: created, then handed the intent.
        android.app.IntentService created = Robolectric.buildService(service, intent).create().get();
        if (created instanceof MyService) {
            ((MyService) created).onHandleIntent(intent);
        } else {
            ((AdverticementAPICallingService) created).onHandleIntent(intent);
        }
    }

    @Test
    public void adServiceStoresTheIdsTheApiServes() {
        SharePrefrClass prefs = new SharePrefrClass(RuntimeEnvironment.getApplication());
        // Fresh preferences hold no ids before the service runs.
        assertFalse(prefs.isContains());

        run(AdverticementAPICallingService.class, new Intent());

        assertTrue(prefs.isContains());
        assertEquals("app-7", prefs.getAdvAppId());
        assertEquals("banner-7", prefs.getAdvBannerId());
        assertEquals("inter-7", prefs.getAdvInterId());
    }

    @Test
    public void adServiceStoresNothingWhenTheApiIsDown() {
        // Stopping the server first makes the request fail, so the prefs stay empty and
        // getAdvBannerId falls back to ClsCommon.ADV_BANNER_ID.
        server.stop();

        run(AdverticementAPICallingService.class, new Intent());

        SharePrefrClass prefs = new SharePrefrClass(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isContains());
        assertEquals(ClsCommon.ADV_BANNER_ID, prefs.getAdvBannerId());
    }

    @Test
    public void myServiceReportsTheNotificationId() {
        // The id "n 42" contains a space, and it is recorded as "n 42" after the server
        // URL-decodes the id query.
        Intent intent = new Intent().putExtra("KEY1", "n 42").putExtra("type", "Notification");

        run(MyService.class, intent);

        assertEquals(Collections.singletonList("n 42"), server.notificationReports());
    }
}
