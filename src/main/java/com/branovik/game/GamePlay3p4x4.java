/*
 * Runs one three-player dots-and-boxes round on a board of 24 tappable sides around 9 boxes, with
 * sound effects, a banner ad and an interstitial ad. Each side's click listener rejects a side
 * already drawn, otherwise marks it in lineDrawn, passes the turn on in turnFlags and calls
 * refreshBoard. refreshBoard scores and colours every box whose four sides are now drawn, gives
 * the turn back to the scorer, redraws the turn markers and scores, and opens the victory dialog
 * once all 9 points are taken. A new game means finishing this activity and launching a fresh one.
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
 * All game state lives in instance fields that start at zero and are never reset, so restart and
 * play-again both relaunch the activity rather than clearing the board in place.
 */
public class GamePlay3p4x4 extends AppCompatActivity {

    /**
     * Back never closes the screen directly; it opens the non-cancelable exit dialog, and that
     * dialog's three buttons choose between resuming, restarting and leaving.
     */
    @Override
    public void onBackPressed() {
        // soundFlag "0" means sound is on; any other string keeps every click and point sound
        // silent.
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogText.setText(getResources().getString(R.string.msg));
        // The buttons are looked up and their listeners set again on every back press;
        // setOnClickListener replaces the earlier listener, so repeated presses do not stack
        // handlers.
        Button yesButton = (Button) exitDialog.findViewById(R.id.exit);
        final Button cancelButton = (Button) exitDialog.findViewById(R.id.cancel);
        final Button restartButton = (Button) exitDialog.findViewById(R.id.restart);
        // Cancel only closes the dialog, so the board, scores and turn are left exactly as they
        // were.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
            }
        });
        // Restart starts a fresh instance with the same sound flag, and that instance begins with
        // empty arrays and zero scores.
        restartButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
                Intent intent = new Intent(GamePlay3p4x4.this, GamePlay3p4x4.class);
                intent.putExtra("flag", soundFlag);
                finish();
                startActivity(intent);
            }
        });
        // Leaving shows the interstitial only when ClsCommon reports a network and the ad has
        // finished loading; in every other case the activity just finishes.
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                if (ClsCommon.isNetworkAvailable(GamePlay3p4x4.this)) {
                    Log.e("1", "1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");
                        // The dialog is closed before the ad covers the screen, and finish() is
                        // not called here: the ad's onAdClosed listener in setupInterstitialAd
                        // moves to Home and finishes instead.
                        exitDialog.dismiss();
                        interstitialAd.show();
                    } else {
                        exitDialog.dismiss();
                        finish();
                    }
                } else {
                    exitDialog.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Binds views, sounds, fonts, dialogs and ads. The order matters in two places: prefs and
     * bannerContainer must be set before setupBannerAd and setupInterstitialAd, which read both.
     * soundFlag can safely be read after the listeners are attached, because it is only consulted
     * when a tap or back press happens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play3p4x4);

        // Sides 1–3, 8–10, 15–17 and 22–24 are the four rows of horizontal sides, and 4–7, 11–14
        // and 18–21 are the three rows of vertical sides, as the drawables in the listeners and
        // the box checks in refreshBoard show.
        lineButton3 = (ImageButton) findViewById(R.id.line_3);
        lineButton2 = (ImageButton) findViewById(R.id.line_2);
        lineButton1 = (ImageButton) findViewById(R.id.line_1);

        lineButton7 = (ImageButton) findViewById(R.id.line_7);
        lineButton6 = (ImageButton) findViewById(R.id.line_6);
        lineButton5 = (ImageButton) findViewById(R.id.line_5);
        lineButton4 = (ImageButton) findViewById(R.id.line_4);

        lineButton10 = (ImageButton) findViewById(R.id.line_10);
        lineButton9 = (ImageButton) findViewById(R.id.line_9);
        lineButton8 = (ImageButton) findViewById(R.id.line_8);

        lineButton14 = (ImageButton) findViewById(R.id.line_14);
        lineButton13 = (ImageButton) findViewById(R.id.line_13);
        lineButton12 = (ImageButton) findViewById(R.id.line_12);
        lineButton11 = (ImageButton) findViewById(R.id.line_11);

        lineButton17 = (ImageButton) findViewById(R.id.line_17);
        lineButton16 = (ImageButton) findViewById(R.id.line_16);
        lineButton15 = (ImageButton) findViewById(R.id.line_15);

        lineButton20 = (ImageButton) findViewById(R.id.line_20);
        lineButton19 = (ImageButton) findViewById(R.id.line_19);
        lineButton18 = (ImageButton) findViewById(R.id.line_18);

        lineButton24 = (ImageButton) findViewById(R.id.line_24);
        lineButton23 = (ImageButton) findViewById(R.id.line_23);
        lineButton22 = (ImageButton) findViewById(R.id.line_22);
        lineButton21 = (ImageButton) findViewById(R.id.line_21);

        // Box views 1–9 run three per row, and each box view is paired with the boxFilled entry of
        // the same number; refreshBoard repaints a box view when its four sides are drawn.
        blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
        blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
        blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
        blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
        blankBox5 = (ImageButton) findViewById(R.id.blank_box_5);
        blankBox6 = (ImageButton) findViewById(R.id.blank_box_6);
        blankBox7 = (ImageButton) findViewById(R.id.blank_box_7);
        blankBox8 = (ImageButton) findViewById(R.id.blank_box_8);
        blankBox9 = (ImageButton) findViewById(R.id.blank_box_9);

        // The three to-play markers show which player moves next, and the score labels show the
        // running point counts; refreshBoard updates both after every accepted move.
        player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
        player3ToPlay = (ImageButton) findViewById(R.id.player_3_to_play);
        player1Score = (TextView) findViewById(R.id.player_1_score);
        player2Score = (TextView) findViewById(R.id.player_2_score);
        player3Score = (TextView) findViewById(R.id.player_3_score);

        // Both sounds are created once and shared by every handler; onDestroy releases them.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);

        // A single Typeface instance is shared by the score labels, the player names and the text
        // in both dialogs.
        Typeface gameFont = Typeface.createFromAsset(getAssets(), "lithos.ttf");

        TextView playerOne = (TextView) findViewById(R.id.player_1);
        player1Score.setTypeface(gameFont);
        playerOne.setTypeface(gameFont);
        TextView playerTwo = (TextView) findViewById(R.id.player_2);
        player2Score.setTypeface(gameFont);
        playerTwo.setTypeface(gameFont);
        TextView playerThree = (TextView) findViewById(R.id.player_3);
        player3Score.setTypeface(gameFont);
        playerThree.setTypeface(gameFont);

        // Listeners are attached here, but no game logic runs until the first tap, so the fields
        // read inside them are already set by the end of onCreate.
        setupLineListeners();

        // The exit dialog is built once and reused by every back press; setCancelable(false) means
        // neither back nor an outside touch can dismiss it, only its buttons.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);

        exitDialogText = (TextView) exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);
        exitDialogText.setTypeface(gameFont);
        exitDialogTitle.setTypeface(gameFont);

        // The victory dialog is built once and filled in by showVictoryDialog; because it is
        // non-cancelable, once it is shown the player can only leave through home or play again.
        victoryDialog = new Dialog(this);
        victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        victoryDialog.setCancelable(false);
        victoryDialog.setContentView(R.layout.victory_dialog3p);

        victoryDialogText = (TextView) victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);
        player1FinalScore = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
        player2FinalScore = (TextView) victoryDialog.findViewById(R.id.player_2_final_score);
        player3FinalScore = (TextView) victoryDialog.findViewById(R.id.player_3_final_score);

        victoryDialogText.setTypeface(gameFont);
        victoryDialogTitle.setTypeface(gameFont);
        player1FinalScore.setTypeface(gameFont);
        player2FinalScore.setTypeface(gameFont);
        player3FinalScore.setTypeface(gameFont);

        // Starting this activity requires a "flag" string extra; every sound check calls equals on
        // soundFlag, so a launch without it throws NullPointerException on the first sound check.
        soundFlag = getIntent().getStringExtra("flag");
        // prefs decides which ad unit ids the two ad setups use, so it has to exist before they
        // run.
        prefs = new SharePrefrClass(this);
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);

        // The banner is added to bannerContainer, which is why that container is bound on the line
        // above.
        setupBannerAd();
        setupInterstitialAd();
    }

    /**
     * Each MediaPlayer is released when the activity is destroyed, and a released player cannot be
     * started again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSound.release();
        pointSound.release();
    }

    /**
     * Attaches one listener per side. Sides 1–8 use the named inner classes below and sides 9–24
     * use anonymous classes, but all follow the same steps: paint the side, reject it if it was
     * already drawn, otherwise mark it and pass the turn on, then call refreshBoard.
     */
    private void setupLineListeners() {
        lineButton1.setOnClickListener(new Line1Listener());
        lineButton2.setOnClickListener(new Line2Listener());
        lineButton3.setOnClickListener(new Line3Listener());
        lineButton4.setOnClickListener(new Line4Listener());
        lineButton5.setOnClickListener(new Line5Listener());
        lineButton6.setOnClickListener(new Line6Listener());
        lineButton7.setOnClickListener(new Line7Listener());
        lineButton8.setOnClickListener(new Line8Listener());
        // Side 9 is one of the four sides checked for box 2 and also for box 5, so drawing it can
        // close both boxes at once and score 2.
        lineButton9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The red image is applied before the check, so tapping a side that is already
                // drawn re-applies the same image, and only the toast shows that the tap was
                // refused.
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                // turnFlags always holds exactly one 0 among entries 1–3. So when the side is
                // free, exactly one of the three branches below matches, and the else branch is
                // reached only when lineDrawn[9] is already 1.
                if (lineDrawn[9] == 0 && turnFlags[1] == 0) {
                    // Player 1 has moved, so the turn passes to player 2: {_,0,1,1} becomes
                    // {_,1,0,1}.
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[9] = 1;
                } else if (lineDrawn[9] == 0 && turnFlags[2] == 0) {
                    // Player 2 has moved, so the turn passes to player 3: {_,1,0,1} becomes
                    // {_,1,1,0}.
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[9] = 1;
                } else if (lineDrawn[9] == 0 && turnFlags[3] == 0) {
                    // Player 3 has moved, so the turn passes back to player 1 and the cycle
                    // 1→2→3→1 closes.
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[9] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // refreshBoard sees the turn already moved on and works back from it to find who
                // drew this side.
                refreshBoard();
            }

        });
        // Side 10 is shared by box 3 and box 6, and uses the same pass-the-turn steps as side 9.
        lineButton10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineDrawn[10] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[10] = 1;
                } else if (lineDrawn[10] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[10] = 1;
                } else if (lineDrawn[10] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[10] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 11 is on the left edge and belongs only to box 4, so drawing it can score at most
        // 1.
        lineButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[11] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[11] = 1;
                } else if (lineDrawn[11] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[11] = 1;
                } else if (lineDrawn[11] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[11] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 12 is shared by box 4 and box 5.
        lineButton12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[12] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[12] = 1;
                } else if (lineDrawn[12] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[12] = 1;
                } else if (lineDrawn[12] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[12] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 13 is shared by box 5 and box 6.
        lineButton13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[13] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[13] = 1;
                } else if (lineDrawn[13] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[13] = 1;
                } else if (lineDrawn[13] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[13] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 14 is on the right edge and belongs only to box 6.
        lineButton14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[14] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[14] = 1;
                } else if (lineDrawn[14] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[14] = 1;
                } else if (lineDrawn[14] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[14] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 15 is shared by box 4 and box 7.
        lineButton15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineDrawn[15] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[15] = 1;
                } else if (lineDrawn[15] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[15] = 1;
                } else if (lineDrawn[15] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[15] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 16 is shared by box 5 and box 8, the two centre-column boxes of the lower rows.
        lineButton16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineDrawn[16] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[16] = 1;
                } else if (lineDrawn[16] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[16] = 1;
                } else if (lineDrawn[16] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[16] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 17 is shared by box 6 and box 9.
        lineButton17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineDrawn[17] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[17] = 1;
                } else if (lineDrawn[17] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[17] = 1;
                } else if (lineDrawn[17] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[17] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 18 is on the left edge and belongs only to box 7.
        lineButton18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton18.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[18] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[18] = 1;
                } else if (lineDrawn[18] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[18] = 1;
                } else if (lineDrawn[18] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[18] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 19 is shared by box 7 and box 8.
        lineButton19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[19] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[19] = 1;
                } else if (lineDrawn[19] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[19] = 1;
                } else if (lineDrawn[19] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[19] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 20 is shared by box 8 and box 9.
        lineButton20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[20] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[20] = 1;
                } else if (lineDrawn[20] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[20] = 1;
                } else if (lineDrawn[20] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[20] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 21 is on the right edge and belongs only to box 9.
        lineButton21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineDrawn[21] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[21] = 1;
                } else if (lineDrawn[21] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[21] = 1;
                } else if (lineDrawn[21] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[21] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 22 is in the bottom row and belongs only to box 7; like sides 23 and 24, it uses
        // the horizontal_line_red_down image instead of horizontal_line_red.
        lineButton22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineDrawn[22] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[22] = 1;
                } else if (lineDrawn[22] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[22] = 1;
                } else if (lineDrawn[22] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[22] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 23 is in the bottom row and belongs only to box 8.
        lineButton23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineDrawn[23] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[23] = 1;
                } else if (lineDrawn[23] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[23] = 1;
                } else if (lineDrawn[23] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[23] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
        // Side 24 is in the bottom row and belongs only to box 9, the last box that refreshBoard
        // checks.
        lineButton24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineDrawn[24] == 0 && turnFlags[1] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[3] = 1;
                    turnFlags[2] = 0;
                    lineDrawn[24] = 1;
                } else if (lineDrawn[24] == 0 && turnFlags[2] == 0) {
                    turnFlags[1] = 1;
                    turnFlags[2] = 1;
                    turnFlags[3] = 0;
                    lineDrawn[24] = 1;
                } else if (lineDrawn[24] == 0 && turnFlags[3] == 0) {
                    turnFlags[1] = 0;
                    turnFlags[2] = 1;
                    turnFlags[3] = 1;
                    lineDrawn[24] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });
    }

    /**
     * Handles side 1, which is in the top row and belongs only to box 1; sides 1–3 use the
     * horizontal_line_red_up image. For example, on the opening move turnFlags is {_,0,1,1}, so
     * the first branch matches and the turn marker moves to player 2.
     */
    class Line1Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            // Only a free side lets a branch run; because exactly one flag among entries 1–3 is 0,
            // the three checks pick out the player who just moved.
            if (lineDrawn[1] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[1] = 1;
            } else if (lineDrawn[1] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[1] = 1;
            } else if (lineDrawn[1] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[1] = 1;
            } else {
                // A repeated tap ends here without calling refreshBoard, so the current player
                // keeps the turn.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }

    }

    /**
     * Handles side 2, which is in the top row and belongs only to box 2.
     */
    class Line2Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineDrawn[2] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[2] = 1;
            } else if (lineDrawn[2] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[2] = 1;
            } else if (lineDrawn[2] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[2] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }

    }

    /**
     * Handles side 3, which is in the top row and belongs only to box 3.
     */
    class Line3Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineDrawn[3] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[3] = 1;
            } else if (lineDrawn[3] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[3] = 1;
            } else if (lineDrawn[3] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }

    }

    /**
     * Handles side 4, the left edge of the first row, which belongs only to box 1.
     */
    class Line4Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineDrawn[4] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[4] = 1;
            } else if (lineDrawn[4] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[4] = 1;
            } else if (lineDrawn[4] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[4] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Handles side 5, which is shared by box 1 and box 2, so a single tap on it can close both.
     */
    class Line5Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineDrawn[5] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[5] = 1;
            } else if (lineDrawn[5] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[5] = 1;
            } else if (lineDrawn[5] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[5] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Handles side 6, which is shared by box 2 and box 3.
     */
    class Line6Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineDrawn[6] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[6] = 1;
            } else if (lineDrawn[6] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[6] = 1;
            } else if (lineDrawn[6] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[6] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Handles side 7, the right edge of the first row, which belongs only to box 3.
     */
    class Line7Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineDrawn[7] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[7] = 1;
            } else if (lineDrawn[7] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[7] = 1;
            } else if (lineDrawn[7] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[7] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Handles side 8, which is shared by box 1 and box 4, using the plain horizontal_line_red
     * image like the other middle horizontal rows.
     */
    class Line8Listener implements View.OnClickListener {
        public void onClick(View v) {
            lineButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
            if (lineDrawn[8] == 0 && turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                lineDrawn[8] = 1;
            } else if (lineDrawn[8] == 0 && turnFlags[2] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                lineDrawn[8] = 1;
            } else if (lineDrawn[8] == 0 && turnFlags[3] == 0) {
                turnFlags[1] = 0;
                turnFlags[2] = 1;
                turnFlags[3] = 1;
                lineDrawn[8] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Called only after an accepted move, with the turn already passed on. It checks all nine
     * boxes against lineDrawn, paints and counts the ones closed by this move, returns the turn to
     * the mover if anything scored, then updates the markers and labels and checks for the end of
     * the game.
     */
    private void refreshBoard() {
        // increaseFlag counts the boxes this single move closed; a side belongs to at most two
        // boxes, so it ends at 0, 1 or 2.
        int increaseFlag = 0;
        // boxFilled[k] is set to 1 once all four sides of box k are drawn and the box has been scored.
        if (lineDrawn[1] == 1 && lineDrawn[4] == 1 && lineDrawn[5] == 1 && lineDrawn[8] == 1 && boxFilled[1] == 0) {
            // The turn has already advanced, so turnFlags[1]==0 means player 3 drew and the box
            // gets box_green. Likewise turnFlags[2]==0 means player 1 drew (box_red) and
            // turnFlags[3]==0 means player 2 drew (box_blue).
            if (turnFlags[1] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            // Marking the box keeps it from scoring again when a later check or a later move finds
            // the same four sides drawn.
            boxFilled[1] = 1;
        }
        // For the box in row r and column c, both counted from 0, the sides are top 7r+c+1, left
        // 7r+c+4, right left+1 and bottom top+7; box 2 (r=0, c=1) gives sides 2, 5, 6 and 9.
        if (lineDrawn[2] == 1 && lineDrawn[5] == 1 && lineDrawn[6] == 1 && lineDrawn[9] == 1 && boxFilled[2] == 0) {
            if (turnFlags[1] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[2] = 1;
        }
        if (lineDrawn[3] == 1 && lineDrawn[6] == 1 && lineDrawn[7] == 1 && lineDrawn[10] == 1 && boxFilled[3] == 0) {
            if (turnFlags[1] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[3] = 1;
        }
        // Box 4 (r=1, c=0) works out to top 8, left 11, right 12 and bottom 15, matching the
        // indices tested here.
        if (lineDrawn[8] == 1 && lineDrawn[11] == 1 && lineDrawn[12] == 1 && lineDrawn[15] == 1 && boxFilled[4] == 0) {
            if (turnFlags[1] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[4] = 1;
        }

        // Box 5 is the centre box, and it is the only box whose four sides are each shared with
        // another box.
        if (lineDrawn[9] == 1 && lineDrawn[12] == 1 && lineDrawn[13] == 1 && lineDrawn[16] == 1 && boxFilled[5] == 0) {
            if (turnFlags[1] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[5] = 1;
        }
        if (lineDrawn[10] == 1 && lineDrawn[13] == 1 && lineDrawn[14] == 1 && lineDrawn[17] == 1 && boxFilled[6] == 0) {
            if (turnFlags[1] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[6] = 1;
        }
        // Box 7 (r=2, c=0) gives sides 15, 18, 19 and 22, tying the middle horizontal row to the
        // bottom one.
        if (lineDrawn[15] == 1 && lineDrawn[18] == 1 && lineDrawn[19] == 1 && lineDrawn[22] == 1 && boxFilled[7] == 0) {
            if (turnFlags[1] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[7] = 1;
        }


        if (lineDrawn[16] == 1 && lineDrawn[19] == 1 && lineDrawn[20] == 1 && lineDrawn[23] == 1 && boxFilled[8] == 0) {
            if (turnFlags[1] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[8] = 1;
        }

        // Box 9 (r=2, c=2) gives sides 17, 20, 21 and 24; here the left and right sides are tested
        // in the other order, which does not change the result.
        if (lineDrawn[17] == 1 && lineDrawn[21] == 1 && lineDrawn[20] == 1 && lineDrawn[24] == 1 && boxFilled[9] == 0) {
            if (turnFlags[1] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnFlags[2] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnFlags[3] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            increaseFlag += 1;
            boxFilled[9] = 1;
        }

        // The turn has already moved on, so the points go to the player who drew the line,
        // and the turn is handed back to that player.
        if (increaseFlag > 0) {
            // Each branch undoes one step of the rotation: if player 1 is next, the turn goes back
            // to player 3; if player 2 is next, back to player 1; if player 3 is next, back to
            // player 2. The mover gains one point per box closed.
            if (turnFlags[1] == 0) {
                turnFlags[1] = 1;
                turnFlags[2] = 1;
                turnFlags[3] = 0;
                player3Points += increaseFlag;
                // The point sound plays once per scoring move, even when two boxes close together.
                if(soundFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnFlags[2] == 0) {
                turnFlags[1] = 0;
                turnFlags[3] = 1;
                turnFlags[2] = 1;
                player1Points += increaseFlag;
                if(soundFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnFlags[3] == 0) {
                // Example: sides 1, 4 and 5 are drawn and player 2 draws side 8. The listener sets
                // turnFlags to {_,1,1,0}, box 1 is painted box_blue, and this branch restores
                // {_,1,0,1} and adds 1 to player2Points, so player 2 moves again.
                turnFlags[1] = 1;
                turnFlags[3] = 1;
                turnFlags[2] = 0;
                player2Points += increaseFlag;
                if(soundFlag.equals("0")) {
                    pointSound.start();
                }
            }
        }

        // Exactly one marker gets the to_play image: it follows whichever flag is 0 now, which is
        // the next player after a plain move and the same player after a scoring move.
        if (turnFlags[1] == 0) {
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnFlags[2] == 0) {
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnFlags[3] == 0) {
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
        }

        // The labels are rewritten after every accepted move, whether or not any points were
        // scored.
        player1Score.setText(String.valueOf(player1Points));
        player2Score.setText(String.valueOf(player2Points));
        player3Score.setText(String.valueOf(player3Points));

        // The total reaches 9 only when every box is filled, because each box adds exactly one
        // point once. By then all 24 sides are drawn, since every side belongs to at least one
        // box, so any further tap is refused and this check is not reached again.
        if (player1Points + player2Points + player3Points == 9) {
            String gameEnd;
            String message;
            int winner = 0;

            // A player wins only with more points than each of the other two. For example 4,3,2
            // gives player 1, while 4,4,1 or 3,3,3 fall through to the tie branch because nobody
            // leads both others.
            if (player1Points > player2Points && player1Points > player3Points) {
                gameEnd = getResources().getString(R.string.won);
                message = getResources().getString(R.string.congratulation);
                winner = 1;
            } else if (player2Points > player1Points && player2Points > player3Points) {
                gameEnd = getResources().getString(R.string.won2);
                message = getResources().getString(R.string.congratulation);
                winner = 2;
            } else if (player3Points > player1Points && player3Points > player2Points) {
                gameEnd = getResources().getString(R.string.won3);
                message = getResources().getString(R.string.congratulation);
                winner = 3;
            } else {
                gameEnd = getResources().getString(R.string.tie);
                message = getResources().getString(R.string.oops);
            }
            // winner stays 0 in the tie case, which showVictoryDialog turns into the black title
            // background.
            showVictoryDialog(gameEnd, message, winner, player1Points, player2Points, player3Points);
        }
    }

    /**
     * Fills in the victory dialog and shows it: the dialog_title view gets message (the
     * congratulation or oops string), and the text_dialog view gets title (won, won2, won3 or
     * tie).
     */
    private void showVictoryDialog(String title, String message, final int winner, int playerPoint1, int playerPoint2, int playerPoint3) {
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        victoryDialogTitle.setText(message);
        // The title background follows the winner: black for a tie, google_red for player 1,
        // google_blue for player 2, and google_green for any other value, which here can only be
        // 3. These match the box colours each player fills.
        if (winner == 0) {
            victoryDialogTitle.setBackgroundResource(R.color.black);
        } else if (winner == 1) {
            victoryDialogTitle.setBackgroundResource(R.color.google_red);
        } else if (winner == 2) {
            victoryDialogTitle.setBackgroundResource(R.color.google_blue);
        } else {
            victoryDialogTitle.setBackgroundResource(R.color.google_green);
        }
        victoryDialogText.setText(title);
        // The final scores are passed in rather than read from the fields, so the dialog shows the
        // totals exactly as they stood when the game ended.
        player1FinalScore.setText(String.valueOf(playerPoint1));
        player2FinalScore.setText(String.valueOf(playerPoint2));
        player3FinalScore.setText(String.valueOf(playerPoint3));

        // The buttons are looked up on each call, and setting their listeners replaces any earlier
        // ones.
        Button homeButton = (Button) victoryDialog.findViewById(R.id.home);
        Button playAgainButton = (Button) victoryDialog.findViewById(R.id.play_again);
        // Play again works like restart in the exit dialog: it relaunches the activity with the
        // same sound flag and finishes this instance.
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                victoryDialog.dismiss();
                Intent intent = new Intent(GamePlay3p4x4.this, GamePlay3p4x4.class);
                intent.putExtra("flag", soundFlag);
                finish();
                startActivity(intent);
            }
        });
        // Home takes the same path as leaving from the exit dialog: it shows the interstitial when
        // the network check passes and the ad is loaded, and otherwise just finishes.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                if (ClsCommon.isNetworkAvailable(GamePlay3p4x4.this)) {
                    Log.e("1", "1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");
                        victoryDialog.dismiss();
                        interstitialAd.show();
                    } else {
                        victoryDialog.dismiss();
                        finish();
                    }
                } else {
                    victoryDialog.dismiss();
                    finish();
                }

            }
        });
        // The dialog is shown only after its texts, colours and listeners are set, so nothing
        // visible changes after it appears.
        victoryDialog.show();
    }

    /**
     * Creates and starts loading the interstitial during onCreate, so it may be ready when the
     * player leaves. The ad unit id comes from prefs when prefs.isContains() is true and from
     * ClsCommon.ADV_INTERSTITIAL_ID otherwise.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        if (prefs.isContains()) {
            interstitialAd.setAdUnitId(prefs.getAdvInterId());
        } else {
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
        }
        interstitialAd.loadAd(ClsCommon.GetAdRequest());
        interstitialAd.setAdListener(new AdListener() {
            // When the ad closes, Home is started with NEW_TASK, CLEAR_TOP and CLEAR_TASK, which
            // clears the existing task, so going back from Home cannot return to this finished
            // game.
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                Intent i = new Intent(getApplicationContext(), Home.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }

            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }
        });
    }

    /**
     * Builds a SMART_BANNER AdView, picks its unit id with the same prefs-or-ClsCommon rule as the
     * interstitial, requests an ad with a plain AdRequest and adds the view to bannerContainer.
     * The container must already be bound before this runs.
     */
    public void setupBannerAd() {
        bannerAdView = new AdView(getApplicationContext());
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + prefs.isContains());
        if (prefs.isContains()) {
            bannerAdView.setAdUnitId(prefs.getAdvBannerId());
        } else {
            bannerAdView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
        }

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Bundle params = new Bundle();
                params.putString("item_id", getResources().getString(R.string.app_name) + " Banner");
                params.putString("item_name", getResources().getString(R.string.app_name) + " Banner");
                params.putString("content_type", getResources().getString(R.string.app_name) + " Banner");
            }
        });
        bannerAdView.loadAd(new AdRequest.Builder().build());
        // The view is added right after the request is made, so it takes its place in the layout
        // and shows the ad once the request completes.
        bannerContainer.addView(bannerAdView);
    }

    /**
     * lineButtonN is the view for side N and is paired with lineDrawn[N]; the listeners repaint it
     * red when it is tapped.
     */
    private ImageButton lineButton1;
    private ImageButton lineButton2;
    private ImageButton lineButton3;
    private ImageButton lineButton4;
    private ImageButton lineButton5;
    private ImageButton lineButton6;
    private ImageButton lineButton7;
    private ImageButton lineButton8;
    private ImageButton lineButton9;
    private ImageButton lineButton10;
    private ImageButton lineButton11;
    private ImageButton lineButton12;
    private ImageButton lineButton13;
    private ImageButton lineButton14;
    private ImageButton lineButton15;
    private ImageButton lineButton16;
    private ImageButton lineButton17;
    private ImageButton lineButton18;
    private ImageButton lineButton19;
    private ImageButton lineButton20;
    private ImageButton lineButton21;
    private ImageButton lineButton22;
    private ImageButton lineButton23;
    private ImageButton lineButton24;
    /**
     * blankBoxK is paired with boxFilled[K] and gets the colour of the player who closes box K.
     */
    private ImageButton blankBox1;
    private ImageButton blankBox2;
    private ImageButton blankBox3;
    private ImageButton blankBox4;
    private ImageButton blankBox5;
    private ImageButton blankBox6;
    private ImageButton blankBox7;
    private ImageButton blankBox8;
    private ImageButton blankBox9;
    private ImageButton player1ToPlay;
    private ImageButton player2ToPlay;
    private ImageButton player3ToPlay;
    private TextView player1Score;
    private TextView player2Score;
    private TextView player3Score;
    private MediaPlayer clickSound;
    private MediaPlayer pointSound;
    /**
     * soundFlag comes from the launching intent and is passed on unchanged to every relaunch, so
     * the sound setting survives restarts and play-again.
     */
    private String soundFlag;
    private TextView exitDialogTitle;
    private TextView exitDialogText;
    private TextView victoryDialogTitle;
    private TextView victoryDialogText;
    private TextView player1FinalScore;
    private TextView player2FinalScore;
    private TextView player3FinalScore;

    private Dialog exitDialog;
    private Dialog victoryDialog;

    /**
     * lineDrawn has 25 entries so that sides 1–24 can be indexed directly, leaving index 0 unused;
     * an entry goes from 0 to 1 when its side is drawn and is never set back.
     */
    final int[] lineDrawn = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Exactly one of entries 1–3 is 0, and it marks the player to move; the starting values make
     * player 1 move first.
     */
    final int[] turnFlags = {0, 0, 1, 1}; //first element indifferent
    /**
     * boxFilled has 10 entries so that boxes 1–9 can be indexed directly, and an entry set to 1
     * stops that box from scoring twice.
     */
    final int[] boxFilled = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Each point is one closed box, so the three counters always add up to the number of filled
     * boxes, and the game ends when that sum reaches 9.
     */
    int player1Points = 0;
    int player2Points = 0;
    int player3Points = 0;

    RelativeLayout bannerContainer;
    /**
     * prefs supplies the banner and interstitial unit ids whenever isContains() reports stored
     * values.
     */
    SharePrefrClass prefs;
    private AdView bannerAdView;
    /**
     * interstitialAd is loaded in onCreate and shown only from the exit and home buttons, and only
     * after isLoaded() returns true.
     */
    InterstitialAd interstitialAd;
}
