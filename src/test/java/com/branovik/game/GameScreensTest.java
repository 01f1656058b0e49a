/*
 * Runs the same player-facing checks on all twelve game screens, each as its own parameterised
 * case, with the player and dot counts read from the class name. Helpers tap line buttons by id,
 * read backgrounds and texts back through Robolectric shadows, and work out box sides from the
 * row-major numbering. rules replays a line order in a plain model of the game and, when given an
 * activity, compares box colours, scores and turn marker after every move; the result tests then
 * check the dialog against the model's winner.
 */
package com.branovik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The game screens as a player uses them, each rule on every screen. Lines and boxes are numbered
 * row-major: with N dots a side, each row has N-1 horizontal lines, then N vertical lines.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * BOX_COLOURS is indexed by player (1 red, 2 blue, 3 green, 4 yellow, 0 unused); WON is
     * indexed by winner, with 0 the tie string.
     */
    private static final int[] BOX_COLOURS = {0, R.drawable.box_red, R.drawable.box_blue, R.drawable.box_green, R.drawable.box_yellow};
    private static final int[] WON = {R.string.tie, R.string.won, R.string.won2, R.string.won3, R.string.won4};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (Class<?> screen : Arrays.asList(GamePlay2p3x3.class, GamePlay2p4x4.class, GamePlay2p5x5.class, GamePlay2p6x6.class,
                GamePlay3p3x3.class, GamePlay3p4x4.class, GamePlay3p5x5.class, GamePlay3p6x6.class,
                GamePlay4p3x3.class, GamePlay4p4x4.class, GamePlay4p5x5.class, GamePlay4p6x6.class)) {
            String name = screen.getSimpleName().replace("GamePlay", "");
            // For "4p3x3", charAt(0) gives 4 players and charAt(2) gives 3 dots; this reading only
            // works with single-digit counts.
            screens.add(new Object[]{name, screen, name.charAt(0) - '0', name.charAt(2) - '0'});
        }
        return screens;
    }

    private final Class<? extends Activity> screen;
    private final int players;
    private final int dots;
    /**
     * Every MediaPlayer the screen creates is added here by the create listener, so
     * anySoundStarted can inspect them.
     */
    private final List<MediaPlayer> sounds = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public GameScreensTest(String name, Class<?> screen, int players, int dots) {
        this.screen = (Class<? extends Activity>) screen;
        this.players = players;
        this.dots = dots;
    }

    @Before
    public void soundsPlayable() {
        // Gives every media source an empty MediaInfo so MediaPlayer.create succeeds under
        // Robolectric and leaves the player PREPARED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    private static int id(String name) {
        try {
            // Reads R.id by reflection so ids like line_12 can be built from strings; an unknown
            // name fails as an AssertionError that names it.
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
    }

    private Activity start(String flag) {
        // Passes the flag extra the screens read in onCreate; setup runs the full lifecycle up to
        // visible.
        return Robolectric.buildActivity(screen, new Intent().putExtra("flag", flag)).setup().get();
    }

    private static void draw(Activity game, int... lines) {
        for (int line : lines) {
            game.findViewById(id("line_" + line)).performClick();
        }
    }

    private static int background(Activity game, String view) {
        // getCreatedFromResId gives the drawable resource a background was loaded from, so it
        // compares directly with R.drawable ids.
        return shadowOf(game.findViewById(id(view)).getBackground()).getCreatedFromResId();
    }

    private static String text(Activity game, String view) {
        return ((TextView) game.findViewById(id(view))).getText().toString();
    }

    /** The player whose turn marker shows. */
    private int marked(Activity game) {
        // Stays 0 if no marker shows; the assert fails as soon as a second one does.
        int marked = 0;
        for (int p = 1; p <= players; p++) {
            if (background(game, "player_" + p + "_to_play") == R.drawable.to_play) {
                assertEquals("only one marker shows", 0, marked);
                marked = p;
            }
        }
        return marked;
    }

    private int next(int player) {
        // Wraps round: with 3 players, next(3) is 1.
        return player % players + 1;
    }

    /** The four sides of box b (1-based): top, left, right, bottom. */
    private int[] sides(int box) {
        // Example, dots 3 and box 4: row is 3/2 = 1, top is 1*5 + 3%2 + 1 = 7, and the sides are
        // 7, 9, 10 and 12, matching the 4p3x3 diagram.
        int row = (box - 1) / (dots - 1);
        int top = row * (2 * dots - 1) + (box - 1) % (dots - 1) + 1;
        return new int[]{top, top + dots - 1, top + dots, top + 2 * dots - 1};
    }

    private String scoresAndMarker(Activity game) {
        // Produces the marked player followed by each score, such as "2 0 1 0 0", so one equality
        // checks them all.
        StringBuilder state = new StringBuilder().append(marked(game));
        for (int p = 1; p <= players; p++) {
            state.append(' ').append(text(game, "player_" + p + "_score"));
        }
        return state.toString();
    }

    @Test
    public void aDrawnLineTouchedAgainShowsTheInvalidToastAndChangesNothing() {
        Activity game = start("0");
        // Each line is drawn once, then tapped again right away on the same game.
        for (int line : inOrder()) {
            draw(game, line);
            String state = scoresAndMarker(game);
            int toasts = ShadowToast.shownToastCount();

            draw(game, line);

            // The second tap must add exactly one toast with the invalid text and leave marker and
            // scores unchanged.
            assertEquals("line " + line, toasts + 1, ShadowToast.shownToastCount());
            assertEquals(game.getString(R.string.invalid), ShadowToast.getTextOfLatestToast());
            assertEquals("line " + line, state, scoresAndMarker(game));
        }
    }

    @Test
    public void closingABoxColoursItForTheMoverScoresItAndGivesAnotherTurn() {
        Activity game = start("0");
        int[] box = sides(1);
        draw(game, box);
        // Four taps with nothing closed until the fourth, so the turn passed three times: player 4
        // with four players, player 1 with three (1, 2, 3, 1), player 2 with two.
        int mover = (4 - 1) % players + 1;

        assertEquals(BOX_COLOURS[mover], background(game, "blank_box_1"));
        assertEquals("1", text(game, "player_" + mover + "_score"));
        assertEquals(mover, marked(game));
        draw(game, 2);
        assertEquals(next(mover), marked(game));
    }

    @Test
    public void oneLineClosingTwoBoxesScoresBothForTheMover() {
        Activity game = start("0");
        int[] first = sides(1);
        int[] second = sides(2);
        // Both boxes get three sides first, and nothing closes; the seventh line, first[2], is
        // also second[1] and closes both. Seven taps put the move on player (7-1)%players+1, which
        // is 3 with four players.
        draw(game, first[0], second[0], first[1], second[2], first[3], second[3], first[2]);
        int mover = (7 - 1) % players + 1;

        assertEquals(BOX_COLOURS[mover], background(game, "blank_box_1"));
        assertEquals(BOX_COLOURS[mover], background(game, "blank_box_2"));
        assertEquals("2", text(game, "player_" + mover + "_score"));
        assertEquals(mover, marked(game));
    }

    /**
     * Plays the lines in this order by the rules into owner (all 0 at first); gives the final
     * scores, index 0 unused. With a game, draws each line on it too and checks after each move
     * that every box shows its owner's colour (or none), the scores and the turn marker.
     */
    private int[] rules(List<Integer> order, Activity game, int[] owner) {
        // drawn has one slot per line plus an unused slot 0; with 3 dots that is 2*3*2 = 12 lines.
        int boxes = (dots - 1) * (dots - 1);
        boolean[] drawn = new boolean[2 * dots * (dots - 1) + 1];
        int[] scores = new int[players + 1];
        int mover = 1;
        for (int line : order) {
            drawn[line] = true;
            int closing = 0;
            for (int b = 1; b <= boxes; b++) {
                int[] s = sides(b);
                // The owner check keeps a closed box from being claimed again, as boxClaimed does
                // in the screens.
                if (owner[b] == 0 && drawn[s[0]] && drawn[s[1]] && drawn[s[2]] && drawn[s[3]]) {
                    owner[b] = mover;
                    closing++;
                }
            }
            scores[mover] += closing;
            // Closing a box keeps the turn; otherwise it passes to the next player.
            mover = closing > 0 ? mover : next(mover);
            if (game != null) {
                draw(game, line);
                for (int b = 1; b <= boxes; b++) {
                    // A box nobody owns must still show trans; an owned one shows its owner's
                    // colour.
                    assertEquals("box " + b + " after line " + line, owner[b] == 0 ? R.drawable.trans : BOX_COLOURS[owner[b]],
                            background(game, "blank_box_" + b));
                }
                for (int p = 1; p <= players; p++) {
                    assertEquals("player " + p + " after line " + line, String.valueOf(scores[p]), text(game, "player_" + p + "_score"));
                }
                assertEquals("marker after line " + line, mover, marked(game));
            }
        }
        return scores;
    }

    /** 0 for a tie, else the one player with the top score. */
    private int winner(int[] scores) {
        // Example: scores 2,2,0 give top 2; player 1 sets winner to 1, player 2 to -1, and the
        // result is 0, a tie. Scores 3,1,0 give 1.
        int top = 0;
        for (int p = 1; p <= players; p++) {
            top = Math.max(top, scores[p]);
        }
        int winner = 0;
        for (int p = 1; p <= players; p++) {
            if (scores[p] == top) {
                // A second player at the top score sets -1, and any later match keeps it at -1.
                winner = winner == 0 ? p : -1;
            }
        }
        return Math.max(winner, 0);
    }

    private Dialog playToTheEnd(Activity game, List<Integer> order) {
        for (int line : order) {
            draw(game, line);
        }
        // The last dialog shown must be the result dialog and must still be open.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        return result;
    }

    /**
     * Random games, checked move by move against the rules, until every player has closed every
     * box at least once and both a win and (where one can happen) a tie have ended a game.
     */
    @Test
    public void playedToTheEndTheResultDialogNamesTheWinnerOrTheTieWithTheFinalScores() {
        int boxes = (dots - 1) * (dots - 1);
        // A tie needs a shared top score, which two players can't have on an odd number of boxes.
        boolean tiePossible = players > 2 || boxes % 2 == 0;
        List<Integer> order = inOrder();
        // closedBy[b][p] records that player p has closed box b in some game played so far.
        boolean[][] closedBy = new boolean[boxes + 1][players + 1];
        // Counts the box and player pairs not yet seen; a game lowers it once for each new pair.
        int unseen = boxes * players;
        boolean sawTie = false;
        boolean sawWin = false;
        // A fixed seed makes the shuffled games the same on every run.
        Random random = new Random(7);
        // Stops after 2000 games or when every goal is met; if the cap comes first, the final
        // asserts fail.
        for (int tries = 0; tries < 2000 && (unseen > 0 || !sawWin || (tiePossible && !sawTie)); tries++) {
            Collections.shuffle(order, random);
            int[] owner = new int[boxes + 1];
            int[] scores = rules(order, null, owner);
            int winner = winner(scores);
            int before = unseen;
            for (int b = 1; b <= boxes; b++) {
                if (!closedBy[b][owner[b]]) {
                    closedBy[b][owner[b]] = true;
                    unseen--;
                }
            }
            // Skips the slow replay on a screen when a game adds no new box and player pair and
            // its kind of result has already been seen.
            if (unseen == before && (winner == 0 ? sawTie : sawWin)) {
                continue;
            }
            sawTie |= winner == 0;
            sawWin |= winner != 0;

            // Each replayed game gets a fresh activity, so no state carries over between games.
            Activity game = start("0");
            // A new owner array is needed because the model run above already filled owner.
            rules(order, game, new int[boxes + 1]);
            Dialog result = ShadowDialog.getLatestDialog();
            assertTrue(result.isShowing());
            for (int p = 1; p <= players; p++) {
                assertEquals(String.valueOf(scores[p]),
                        ((TextView) result.findViewById(id("player_" + p + "_final_score"))).getText().toString());
            }
            String named = ((TextView) result.findViewById(R.id.dialog_title)).getText() + " | "
                    + ((TextView) result.findViewById(R.id.text_dialog)).getText();
            // The expected string may be in the title or the message, so both are joined and
            // searched.
            assertTrue(named + " for " + Arrays.toString(scores), named.contains(game.getString(WON[winner])));
        }
        assertEquals(0, unseen);
        assertTrue(sawWin && (sawTie || !tiePossible));
    }

    private List<Integer> inOrder() {
        List<Integer> order = new ArrayList<>();
        for (int line = 1; line <= 2 * dots * (dots - 1); line++) {
            order.add(line);
        }
        return order;
    }

    private void assertLeftForHome(Activity game) {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    private void assertRestarted(Activity game) {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The restart must carry the same flag, so the new game keeps the sound choice.
        assertEquals("0", next.getStringExtra("flag"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void theResultDialogsPlayAgainStartsAFreshBoardAndHomeLeavesThroughTheInterstitial() {
        Activity game = start("0");
        Dialog result = playToTheEnd(game, inOrder());
        // Play again must close the dialog and restart this same screen.
        result.findViewById(R.id.play_again).performClick();
        assertFalse(result.isShowing());
        assertRestarted(game);

        game = start("0");
        result = playToTheEnd(game, inOrder());
        result.findViewById(R.id.home).performClick();
        assertLeftForHome(game);
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelRestartAndExitDoWhatTheySay() {
        Activity game = start("0");
        // Calls onBackPressed directly, as a Back press would.
        game.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        // The exit dialog is reused, so the reference taken earlier still points at it.
        exit.findViewById(R.id.restart).performClick();
        assertFalse(exit.isShowing());
        assertRestarted(game);

        game = start("0");
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertLeftForHome(game);
    }

    private boolean anySoundStarted() {
        for (MediaPlayer sound : sounds) {
            // Created players sit in PREPARED, and start moves a player out of it, so any other
            // state means a sound was started.
            if (shadowOf(sound).getState() != ShadowMediaPlayer.State.PREPARED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withFlagOneNoSoundIsStarted() {
        // With flag "1", a whole game, Play again, Back and Cancel must all stay silent.
        Activity game = start("1");
        playToTheEnd(game, inOrder()).findViewById(R.id.play_again).performClick();
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(anySoundStarted());

        // The same play with flag "0" must start a sound, so the silent check above can fail.
        playToTheEnd(start("0"), inOrder());
        assertTrue(anySoundStarted());
    }
}
