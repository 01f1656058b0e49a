/*
 * Runs a three-player dots-and-boxes game on a four-by-four grid of boxes bounded by 40 tappable
 * lines, with sounds, ads, and exit and result dialogs. onCreate binds the views, attaches one
 * click listener per line, builds both dialogs and starts loading the ads. Each line listener
 * rejects a line that is already drawn, marks the new line, passes the turn on and calls
 * updateBoard. updateBoard credits newly closed boxes to the player who drew the line and hands
 * that player the turn back. It then refreshes the turn icons and scores, and opens the result
 * dialog once all 16 boxes are taken.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branovik.game.utils.ClsCommon;
import com.branovik.game.utils.SharePrefrClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * All game state lives in instance fields, so a new instance starts with an empty board and player
 * 1 to move. Both restart paths depend on this: they finish the activity and launch it again
 * rather than clearing any field.
 */
public class GamePlay3p5x5 extends AppCompatActivity {

    /**
     * Created in code by loadBannerAd rather than looked up with findViewById, then attached to
     * bannerContainer.
     */
    private AdView bannerAdView;
    /**
     * Layout slot that receives the banner; it must be found before loadBannerAd runs, because
     * that method calls addView on it.
     */
    RelativeLayout bannerContainer;
    /**
     * Tappable line views, numbered to match the lineStates indices. The top edge is 1-4, then
     * rows of five verticals (5-9, 14-18, 23-27, 32-36) alternate with rows of four horizontals
     * (10-13, 19-22, 28-31), and the bottom edge is 37-40.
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
    private ImageButton lineButton25;
    private ImageButton lineButton26;
    private ImageButton lineButton27;
    private ImageButton lineButton28;
    private ImageButton lineButton29;
    private ImageButton lineButton30;
    private ImageButton lineButton31;
    private ImageButton lineButton32;
    private ImageButton lineButton33;
    private ImageButton lineButton34;
    private ImageButton lineButton35;
    private ImageButton lineButton36;
    private ImageButton lineButton37;
    private ImageButton lineButton38;
    private ImageButton lineButton39;
    private ImageButton lineButton40;
    /**
     * Per-player turn markers; updateBoard gives the to_play drawable to exactly one of them and
     * trans to the other two, following whichever turnStates entry is 0.
     */
    private ImageButton player1ToPlayIcon;
    private ImageButton player2ToPlayIcon;
    private ImageButton player3ToPlayIcon;
    private ImageButton boxButton1;
    private ImageButton boxButton2;
    private ImageButton boxButton3;
    private ImageButton boxButton4;
    private ImageButton boxButton5;
    private ImageButton boxButton6;
    private ImageButton boxButton7;
    private ImageButton boxButton8;
    private ImageButton boxButton9;
    private ImageButton boxButton10;
    private ImageButton boxButton11;
    private ImageButton boxButton12;
    private ImageButton boxButton13;
    private ImageButton boxButton14;
    private ImageButton boxButton15;
    private ImageButton boxButton16;
    // 1 once the line with that index (1..40) has been drawn
    final int[] lineStates = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    // turnStates[k] == 0 marks player k as the one to move
    final int[] turnStates = {0,0,1,1};
    // 1 once the box with that index (1..16) has been completed
    final int[] boxClaimed = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * Boxes won by each player. Only updateBoard adds to them, one per newly claimed box, so their
     * sum equals the number of claimed boxes and reaches 16 exactly when the board is full.
     */
    int player1Score = 0;
    int player2Score = 0;
    int player3Score = 0;
    private TextView player1ScoreText;
    private TextView player2ScoreText;
    private TextView player3ScoreText;
    /**
     * Both are created in onCreate and released in onDestroy; each playback in this class is gated
     * on soundFlag being "0".
     */
    private MediaPlayer clickSound;
    private MediaPlayer pointSound;
    private TextView exitDialogMessage;
    private TextView exitDialogTitle;
    /**
     * Built once in onCreate and reused; onBackPressed shows it and rebinds its three buttons on
     * each press.
     */
    private Dialog exitDialog;
    /**
     * Built once in onCreate together with its three final-score views; showVictoryDialog fills it
     * in and shows it.
     */
    private Dialog victoryDialog;
    private TextView victoryDialogMessage;
    private TextView victoryDialogTitle;
    private TextView player1FinalScoreText;
    private TextView player2FinalScoreText;
    private TextView player3FinalScoreText;
    /**
     * Copied from the launching Intent's "flag" extra and forwarded unchanged on restart; sounds
     * play only when it equals "0".
     */
    private String soundFlag;
    /**
     * Source of the ad unit ids: when isContains() is true, its stored ids replace the ClsCommon
     * defaults. It is created in onCreate before either ad loader runs.
     */
    SharePrefrClass sharePrefs;
    /**
     * Fills in the result dialog and wires its two buttons. colorTitle is the winner index from
     * updateBoard: 0 (a tie) gives black, 1 red, 2 blue, and any other value green, matching the
     * box colours of players 1, 2 and 3. The score parameters shadow the fields of the same name,
     * so the dialog shows the values passed in.
     */
    private void showVictoryDialog(String message, String dialogTitle, int colorTitle, final int player1Score, final int player2Score, final int player3Score) {
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        victoryDialogTitle.setText(dialogTitle);
        if (colorTitle == 0) {
            victoryDialogTitle.setBackgroundResource(R.color.black);
        } else if (colorTitle == 1) {
            victoryDialogTitle.setBackgroundResource(R.color.google_red);
        } else if (colorTitle == 2) {
            victoryDialogTitle.setBackgroundResource(R.color.google_blue);
        } else {
            victoryDialogTitle.setBackgroundResource(R.color.google_green);
        }
        victoryDialogMessage.setText(message);
        player1FinalScoreText.setText(String.valueOf(player1Score));
        player2FinalScoreText.setText(String.valueOf(player2Score));
        player3FinalScoreText.setText(String.valueOf(player3Score));
        // The buttons are looked up and their listeners replaced on each call, so only the
        // listeners from the latest call stay attached.
        Button home = (Button) victoryDialog.findViewById(R.id.home);
        Button playAgain = (Button) victoryDialog.findViewById(R.id.play_again);
        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                // Relaunching creates a new instance whose arrays and scores start from their
                // initial values; the flag extra carries the sound setting over.
                victoryDialog.dismiss();
                Intent intent = new Intent(GamePlay3p5x5.this, GamePlay3p5x5.class);
                intent.putExtra("flag", soundFlag);
                finish();
                startActivity(intent);
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                // With a network and a loaded interstitial, the ad is shown, and the listener set
                // in loadInterstitialAd opens Home when it closes. In every other case the
                // activity simply finishes.
                if (ClsCommon.isNetworkAvailable(GamePlay3p5x5.this)) {
                    Log.e("1","1");
                    if (interstitialAd.isLoaded()){
                        Log.e("2","2");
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
        victoryDialog.show();
    }
    /**
     * Created and loaded once, from onCreate through loadInterstitialAd; the home and exit buttons
     * check isLoaded() before showing it.
     */
    InterstitialAd interstitialAd;
    /**
     * Builds the interstitial, takes its unit id from stored preferences when they are present or
     * from the ClsCommon constant otherwise, and starts loading with ClsCommon.GetAdRequest().
     * Requires sharePrefs to be set first.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        if (sharePrefs.isContains()) {
            interstitialAd.setAdUnitId(sharePrefs.getAdvInterId());
        } else {
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
        }
        interstitialAd.loadAd(ClsCommon.GetAdRequest());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                // Closing the ad ends the exit path. Home starts with NEW_TASK, CLEAR_TOP and
                // CLEAR_TASK, which clears the existing task before Home starts, so back from Home
                // does not return to this game; finish() then ends this activity.
                Intent intent = new Intent(getApplicationContext(), Home.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }
        });
    }

    private void setLineClickListeners() {
        lineButton1.setOnClickListener(new Line1ClickListener());
        lineButton2.setOnClickListener(new Line2ClickListener());
        lineButton3.setOnClickListener(new Line3ClickListener());
        lineButton4.setOnClickListener(new Line4ClickListener());
        lineButton5.setOnClickListener(new Line5ClickListener());
        lineButton6.setOnClickListener(new Line6ClickListener());
        lineButton7.setOnClickListener(new Line7ClickListener());
        lineButton8.setOnClickListener(new Line8ClickListener());
        lineButton9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The drawable is set before the drawn check, so tapping a line a second time
                // re-applies the drawable it already shows and changes nothing visible.
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                // Exactly one of turnStates[1..3] is 0 at all times: it starts on player 1 and
                // every branch sets exactly one zero, so when the line is free, one of these three
                // branches always runs. Example: player 1 to move is {_,0,1,1}, and this branch
                // makes it {_,1,0,1}, player 2.
                if (lineStates[9] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[9] = 1;
                } else if (lineStates[9] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[9] = 1;
                } else if (lineStates[9] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[9] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The turn has already moved on when updateBoard runs, and updateBoard relies on
                // that to work out who drew the line, so the state change must come first.
                updateBoard();
            }
        });
        lineButton10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The inner horizontal rows 10-13, 19-22 and 28-31 use the plain horizontal
                // drawable; only the outer rows use the _up or _down variants.
                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[10] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[10] = 1;
                } else if (lineStates[10] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[10] = 1;
                } else if (lineStates[10] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[10] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[11] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[11] = 1;
                } else if (lineStates[11] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[11] = 1;
                } else if (lineStates[11] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[11] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[12] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[12] = 1;
                } else if (lineStates[12] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[12] = 1;
                } else if (lineStates[12] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[12] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[13] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[13] = 1;
                } else if (lineStates[13] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[13] = 1;
                } else if (lineStates[13] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[13] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[14] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[14] = 1;
                } else if (lineStates[14] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[14] = 1;
                } else if (lineStates[14] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[14] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[15] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[15] = 1;
                } else if (lineStates[15] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[15] = 1;
                } else if (lineStates[15] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[15] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[16] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[16] = 1;
                } else if (lineStates[16] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[16] = 1;
                } else if (lineStates[16] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[16] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[17] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[17] = 1;
                } else if (lineStates[17] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[17] = 1;
                } else if (lineStates[17] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[17] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lineButton18.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[18] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[18] = 1;
                } else if (lineStates[18] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[18] = 1;
                } else if (lineStates[18] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[18] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[19] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[19] = 1;
                } else if (lineStates[19] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[19] = 1;
                } else if (lineStates[19] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[19] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[20] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[20] = 1;
                } else if (lineStates[20] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[20] = 1;
                } else if (lineStates[20] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[20] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[21] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[21] = 1;
                } else if (lineStates[21] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[21] = 1;
                } else if (lineStates[21] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[21] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[22] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[22] = 1;
                } else if (lineStates[22] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[22] = 1;
                } else if (lineStates[22] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[22] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[23] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[23] = 1;
                } else if (lineStates[23] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[23] = 1;
                } else if (lineStates[23] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[23] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[24] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[24] = 1;
                } else if (lineStates[24] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[24] = 1;
                } else if (lineStates[24] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[24] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton25.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[25] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[25] = 1;
                } else if (lineStates[25] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[25] = 1;
                } else if (lineStates[25] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[25] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton26.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[26] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[26] = 1;
                } else if (lineStates[26] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[26] = 1;
                } else if (lineStates[26] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[26] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton27.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[27] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[27] = 1;
                } else if (lineStates[27] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[27] = 1;
                } else if (lineStates[27] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[27] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton28.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[28] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[28] = 1;
                } else if (lineStates[28] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[28] = 1;
                } else if (lineStates[28] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[28] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton29.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[29] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[29] = 1;
                } else if (lineStates[29] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[29] = 1;
                } else if (lineStates[29] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[29] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton30.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[30] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[30] = 1;
                } else if (lineStates[30] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[30] = 1;
                } else if (lineStates[30] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[30] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton31.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
                if (lineStates[31] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[31] = 1;
                } else if (lineStates[31] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[31] = 1;
                } else if (lineStates[31] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[31] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton32.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[32] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[32] = 1;
                } else if (lineStates[32] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[32] = 1;
                } else if (lineStates[32] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[32] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton33.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[33] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[33] = 1;
                } else if (lineStates[33] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[33] = 1;
                } else if (lineStates[33] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[33] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton34.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[34] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[34] = 1;
                } else if (lineStates[34] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[34] = 1;
                } else if (lineStates[34] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[34] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton35.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[35] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[35] = 1;
                } else if (lineStates[35] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[35] = 1;
                } else if (lineStates[35] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[35] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton36.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[36] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[36] = 1;
                } else if (lineStates[36] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[36] = 1;
                } else if (lineStates[36] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[36] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton37.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineStates[37] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[37] = 1;
                } else if (lineStates[37] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[37] = 1;
                } else if (lineStates[37] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[37] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton38.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineStates[38] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[38] = 1;
                } else if (lineStates[38] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[38] = 1;
                } else if (lineStates[38] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[38] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton39.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineStates[39] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[39] = 1;
                } else if (lineStates[39] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[39] = 1;
                } else if (lineStates[39] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[39] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
        lineButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton40.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineStates[40] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[3] = 1;
                    turnStates[2] = 0;
                    lineStates[40] = 1;
                } else if (lineStates[40] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 1;
                    turnStates[3] = 0;
                    lineStates[40] = 1;
                } else if (lineStates[40] == 0 && turnStates[3] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    turnStates[3] = 1;
                    lineStates[40] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
    }

    /**
     * Scores the move just made. It scans all 16 boxes for four drawn sides that are not yet
     * claimed, paints each new one in the mover's colour and counts them. The listener has already
     * advanced the turn, so the mover is the player before the one marked: a marker on 2 means
     * player 1 moved, on 3 player 2, and on 1 player 3.
     */
    private void updateBoard() {
        // Counts the boxes closed by this single line: 0, 1 or 2, because a line borders at most
        // two boxes.
        int boxesNewlyClaimed = 0;
        // Box 1 needs top 1, right 6, left 5 and bottom 10. The boxClaimed test stops a completed
        // box from being counted again on later moves, since its lines stay drawn.
        if (lineStates[1] == 1 && lineStates[6] == 1 && lineStates[5] == 1 && lineStates[10] == 1 && boxClaimed[1] == 0) {
            // turnStates[1] == 0 means player 3 drew the line, so green is player 3's colour; in
            // the same way red belongs to player 1 (marker on 2) and blue to player 2 (marker on
            // 3).
            if (turnStates[1] == 0) {
                boxButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            // Marking the box claimed is what keeps it from scoring twice, whatever colour branch
            // ran above.
            boxClaimed[1] = 1;
            // Plain assignment is enough here because the counter starts at 0; the later boxes add
            // 1.
            boxesNewlyClaimed = 1;
        }
        if (lineStates[2] == 1 && lineStates[7] == 1 && lineStates[6] == 1 && lineStates[11] == 1 && boxClaimed[2] == 0) {
            if (turnStates[1] == 0) {
                boxButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[2] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[3] == 1 && lineStates[8] == 1 && lineStates[7] == 1 && lineStates[12] == 1 && boxClaimed[3] == 0) {
            if (turnStates[1] == 0) {
                boxButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[3] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        // Box 4 is the top-right box: top 4, right 9, left 8 and bottom 13.
        if (lineStates[4] == 1 && lineStates[9] == 1 && lineStates[8] == 1 && lineStates[13] == 1 && boxClaimed[4] == 0) {
            if (turnStates[1] == 0) {
                boxButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[4] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[10] == 1 && lineStates[14] == 1 && lineStates[15] == 1 && lineStates[19] == 1 && boxClaimed[5] == 0) {
            if (turnStates[1] == 0) {
                boxButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[5] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[11] == 1 && lineStates[15] == 1 && lineStates[16] == 1 && lineStates[20] == 1 && boxClaimed[6] == 0) {
            if (turnStates[1] == 0) {
                boxButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[6] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[12] == 1 && lineStates[16] == 1 && lineStates[17] == 1 && lineStates[21] == 1 && boxClaimed[7] == 0) {
            if (turnStates[1] == 0) {
                boxButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[7] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[13] == 1 && lineStates[17] == 1 && lineStates[18] == 1 && lineStates[22] == 1 && boxClaimed[8] == 0) {
            if (turnStates[1] == 0) {
                boxButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[8] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        // Box 9 opens the third row, with top 19, left 23, right 24 and bottom 28.
        if (lineStates[19] == 1 && lineStates[23] == 1 && lineStates[24] == 1 && lineStates[28] == 1 && boxClaimed[9] == 0) {
            if (turnStates[1] == 0) {
                boxButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[9] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[20] == 1 && lineStates[24] == 1 && lineStates[25] == 1 && lineStates[29] == 1 && boxClaimed[10] == 0) {
            if (turnStates[1] == 0) {
                boxButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[10] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[21] == 1 && lineStates[25] == 1 && lineStates[26] == 1 && lineStates[30] == 1 && boxClaimed[11] == 0) {
            if (turnStates[1] == 0) {
                boxButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[11] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[22] == 1 && lineStates[26] == 1 && lineStates[27] == 1 && lineStates[31] == 1 && boxClaimed[12] == 0) {
            if (turnStates[1] == 0) {
                boxButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[12] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        // Box 13 is in the bottom row; its bottom 37 and left 32 are outer lines, so it shares
        // only 28 and 33 with other boxes.
        if (lineStates[28] == 1 && lineStates[32] == 1 && lineStates[33] == 1 && lineStates[37] == 1 && boxClaimed[13] == 0) {
            if (turnStates[1] == 0) {
                boxButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[13] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[29] == 1 && lineStates[33] == 1 && lineStates[34] == 1 && lineStates[38] == 1 && boxClaimed[14] == 0) {
            if (turnStates[1] == 0) {
                boxButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[14] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        if (lineStates[30] == 1 && lineStates[34] == 1 && lineStates[35] == 1 && lineStates[39] == 1 && boxClaimed[15] == 0) {
            if (turnStates[1] == 0) {
                boxButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[15] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        // Box 16 is the last box; its right 36 and bottom 40 are outer lines.
        if (lineStates[31] == 1 && lineStates[35] == 1 && lineStates[36] == 1 && lineStates[40] == 1 && boxClaimed[16] == 0) {
            if (turnStates[1] == 0) {
                boxButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else if (turnStates[2] == 0) {
                boxButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[3] == 0) {
                boxButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            boxClaimed[16] = 1;
            boxesNewlyClaimed = boxesNewlyClaimed + 1;
        }
        // The player who closed a box scores and moves again
        if (boxesNewlyClaimed > 0) {
            if (turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                player3Score += boxesNewlyClaimed;
                // The point sound plays once per move, however many boxes it closed.
                if (soundFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnStates[2] == 0) {
                // A marker on player 2 means player 1 moved, so the marker returns to player 1 and
                // player 1 is credited.
                turnStates[1] = 0;
                turnStates[3] = 1;
                turnStates[2] = 1;
                player1Score += boxesNewlyClaimed;
                if (soundFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnStates[3] == 0) {
                // A marker on player 3 means player 2 moved, so the marker returns to player 2 and
                // player 2 is credited.
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                player2Score += boxesNewlyClaimed;
                if (soundFlag.equals("0")) {
                    pointSound.start();
                }
            }
        }
        String message;
        String dialogTitle;
        // This runs after any hand-back, so the icon follows the player who actually moves next:
        // the mover again after a capture, otherwise the next player in the cycle.
        if (turnStates[1] == 0) {
            player1ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnStates[2] == 0) {
            player2ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnStates[3] == 0) {
            player3ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player2ToPlayIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        }
        // Scores are redrawn on every valid move, even when none changed.
        player1ScoreText.setText(String.valueOf(player1Score));
        player2ScoreText.setText(String.valueOf(player2Score));
        player3ScoreText.setText(String.valueOf(player3Score));
        // Stays 0 for a tie and is passed as colorTitle, which gives the result dialog its black
        // title.
        int winner = 0;
        // 16 is the number of boxes, and the sum can reach it only once the last box is claimed.
        // Example: scores 7, 5 and 4 sum to 16, and player 1 wins with winner 1.
        if (player1Score + player2Score + player3Score == 16) {
            // A win needs a score strictly above both others; scores 6, 6 and 4 fail all three
            // tests and fall through to the tie branch.
            if (player1Score > player2Score && player1Score > player3Score) {
                message = getResources().getString(R.string.won);
                dialogTitle = getResources().getString(R.string.congratulation);
                winner = 1;
            } else if (player2Score > player1Score && player2Score > player3Score) {
                message = getResources().getString(R.string.won2);
                dialogTitle = getResources().getString(R.string.congratulation);
                winner = 2;
            } else if (player3Score > player1Score && player3Score > player2Score) {
                message = getResources().getString(R.string.won3);
                dialogTitle = getResources().getString(R.string.congratulation);
                winner = 3;
            } else {
                message = getResources().getString(R.string.tie);
                dialogTitle = getResources().getString(R.string.oops);
            }
            // The result dialog is not cancelable, so from here the game continues only through
            // its play-again or home button.
            showVictoryDialog(message, dialogTitle, winner, player1Score, player2Score, player3Score);
            return;
        }
    }

    /**
     * Creates a smart-banner AdView in code, sets its unit id the same way as the interstitial,
     * loads a default AdRequest and adds the view to bannerContainer. Needs sharePrefs and
     * bannerContainer to be set first, which onCreate does just before calling it.
     */
    public void loadBannerAd() {
        bannerAdView = new AdView(getApplicationContext());
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + sharePrefs.isContains());
        if (sharePrefs.isContains()) {
            bannerAdView.setAdUnitId(sharePrefs.getAdvBannerId());
        } else {
            bannerAdView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
        }
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Bundle bundle = new Bundle();
                bundle.putString("item_id", getResources().getString(R.string.app_name) + " Banner");
                bundle.putString("item_name", getResources().getString(R.string.app_name) + " Banner");
                bundle.putString("content_type", getResources().getString(R.string.app_name) + " Banner");
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        bannerContainer.addView(bannerAdView);
    }

    /**
     * Replaces the default back action: instead of finishing, it shows the exit dialog, whose
     * three buttons resume, restart or leave. Texts and listeners are set again on every press,
     * replacing the previous listeners.
     */
    @Override
    public void onBackPressed() {
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogMessage.setText(getResources().getString(R.string.msg));
        Button exit = (Button) exitDialog.findViewById(R.id.exit);
        Button restart = (Button) exitDialog.findViewById(R.id.restart);
        ((Button) exitDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                // Cancel only closes the dialog; the board, turn and scores stay as they were.
                exitDialog.dismiss();
            }
        });
        // The same relaunch as the result dialog's play-again button: a fresh instance with the
        // same sound flag.
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
                Intent intent = new Intent(GamePlay3p5x5.this, GamePlay3p5x5.class);
                intent.putExtra("flag", soundFlag);
                finish();
                startActivity(intent);
            }
        });
        // The same three-way exit as the result dialog's home button: an interstitial when online
        // and loaded, otherwise a plain finish.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundFlag.equals("0")) {
                    clickSound.start();
                }
                if (ClsCommon.isNetworkAvailable(GamePlay3p5x5.this)) {
                    Log.e("1","1");
                    if (interstitialAd.isLoaded()){
                        Log.e("2","2");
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
     * Sets up the screen in a fixed order: views, sounds and fonts, line listeners, both dialogs,
     * then the sound flag, preferences and ads. Later steps depend on earlier ones, as the
     * comments below show.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because they search this layout.
        setContentView(R.layout.game_play3p5x5);
        // Each line_N id goes to lineButtonN, so the lineStates index, the field and the view all
        // agree.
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
        // Each blank_box_N goes to boxButtonN, which updateBoard paints when box N closes.
        boxButton1 = (ImageButton) findViewById(R.id.blank_box_1);
        boxButton2 = (ImageButton) findViewById(R.id.blank_box_2);
        boxButton3 = (ImageButton) findViewById(R.id.blank_box_3);
        boxButton4 = (ImageButton) findViewById(R.id.blank_box_4);
        boxButton5 = (ImageButton) findViewById(R.id.blank_box_5);
        boxButton6 = (ImageButton) findViewById(R.id.blank_box_6);
        boxButton7 = (ImageButton) findViewById(R.id.blank_box_7);
        boxButton8 = (ImageButton) findViewById(R.id.blank_box_8);
        boxButton9 = (ImageButton) findViewById(R.id.blank_box_9);
        boxButton10 = (ImageButton) findViewById(R.id.blank_box_10);
        boxButton11 = (ImageButton) findViewById(R.id.blank_box_11);
        boxButton12 = (ImageButton) findViewById(R.id.blank_box_12);
        boxButton13 = (ImageButton) findViewById(R.id.blank_box_13);
        boxButton14 = (ImageButton) findViewById(R.id.blank_box_14);
        boxButton15 = (ImageButton) findViewById(R.id.blank_box_15);
        boxButton16 = (ImageButton) findViewById(R.id.blank_box_16);
        player1ToPlayIcon = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlayIcon = (ImageButton) findViewById(R.id.player_2_to_play);
        player3ToPlayIcon = (ImageButton) findViewById(R.id.player_3_to_play);
        player1ScoreText = (TextView) findViewById(R.id.player_1_score);
        player2ScoreText = (TextView) findViewById(R.id.player_2_score);
        player3ScoreText = (TextView) findViewById(R.id.player_3_score);
        // Created once per activity; onDestroy releases both.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);
        // Loaded once from the app's assets and shared by every score, title and dialog text view.
        Typeface lithosFont = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        TextView player1TitleText = (TextView) findViewById(R.id.player_1);
        player1ScoreText.setTypeface(lithosFont);
        player1TitleText.setTypeface(lithosFont);
        TextView player2TitleText = (TextView) findViewById(R.id.player_2);
        player2ScoreText.setTypeface(lithosFont);
        player2TitleText.setTypeface(lithosFont);
        TextView player3TitleText = (TextView) findViewById(R.id.player_3);
        player3ScoreText.setTypeface(lithosFont);
        player3TitleText.setTypeface(lithosFont);
        // Must follow the findViewById calls above, since it calls setOnClickListener on every
        // lineButton.
        setLineClickListeners();
        exitDialog = new Dialog(this);
        // Feature id 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView is
        // called on the dialog.
        exitDialog.requestWindowFeature(1);
        // Not cancelable, so the back key does not close it and one of its buttons must be used.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialogMessage = (TextView) exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);
        exitDialogMessage.setTypeface(lithosFont);
        exitDialogTitle.setTypeface(lithosFont);
        // The result dialog is set up the same way, with its own layout and the three final-score
        // views.
        victoryDialog = new Dialog(this);
        victoryDialog.requestWindowFeature(1);
        victoryDialog.setCancelable(false);
        victoryDialog.setContentView(R.layout.victory_dialog3p);
        victoryDialogMessage = (TextView) victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);
        player1FinalScoreText = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
        player2FinalScoreText = (TextView) victoryDialog.findViewById(R.id.player_2_final_score);
        player3FinalScoreText = (TextView) victoryDialog.findViewById(R.id.player_3_final_score);
        victoryDialogMessage.setTypeface(lithosFont);
        victoryDialogTitle.setTypeface(lithosFont);
        player1FinalScoreText.setTypeface(lithosFont);
        player2FinalScoreText.setTypeface(lithosFont);
        player3FinalScoreText.setTypeface(lithosFont);
        // Read here, before any click can happen, because every sound check and both relaunch
        // paths use it.
        soundFlag = getIntent().getStringExtra("flag");
        // Must exist before loadBannerAd and loadInterstitialAd, which both call isContains() on
        // it.
        sharePrefs = new SharePrefrClass(this);
        // Found before loadBannerAd, which adds the banner into it.
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the two players created in onCreate.
        clickSound.release();
        pointSound.release();
    }

    class Line1ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineStates[1] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[1] = 1;
            } else if (lineStates[1] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[1] = 1;
            } else if (lineStates[1] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[1] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line2ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineStates[2] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[2] = 1;
            } else if (lineStates[2] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[2] = 1;
            } else if (lineStates[2] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[2] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line3ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineStates[3] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[3] = 1;
            } else if (lineStates[3] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[3] = 1;
            } else if (lineStates[3] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line4ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineStates[4] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[4] = 1;
            } else if (lineStates[4] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[4] = 1;
            } else if (lineStates[4] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[4] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line5ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[5] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[5] = 1;
            } else if (lineStates[5] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[5] = 1;
            } else if (lineStates[5] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[5] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line6ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[6] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[6] = 1;
            } else if (lineStates[6] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[6] = 1;
            } else if (lineStates[6] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[6] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line7ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[7] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[7] = 1;
            } else if (lineStates[7] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[7] = 1;
            } else if (lineStates[7] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[7] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class Line8ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            lineButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[8] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[3] = 1;
                turnStates[2] = 0;
                lineStates[8] = 1;
            } else if (lineStates[8] == 0 && turnStates[2] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 1;
                turnStates[3] = 0;
                lineStates[8] = 1;
            } else if (lineStates[8] == 0 && turnStates[3] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                turnStates[3] = 1;
                lineStates[8] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }
}
