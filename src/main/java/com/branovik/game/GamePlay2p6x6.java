/*
 * Runs a two-player dots-and-boxes game on a 5 by 5 grid of boxes bounded by 60 tappable line
 * buttons, with banner and interstitial ads and optional sounds. Each line handler checks
 * lineTaken, marks the line and sets turnState to credit the mover, then calls
 * claimCompletedBoxes. That method scans all 25 boxes, colours newly enclosed ones for the mover
 * and adds the points. It also gives the move back to a scorer, refreshes the turn marker and
 * scores, and opens the victory dialog once 25 points are given out. The exit and victory dialogs
 * either restart the activity with the same sound flag or leave through the interstitial when one
 * is loaded.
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
 * Lines are numbered row by row: each horizontal row holds 5 lines and each vertical row holds 6,
 * so the pattern repeats every 11. Box k at zero-based row r and column c is bounded by top
 * 11r+c+1, left 11r+c+6, right 11r+c+7 and bottom 11r+c+12. For box 7 (r=1, c=1) that gives 13,
 * 18, 19 and 24, which is exactly the test claimCompletedBoxes makes for blankBox7.
 */
public class GamePlay2p6x6 extends AppCompatActivity {

    /**
     * Created in setupBannerAd and added to adViewBanner at run time; it is not part of the
     * inflated layout.
     */
    private AdView adView;
    /**
     * lineButtonN is the view for lineTaken[N] and blankBoxN the view for boxClaimed[N]. The two
     * ToPlay buttons only mark which player moves next and get no click handler in this class.
     */
    private ImageButton lineButton1, lineButton2, lineButton3, lineButton4, lineButton5, lineButton6, lineButton7, lineButton8,
            lineButton9, lineButton10, lineButton11, lineButton12, lineButton13, lineButton14, lineButton15, lineButton16,
            lineButton17, lineButton18, lineButton19, lineButton20, lineButton21, lineButton22, lineButton23,
            lineButton24, lineButton25, lineButton26, lineButton27, lineButton28, lineButton29, lineButton30, lineButton31,
            lineButton32, lineButton33, lineButton34, lineButton35, lineButton36, lineButton37, lineButton38, lineButton39,
            lineButton40, lineButton41, lineButton42, lineButton43, lineButton44, lineButton45, lineButton46, lineButton47,
            lineButton48, lineButton49, lineButton50, lineButton51, lineButton52, lineButton53, lineButton54, lineButton55,
            lineButton56, lineButton57, lineButton58, lineButton59, lineButton60, blankBox1, blankBox2, blankBox3,
            blankBox4, blankBox5, blankBox6, blankBox7, blankBox8, blankBox9, blankBox10, blankBox11, blankBox12,
            blankBox13, blankBox14, blankBox15, blankBox16, blankBox17, blankBox18, blankBox19, blankBox20,
            blankBox21, blankBox22, blankBox23, blankBox24, blankBox25, player1ToPlayButton, player2ToPlayButton;
    /**
     * The two running score views are refreshed after every accepted move. The final-score, title
     * and text views are looked up inside the dialogs' own content, not in the activity layout.
     */
    private TextView player1ScoreView, player2ScoreView, player1FinalScoreView, player2FinalScoreView,
            exitDialogText, exitDialogTitle, victoryDialogText, victoryDialogTitle;
    /**
     * Both dialogs are built once in onCreate and shown again on demand; their button listeners
     * are attached each time they are shown.
     */
    private Dialog exitDialog, victoryDialog;

    /**
     * Created in onCreate and released in onDestroy; they play only while soundFlag equals "0".
     */
    private MediaPlayer clickSound, pointSound;

    /**
     * Container from the game layout that receives the banner; onCreate must find it before
     * setupBannerAd runs, because that method adds the banner to it.
     */
    RelativeLayout adViewBanner;
    /**
     * Single interstitial, loaded in setupInterstitialAd and shown only from the exit and home
     * buttons.
     */
    InterstitialAd interstitialAd;
    SharePrefrClass sharePrefs;

    /**
     * Taken from the "flag" extra in onCreate and passed forward on restart; "0" switches sounds
     * on, and every sound call compares against it.
     */
    private String soundFlag;
    /**
     * Slot N holds the state of lineButtonN: 0 while free, 1 once drawn. Lines are numbered from
     * 1, so slot 0 is not read by the handlers or the box scan.
     */
    final int[] lineTaken = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Exactly one of turnState[1] and turnState[2] is 1 at any time, because every write sets them
     * to opposite values; slot 0 is not read. Before claimCompletedBoxes runs, turnState[1] == 1
     * means player 1 drew the line. Starting from {0,0,1}, the first tap meets turnState[1] == 0,
     * so player 1 moves first. If no box closes, the next tap meets turnState[2] == 0 and credits
     * player 2.
     */
    final int[] turnState = {0,0,1};
    /**
     * Slot N is set to 1 when blankBoxN is enclosed, so each box is scored once; slots 1 to 25 are
     * used.
     */
    final int[] boxClaimed = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Running totals; their sum equals the number of claimed boxes, which is what the end-of-game
     * test relies on.
     */
    int player1Score = 0, player2Score = 0;
    /**
     * Builds a smart banner and chooses its ad unit id: the stored one when
     * sharePrefs.isContains() is true, the ClsCommon constant otherwise. It then starts loading
     * and attaches the view. It reads sharePrefs and adViewBanner, so onCreate assigns both before
     * calling it.
     */
    public void setupBannerAd() {

        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);

        Log.e("Check", " Check "+sharePrefs.isContains());

        if (sharePrefs.isContains()) {
            adView.setAdUnitId(sharePrefs.getAdvBannerId());
        } else {
            adView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
        }
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {

                super.onAdLeftApplication();
                Bundle params = new Bundle();
                params.putString("item_id", getResources().getString(R.string.app_name) + " Banner");
                params.putString("item_name", getResources().getString(R.string.app_name) + " Banner");
                params.putString("content_type", getResources().getString(R.string.app_name) + " Banner");
            }
        });

        // Initiate a generic request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the adView with the ad request.
        adView.loadAd(adRequest);
        adViewBanner.addView(adView);
    }
    /**
     * Prepares the interstitial with the same stored-or-ClsCommon id choice as the banner. Loading
     * starts here in onCreate, so isLoaded() has the whole game to become true before the exit or
     * home button checks it.
     */
    private void setupInterstitialAd(){
        interstitialAd = new InterstitialAd(this);

        if (sharePrefs.isContains()) {
            interstitialAd.setAdUnitId(sharePrefs.getAdvInterId());
        } else {
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
        }

        interstitialAd.loadAd(ClsCommon.GetAdRequest());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                Log.e("onAdClosed", "onAdClosed");

                super.onAdClosed();
                Intent intent = new Intent(getApplicationContext(), Home.class);
                // CLEAR_TASK together with NEW_TASK replaces the whole back stack with Home,
                // so Back from Home does not return to a finished game.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Removes this game activity after Home has been started.
                finish();
            }

            @Override
            public void onAdLoaded() {

                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }
        });
    }

    /**
     * Handles lineButton1, the top edge of box 1 and of no other box. Being in the top row it uses
     * the horizontal_line_red_up drawable, and since it borders one box a move here scores 0 or 1.
     */
    class Line1ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            // The first branch credits player 1 when turnState[1] is 0, the second credits player
            // 2 when turnState[2] is 0. Because one of the two flags is 0 at all times, the else
            // branch is reached only when lineTaken[1] is already 1.
            if (lineTaken[1] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[1] = 1;
            } else if (lineTaken[1] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[1] = 1;
            } else {
                // A repeated tap shows the invalid message and returns before the box scan.
                // lineTaken and turnState keep their values, so the same player still has the
                // move.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            // Called only after lineTaken and turnState are updated, because the scan must see the
            // new line and uses turnState to decide whose colour and score apply.
            claimCompletedBoxes();
        }
    }

    /**
     * Handles lineButton2, the top edge of box 2 only; like the rest of the top row it uses the up
     * drawable and can close at most one box.
     */
    class Line2ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[2] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[2] = 1;
            } else if (lineTaken[2] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[2] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    /**
     * Handles lineButton3, the top edge of box 3, the middle box of the first row; it closes at
     * most one box.
     */
    class Line3ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[3] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[3] = 1;
            } else if (lineTaken[3] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    /**
     * Handles lineButton4, the top edge of box 4 only, so a move here scores at most 1.
     */
    class Line4ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[4] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[4] = 1;
            } else if (lineTaken[4] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[4] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    /**
     * Handles lineButton5, the top edge of box 5 and the last of the five top-row horizontals; the
     * next horizontal row starts at index 12, after the six verticals 6 to 11.
     */
    class Line5ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[5] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[5] = 1;
            } else if (lineTaken[5] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[5] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    /**
     * Handles lineButton6, the left edge of box 1 and the first of the six verticals in the first
     * box row; verticals use vertical_line_red whatever their row.
     */
    class Line6ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[6] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[6] = 1;
            } else if (lineTaken[6] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[6] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    class Line7ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[7] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[7] = 1;
            } else if (lineTaken[7] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[7] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    /**
     * Handles lineButton8, the side shared by boxes 2 and 3, so one tap can close both.
     */
    class Line8ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[8] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                lineTaken[8] = 1;
            } else if (lineTaken[8] == 0 && turnState[2] == 0) {
                turnState[1] = 0;
                turnState[2] = 1;
                lineTaken[8] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            claimCompletedBoxes();
        }
    }

    /**
     * Tests all 25 boxes after each accepted move, not only those next to the new line. A box
     * counts when its four lineTaken entries are 1 and boxClaimed is still 0. Newly closed boxes
     * are coloured for the player flagged in turnState, and their count goes to that player's
     * score. The move is then handed back to the scorer, and the turn marker, score views and end
     * check are refreshed.
     */
    private void claimCompletedBoxes() {
        // Number of boxes closed by this one move: 0, 1, or 2 when the new line is shared by two
        // boxes that both become complete.
        int i = 0;
        // The boxClaimed test skips a box closed on an earlier move; without it, every later move
        // would recolour that box and count its point again.
        if (lineTaken[1] == 1  && lineTaken[6] == 1 && lineTaken[7] == 1  && lineTaken[12] == 1 && boxClaimed[1] == 0) {
            // turnState[1] == 1 here means player 1 drew the closing line, so the box takes player
            // 1's red; otherwise player 2 drew it and it turns blue.
            if (turnState[1] == 1) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[1] = 1;
            i++;
        }
        if (lineTaken[2] == 1  && lineTaken[7] == 1 && lineTaken[8] == 1  && lineTaken[13] == 1 && boxClaimed[2] == 0) {
            if (turnState[1] == 1) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[2] = 1;
            i++;
        }
        if (lineTaken[3] == 1  && lineTaken[8] == 1 && lineTaken[9] == 1  && lineTaken[14] == 1 && boxClaimed[3] == 0) {
            if (turnState[1] == 1) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[3] = 1;
            i++;
        }
        if (lineTaken[4] == 1  && lineTaken[9] == 1 && lineTaken[10] == 1  && lineTaken[15] == 1 && boxClaimed[4] == 0) {
            if (turnState[1] == 1) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[4] = 1;
            i++;
        }
        if (lineTaken[5] == 1  && lineTaken[10] == 1 && lineTaken[11] == 1  && lineTaken[16] == 1 && boxClaimed[5] == 0) {
            if (turnState[1] == 1) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[5] = 1;
            i++;
        }
        // Second box row: every index is the first row's plus 11, so box 6 uses 12, 17, 18 and 23
        // where box 1 used 1, 6, 7 and 12.
        if (lineTaken[12] == 1  && lineTaken[17] == 1 && lineTaken[18] == 1  && lineTaken[23] == 1 && boxClaimed[6] == 0) {
            if (turnState[1] == 1) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[6] = 1;
            i++;
        }
        if (lineTaken[13] == 1  && lineTaken[18] == 1 && lineTaken[19] == 1  && lineTaken[24] == 1 && boxClaimed[7] == 0) {
            if (turnState[1] == 1) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[7] = 1;
            i++;
        }
        if (lineTaken[14] == 1  && lineTaken[19] == 1 && lineTaken[20] == 1  && lineTaken[25] == 1 && boxClaimed[8] == 0) {
            if (turnState[1] == 1) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[8] = 1;
            i++;
        }
        if (lineTaken[15] == 1  && lineTaken[20] == 1 && lineTaken[21] == 1  && lineTaken[26] == 1 && boxClaimed[9] == 0) {
            if (turnState[1] == 1) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[9] = 1;
            i++;
        }
        if (lineTaken[16] == 1  && lineTaken[21] == 1 && lineTaken[22] == 1  && lineTaken[27] == 1 && boxClaimed[10] == 0) {
            if (turnState[1] == 1) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[10] = 1;
            i++;
        }
        // Third box row, again 11 higher than the row above: box 11 uses 23, 28, 29 and 34.
        if (lineTaken[23] == 1  && lineTaken[28] == 1 && lineTaken[29] == 1  && lineTaken[34] == 1 && boxClaimed[11] == 0) {
            if (turnState[1] == 1) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[11] = 1;
            i++;
        }
        if (lineTaken[24] == 1  && lineTaken[29] == 1 && lineTaken[30] == 1  && lineTaken[35] == 1 && boxClaimed[12] == 0) {
            if (turnState[1] == 1) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[12] = 1;
            i++;
        }
        if (lineTaken[25] == 1  && lineTaken[30] == 1 && lineTaken[31] == 1  && lineTaken[36] == 1 && boxClaimed[13] == 0) {
            if (turnState[1] == 1) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[13] = 1;
            i++;
        }
        if (lineTaken[26] == 1  && lineTaken[31] == 1 && lineTaken[32] == 1  && lineTaken[37] == 1 && boxClaimed[14] == 0) {
            if (turnState[1] == 1) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[14] = 1;
            i++;
        }
        if (lineTaken[27] == 1  && lineTaken[32] == 1 && lineTaken[33] == 1  && lineTaken[38] == 1 && boxClaimed[15] == 0) {
            if (turnState[1] == 1) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[15] = 1;
            i++;
        }
        // Fourth box row: box 16 shares its top, lineButton34, with the bottom of box 11 above it.
        if (lineTaken[34] == 1  && lineTaken[39] == 1 && lineTaken[40] == 1  && lineTaken[45] == 1 && boxClaimed[16] == 0) {
            if (turnState[1] == 1) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[16] = 1;
            i++;
        }
        if (lineTaken[35] == 1  && lineTaken[40] == 1 && lineTaken[41] == 1  && lineTaken[46] == 1 && boxClaimed[17] == 0) {
            if (turnState[1] == 1) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[17] = 1;
            i++;
        }
        if (lineTaken[36] == 1  && lineTaken[41] == 1 && lineTaken[42] == 1  && lineTaken[47] == 1 && boxClaimed[18] == 0) {
            if (turnState[1] == 1) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[18] = 1;
            i++;
        }
        if (lineTaken[37] == 1  && lineTaken[42] == 1 && lineTaken[43] == 1  && lineTaken[48] == 1 && boxClaimed[19] == 0) {
            if (turnState[1] == 1) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[19] = 1;
            i++;
        }
        if (lineTaken[38] == 1  && lineTaken[43] == 1 && lineTaken[44] == 1  && lineTaken[49] == 1 && boxClaimed[20] == 0) {
            if (turnState[1] == 1) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[20] = 1;
            i++;
        }
        // The last row lists the bottom edge first, but it tests the same four edges: box 21 is
        // bounded by lineButton45 above, 50 and 51 at the sides and 56 below.
        if (lineTaken[56] == 1  && lineTaken[50] == 1 && lineTaken[51] == 1  && lineTaken[45] == 1 && boxClaimed[21] == 0) {
            if (turnState[1] == 1) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[21] = 1;
            i++;
        }
        if (lineTaken[57] == 1  && lineTaken[51] == 1 && lineTaken[52] == 1  && lineTaken[46] == 1 && boxClaimed[22] == 0) {
            if (turnState[1] == 1) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[22] = 1;
            i++;
        }
        if (lineTaken[58] == 1  && lineTaken[52] == 1 && lineTaken[53] == 1  && lineTaken[47] == 1 && boxClaimed[23] == 0) {
            if (turnState[1] == 1) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[23] = 1;
            i++;
        }
        if (lineTaken[59] == 1  && lineTaken[53] == 1 && lineTaken[54] == 1  && lineTaken[48] == 1 && boxClaimed[24] == 0) {
            if (turnState[1] == 1) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[24] = 1;
            i++;
        }
        // Box 25 is the bottom-right corner; its right and bottom edges, lineButton55 and
        // lineButton60, border no other box.
        if (lineTaken[60] == 1  && lineTaken[54] == 1 && lineTaken[55] == 1  && lineTaken[49] == 1 && boxClaimed[25] == 0) {
            if (turnState[1] == 1) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[2] == 1) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }boxClaimed[25] = 1;
            i++;
        }

        // A move that closed at least one box flips turnState back so the same player moves again.
        // After player 1 scores, turnState[1] becomes 0, so the next tap meets the handler's first
        // branch and credits player 1 once more. With i == 0 the flags stay as the handler set
        // them and the turn passes.
        if (i > 0) {
            if (turnState[1] == 1) {
                turnState[1] = 0;
                turnState[2] = 1;
                // Adds i rather than 1, so a line that closes two boxes at once earns 2 points.
                player1Score += i;
                // The point sound plays once per scoring move, whatever the value of i.
                if (soundFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnState[2] == 1) {
                turnState[1] = 1;
                turnState[2] = 0;
                player2Score += i;
                if (soundFlag.equals("0")) {
                    pointSound.start();
                }
            }
        }
        // Lights the marker of the player whose branch will hold on the next tap: turnState[1] ==
        // 0 means player 1 moves next, otherwise player 2 does. For example, player 1 draws
        // without closing a box, leaving turnState[1] = 1 and turnState[2] = 0, so player 2's
        // marker lights.
        if (turnState[1] == 0) {
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[2] == 0) {
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        }
        // Both score views are rewritten on every accepted move, even when nothing was scored.
        player1ScoreView.setText(String.valueOf(player1Score));
        player2ScoreView.setText(String.valueOf(player2Score));
        // Each box adds exactly one point when first closed, so a total of 25 means every box is
        // claimed; this is the game's only end test.
        if (player1Score + player2Score == 25) {
            String message, title;
            int winner;
            // Winner code 1 means player 1, 2 means player 2 and 0 a tie; showVictoryDialog uses
            // it only to pick the title colour.
            if (player1Score > player2Score) {
                message = getResources().getString(R.string.won);
                title = getResources().getString(R.string.congratulation);
                winner = 1;
            } else if (player1Score == player2Score) {
                message = getResources().getString(R.string.tie);
                title = getResources().getString(R.string.oops);
                winner = 0;
            } else {
                message = getResources().getString(R.string.won2);
                title = getResources().getString(R.string.congratulation);
                winner = 2;
            }
            showVictoryDialog(message, title, winner, player1Score, player2Score);
        }
    }

    /**
     * Fills victoryDialog with the result and scores, then wires its two buttons. The score
     * parameters shadow the fields of the same names but receive the values claimCompletedBoxes
     * passes in. The dialog is not cancelable, so its buttons are the only way out.
     */
    private void showVictoryDialog(String message, String title, int winner, int player1Score, int player2Score) {
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        victoryDialogTitle.setText(title);
        // A tie gets a black title, player 1 red and player 2 blue, matching the box colours; any
        // winner value other than 0 or 1 falls to blue.
        if (winner == 0) {
            victoryDialogTitle.setBackgroundResource(R.color.black);
        } else if (winner == 1) {
            victoryDialogTitle.setBackgroundResource(R.color.google_red);
        } else {
            victoryDialogTitle.setBackgroundResource(R.color.google_blue);
        }
        victoryDialogText.setText(message);
        player1FinalScoreView.setText(String.valueOf(player1Score));
        player2FinalScoreView.setText(String.valueOf(player2Score));
        // Buttons are looked up from the dialog's content each time. setOnClickListener replaces
        // any earlier listener, so repeated calls do not stack handlers.
        Button home = (Button) victoryDialog.findViewById(R.id.home);
        Button playAgain = (Button) victoryDialog.findViewById(R.id.play_again);
        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                victoryDialog.dismiss();
                // Starts a fresh instance of this activity and forwards the sound flag. lineTaken,
                // boxClaimed, turnState and the scores are instance fields, so the new instance
                // begins with an empty board.
                Intent intent = new Intent(GamePlay2p6x6.this, GamePlay2p6x6.class);
                intent.putExtra("flag", soundFlag);
                // finish() before startActivity still launches the new instance, and the finished
                // board is removed so Back cannot return to it.
                finish();
                startActivity(intent);
            }
        });
        // Home leaves through the interstitial only when ClsCommon reports a network and the ad
        // has loaded; the ad's onAdClosed then opens Home and finishes. In both other cases the
        // dialog closes and this activity finishes at once.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }

                if(ClsCommon.isNetworkAvailable(GamePlay2p6x6.this)){
                    Log.e("1","1");
                    if(interstitialAd.isLoaded()) {
                        Log.e("2","2");
                        victoryDialog.dismiss();
                        // The ad is shown without calling finish(); closing the ad triggers
                        // onAdClosed, which finishes this activity.
                        interstitialAd.show();
                    }else{
                        victoryDialog.dismiss();
                        finish();
                    }
                }else{
                    victoryDialog.dismiss();
                    finish();
                }

            }
        });
        victoryDialog.show();
    }

    /**
     * Attaches one handler to each of the 60 line buttons; each handler follows the same steps
     * with its own index. Drawables follow position: the top row uses the up variant, the bottom
     * row the down variant, middle horizontal rows the plain one and verticals the vertical
     * drawable.
     */
    private void setupLineListeners() {
        // The first eight use the named inner classes and the rest anonymous classes; the
        // behaviour is the same.
        lineButton1.setOnClickListener(new Line1ClickListener());
        lineButton2.setOnClickListener(new Line2ClickListener());
        lineButton3.setOnClickListener(new Line3ClickListener());
        lineButton4.setOnClickListener(new Line4ClickListener());
        lineButton5.setOnClickListener(new Line5ClickListener());
        lineButton6.setOnClickListener(new Line6ClickListener());
        lineButton7.setOnClickListener(new Line7ClickListener());
        lineButton8.setOnClickListener(new Line8ClickListener());

        // lineButton9 separates boxes 3 and 4 in the first box row, so one tap can score 2 if both
        // boxes already have their other three sides.
        lineButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[9] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[9] = 1;
                } else if (lineTaken[9] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[9] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton10 separates boxes 4 and 5, the last shared side in the first box row.
        lineButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[10] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[10] = 1;
                } else if (lineTaken[10] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[10] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton11 is the right edge of box 5 and the last of the six first-row verticals; as
        // a border line it closes at most one box.
        lineButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[11] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[11] = 1;
                } else if (lineTaken[11] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[11] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton12 begins the first middle horizontal row, which uses the plain
        // horizontal_line_red drawable. It is the bottom of box 1 and the top of box 6, 11 above
        // lineButton1.
        lineButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[12] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[12] = 1;
                } else if (lineTaken[12] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[12] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton13 is the bottom of box 2 and the top of box 7; both boxes are re-tested by
        // the scan after this tap.
        lineButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[13] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[13] = 1;
                } else if (lineTaken[13] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[13] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton14 is the bottom of box 3 and the top of box 8.
        lineButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[14] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[14] = 1;
                } else if (lineTaken[14] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[14] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton15 is the bottom of box 4 and the top of box 9. If 4, 9 and 10 and 20, 21 and
        // 26 are already drawn, this tap adds 2 to the mover's score and keeps the move.
        lineButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[15] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[15] = 1;
                } else if (lineTaken[15] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[15] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton16 is the bottom of box 5 and the top of box 10, at the right end of its row.
        lineButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[16] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[16] = 1;
                } else if (lineTaken[16] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[16] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton17 is the left edge of box 6 only; it opens the second row of verticals,
        // indices 17 to 22.
        lineButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[17] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[17] = 1;
                } else if (lineTaken[17] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[17] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton18 separates boxes 6 and 7. If player 2 draws it and closes neither box,
        // turnState becomes {_,0,1} and player 1's marker lights.
        lineButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton18.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[18] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[18] = 1;
                } else if (lineTaken[18] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[18] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton19 separates boxes 7 and 8 in the second box row.
        lineButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[19] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[19] = 1;
                } else if (lineTaken[19] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[19] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton20 separates boxes 8 and 9.
        lineButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[20] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[20] = 1;
                } else if (lineTaken[20] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[20] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton21 separates boxes 9 and 10.
        lineButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[21] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[21] = 1;
                } else if (lineTaken[21] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[21] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton22 is the right edge of box 10 only, the last vertical of the second box row.
        lineButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[22] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[22] = 1;
                } else if (lineTaken[22] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[22] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton23 is the bottom of box 6 and the top of box 11, at the left end of the third
        // horizontal row.
        lineButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[23] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[23] = 1;
                } else if (lineTaken[23] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[23] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton24 is the bottom of box 7 and the top of box 12.
        lineButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[24] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[24] = 1;
                } else if (lineTaken[24] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[24] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton25 is the bottom of box 8 and the top of box 13, the centre box of the grid.
        lineButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton25.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[25] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[25] = 1;
                } else if (lineTaken[25] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[25] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton26 is the bottom of box 9 and the top of box 14.
        lineButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton26.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[26] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[26] = 1;
                } else if (lineTaken[26] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[26] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton27 is the bottom of box 10 and the top of box 15.
        lineButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton27.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[27] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[27] = 1;
                } else if (lineTaken[27] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[27] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton28 is the left edge of box 11 only, opening the third row of verticals, 28 to
        // 33.
        lineButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton28.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[28] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[28] = 1;
                } else if (lineTaken[28] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[28] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton29 separates boxes 11 and 12.
        lineButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton29.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[29] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[29] = 1;
                } else if (lineTaken[29] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[29] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton30 separates boxes 12 and 13.
        lineButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton30.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[30] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[30] = 1;
                } else if (lineTaken[30] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[30] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton31 separates boxes 13 and 14; with the other six sides of both drawn it scores
        // 2.
        lineButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton31.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[31] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[31] = 1;
                } else if (lineTaken[31] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[31] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton32 separates boxes 14 and 15.
        lineButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton32.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[32] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[32] = 1;
                } else if (lineTaken[32] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[32] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton33 is the right edge of box 15 only, so it closes at most one box.
        lineButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton33.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[33] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[33] = 1;
                } else if (lineTaken[33] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[33] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton34 is the bottom of box 11 and the top of box 16, at the left end of the
        // fourth horizontal row.
        lineButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton34.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[34] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[34] = 1;
                } else if (lineTaken[34] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[34] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton35 is the bottom of box 12 and the top of box 17.
        lineButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton35.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[35] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[35] = 1;
                } else if (lineTaken[35] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[35] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton36 is the bottom of box 13 and the top of box 18.
        lineButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton36.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[36] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[36] = 1;
                } else if (lineTaken[36] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[36] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton37 is the bottom of box 14 and the top of box 19.
        lineButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton37.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[37] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[37] = 1;
                } else if (lineTaken[37] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[37] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton38 is the bottom of box 15 and the top of box 20.
        lineButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton38.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[38] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[38] = 1;
                } else if (lineTaken[38] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[38] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton39 is the left edge of box 16 only, opening the fourth row of verticals, 39 to
        // 44.
        lineButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton39.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[39] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[39] = 1;
                } else if (lineTaken[39] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[39] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton40 separates boxes 16 and 17.
        lineButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton40.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[40] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[40] = 1;
                } else if (lineTaken[40] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[40] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton41 separates boxes 17 and 18.
        lineButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton41.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[41] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[41] = 1;
                } else if (lineTaken[41] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[41] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton42 separates boxes 18 and 19.
        lineButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton42.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[42] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[42] = 1;
                } else if (lineTaken[42] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[42] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton43 separates boxes 19 and 20.
        lineButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton43.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[43] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[43] = 1;
                } else if (lineTaken[43] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[43] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton44 is the right edge of box 20 only.
        lineButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton44.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[44] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[44] = 1;
                } else if (lineTaken[44] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[44] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton45 is in the last middle horizontal row and still uses the plain drawable; it
        // is the bottom of box 16 and the top of box 21.
        lineButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton45.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[45] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[45] = 1;
                } else if (lineTaken[45] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[45] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton46 is the bottom of box 17 and the top of box 22.
        lineButton46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton46.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[46] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[46] = 1;
                } else if (lineTaken[46] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[46] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton47 is the bottom of box 18 and the top of box 23.
        lineButton47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton47.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[47] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[47] = 1;
                } else if (lineTaken[47] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[47] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton48 is the bottom of box 19 and the top of box 24.
        lineButton48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton48.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[48] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[48] = 1;
                } else if (lineTaken[48] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[48] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton49 is the bottom of box 20 and the top of box 25, the corner box.
        lineButton49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton49.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineTaken[49] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[49] = 1;
                } else if (lineTaken[49] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[49] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton50 is the left edge of box 21 only, opening the last row of verticals, 50 to
        // 55.
        lineButton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton50.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[50] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[50] = 1;
                } else if (lineTaken[50] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[50] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton51 separates boxes 21 and 22.
        lineButton51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton51.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[51] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[51] = 1;
                } else if (lineTaken[51] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[51] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton52 separates boxes 22 and 23.
        lineButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton52.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[52] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[52] = 1;
                } else if (lineTaken[52] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[52] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton53 separates boxes 23 and 24.
        lineButton53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton53.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[53] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[53] = 1;
                } else if (lineTaken[53] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[53] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton54 separates boxes 24 and 25.
        lineButton54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton54.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[54] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[54] = 1;
                } else if (lineTaken[54] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[54] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton55 is the right edge of box 25 only, the bottom-right vertical.
        lineButton55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton55.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[55] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[55] = 1;
                } else if (lineTaken[55] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[55] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton56 starts the bottom row, which uses horizontal_line_red_down; it is the
        // bottom of box 21 only.
        lineButton56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton56.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[56] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[56] = 1;
                } else if (lineTaken[56] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[56] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton57 is the bottom of box 22 only.
        lineButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton57.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[57] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[57] = 1;
                } else if (lineTaken[57] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[57] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton58 is the bottom of box 23 only.
        lineButton58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton58.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[58] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[58] = 1;
                } else if (lineTaken[58] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[58] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton59 is the bottom of box 24 only.
        lineButton59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton59.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[59] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[59] = 1;
                } else if (lineTaken[59] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[59] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

        // lineButton60 is the bottom of box 25 only. If it is the last free line, its scan brings
        // the total to 25 and opens the victory dialog within this tap.
        lineButton60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton60.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[60] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 0;
                    lineTaken[60] = 1;
                } else if (lineTaken[60] == 0 && turnState[2] == 0) {
                    turnState[1] = 0;
                    turnState[2] = 1;
                    lineTaken[60] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                claimCompletedBoxes();
            }
        });

    }

    /**
     * Replaces the default Back behaviour: super is not called, so Back does not close the game
     * directly but opens the exit dialog with cancel, restart and exit choices.
     */
    @Override
    public void onBackPressed() {
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogText.setText(getResources().getString(R.string.msg));
        // Buttons are fetched on each Back press and their listeners replaced, as in
        // showVictoryDialog, so repeated presses do not stack handlers.
        Button exit = (Button) exitDialog.findViewById(R.id.exit);
        Button restart = (Button) exitDialog.findViewById(R.id.restart);
        Button cancel = (Button) exitDialog.findViewById(R.id.cancel);
        // Cancel only dismisses the dialog; the board, turn and scores are untouched. Because the
        // dialog is not cancelable, this button is the way back to the game.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
            }
        });
        // Restart works like play-again: it starts a fresh instance with the same sound flag and
        // finishes this one, discarding the current board.
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
                Intent intent = new Intent(GamePlay2p6x6.this, GamePlay2p6x6.class);
                intent.putExtra("flag", soundFlag);
                finish();
                startActivity(intent);
            }
        });
        // Exit follows the same path as the victory dialog's home button: interstitial first when
        // there is a network and the ad has loaded, otherwise a plain finish().
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }

                if(ClsCommon.isNetworkAvailable(GamePlay2p6x6.this)){
                    Log.e("1","1");
                    if(interstitialAd.isLoaded()) {
                        Log.e("2","2");
                        exitDialog.dismiss();
                        interstitialAd.show();
                    }else{
                        exitDialog.dismiss();
                        finish();
                    }
                }else{
                    exitDialog.dismiss();
                    finish();
                }

            }
        });
    }

    /**
     * Binds the views from game_play2p6x6, applies the lithos typeface, creates the sounds, wires
     * the line handlers, builds both dialogs, reads the sound flag and sets up the ads. sharePrefs
     * and adViewBanner are assigned just before the two ad setup calls that read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play2p6x6);
        // Each lineButtonN must bind to R.id.line_N, because the handlers and claimCompletedBoxes
        // treat the index as the slot in lineTaken; a mismatch would record one line while
        // painting another.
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
        // blankBoxN binds to R.id.blank_box_N, matching boxClaimed[N] and the box tests in
        // claimCompletedBoxes.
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
        player1ToPlayButton = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlayButton = (ImageButton) findViewById(R.id.player_2_to_play);
        player1ScoreView = (TextView) findViewById(R.id.player_1_score);
        player2ScoreView = (TextView) findViewById(R.id.player_2_score);
        TextView player1 = (TextView) findViewById(R.id.player_1);
        TextView player2 = (TextView) findViewById(R.id.player_2);
        // One typeface loaded from assets is shared by the score labels and by the text views of
        // both dialogs.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        player1ScoreView.setTypeface(typeface);
        player2ScoreView.setTypeface(typeface);
        player1.setTypeface(typeface);
        player2.setTypeface(typeface);
        // Both players are created with the application context and held for the life of the
        // activity; onDestroy releases them.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);
        // Handlers are attached before soundFlag is read. Clicks are delivered only after onCreate
        // returns, so the flag is set before any handler can compare it.
        setupLineListeners();
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or a touch outside does not dismiss it; only its buttons do.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialogText = (TextView) exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);
        exitDialogText.setTypeface(typeface);
        exitDialogTitle.setTypeface(typeface);
        victoryDialog = new Dialog(this);
        victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        victoryDialog.setCancelable(false);
        // The victory layout reuses the ids text_dialog and dialog_title; looking them up on
        // victoryDialog gives views separate from the exit dialog's.
        victoryDialog.setContentView(R.layout.victory_dialog2p);
        victoryDialogText = (TextView) victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);
        player1FinalScoreView = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
        player2FinalScoreView = (TextView) victoryDialog.findViewById(R.id.player_2_final_score);
        victoryDialogText.setTypeface(typeface);
        victoryDialogTitle.setTypeface(typeface);
        player1FinalScoreView.setTypeface(typeface);
        player2FinalScoreView.setTypeface(typeface);
        Intent intent = getIntent();
        // Restart and play-again put this same value back into the "flag" extra, so the sound
        // choice carries over to each new game.
        soundFlag = intent.getStringExtra("flag");


        // Must exist before setupBannerAd and setupInterstitialAd, which both call isContains() on
        // it to pick ad unit ids.
        sharePrefs = new SharePrefrClass(GamePlay2p6x6.this);

        adViewBanner = (RelativeLayout)findViewById(R.id.adViewBanner3);

        // The banner is set up first so it can appear during play; the interstitial only needs to
        // be loaded by the time a player leaves.
        setupBannerAd();
        setupInterstitialAd();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the players created in onCreate; nothing in this class plays them after this
        // point.
        clickSound.release();
        pointSound.release();
    }
}
