package com.branovik.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        for (int players = 0; players < 3; players++) {
            for (int grid = 0; grid < 4; grid++) {
                ((Spinner) home.findViewById(R.id.con_dots_players_spinner)).setSelection(players);
                ((Spinner) home.findViewById(R.id.con_dots_grid_spinner)).setSelection(grid);
                home.findViewById(R.id.con_dots_play).performClick();

                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals(screens[players][grid].getName(), started.getComponent().getClassName());
                assertEquals("0", started.getStringExtra("flag"));
            }
        }
    }
}
