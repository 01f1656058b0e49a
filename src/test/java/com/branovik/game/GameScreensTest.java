package com.branovik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Each of the thirteen game screens, played through by clicking every line once. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GameScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (Class<?> screen : Arrays.asList(GamePlay2p3x3.class, GamePlay2p4x4.class, GamePlay2p5x5.class, GamePlay2p6x6.class,
                GamePlay3p3x3.class, GamePlay3p4x4.class, GamePlay3p5x5.class, GamePlay3p6x6.class,
                GamePlay4p3x3.class, GamePlay4p4x4.class, GamePlay4p5x5.class, GamePlay4p6x6.class)) {
            String name = screen.getSimpleName();
            screens.add(new Object[]{name.replace("GamePlay", ""), screen,
                    name.charAt(8) - '0', name.charAt(10) - '0'});
        }
        return screens;
    }

    private final Class<? extends Activity> screen;
    private final int players;
    private final int dots;

    @SuppressWarnings("unchecked")
    public GameScreensTest(String name, Class<?> screen, int players, int dots) {
        this.screen = (Class<? extends Activity>) screen;
        this.players = players;
        this.dots = dots;
    }

    @Before
    public void soundsPlayable() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
    }

    @Test
    public void everyLineDrawnEndsInTheResultDialogWithAllBoxesScored() {
        Activity game = Robolectric.buildActivity(screen, new Intent().putExtra("flag", "0")).setup().get();
        int lines = 2 * dots * (dots - 1);
        for (int line = 1; line <= lines; line++) {
            game.findViewById(id("line_" + line)).performClick();
        }

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        int[] scores = new int[players + 1];
        int total = 0;
        int best = 0;
        int leaders = 0;
        for (int p = 1; p <= players; p++) {
            scores[p] = Integer.parseInt(((TextView) result.findViewById(id("player_" + p + "_final_score"))).getText().toString());
            total += scores[p];
        }
        for (int p = 1; p <= players; p++) {
            if (scores[p] > scores[best]) {
                best = p;
                leaders = 1;
            } else if (scores[p] == scores[best]) {
                leaders++;
            }
        }
        assertEquals((dots - 1) * (dots - 1), total);
        String named = ((TextView) result.findViewById(R.id.dialog_title)).getText() + "|"
                + ((TextView) result.findViewById(R.id.text_dialog)).getText();
        String expected = leaders > 1 ? game.getString(R.string.tie)
                : game.getString(new int[]{0, R.string.won, R.string.won2, R.string.won3, R.string.won4}[best]);
        assertTrue(named + " should name " + expected + " for " + Arrays.toString(scores), named.contains(expected));
    }
}
