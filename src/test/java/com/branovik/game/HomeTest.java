/*
 * Drives the Home screen under Robolectric and checks where each control leads: the game screen
 * started for every players and grid spinner pair, the sound flag and its image, the rating and
 * developer store links, the ad ids it loads, launches from a notification and the exit dialog.
 * Each test builds a fresh Home with setup, presses views with performClick, then reads the
 * Intents Home started from the shadow's queues. The ad-id and notification tests point
 * ClsCommon.API_BASE_URL at an ApiStandInServer and run the started services on this thread
 * through ServicesTest.run, so fetched ids and reports pass through that loopback HTTP server.
 */
package com.branovik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import apistandin.ApiStandInServer;

import com.branovik.game.utils.AdverticementAPICallingService;
import com.branovik.game.utils.ClsCommon;
import com.branovik.game.utils.MyService;
import com.branovik.game.utils.ServicesTest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before each test and gives every data source an empty MediaInfo, because
     * ShadowMediaPlayer rejects sources it has no info for, and the sounds Home sets up would
     * otherwise fail.
     */
    @Before
    public void soundsPlayable() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void playOpensTheScreenOfEachPlayersAndGridChoiceWithTheSoundFlag() {
        // Spinner order: players 2, 3, 4; grids 6x6, 5x5, 4x4, 3x3.
        Class<?>[][] screens = {
                {GamePlay2p6x6.class, GamePlay2p5x5.class, GamePlay2p4x4.class, GamePlay2p3x3.class},
                {GamePlay3p6x6.class, GamePlay3p5x5.class, GamePlay3p4x4.class, GamePlay3p3x3.class},
                {GamePlay4p6x6.class, GamePlay4p5x5.class, GamePlay4p4x4.class, GamePlay4p3x3.class}};
        // One Home serves all twelve selections, and each click's Intent is taken off the queue
        // right after it, so every iteration checks the Intent of its own click.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Loop indices are spinner positions, so players 1 with grid 2 means 3 players on 4x4 and
        // expects GamePlay3p4x4.
        for (int players = 0; players < 3; players++) {
            for (int grid = 0; grid < 4; grid++) {
                ((Spinner) home.findViewById(R.id.con_dots_players_spinner)).setSelection(players);
                ((Spinner) home.findViewById(R.id.con_dots_grid_spinner)).setSelection(grid);
                home.findViewById(R.id.con_dots_play).performClick();

                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals(screens[players][grid].getName(), started.getComponent().getClassName());
                // The flag is "0" because sound is never toggled in this Home; the toggle test
                // shows "1" after one press.
                assertEquals("0", started.getStringExtra("flag"));
            }
        }
    }

    @Test
    public void soundToggleFlipsTheFlagAndItsImageAndCarriesItIntoTheGame() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View sound = home.findViewById(R.id.sound);

        // One press turns sound off, showing sound_off_animated and sending flag "1" to the game;
        // a second press restores sound_on_animated and "0", so the flag alternates with each
        // press.
        sound.performClick();
        // getCreatedFromResId tells which drawable resource the background was built from.
        assertEquals(R.drawable.sound_off_animated, shadowOf(sound.getBackground()).getCreatedFromResId());
        home.findViewById(R.id.con_dots_play).performClick();
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("flag"));

        sound.performClick();
        assertEquals(R.drawable.sound_on_animated, shadowOf(sound.getBackground()).getCreatedFromResId());
        home.findViewById(R.id.con_dots_play).performClick();
        assertEquals("0", shadowOf(home).getNextStartedActivity().getStringExtra("flag"));
    }

    @Test
    public void rateOpensTheAppsStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.branovik.game"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        // With checkActivities(true) below, starting an Intent that no activity resolves throws,
        // so this registered store activity is what lets the market link open.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        shadowOf(app).checkActivities(true);
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        home.findViewById(R.id.rating).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(market.getData(), started.getData());
        // The click must start exactly one activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void developerPageShowsAfterTheCutoffAndOpensTheDevelopersStorePage() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The view with id how_to_play is the developer link, and it must be visible on a fresh
        // Home.
        View developer = home.findViewById(R.id.how_to_play);
        assertEquals(View.VISIBLE, developer.getVisibility());

        developer.performClick();

        // The developer page URL is built from ClsCommon.ACC_NAME.
        assertEquals("https://play.google.com/store/apps/developer?id=" + ClsCommon.ACC_NAME,
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Reads the ad unit id of the AdView that Home puts as the first child of the adbanner
     * container; a first child of another type makes the cast throw.
     */
    private static String bannerId(Home home) {
        return ((AdView) ((ViewGroup) home.findViewById(R.id.adbanner)).getChildAt(0)).getAdUnitId();
    }

    @Test
    public void withoutStoredIdsHomeUsesTheDefaultsAndFetchesIdsThatTheNextHomeUses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home first = Robolectric.buildActivity(Home.class).setup().get();
        // With no ids stored, Home initialises MobileAds and the banner with the ClsCommon
        // defaults and starts AdverticementAPICallingService to fetch ids.
        assertEquals(ClsCommon.ADV_APP_ID, MobileAds.getAppId());
        assertEquals(ClsCommon.ADV_BANNER_ID, bannerId(first));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AdverticementAPICallingService.class.getName(), service.getComponent().getClassName());

        ApiStandInServer server = new ApiStandInServer("app-1", "banner-1", "inter-1");
        try {
            // The base URL is set before the service runs so its request reaches this server; the
            // finally stops the server even if the run throws.
            ClsCommon.API_BASE_URL = server.baseUrl();
            ServicesTest.run(AdverticementAPICallingService.class, service);
        } finally {
            server.stop();
        }

        Home next = Robolectric.buildActivity(Home.class).setup().get();
        // The ids are stored now, so the second Home starts no fetch service and uses app-1 and
        // banner-1.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("app-1", MobileAds.getAppId());
        assertEquals("banner-1", bannerId(next));
    }

    /**
     * Builds Home as a notification launch would: From set to NotiticationPage and a JSON string
     * carrying AppURL and NotificationID 77.
     */
    private static Home openedFromNotification(String appUrl) throws Exception {
        String json = new JSONObject().put("AppURL", appUrl).put("NotificationID", "77").toString();
        return Robolectric.buildActivity(Home.class, new Intent()
                .putExtra("From", "NotiticationPage").putExtra("NotificationJSONObject", json)).setup().get();
    }

    @Test
    public void openedFromANotificationOpensItsUrlAndReportsItsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiStandInServer server = new ApiStandInServer("a", "b", "c");
        try {
            ClsCommon.API_BASE_URL = server.baseUrl();
            Home store = openedFromNotification("https://play.google.com/store/apps/details?id=com.example.other&hl=en");
            assertEquals("market://details?id=com.example.other", shadowOf(store).getNextStartedActivity().getDataString());

            // Any other URL is opened as ACTION_VIEW with the URL unchanged.
            Home web = openedFromNotification("https://example.com/news");
            Intent view = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://example.com/news", view.getDataString());

            // An empty URL opens nothing.
            Home none = openedFromNotification("");
            assertNull(shadowOf(none).getNextStartedActivity());

            List<String> reported = new ArrayList<>();
            // Drains every queued service Intent; only MyService ones are checked, run and
            // counted, so others such as the ad fetch are skipped.
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                if (service.getComponent().getClassName().equals(MyService.class.getName())) {
                    assertEquals("Notification", service.getStringExtra("type"));
                    ServicesTest.run(MyService.class, service);
                    reported.add(service.getStringExtra("KEY1"));
                }
            }
            // Each of the three Homes reports 77, the one with the empty URL included, and the
            // server receives the same three ids in the same order.
            assertEquals(Arrays.asList("77", "77", "77"), reported);
            assertEquals(reported, server.notificationReports());
        } finally {
            server.stop();
        }
    }

    @Test
    public void backShowsTheExitDialogWhoseCancelClosesItAndExitFinishesHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        // Back shows the exit dialog instead of finishing Home.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.exit), ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(home.getString(R.string.msg), ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        // Cancel hides the dialog and leaves Home running.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // The second back press shows the same Dialog object again, which the old reference
        // proves.
        home.onBackPressed();
        assertTrue(dialog.isShowing());
        // Exit hides the dialog and finishes Home.
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
