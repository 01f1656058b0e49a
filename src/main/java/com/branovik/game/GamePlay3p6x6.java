/*
 * Runs a three-player dots-and-boxes game on 60 edges that enclose 25 boxes in five rows of five.
 * Each edge's click listener checks the shared lineTaken flags, hands the turn on in turnState and
 * calls updateBoxes. updateBoxes colours and counts newly closed boxes, gives the turn back to a
 * mover who scored, refreshes the markers and scores, and opens the result dialog once all 25
 * boxes are won. onCreate must bind views, sounds, dialogs, the sound flag and prefs before the ad
 * setup that reads prefs. Back presses and the result dialog offer a restart, which relaunches
 * this activity, or leaving, which may show an interstitial first.
 */
package com.branovik.game;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branovik.game.utils.ClsCommon;
import com.branovik.game.utils.SharePrefrClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * All game state lives in instance fields. Each launch, including a restart through a new Intent,
 * therefore begins with every edge free, zero scores and player 1 to move.
 */
public class GamePlay3p6x6 extends AppCompatActivity {

    /**
     * One button per edge. lineButtonN is bound to view line_N in onCreate, and its listener owns
     * lineTaken[N], so the number in the field name, the view id and the array slot must stay the
     * same.
     */
    private ImageButton lineButton2, lineButton3, lineButton4, lineButton5, lineButton6, lineButton7, lineButton8,
            lineButton9, lineButton10, lineButton11, lineButton12, lineButton13,
            lineButton14, lineButton15, lineButton16, lineButton17, lineButton18, lineButton19,
            lineButton20, lineButton21, lineButton22, lineButton23, lineButton24, lineButton25,
            lineButton26, lineButton27, lineButton28, lineButton29, lineButton30, lineButton31,
            lineButton32, lineButton33, lineButton34, lineButton35, lineButton36, lineButton37,
            lineButton38, lineButton39, lineButton40, lineButton41, lineButton42, lineButton43,
            lineButton44, lineButton45, lineButton46, lineButton47, lineButton48, lineButton49,
            lineButton50, lineButton51, lineButton52, lineButton53, lineButton54, lineButton55,
            lineButton56, lineButton57, lineButton58, lineButton59, lineButton60, lineButton1;


    /**
     * The 25 box cells, numbered row by row from the top left: blankBox1 to blankBox5 form the
     * first row and blankBox21 to blankBox25 the last. updateBoxes repaints one in the scorer's
     * colour as soon as its four edges are taken.
     */
    private ImageButton blankBox1, blankBox2, blankBox3, blankBox4, blankBox5, blankBox6, blankBox7,
            blankBox8, blankBox9, blankBox10, blankBox11, blankBox12, blankBox13,
            blankBox14, blankBox15, blankBox16, blankBox17, blankBox18, blankBox19,
            blankBox20, blankBox21, blankBox22, blankBox23, blankBox24, blankBox25;

    /**
     * Turn markers. updateBoxes gives the to_play drawable to the player whose turnState slot
     * holds 0, and the trans drawable to the other two.
     */
    private ImageButton player1ToPlayButton, player2ToPlayButton;
    private ImageButton player3ToPlayButton;
    /**
     * The Score views show running totals on the board and are rewritten after every legal move.
     * The FinalScore views sit inside victoryDialog and are filled only by showResult.
     */
    private TextView     player1FinalScore, player2FinalScore, player1Score, player2Score;
    private TextView player3FinalScore, player3Score;
    /**
     * Both dialogs are built once in onCreate with no title bar and are not cancellable, so only
     * their own buttons close them.
     */
    private Dialog exitDialog, victoryDialog;
    /**
     * Views inside the two dialogs, looked up in onCreate. The victory pair is written by
     * showResult and the exit pair by onBackPressed.
     */
    private TextView exitDialogTitle, victoryDialogTitle, exitDialogText, victoryDialogText;
    /**
     * Created in onCreate and released in onDestroy. Every start() call on them is guarded by
     * soundFlag equalling the string "0".
     */
    private MediaPlayer clickSound, pointSound;
    /**
     * Created and loaded in setupBannerAd, then added into bannerContainer.
     */
    private AdView       adView;
    /**
     * Built in onCreate before setupBannerAd and setupInterstitialAd run, because both pick their
     * ad unit id through it.
     */
    private SharePrefrClass      prefs;
    /**
     * Copied from the launching Intent's "flag" extra and passed on unchanged when the game
     * restarts. Sounds play only when it equals "0".
     */
    private String       soundFlag;

    /**
     * Built and loaded in setupInterstitialAd. The exit and home buttons show it only when
     * isLoaded() reports true, and closing it sends the user to Home.
     */
    InterstitialAd interstitialAd;
    /**
     * Layout with id adViewBanner3, which receives the banner view built in setupBannerAd.
     */
    RelativeLayout bannerContainer;

    /**
     * One flag per edge: 0 means free and 1 means drawn. The array has 61 slots so that edges 1 to
     * 60 index it directly; index 0 is not part of the board. For box row r from 0 to 4, edges
     * 11r+1 to 11r+5 are top sides, 11r+6 to 11r+11 are the verticals, and 11r+12 to 11r+16 are
     * bottoms, which double as the next row's tops. For r = 4 the bottoms are edges 56 to 60.
     */
    final int[] lineTaken =
            {
                    0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
                    0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
                    0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
                    0,0,0,0
            };
    /**
     * Turn marker. Among slots 1 to 3 exactly one holds 0, and that slot is the player to move;
     * slot 0 is not part of the cycle. Every write sets all three slots with a single 0, which
     * keeps this rule. A legal move shifts the 0 along 1, 2, 3, 1 before updateBoxes runs.
     * updateBoxes therefore treats the slot before the 0 as the mover: a 0 in slot 2 means player
     * 1 just moved.
     */
    final int[] turnState = { 0, 0, 1, 1 };
    /**
     * Marks boxes already awarded, numbered from 1 like the blankBox views; index 0 is not a box.
     * The check in updateBoxes stops a box from being scored again on later moves, when its four
     * edges are still all taken.
     */
    final int[] boxFilled =
            {
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0
            };
    /**
     * Running totals for players 1 and 2, with score3 below. They rise only in updateBoxes, and
     * together with score3 they reach 25 exactly when every box has been won.
     */
    int score1 = 0, score2 = 0;
    int score3 = 0;

    /**
     * Attaches one listener per edge. Edges 1 to 8 use the named inner classes at the end of the
     * class, and edges 9 to 60 use anonymous listeners, but both follow the same rule. The
     * listener paints the edge and, if the edge is already drawn, rejects it with the invalid
     * toast. Otherwise it marks the edge, passes the turn on and calls updateBoxes. This must run
     * after onCreate has bound every lineButton field.
     */
    private void setupLineListeners()
    {
        // Edges 1 to 5 are the top sides of boxes 1 to 5 and can each close only one box. Edges 6
        // to 8 are the first verticals of the top row.
        lineButton1.setOnClickListener(new Line1ClickListener());
        lineButton2.setOnClickListener(new Line2ClickListener());
        lineButton3.setOnClickListener(new Line3ClickListener());
        lineButton4.setOnClickListener(new Line4ClickListener());
        lineButton5.setOnClickListener(new Line5ClickListener());
        lineButton6.setOnClickListener(new Line6ClickListener());
        lineButton7.setOnClickListener(new Line7ClickListener());
        lineButton8.setOnClickListener(new Line8ClickListener());
        // Edge 9 is the right side of box 3 (with edges 3, 8 and 14) and the left side of box 4
        // (with edges 4, 10 and 15), so drawing it can close both boxes at once for two points.
        lineButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Painting happens before the taken check, so clicking a drawn edge just repaints
                // it with the same drawable. Edges are drawn in red whoever takes them; only the
                // box colour shows who scored.
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                // Player 1 is to move. The edge is marked and the 0 passes from slot 1 to slot 2,
                // so player 2 moves next unless updateBoxes finds a closed box and hands the turn
                // back.
                if (lineTaken[9] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[9] = 1;
                }
                else if (lineTaken[9] == 0 && turnState[2] == 0)
                {
                    // Player 2 is to move, so the 0 goes to slot 3 and player 3 is next.
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[9] = 1;
                }
                else if (lineTaken[9] == 0 && turnState[3] == 0)
                {
                    // Player 3 is to move, so the 0 wraps round to slot 1 and completes the cycle.
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[9] = 1;
                }
                else
                {
                    // Reached only when the edge is already drawn: exactly one turnState slot is
                    // 0, so one of the branches above always matches a free edge. The early return
                    // skips updateBoxes, which leaves the turn and the scores unchanged.
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs after the turn has already moved on, so updateBoxes reads the mover from
                // the slot before the current 0.
                updateBoxes();
            }
        });
        // Edge 10 divides box 4 from box 5. Example: if edges 4, 9 and 15 are drawn, edge 10
        // closes box 4; if edges 5, 11 and 16 are drawn as well, box 5 closes in the same move and
        // the mover earns two points.
        lineButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                // From the starting state {0, 0, 1, 1}, this branch runs and leaves {0, 1, 0, 1}.
                // Player 2's marker then lights up after updateBoxes, unless a box closed.
                if (lineTaken[10] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[10] = 1;
                }
                else if (lineTaken[10] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[10] = 1;
                }
                else if (lineTaken[10] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[10] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 11 is the right border of the top row and belongs only to box 5, whose other sides
        // are edges 5, 10 and 16.
        lineButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[11] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[11] = 1;
                }
                else if (lineTaken[11] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[11] = 1;
                }
                else if (lineTaken[11] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[11] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 12 is the bottom of box 1 and the top of box 6. It is the first horizontal between
        // the first and second box rows, so it uses the horizontal drawable, not the vertical one
        // used by edges 6 to 11.
        lineButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[12] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[12] = 1;
                }
                else if (lineTaken[12] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[12] = 1;
                }
                else if (lineTaken[12] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[12] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 13 sits under box 2 (edges 2, 7, 8) and over box 7 (edges 18, 19, 24). updateBoxes
        // checks it in both box tests, so one click can close both boxes.
        lineButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[13] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[13] = 1;
                }
                else if (lineTaken[13] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[13] = 1;
                }
                else if (lineTaken[13] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[13] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 14 closes box 3 from below or box 8 from above. Example: player 3 draws it with
        // edges 3, 8 and 9 already taken. The 0 moves to slot 1, box 3 turns green, and the turn
        // returns to player 3 with one more point.
        lineButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[14] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[14] = 1;
                }
                else if (lineTaken[14] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[14] = 1;
                }
                else if (lineTaken[14] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[14] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 15 is shared by box 4 above (edges 4, 9, 10) and box 9 below (edges 20, 21, 26).
        lineButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[15] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[15] = 1;
                }
                else if (lineTaken[15] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[15] = 1;
                }
                else if (lineTaken[15] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[15] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 16 closes the right column of the first two rows: box 5 above (edges 5, 10, 11) and
        // box 10 below (edges 21, 22, 27).
        lineButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[16] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[16] = 1;
                }
                else if (lineTaken[16] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[16] = 1;
                }
                else if (lineTaken[16] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[16] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 17 starts the verticals of the second box row, edges 17 to 22. It is the left wall
        // of box 6 only, whose other sides are 12, 18 and 23.
        lineButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[17] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[17] = 1;
                }
                else if (lineTaken[17] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[17] = 1;
                }
                else if (lineTaken[17] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[17] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 18 separates box 6 (edges 12, 17, 23) from box 7 (edges 13, 19, 24). Like every
        // inside vertical, it appears in two box tests in updateBoxes.
        lineButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton18.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[18] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[18] = 1;
                }
                else if (lineTaken[18] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[18] = 1;
                }
                else if (lineTaken[18] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[18] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 19 lies between box 7 (edges 13, 18, 24) and box 8 (edges 14, 20, 25).
        lineButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[19] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[19] = 1;
                }
                else if (lineTaken[19] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[19] = 1;
                }
                else if (lineTaken[19] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[19] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 20 lies between box 8 and box 9. Example: player 1 draws it when box 8 lacks only
        // this edge. The 0 goes to slot 2 and box 8 turns red; updateBoxes then moves the 0 back
        // to slot 1 with score1 one higher.
        lineButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[20] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[20] = 1;
                }
                else if (lineTaken[20] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[20] = 1;
                }
                else if (lineTaken[20] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[20] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 21 lies between box 9 (edges 15, 20, 26) and box 10 (edges 16, 22, 27).
        lineButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[21] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[21] = 1;
                }
                else if (lineTaken[21] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[21] = 1;
                }
                else if (lineTaken[21] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[21] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 22 is the right wall of box 10, the last box of the second row, and touches no
        // other box.
        lineButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[22] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[22] = 1;
                }
                else if (lineTaken[22] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[22] = 1;
                }
                else if (lineTaken[22] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[22] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 23 is the bottom of box 6 and the top of box 11, in the left column of rows two and
        // three.
        lineButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[23] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[23] = 1;
                }
                else if (lineTaken[23] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[23] = 1;
                }
                else if (lineTaken[23] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[23] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 24 separates box 7 above (edges 13, 18, 19) from box 12 below (edges 29, 30, 35).
        lineButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[24] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[24] = 1;
                }
                else if (lineTaken[24] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[24] = 1;
                }
                else if (lineTaken[24] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[24] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 25 separates box 8 above from box 13, the centre box of the grid, whose other sides
        // are edges 30, 31 and 36.
        lineButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton25.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[25] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[25] = 1;
                }
                else if (lineTaken[25] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[25] = 1;
                }
                else if (lineTaken[25] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[25] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 26 separates box 9 above (edges 15, 20, 21) from box 14 below (edges 31, 32, 37).
        lineButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton26.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[26] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[26] = 1;
                }
                else if (lineTaken[26] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[26] = 1;
                }
                else if (lineTaken[26] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[26] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 27 separates box 10 above from box 15 below, in the right column of rows two and
        // three.
        lineButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton27.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[27] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[27] = 1;
                }
                else if (lineTaken[27] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[27] = 1;
                }
                else if (lineTaken[27] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[27] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 28 is the left wall of box 11 and opens the verticals of the third box row, edges
        // 28 to 33.
        lineButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton28.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[28] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[28] = 1;
                }
                else if (lineTaken[28] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[28] = 1;
                }
                else if (lineTaken[28] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[28] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 29 lies between box 11 (edges 23, 28, 34) and box 12 (edges 24, 30, 35).
        lineButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton29.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[29] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[29] = 1;
                }
                else if (lineTaken[29] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[29] = 1;
                }
                else if (lineTaken[29] == 0 && turnState[3] == 0)
                {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    lineTaken[29] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 30 lies between box 12 (edges 24, 29, 35) and the centre box 13 (edges 25, 31, 36).
        lineButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton30.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[30] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[30] = 1;
                }
                else if (lineTaken[30] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[30] = 1;
                }
                else if (lineTaken[30] == 0 && turnState[3] == 0)
                {
                    // Here the edge is marked before the turn slots are rewritten. The order has
                    // no effect, because nothing reads either array until updateBoxes is called.
                    lineTaken[30] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 31 is the right side of the centre box 13 and the left side of box 14.
        lineButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton31.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[31] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[31] = 1;
                }
                else if (lineTaken[31] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[31] = 1;
                }
                else if (lineTaken[31] == 0 && turnState[3] == 0)
                {
                    lineTaken[31] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 32 lies between box 14 (edges 26, 31, 37) and box 15 (edges 27, 33, 38).
        lineButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton32.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[32] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[32] = 1;
                }
                else if (lineTaken[32] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[32] = 1;
                }
                else if (lineTaken[32] == 0 && turnState[3] == 0)
                {
                    lineTaken[32] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 33 is the right wall of box 15 only, whose other sides are edges 27, 32 and 38.
        lineButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton33.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[33] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[33] = 1;
                }
                else if (lineTaken[33] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[33] = 1;
                }
                else if (lineTaken[33] == 0 && turnState[3] == 0)
                {
                    lineTaken[33] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 34 is the bottom of box 11 and the top of box 16.
        lineButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton34.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[34] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[34] = 1;
                }
                else if (lineTaken[34] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[34] = 1;
                }
                else if (lineTaken[34] == 0 && turnState[3] == 0)
                {
                    lineTaken[34] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 35 is shared by box 12 above and box 17 below (edges 40, 41, 46).
        lineButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton35.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[35] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[35] = 1;
                }
                else if (lineTaken[35] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[35] = 1;
                }
                else if (lineTaken[35] == 0 && turnState[3] == 0)
                {
                    lineTaken[35] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 36 is the bottom of the centre box 13 and the top of box 18. The four sides of box
        // 13 are edges 25, 30, 31 and 36.
        lineButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton36.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                // Example: with edges 25, 30 and 31 taken and player 1 to move, this branch leaves
                // the 0 in slot 2. updateBoxes then paints box 13 red, adds 1 to score1 and moves
                // the 0 back to slot 1.
                if (lineTaken[36] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[36] = 1;
                }
                else if (lineTaken[36] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[36] = 1;
                }
                else if (lineTaken[36] == 0 && turnState[3] == 0)
                {
                    lineTaken[36] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 37 is shared by box 14 above (edges 26, 31, 32) and box 19 below (edges 42, 43,
        // 48).
        lineButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton37.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[37] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[37] = 1;
                }
                else if (lineTaken[37] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[37] = 1;
                }
                else if (lineTaken[37] == 0 && turnState[3] == 0)
                {
                    lineTaken[37] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 38 is shared by box 15 above and box 20 below (edges 43, 44, 49).
        lineButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton38.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[38] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[38] = 1;
                }
                else if (lineTaken[38] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[38] = 1;
                }
                else if (lineTaken[38] == 0 && turnState[3] == 0)
                {
                    lineTaken[38] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 39 is the left wall of box 16 and the first of the fourth-row verticals, edges 39
        // to 44.
        lineButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton39.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[39] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[39] = 1;
                }
                else if (lineTaken[39] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[39] = 1;
                }
                else if (lineTaken[39] == 0 && turnState[3] == 0)
                {
                    lineTaken[39] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 40 lies between box 16 (edges 34, 39, 45) and box 17 (edges 35, 41, 46).
        lineButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton40.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[40] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[40] = 1;
                }
                else if (lineTaken[40] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[40] = 1;
                }
                else if (lineTaken[40] == 0 && turnState[3] == 0)
                {
                    lineTaken[40] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 41 lies between box 17 (edges 35, 40, 46) and box 18 (edges 36, 42, 47).
        lineButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton41.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[41] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[41] = 1;
                }
                else if (lineTaken[41] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[41] = 1;
                }
                else if (lineTaken[41] == 0 && turnState[3] == 0)
                {
                    lineTaken[41] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 42 lies between box 18 and box 19.
        lineButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton42.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[42] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[42] = 1;
                }
                else if (lineTaken[42] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[42] = 1;
                }
                else if (lineTaken[42] == 0 && turnState[3] == 0)
                {
                    lineTaken[42] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 43 lies between box 19 (edges 37, 42, 48) and box 20 (edges 38, 44, 49).
        lineButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton43.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[43] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[43] = 1;
                }
                else if (lineTaken[43] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[43] = 1;
                }
                else if (lineTaken[43] == 0 && turnState[3] == 0)
                {
                    lineTaken[43] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 44 is the right wall of box 20 only, whose other sides are edges 38, 43 and 49.
        lineButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton44.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[44] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[44] = 1;
                }
                else if (lineTaken[44] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[44] = 1;
                }
                else if (lineTaken[44] == 0 && turnState[3] == 0)
                {
                    lineTaken[44] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 45 is the bottom of box 16 and the top of box 21. updateBoxes lists it last in the
        // box 21 test, but the order of the four checks does not change the result.
        lineButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton45.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[45] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[45] = 1;

                }
                else if (lineTaken[45] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[45] = 1;
                }
                else if (lineTaken[45] == 0 && turnState[3] == 0)
                {
                    lineTaken[45] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;

                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });
        // Edge 46 is shared by box 17 above and box 22 below (edges 51, 52, 57).
        lineButton46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton46.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[46] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[46] = 1;
                }
                else if (lineTaken[46] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[46] = 1;
                }
                else if (lineTaken[46] == 0 && turnState[3] == 0)
                {
                    lineTaken[46] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;

                }
                updateBoxes();
            }
        });

        // Edge 47 is shared by box 18 above (edges 36, 41, 42) and box 23 below (edges 52, 53,
        // 58).
        lineButton47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton47.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[47] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[47] = 1;
                }
                else if (lineTaken[47] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[47] = 1;
                }
                else if (lineTaken[47] == 0 && turnState[3] == 0)
                {
                    lineTaken[47] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 48 is shared by box 19 above and box 24 below.
        lineButton48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton48.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[48] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[48] = 1;
                }
                else if (lineTaken[48] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[48] = 1;
                }
                else if (lineTaken[48] == 0 && turnState[3] == 0)
                {
                    lineTaken[48] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 49 is shared by box 20 above and box 25, the bottom-right box, whose other sides
        // are edges 54, 55 and 60.
        lineButton49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton49.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[49] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[49] = 1;
                }
                else if (lineTaken[49] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[49] = 1;
                }
                else if (lineTaken[49] == 0 && turnState[3] == 0)
                {
                    lineTaken[49] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 50 is the left wall of box 21 and starts the last row's verticals, edges 50 to 55.
        lineButton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton50.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[50] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[50] = 1;
                }
                else if (lineTaken[50] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[50] = 1;
                }
                else if (lineTaken[50] == 0 && turnState[3] == 0)
                {
                    lineTaken[50] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 51 lies between box 21 (edges 45, 50, 56) and box 22 (edges 46, 52, 57).
        lineButton51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton51.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[51] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[51] = 1;
                }
                else if (lineTaken[51] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[51] = 1;
                }
                else if (lineTaken[51] == 0 && turnState[3] == 0)
                {
                    lineTaken[51] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 52 lies between box 22 and box 23.
        lineButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton52.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[52] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[52] = 1;

                }
                else if (lineTaken[52] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[52] = 1;

                }
                else if (lineTaken[52] == 0 && turnState[3] == 0)
                {
                    lineTaken[52] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;

                }
                updateBoxes();
            }
        });

        // Edge 53 lies between box 23 (edges 47, 52, 58) and box 24 (edges 48, 54, 59).
        lineButton53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton53.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[53] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[53] = 1;
                }
                else if (lineTaken[53] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[53] = 1;
                }
                else if (lineTaken[53] == 0 && turnState[3] == 0)
                {
                    lineTaken[53] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 54 lies between box 24 and box 25.
        lineButton54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton54.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[54] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[54] = 1;
                }
                else if (lineTaken[54] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[54] = 1;
                }
                else if (lineTaken[54] == 0 && turnState[3] == 0)
                {
                    lineTaken[54] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 55 is the right wall of box 25 only.
        lineButton55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton55.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .vertical_line_red));
                if (lineTaken[55] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[55] = 1;
                }
                else if (lineTaken[55] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[55] = 1;
                }
                else if (lineTaken[55] == 0 && turnState[3] == 0)
                {
                    lineTaken[55] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edges 56 to 60 form the bottom border, and each can close only one box. Edge 56 is the
        // bottom of box 21, whose other sides are edges 45, 50 and 51.
        lineButton56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton56.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red_down));
                if (lineTaken[56] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[56] = 1;
                }
                else if (lineTaken[56] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[56] = 1;
                }
                else if (lineTaken[56] == 0 && turnState[3] == 0)
                {
                    lineTaken[56] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 57 is the bottom of box 22.
        lineButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton57.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red_down));
                if (lineTaken[57] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[57] = 1;
                }
                else if (lineTaken[57] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[57] = 1;
                }
                else if (lineTaken[57] == 0 && turnState[3] == 0)
                {
                    lineTaken[57] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 58 is the bottom of box 23.
        lineButton58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton58.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red_down));
                if (lineTaken[58] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[58] = 1;
                }
                else if (lineTaken[58] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[58] = 1;
                }
                else if (lineTaken[58] == 0 && turnState[3] == 0)
                {
                    lineTaken[58] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 59 is the bottom of box 24.
        lineButton59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton59.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red));
                if (lineTaken[59] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[59] = 1;
                }
                else if (lineTaken[59] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[59] = 1;
                }
                else if (lineTaken[59] == 0 && turnState[3] == 0)
                {
                    lineTaken[59] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoxes();
            }
        });

        // Edge 60 is the bottom of box 25, the last box tested in updateBoxes.
        lineButton60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton60.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .horizontal_line_red_down));
                if (lineTaken[60] == 0 && turnState[1] == 0)
                {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[2] = 0;
                    lineTaken[60] = 1;
                }
                else if (lineTaken[60] == 0 && turnState[2] == 0)
                {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    lineTaken[60] = 1;
                }
                else if (lineTaken[60] == 0 && turnState[3] == 0)
                {
                    lineTaken[60] = 1;
                    turnState[1] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R
                            .string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // If edge 60 is the last free edge, the other three sides of box 25 are already
                // taken. This call then closes box 25, brings the total to 25 and opens the result
                // dialog.
                updateBoxes();
            }
        });
    }

    /**
     * Scans all 25 boxes after each legal move and claims every box whose four edges are taken and
     * which boxFilled still marks as free. One edge borders at most two boxes, so boxEarned ends
     * at 0, 1 or 2. It then gives the turn back to the mover if anything was earned, redraws the
     * markers and scores, and triggers the result at 25 points. Callers must have advanced
     * turnState already, because colour and credit are chosen from the slot after the mover's.
     */
    private void updateBoxes() {
        // Counts only the boxes closed by this move. Boxes won earlier are skipped through
        // boxFilled, so they are never counted twice.
        int boxEarned = 0;

        // Box 1 is bounded by edges 1 (top), 6 (left), 7 (right) and 12 (bottom). Every test below
        // follows the same pattern for row r and column c counted from 0: top 11r+c+1, left
        // 11r+c+6, right 11r+c+7, bottom 11r+c+12.
        if (lineTaken[1] == 1 && lineTaken[6] == 1 && lineTaken[7] == 1
                && lineTaken[12] == 1 && boxFilled[1] == 0)
        {
            // The 0 has already moved past the mover. A 0 in slot 1 means player 3 moved (green),
            // a 0 in slot 2 means player 1 (red), and a 0 in slot 3 means player 2 (blue). These
            // match the title colours showResult uses for each winner.
            if (turnState[1] == 0)
            {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            // Marking the box stops this test from passing again on later moves, when all four of
            // its edges are still taken.
            boxFilled[1] = 1;
            boxEarned++;
        }
        // Box 2: edges 2, 7, 8 and 13. Edge 7 is shared with box 1, so a single click on it can
        // make both tests pass in the same call.
        if (lineTaken[2] == 1 && lineTaken[7] == 1 && lineTaken[8] == 1
                && lineTaken[13] == 1 && boxFilled[2] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[2] = 1;
            boxEarned++;
        }
        // Box 3: edges 3, 8, 9 and 14.
        if (lineTaken[3] == 1 && lineTaken[8] == 1 && lineTaken[9] == 1
                && lineTaken[14] == 1 && boxFilled[3] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[3] = 1;
            boxEarned++;
        }
        // Box 4: edges 4, 9, 10 and 15.
        if (lineTaken[4] == 1 && lineTaken[9] == 1 && lineTaken[10] == 1
                && lineTaken[15] == 1 && boxFilled[4] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[4] = 1;
            boxEarned++;
        }
        // Box 5 ends the first row: edges 5, 10, 11 and 16.
        if (lineTaken[5] == 1 && lineTaken[10] == 1 && lineTaken[11] == 1
                && lineTaken[16] == 1 && boxFilled[5] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[5] = 1;
            boxEarned++;
        }
        // Box 6 starts the second row, so r = 1 and c = 0 give edges 12, 17, 18 and 23.
        if (lineTaken[12] == 1 && lineTaken[17] == 1 && lineTaken[18] == 1
                && lineTaken[23] == 1 && boxFilled[6] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[6] = 1;
            boxEarned++;
        }
        // Box 7: edges 13, 18, 19 and 24.
        if (lineTaken[13] == 1 && lineTaken[18] == 1 && lineTaken[19] == 1
                && lineTaken[24] == 1 && boxFilled[7] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[7] = 1;
            boxEarned++;
        }
        // Box 8: edges 14, 19, 20 and 25.
        if (lineTaken[14] == 1 && lineTaken[19] == 1 && lineTaken[20] == 1
                && lineTaken[25] == 1 && boxFilled[8] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[8] = 1;
            boxEarned++;
        }
        // Box 9: edges 15, 20, 21 and 26.
        if (lineTaken[15] == 1 && lineTaken[20] == 1 && lineTaken[21] == 1
                && lineTaken[26] == 1 && boxFilled[9] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[9] = 1;
            boxEarned++;
        }
        // Box 10: edges 16, 21, 22 and 27.
        if (lineTaken[16] == 1 && lineTaken[21] == 1 && lineTaken[22] == 1
                && lineTaken[27] == 1 && boxFilled[10] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[10] = 1;
            boxEarned++;
        }
        // Box 11 starts the third row: r = 2 and c = 0 give edges 23, 28, 29 and 34.
        if (lineTaken[23] == 1 && lineTaken[28] == 1 && lineTaken[29] == 1
                && lineTaken[34] == 1 && boxFilled[11] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[11] = 1;
            boxEarned++;
        }
        // Box 12: edges 24, 29, 30 and 35.
        if (lineTaken[24] == 1 && lineTaken[29] == 1 && lineTaken[30] == 1
                && lineTaken[35] == 1 && boxFilled[12] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[12] = 1;
            boxEarned++;
        }
        // Box 13, the centre: edges 25, 30, 31 and 36.
        if (lineTaken[25] == 1 && lineTaken[30] == 1 && lineTaken[31] == 1
                && lineTaken[36] == 1 && boxFilled[13] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[13] = 1;
            boxEarned++;
        }

        // Box 14: edges 26, 31, 32 and 37.
        if (lineTaken[26] == 1 && lineTaken[31] == 1 && lineTaken[32] == 1
                && lineTaken[37] == 1 && boxFilled[14] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[14] = 1;
            boxEarned++;
        }
        // Box 15: edges 27, 32, 33 and 38.
        if (lineTaken[27] == 1 && lineTaken[32] == 1 && lineTaken[33] == 1
                && lineTaken[38] == 1 && boxFilled[15] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[15] = 1;
            boxEarned++;
        }
        // Box 16 starts the fourth row: edges 34, 39, 40 and 45.
        if (lineTaken[34] == 1 && lineTaken[39] == 1 && lineTaken[40] == 1
                && lineTaken[45] == 1 && boxFilled[16] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[16] = 1;
            boxEarned++;
        }
        // Box 17: edges 35, 40, 41 and 46.
        if (lineTaken[35] == 1 && lineTaken[40] == 1 && lineTaken[41] == 1
                && lineTaken[46] == 1 && boxFilled[17] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[17] = 1;
            boxEarned++;
        }
        // Box 18: edges 36, 41, 42 and 47.
        if (lineTaken[36] == 1 && lineTaken[41] == 1 && lineTaken[42] == 1
                && lineTaken[47] == 1 && boxFilled[18] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[18] = 1;
            boxEarned++;
        }
        // Box 19: edges 37, 42, 43 and 48.
        if (lineTaken[37] == 1 && lineTaken[42] == 1 && lineTaken[43] == 1
                && lineTaken[48] == 1 && boxFilled[19] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[19] = 1;
            boxEarned++;
        }
        // Box 20: edges 38, 43, 44 and 49.
        if (lineTaken[38] == 1 && lineTaken[43] == 1 && lineTaken[44] == 1
                && lineTaken[49] == 1 && boxFilled[20] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[20] = 1;
            boxEarned++;
        }
        // Box 21 starts the last row. Its test lists bottom edge 56 first, then verticals 50 and
        // 51, then top edge 45; these are the same four edges the formula gives for r = 4, c = 0.
        if (lineTaken[56] == 1 && lineTaken[50] == 1 && lineTaken[51] == 1
                && lineTaken[45] == 1 && boxFilled[21] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[21] = 1;
            boxEarned++;
        }
        // Box 22: bottom 57, sides 51 and 52, top 46.
        if (lineTaken[57] == 1 && lineTaken[51] == 1 && lineTaken[52] == 1
                && lineTaken[46] == 1 && boxFilled[22] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[22] = 1;
            boxEarned++;
        }
        // Box 23: bottom 58, sides 52 and 53, top 47.
        if (lineTaken[58] == 1 && lineTaken[52] == 1 && lineTaken[53] == 1
                && lineTaken[47] == 1 && boxFilled[23] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[23] = 1;
            boxEarned++;
        }
        // Box 24: bottom 59, sides 53 and 54, top 48.
        if (lineTaken[59] == 1 && lineTaken[53] == 1 && lineTaken[54] == 1
                && lineTaken[48] == 1 && boxFilled[24] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[24] = 1;
            boxEarned++;
        }
        // Box 25, the bottom-right corner: bottom 60, sides 54 and 55, top 49.
        if (lineTaken[60] == 1 && lineTaken[54] == 1 && lineTaken[55] == 1
                && lineTaken[49] == 1 && boxFilled[25] == 0)
        {
            if (turnState[1] == 0)
            {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_green));
            }
            else if (turnState[2] == 0)
            {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_red));
            }
            else if (turnState[3] == 0)
            {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable
                        .box_blue));
            }
            boxFilled[25] = 1;
            boxEarned++;
        }

        // A scoring move keeps the turn: each branch moves the 0 back one slot to the mover and
        // credits that player. Example: player 2 draws edge 13 with edges 2, 7, 8, 18, 19 and 24
        // taken. The listener moves the 0 to slot 3, and box 2 and box 7 both turn blue. This
        // block then sets the 0 back to slot 2 and adds 2 to score2.
        if (boxEarned > 0)
        {
            // A 0 in slot 1 after the move means player 3 moved, so score3 gets the points and
            // slot 3 gets the 0 again.
            if (turnState[1] == 0)
            {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                score3 += boxEarned;
                // The point sound plays once per scoring move, even when two boxes close.
                if (soundFlag.equals("0"))
                    pointSound.start();
            }
            else if (turnState[2] == 0)
            {
                // A 0 in slot 2 means player 1 moved, so the 0 returns to slot 1.
                turnState[1] = 0;
                turnState[3] = 1;
                turnState[2] = 1;
                score1 += boxEarned;
                if (soundFlag.equals("0"))
                    pointSound.start();
            }
            else if (turnState[3] == 0)
            {
                // A 0 in slot 3 means player 2 moved, so the 0 returns to slot 2.
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                score2 += boxEarned;
                if (soundFlag.equals("0"))
                    pointSound.start();
            }
        }

        // Redrawn after every legal move, scoring or not, so the marker always follows the slot
        // holding 0. Exactly one branch runs, because exactly one slot is 0.
        if (turnState[1] == 0)
        {
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .to_play));
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .trans));
            player3ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .trans));
        }
        else if (turnState[2] == 0)
        {
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .to_play));
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .trans));
            player3ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .trans));
        }
        else if (turnState[3] == 0)
        {
            player3ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .to_play));
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .trans));
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable
                    .trans));
        }
        // Scores are written out on every legal move, not only when they change.
        player1Score.setText(String.valueOf(score1));
        player2Score.setText(String.valueOf(score2));
        player3Score.setText(String.valueOf(score3));

        // The three scores total 25 only when every box is claimed, which also means every edge is
        // taken. This therefore runs once, on the final move, and any later click only reaches the
        // invalid toast.
        if ((score1 + score2+ score3) == 25) {
            // These empty defaults are always overwritten, because the four branches below cover
            // every outcome.
            String title = "", text = "";
            int who = 0;

            // A win needs a strict lead over both other players. Example: scores of 9, 8 and 8
            // make player 1 the winner. Scores of 10, 10 and 5 have no strict leader and fall
            // through to the tie branch.
            if (score1 > score2 && score1 > score3) {
                title = getResources().getString(R.string.won);
                text = getResources().getString(R.string.congratulation);
                who = 1;
            }

            else if (score2 > score1 && score2 > score3) {
                title = getResources().getString(R.string.won2);
                text = getResources().getString(R.string.congratulation);
                who = 2;
            }

            else if (score3 > score1 && score3 > score2) {
                title = getResources().getString(R.string.won3);
                text = getResources().getString(R.string.congratulation);
                who = 3;
            }

            else {
                // who = 0 selects the black title background in showResult.
                title = getResources().getString(R.string.tie);
                text = getResources().getString(R.string.oops);
                who = 0;
            }

            // Passes the same totals that were just written to the board.
            showResult(title, text, who, score1, score2, score3);
        }
    }

    /**
     * Fills in and shows the result dialog. The text argument (the congratulation or oops string)
     * goes into the title view, and the title argument (the won or tie string) goes into the body
     * view. who picks the title colour: 0 black, 1 red, 2 blue, anything else green, matching the
     * box colours of players 1, 2 and 3. Button listeners are set on each call and replace any
     * earlier ones.
     */
    private void showResult(String title, String text, int who, int p1Score, int p2Score, int p3Score) {
        if (soundFlag.equals("0"))
            clickSound.start();
        victoryDialogTitle.setText(text);

        if (who == 0){
            victoryDialogTitle.setBackgroundResource(R.color.black);
        }
        else if (who == 1){
            victoryDialogTitle.setBackgroundResource(R.color.google_red);
        }
        else if (who == 2){
            victoryDialogTitle.setBackgroundResource(R.color.google_blue);
        }
        else{
            victoryDialogTitle.setBackgroundResource(R.color.google_green);
        }

        victoryDialogText.setText(title);
        player1FinalScore.setText(String.valueOf(p1Score));
        player2FinalScore.setText(String.valueOf(p2Score));
        player3FinalScore.setText(String.valueOf(p3Score));

        // These buttons are looked up in the dialog's own layout, victory_dialog3p, not in the
        // activity layout.
        Button homeButton = (Button)victoryDialog.findViewById(R.id.home);
        Button playAgainButton = (Button)victoryDialog.findViewById(R.id.play_again);

        // Restarting finishes this instance and starts a new one with the same sound flag. The new
        // board begins with every edge free, zero scores and player 1 to move.
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                if (soundFlag.equals("0"))
                    clickSound.start();
                victoryDialog.dismiss();
                Intent intent = new Intent(GamePlay3p6x6.this, GamePlay3p6x6.class);
                intent.putExtra("flag", soundFlag);
                // Finishing removes the completed board, so back from the new game does not return
                // to it.
                finish();
                startActivity(intent);
            }
        });

        // Leaving goes through the interstitial only when ClsCommon.isNetworkAvailable returns
        // true and the ad has loaded; the ad's onAdClosed then opens Home. In every other case the
        // dialog closes and finish() returns to the previous screen in the back stack.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                if (soundFlag.equals("0"))
                    clickSound.start();

                if (ClsCommon.isNetworkAvailable(GamePlay3p6x6.this))
                {
                    Log.e("1","1");
                    // isLoaded() stays false while the request is pending or if it failed; in that
                    // case the activity simply finishes.
                    if (interstitialAd.isLoaded())
                    {
                        Log.e("2","2");
                        victoryDialog.dismiss();
                        interstitialAd.show();
                    }
                    else
                    {
                        victoryDialog.dismiss();
                        finish();
                    }
                }
                else
                {
                    victoryDialog.dismiss();
                    finish();
                }
            }
        });

        // Shown last, once every view and listener is set, so the dialog opens with the final
        // scores already in place.
        victoryDialog.show();
    }

    /**
     * Creates the interstitial and starts loading it, once per activity. The ad unit id comes from
     * prefs.getAdvInterId() when prefs.isContains() returns true, and from
     * ClsCommon.ADV_INTERSTITIAL_ID otherwise, so prefs must be built first. The listener decides
     * what happens after the ad is dismissed.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        if (prefs.isContains())
            interstitialAd.setAdUnitId(prefs.getAdvInterId());
        else
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);

        interstitialAd.loadAd(ClsCommon.GetAdRequest());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                // NEW_TASK combined with CLEAR_TASK clears the existing task before Home starts,
                // so no game screen is left behind it in the back stack. finish() then ends this
                // activity as well.
                Intent homeActivity = new Intent(getApplicationContext(), Home.class);
                homeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent
                        .FLAG_ACTIVITY_CLEAR_TASK);
                GamePlay3p6x6.this.startActivity(homeActivity);
                GamePlay3p6x6.this.finish();
            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }

        });
    }



    /**
     * Builds a smart-size banner and picks its ad unit id the same way as the interstitial. It
     * then requests an ad and attaches the view to bannerContainer. It needs prefs and
     * bannerContainer, which onCreate sets just before calling it.
     */
    public void setupBannerAd() {
        adView = new AdView(getApplicationContext());

        // SMART_BANNER lets the ads SDK size the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check"," Check " +prefs.isContains());
        if (prefs.isContains())
            adView.setAdUnitId(prefs.getAdvBannerId());
        else
            adView.setAdUnitId(ClsCommon.ADV_BANNER_ID);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Bundle params = new Bundle();
                params.putString("item_id", getResources().getString(R
                        .string.app_name) + " Banner");
                params.putString("item_name", getResources().getString(R
                        .string.app_name) + " Banner");
                params.putString("content_type", getResources().getString
                        (R.string.app_name) + " Banner");

            }
        });

        // The banner uses a plain AdRequest built here, while the interstitial uses
        // ClsCommon.GetAdRequest().
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        bannerContainer.addView(adView);
    }

    /**
     * Replaces the default back action: super is not called, so back never closes the game
     * directly. Instead it opens the exit dialog with restart, cancel and exit choices. Button
     * listeners are reassigned on every press, each replacing the previous one.
     */
    @Override
    public void onBackPressed() {
        if (soundFlag.equals("0"))
            clickSound.start();
        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogText.setText(getResources().getString(R.string.msg));

        Button exitButton = (Button)exitDialog.findViewById(R.id.exit);
        Button resetButton = (Button)exitDialog.findViewById(R.id.restart);
        Button cancelButton = (Button)exitDialog.findViewById(R.id.cancel);

        // Cancel only closes the dialog and leaves the board, the turn and the scores untouched.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                if (soundFlag.equals("0"))
                    clickSound.start();
                exitDialog.dismiss();
            }
        });

        // Restart works like the result dialog's play-again button: a new instance with the same
        // sound flag and a fresh board.
        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                if (soundFlag.equals("0"))
                    clickSound.start();
                exitDialog.dismiss();
                Intent intent = new Intent(GamePlay3p6x6.this, GamePlay3p6x6.class);
                intent.putExtra("flag", soundFlag);
                finish();
                startActivity(intent);
            }
        });

        // Exit follows the same rule as the result dialog's home button. It shows the interstitial
        // and then Home when online and the ad is loaded; otherwise it is a plain finish.
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                if (soundFlag.equals("0"))
                    clickSound.start();

                if (ClsCommon.isNetworkAvailable(GamePlay3p6x6.this))
                {
                    Log.e("1","1");
                    if (interstitialAd.isLoaded())
                    {
                        Log.e("2","2");
                        exitDialog.dismiss();
                        interstitialAd.show();
                    }
                    else
                    {
                        exitDialog.dismiss();
                        finish();
                    }
                }
                else
                {
                    exitDialog.dismiss();
                    finish();
                }

            }
        });
    }

    /**
     * Sets up the activity in a required order: layout; edge, box, marker and score views; sounds
     * and typeface; edge listeners; the two dialogs; and only then the sound flag, prefs and ads.
     * The edge listeners can be attached before soundFlag is read, because no click is handled
     * until onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById on the activity below depends on this layout being set first.
        setContentView(R.layout.game_play3p6x6);

        // Each lineButtonN is bound to view line_N, and the listeners rely on this mapping because
        // edge N writes lineTaken[N].
        lineButton1 = (ImageButton) findViewById(R.id.line_1);
        lineButton2 = (ImageButton) findViewById(R.id.line_2);
        lineButton3 = (ImageButton) findViewById(R.id.line_3);
        lineButton4 = (ImageButton) findViewById(R.id.line_4);
        lineButton5 = (ImageButton) findViewById(R.id.line_5);
        lineButton6 = (ImageButton) findViewById(R.id.line_6);
        lineButton7 = (ImageButton) findViewById(R.id.line_7);

        lineButton8 = (ImageButton) findViewById(R.id.line_8);
        lineButton9 = (ImageButton) findViewById(R.id.line_9);
        lineButton10 = (ImageButton) findViewById(R.id.line_10);
        lineButton11 = (ImageButton) findViewById(R.id.line_11);
        lineButton12 = (ImageButton) findViewById(R.id.line_12);
        lineButton13 = (ImageButton) findViewById(R.id.line_13);
        lineButton14 = (ImageButton) findViewById(R.id.line_14);
        lineButton15 = (ImageButton) findViewById(R.id.line_15);
        lineButton16 = (ImageButton) findViewById(R.id.line_16);
        lineButton17 = (ImageButton) findViewById(R.id.line_17);
        lineButton18 = (ImageButton) findViewById(R.id.line_18);
        lineButton19 = (ImageButton) findViewById(R.id.line_19);
        lineButton20 = (ImageButton) findViewById(R.id.line_20);
        lineButton21 = (ImageButton) findViewById(R.id.line_21);
        lineButton22 = (ImageButton) findViewById(R.id.line_22);
        lineButton23 = (ImageButton) findViewById(R.id.line_23);
        lineButton24 = (ImageButton) findViewById(R.id.line_24);
        lineButton25 = (ImageButton) findViewById(R.id.line_25);
        lineButton26 = (ImageButton) findViewById(R.id.line_26);
        lineButton27 = (ImageButton) findViewById(R.id.line_27);
        lineButton28 = (ImageButton) findViewById(R.id.line_28);
        lineButton29 = (ImageButton) findViewById(R.id.line_29);
        lineButton30 = (ImageButton) findViewById(R.id.line_30);
        lineButton31 = (ImageButton) findViewById(R.id.line_31);
        lineButton32 = (ImageButton) findViewById(R.id.line_32);
        lineButton33 = (ImageButton) findViewById(R.id.line_33);
        lineButton34 = (ImageButton) findViewById(R.id.line_34);
        lineButton35 = (ImageButton) findViewById(R.id.line_35);
        lineButton36 = (ImageButton) findViewById(R.id.line_36);
        lineButton37 = (ImageButton) findViewById(R.id.line_37);
        lineButton38 = (ImageButton) findViewById(R.id.line_38);
        lineButton39 = (ImageButton) findViewById(R.id.line_39);
        lineButton40 = (ImageButton) findViewById(R.id.line_40);
        lineButton41 = (ImageButton) findViewById(R.id.line_41);
        lineButton42 = (ImageButton) findViewById(R.id.line_42);
        lineButton43 = (ImageButton) findViewById(R.id.line_43);
        lineButton44 = (ImageButton) findViewById(R.id.line_44);
        lineButton45 = (ImageButton) findViewById(R.id.line_45);
        lineButton46 = (ImageButton) findViewById(R.id.line_46);
        lineButton47 = (ImageButton) findViewById(R.id.line_47);
        lineButton48 = (ImageButton) findViewById(R.id.line_48);
        lineButton49 = (ImageButton) findViewById(R.id.line_49);
        lineButton50 = (ImageButton) findViewById(R.id.line_50);
        lineButton51 = (ImageButton) findViewById(R.id.line_51);
        lineButton52 = (ImageButton) findViewById(R.id.line_52);
        lineButton53 = (ImageButton) findViewById(R.id.line_53);
        lineButton54 = (ImageButton) findViewById(R.id.line_54);
        lineButton55 = (ImageButton) findViewById(R.id.line_55);
        lineButton56 = (ImageButton) findViewById(R.id.line_56);
        lineButton57 = (ImageButton) findViewById(R.id.line_57);
        lineButton58 = (ImageButton) findViewById(R.id.line_58);
        lineButton59 = (ImageButton) findViewById(R.id.line_59);
        lineButton60 = (ImageButton) findViewById(R.id.line_60);

        // blank_box_1 to blank_box_25 follow the row-by-row numbering used by the box tests in
        // updateBoxes.
        blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
        blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
        blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
        blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
        blankBox5 = (ImageButton) findViewById(R.id.blank_box_5);
        blankBox6 = (ImageButton) findViewById(R.id.blank_box_6);
        blankBox7 = (ImageButton) findViewById(R.id.blank_box_7);
        blankBox8 = (ImageButton) findViewById(R.id.blank_box_8);
        blankBox9 = (ImageButton) findViewById(R.id.blank_box_9);
        blankBox10 = (ImageButton) findViewById(R.id.blank_box_10);
        blankBox11 = (ImageButton) findViewById(R.id.blank_box_11);
        blankBox12 = (ImageButton) findViewById(R.id.blank_box_12);
        blankBox13 = (ImageButton) findViewById(R.id.blank_box_13);
        blankBox14 = (ImageButton) findViewById(R.id.blank_box_14);
        blankBox15 = (ImageButton) findViewById(R.id.blank_box_15);
        blankBox16 = (ImageButton) findViewById(R.id.blank_box_16);
        blankBox17 = (ImageButton) findViewById(R.id.blank_box_17);
        blankBox18 = (ImageButton) findViewById(R.id.blank_box_18);
        blankBox19 = (ImageButton) findViewById(R.id.blank_box_19);
        blankBox20 = (ImageButton) findViewById(R.id.blank_box_20);
        blankBox21 = (ImageButton) findViewById(R.id.blank_box_21);
        blankBox22 = (ImageButton) findViewById(R.id.blank_box_22);
        blankBox23 = (ImageButton) findViewById(R.id.blank_box_23);
        blankBox24 = (ImageButton) findViewById(R.id.blank_box_24);
        blankBox25 = (ImageButton) findViewById(R.id.blank_box_25);

        // Only updateBoxes writes the markers and score views, so before the first move they look
        // as the layout defines them.
        player1ToPlayButton = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlayButton = (ImageButton) findViewById(R.id.player_2_to_play);
        player3ToPlayButton = (ImageButton) findViewById(R.id.player_3_to_play);
        player1Score = (TextView)findViewById(R.id.player_1_score);
        player2Score = (TextView)findViewById(R.id.player_2_score);
        player3Score = (TextView)findViewById(R.id.player_3_score);
        // Both players are created from the application context and kept for the whole life of the
        // activity; onDestroy releases them.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);

        // One typeface from the app assets is applied to the on-board labels and scores and to
        // every text view in both dialogs.
        Typeface face = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        TextView label1 = (TextView)findViewById(R.id.player_1);
        player1Score.setTypeface(face);
        label1.setTypeface(face);
        TextView label2 = (TextView)findViewById(R.id.player_2);
        player2Score.setTypeface(face);
        label2.setTypeface(face);
        TextView label3 = (TextView)findViewById(R.id.player_3);
        player3Score.setTypeface(face);
        label3.setTypeface(face);
        // The listeners need every lineButton field bound, so this call must stay after the
        // findViewById block above.
        setupLineListeners();

        // The exit dialog is built once here and reused by every back press.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable: the back key and taps outside do nothing while it is open, so the user
        // must pick one of its buttons.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);

        exitDialogText = (TextView)exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView)exitDialog.findViewById(R.id.dialog_title);
        exitDialogText.setTypeface(face);
        exitDialogTitle.setTypeface(face);

        // The result dialog uses the three-player layout, which carries the player_1, player_2 and
        // player_3 final score views.
        victoryDialog = new Dialog(this);
        victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        victoryDialog.setCancelable(false);
        victoryDialog.setContentView(R.layout.victory_dialog3p);

        // These ids are looked up on the dialog, because they exist in victory_dialog3p and not in
        // the activity layout.
        victoryDialogText = (TextView)victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView)victoryDialog.findViewById(R.id.dialog_title);
        player1FinalScore = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
        player2FinalScore = (TextView)victoryDialog.findViewById(R.id.player_2_final_score);
        player3FinalScore = (TextView)victoryDialog.findViewById(R.id.player_3_final_score);

        victoryDialogText.setTypeface(face);
        victoryDialogTitle.setTypeface(face);
        player1FinalScore.setTypeface(face);
        player2FinalScore.setTypeface(face);
        player3FinalScore.setTypeface(face);

        // The sound flag arrives as the "flag" extra from the launching activity and is passed on
        // unchanged to any restart. Every sound call is guarded by a comparison with the string
        // "0".
        soundFlag = getIntent().getStringExtra("flag");
        // prefs has to exist before the two ad setups below, which both call prefs.isContains().
        prefs = new SharePrefrClass(this);
        // bannerContainer must be found before setupBannerAd adds the banner to it.
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);
        setupBannerAd();
        setupInterstitialAd();
    }

    /**
     * Frees both MediaPlayer instances after the superclass teardown; no sound may be started
     * after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSound.release();
        pointSound.release();
    }

    /**
     * Named listener for edge 2, the top of box 2 (with edges 7, 8 and 13). It has the same
     * outcome as the anonymous listeners, but each branch calls updateBoxes itself and returns.
     * The third test is written as a negation: a taken edge, or slot 3 not being 0, is invalid;
     * otherwise player 3 is moving.
     */
    class Line2ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[2] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[2] = 1;
                // Called inside each branch rather than once at the end, so the invalid branch
                // returns without touching the boxes.
                updateBoxes();
                return;
            } else if (lineTaken[2] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[2] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[2] != 0 || turnState[3] != 0) {
                // Given that the first two tests failed, this is the same condition as the
                // anonymous listeners' final else: a free edge with slot 3 at 0 skips it.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Player 3 has just moved, so the 0 wraps to slot 1.
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                lineTaken[2] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 3, the top of box 3 (with edges 8, 9 and 14). Same structure as the edge 2 listener,
     * except that the player 3 branch marks lineTaken before the turn slots, an order that has no
     * effect.
     */
    class Line3ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[3] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[3] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[3] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[3] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[3] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                lineTaken[3] = 1;
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 1, the top-left border edge, belongs to box 1 only. The class is declared after later
     * edges, but setupLineListeners binds it to lineButton1 by class name, so its position in the
     * source does not matter.
     */
    class Line1ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[1] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[1] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[1] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[1] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[1] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                lineTaken[1] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 8 is the wall between box 2 and box 3 and uses the vertical drawable, like every edge
     * from 6 to 11.
     */
    class Line8ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[8] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[8] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[8] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[8] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[8] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                lineTaken[8] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 7 is the wall between box 1 (edges 1, 6, 12) and box 2 (edges 2, 8, 13), so one click
     * here can close both.
     */
    class Line7ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[7] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[7] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[7] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[7] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[7] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                lineTaken[7] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 6 is the left border of box 1 and of the whole grid, so it can close at most one box.
     */
    class Line6ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[6] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[6] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[6] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[6] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[6] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                lineTaken[6] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 5 is the top of box 5 in the top-right corner; the box's sides are edges 10 and 11 and
     * its bottom is edge 16.
     */
    class Line5ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[5] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[5] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[5] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[5] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[5] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                lineTaken[5] = 1;
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                updateBoxes();
                return;
            }
        }
    }

    /**
     * Edge 4 is the top of box 4, whose other sides are edges 9, 10 and 15. Any repeat click gets
     * the invalid toast, because lineTaken[4] stays 1 for the rest of the game.
     */
    class Line4ClickListener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[4] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                lineTaken[4] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[4] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                lineTaken[4] = 1;
                updateBoxes();
                return;
            } else if (lineTaken[4] != 0 || turnState[3] != 0) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string
                        .invalid), Toast.LENGTH_SHORT).show();
                return;
            } else {
                lineTaken[4] = 1;
                turnState[1] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                updateBoxes();
                return;
            }
        }
    }
}
