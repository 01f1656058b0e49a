/*
 * Runs a four-player dots-and-boxes game on a grid of 24 line buttons around 9 boxes, with
 * per-player scores, a turn marker, result and exit dialogs, click and point sounds, and banner
 * and interstitial ads. A tap on a line goes to its listener, which marks the edge in edgeTaken
 * and passes the turn to the next player in turnState, or shows a toast and stops if the line is
 * already drawn. updateBoard then finds boxes newly closed by that move, colors and claims them,
 * credits the mover and hands the turn back to them, refreshes the marker and scores, and opens
 * the result dialog once the scores add up to 9. The edgeTaken, turnState and boxClaimed arrays
 * and the four point counters are the game state these steps share. onCreate must bind views,
 * build the dialogs and read the sound flag and ad settings before any tap is handled.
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
 * Activity that owns the whole match; its state lives in fields and is reset only by starting a
 * fresh instance, as the play-again and restart buttons do.
 */
public class GamePlay4p4x4 extends AppCompatActivity {

    /**
     * Index n is set to 1 once lineButtonN has been drawn and stays 1 for the rest of the game.
     * The handlers and updateBoard read indices 1 to 24; box k in updateBoard needs its four edge
     * indices at 1, e.g. box 1 needs 1, 4, 5 and 8.
     */
    final int[] edgeTaken = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Exactly one of indices 1 to 4 holds 0 at a time: every line handler writes all four, and the
     * scoring branches in updateBoard move the 0 from one slot to another. The starting values
     * make player 1 move first; index 0 is not read.
     */
    final int[] turnState = {0, 0, 1, 1, 1};  // turnState[1..4]: 0 marks the player whose turn it is
    /**
     * Index k becomes 1 when box k (1 to 9) is colored and scored, so a later move touching a
     * finished box does not score it again.
     */
    final int[] boxClaimed = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Box cells in three rows of three, as the shared edges in updateBoard imply (box 4 sits under
     * box 1 via edge 8); a claimed box gets the mover's color.
     */
    private ImageButton blankBox1, blankBox2, blankBox3, blankBox4, blankBox5, blankBox6, blankBox7, blankBox8, blankBox9;
    private TextView player1ScoreView, player2ScoreView, player3ScoreView, player4ScoreView,
            victoryText, exitText, victoryDialogTitle, exitDialogTitle,
    player1FinalScoreView, player2FinalScoreView, player3FinalScoreView, player4FinalScoreView;
    /**
     * Points per player, one per box claimed; with 9 boxes, the four totals add up to 9 exactly
     * when the board is full, which updateBoard uses as its end test.
     */
    int player1Points = 0;
    int player2Points = 0;
    int player3Points = 0;
    int player4Points = 0;
    /**
     * Built once in onCreate with no title and not cancelable, so only their own buttons close
     * them.
     */
    private Dialog exitDialog;
    private Dialog victoryDialog;
    /**
     * Sounds for button taps and scored moves; played only when flag is "0" and released in
     * onDestroy.
     */
    private MediaPlayer clickSound;
    private MediaPlayer pointSound;
    /**
     * Turn markers: updateBoard gives the one for the player to move the to_play drawable and the
     * other three the trans drawable.
     */
    private ImageButton player1ToPlay, player2ToPlay, player3ToPlay, player4ToPlay;
    /**
     * Line buttons 1 to 24; button n is tied to edgeTaken[n] by its listener, and its picture
     * changes to a red line once tapped.
     */
    private ImageButton lineButton1, lineButton2, lineButton3, lineButton4, lineButton5, lineButton6, lineButton7, lineButton8,
            lineButton9, lineButton10, lineButton11, lineButton12, lineButton13, lineButton14, lineButton15, lineButton16,
            lineButton17, lineButton18, lineButton19, lineButton20, lineButton21, lineButton22, lineButton23, lineButton24;
    /**
     * Sound switch read from the launching Intent's "flag" extra: "0" turns sounds on. It is
     * copied into the Intent when the game restarts and is read with equals without a null check,
     * so the extra must be present.
     */
    private String flag;
    /**
     * Holds saved ad unit ids; when isContains() is true, its ids replace the ClsCommon defaults
     * for both the banner and the interstitial.
     */
    SharePrefrClass sharePrefs;
    private AdView bannerAdView;
    RelativeLayout bannerContainer;
    /**
     * Created and loaded in setupInterstitialAd during onCreate, then shown from the home and exit
     * buttons; closing it sends the user to Home.
     */
    InterstitialAd interstitialAd;
    /**
     * Fills the victory dialog with a title, a message and the four final scores, colors the title
     * strip for the leading player, wires its buttons and shows it. player_on_top is 1 to 4 for a
     * sole leader, or 0 when the top score is shared. updateBoard calls it when the scores reach
     * 9; by then every edge is drawn, since each edge borders a box, so later taps only reach the
     * invalid-move toast.
     */
    private void showResultDialog(String shownString, String title, int player_on_top, int player1Score, int player2Score, int player3Score, int player4Score) {

        // Sound plays only when flag is "0"; the same check guards every sound started in this
        // class.
        if (flag.equals("0")) {
            clickSound.start();
        }
        victoryDialogTitle.setText(title);
        // Strip colors mirror the box colors used in updateBoard: player 1 red, 2 blue, 3 green, 4
        // yellow, and black when no single player leads. Any value other than 0 to 3 falls to
        // yellow.
        if (player_on_top == 0) {
            victoryDialogTitle.setBackgroundResource(R.color.black);
        } else if (player_on_top == 1) {
            victoryDialogTitle.setBackgroundResource(R.color.google_red);
        } else if (player_on_top == 2) {
            victoryDialogTitle.setBackgroundResource(R.color.google_blue);
        } else if (player_on_top == 3) {
            victoryDialogTitle.setBackgroundResource(R.color.google_green);
        } else {
            victoryDialogTitle.setBackgroundResource(R.color.google_yellow);
        }
        victoryText.setText(shownString);
        // Scores come in as arguments rather than being read from the fields, so the dialog shows
        // the values updateBoard just tested.
        player1FinalScoreView.setText(String.valueOf(player1Score));
        player2FinalScoreView.setText(String.valueOf(player2Score));
        player3FinalScoreView.setText(String.valueOf(player3Score));
        player4FinalScoreView.setText(String.valueOf(player4Score));


        Button homeButton = (Button) victoryDialog.findViewById(R.id.home);

        // Play again finishes this activity and starts a new instance with the same flag, which
        // brings fresh arrays and zero scores. setOnClickListener replaces any earlier listener,
        // so calling this method again would not stack handlers.
        victoryDialog.findViewById(R.id.play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                victoryDialog.dismiss();
                Intent i = new Intent(GamePlay4p4x4.this, GamePlay4p4x4.class);
                i.putExtra("flag", flag);
                // finish() before startActivity takes the finished board off the back stack, so
                // Back from the new game does not return to it.
                finish();
                startActivity(i);
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                // Home takes the ad path only when the network check passes and the interstitial
                // has finished loading; then the dialog closes, the ad shows, and leaving happens
                // later in onAdClosed. In the other two cases the dialog closes and the activity
                // finishes at once.
                if (ClsCommon.isNetworkAvailable(GamePlay4p4x4.this))
                {
                    Log.e("1","1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2","2");
                        victoryDialog.dismiss();
                        interstitialAd.show();
                    } else
                    {
                        victoryDialog.dismiss();
                        finish();
                    }
                } else
                {
                    victoryDialog.dismiss();
                    finish();
                }


            }
        });

        victoryDialog.show();
    }
    /**
     * Builds the interstitial with the saved unit id or the ClsCommon default, starts loading it,
     * and attaches a listener whose close callback opens Home. sharePrefs must be set before this
     * runs, as onCreate does.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // isContains() decides between the saved unit id and the ClsCommon constant; setupBannerAd
        // makes the same choice for the banner.
        if (sharePrefs.isContains())
        {
            interstitialAd.setAdUnitId(sharePrefs.getAdvInterId());
        }
        else {
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
        }
        // Loading begins right away with the request built by ClsCommon.GetAdRequest(); the
        // listener is attached after the load call.
        interstitialAd.loadAd(ClsCommon.GetAdRequest());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed","onAdClosed");
                super.onAdClosed();
                // Closing the ad sends the user to Home. CLEAR_TASK together with NEW_TASK drops
                // the game from the back stack.
                Intent i = new Intent(getApplicationContext(), Home.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }

            // A finished load is only logged; readiness is checked later through isLoaded() in the
            // home and exit buttons.
            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded","onAdLoaded");
                super.onAdLoaded();
            }
        });

    }
    /**
     * Attaches a click handler to every line button. Buttons 1 to 8 use the named inner classes
     * below and 9 to 24 use anonymous classes, but all 24 run the same steps for their own index:
     * mark the edge, advance the turn in the order 1, 2, 3, 4, 1, then call updateBoard. A change
     * to move handling has to be made in all 24 handlers.
     */
    private void setupLineListeners() {
        lineButton1.setOnClickListener(new LineOneListener());
        lineButton2.setOnClickListener(new LineTwoListener());
        lineButton3.setOnClickListener(new LineThreeListener());
        lineButton4.setOnClickListener(new LineFourListener());
        lineButton5.setOnClickListener(new LineFiveListener());
        lineButton6.setOnClickListener(new LineSixListener());
        lineButton7.setOnClickListener(new LineSevenListener());
        lineButton8.setOnClickListener(new LineEightListener());
        lineButton9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The red picture is set before the validity check; on a repeat tap the line is
                // already red, so an invalid tap shows nothing new but the toast.
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                // Player 1 moved: the 0 goes to slot 2, so player 2 is next unless updateBoard
                // finds a closed box and gives the turn back.
                if (edgeTaken[9] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[9] = 1;
                }else if (edgeTaken[9] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[9] = 1;
                }else if (edgeTaken[9] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[9] = 1;
                } else if (edgeTaken[9] == 0 && turnState[4] == 0) {
                    edgeTaken[9] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs with turnState already pointing at the next player; updateBoard works out
                // who moved from that.
                updateBoard();
            }
        });
        lineButton10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (edgeTaken[10] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[10] = 1;
                }else if (edgeTaken[10] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[10] = 1;
                }else if (edgeTaken[10] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[10] = 1;
                } else if (edgeTaken[10] == 0 && turnState[4] == 0) {
                    edgeTaken[10] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (edgeTaken[11] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[11] = 1;
                }else if (edgeTaken[11] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[11] = 1;
                }else if (edgeTaken[11] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[11] = 1;
                } else if (edgeTaken[11] == 0 && turnState[4] == 0) {
                    edgeTaken[11] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (edgeTaken[12] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[12] = 1;
                }else if (edgeTaken[12] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[12] = 1;
                }else if (edgeTaken[12] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[12] = 1;
                } else if (edgeTaken[12] == 0 && turnState[4] == 0) {
                    edgeTaken[12] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (edgeTaken[13] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[13] = 1;
                }else if (edgeTaken[13] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[13] = 1;
                }else if (edgeTaken[13] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[13] = 1;
                } else if (edgeTaken[13] == 0 && turnState[4] == 0) {
                    edgeTaken[13] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                if (edgeTaken[14] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[14] = 1;
                }else if (edgeTaken[14] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[14] = 1;
                }else if (edgeTaken[14] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[14] = 1;
                } else if (edgeTaken[14] == 0 && turnState[4] == 0) {
                    edgeTaken[14] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (edgeTaken[15] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[15] = 1;
                }else if (edgeTaken[15] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[15] = 1;
                }else if (edgeTaken[15] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[15] = 1;
                } else if (edgeTaken[15] == 0 && turnState[4] == 0) {
                    edgeTaken[15] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (edgeTaken[16] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[16] = 1;
                }else if (edgeTaken[16] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[16] = 1;
                }else if (edgeTaken[16] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[16] = 1;
                } else if (edgeTaken[16] == 0 && turnState[4] == 0) {
                    edgeTaken[16] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (edgeTaken[17] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[17] = 1;
                }else if (edgeTaken[17] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[17] = 1;
                }else if (edgeTaken[17] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[17] = 1;
                } else if (edgeTaken[17] == 0 && turnState[4] == 0) {
                    edgeTaken[17] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                if (edgeTaken[18] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[18] = 1;
                }else if (edgeTaken[18] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[18] = 1;
                }else if (edgeTaken[18] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[18] = 1;
                } else if (edgeTaken[18] == 0 && turnState[4] == 0) {
                    edgeTaken[18] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (edgeTaken[19] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[19] = 1;
                }else if (edgeTaken[19] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[19] = 1;
                }else if (edgeTaken[19] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[19] = 1;
                } else if (edgeTaken[19] == 0 && turnState[4] == 0) {
                    edgeTaken[19] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (edgeTaken[20] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[20] = 1;
                }else if (edgeTaken[20] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[20] = 1;
                }else if (edgeTaken[20] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[20] = 1;
                } else if (edgeTaken[20] == 0 && turnState[4] == 0) {
                    edgeTaken[20] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (edgeTaken[21] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[21] = 1;
                }else if (edgeTaken[21] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[21] = 1;
                }else if (edgeTaken[21] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[21] = 1;
                } else if (edgeTaken[21] == 0 && turnState[4] == 0) {
                    edgeTaken[21] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (edgeTaken[22] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[22] = 1;
                }else if (edgeTaken[22] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[22] = 1;
                }else if (edgeTaken[22] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[22] = 1;
                } else if (edgeTaken[22] == 0 && turnState[4] == 0) {
                    edgeTaken[22] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (edgeTaken[23] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[23] = 1;
                }else if (edgeTaken[23] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[23] = 1;
                }else if (edgeTaken[23] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[23] = 1;
                } else if (edgeTaken[23] == 0 && turnState[4] == 0) {
                    edgeTaken[23] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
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

                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (edgeTaken[24] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    edgeTaken[24] = 1;
                }else if (edgeTaken[24] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    edgeTaken[24] = 1;
                }else if (edgeTaken[24] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    edgeTaken[24] = 1;
                } else if (edgeTaken[24] == 0 && turnState[4] == 0) {
                    edgeTaken[24] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                updateBoard();
            }
        });
    }

    class LineEightListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

            if (edgeTaken[8] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[8] = 1;
            } else if (edgeTaken[8] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[8] = 1;
            } else if (edgeTaken[8] == 0 && turnState[3] == 0) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[8] = 1;
            } else if (edgeTaken[8] == 0 && turnState[4] == 0) {
                edgeTaken[8] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            }  else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineSevenListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

            if (edgeTaken[7] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[7] = 1;
            } else if (edgeTaken[7] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[7] = 1;
            } else if (edgeTaken[7] == 0 && turnState[3] == 0) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[7] = 1;
            } else if (edgeTaken[7] == 0 && turnState[4] == 0) {
                edgeTaken[7] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineSixListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

            if (edgeTaken[6] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[6] = 1;
            } else if (edgeTaken[6] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[6] = 1;
            } else if (edgeTaken[6] == 0 && turnState[3] == 0) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[6] = 1;
            } else if (edgeTaken[6] == 0 && turnState[4] == 0) {
                edgeTaken[6] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineFiveListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

            if (edgeTaken[5] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[5] = 1;
            } else if (edgeTaken[5] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[5] = 1;
            } else if (edgeTaken[5] == 0 && turnState[3] == 0) {
                // Here edgeTaken is set before the turn slots; the order inside a branch has no
                // effect because nothing reads them until updateBoard.
                edgeTaken[5] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
            } else if (edgeTaken[5] == 0 && turnState[4] == 0) {
                edgeTaken[5] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineFourListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

            if (edgeTaken[4] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[4] = 1;
            } else if (edgeTaken[4] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[4] = 1;
            } else if (edgeTaken[4] == 0 && turnState[3] == 0) {
                edgeTaken[4] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
            } else if (edgeTaken[4] == 0 && turnState[4] == 0) {
                edgeTaken[4] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineThreeListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));

            if (edgeTaken[3] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[3] = 1;
            } else if (edgeTaken[3] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[3] = 1;
            } else if (edgeTaken[3] == 0 && turnState[3] == 0) {
                edgeTaken[3] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
            } else if (edgeTaken[3] == 0 && turnState[4] == 0) {
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineTwoListener implements View.OnClickListener {

        public void onClick(View v) {

            lineButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));

            if (edgeTaken[2] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[2] = 1;
            } else if (edgeTaken[2] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[2] = 1;
            } else if (edgeTaken[2] == 0 && turnState[3] == 0) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[2] = 1;
            } else if (edgeTaken[2] == 0 && turnState[4] == 0) {
                edgeTaken[2] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }

    class LineOneListener implements View.OnClickListener {
        public void onClick(View v) {

            lineButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));

            if (edgeTaken[1] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                edgeTaken[1] = 1;
            } else if (edgeTaken[1] == 0 && turnState[2] == 0) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                edgeTaken[1] = 1;
            } else if (edgeTaken[1] == 0 && turnState[3] == 0) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[1] = 1;
            } else if (edgeTaken[1] == 0 && turnState[4] == 0) {
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
                edgeTaken[1] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            updateBoard();
        }
    }
    /**
     * Scores the move just made. It checks the nine boxes against edgeTaken, claims newly closed
     * ones in the mover's color, and if at least one closed, credits the mover and gives them the
     * turn again; then it redraws the turn markers and scores and tests for the end of the game.
     * It relies on the caller having already advanced turnState, so the mover is the player just
     * before the one marked with 0.
     */
    private void updateBoard() {
        // Boxes closed by this move: 0, 1 or 2, since a line borders at most two boxes. The
        // boxClaimed test keeps boxes closed on earlier moves out of the count.
        int i = 0;
        // Box 1 needs edges 1 (top), 4 (left), 5 (right) and 8 (bottom). The color comes from the
        // slot now at 0, one player past the mover: slot 1 at 0 means player 4 drew the line, so
        // yellow; slot 2 means player 1, red; slot 3 means player 2, blue; slot 4 means player 3,
        // green.
        if (edgeTaken[1] == 1 && edgeTaken[4] == 1 && edgeTaken[5] == 1 && edgeTaken[8] == 1 && boxClaimed[1] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[1] = 1;
        }
        if (edgeTaken[2] == 1 && edgeTaken[5] == 1 && edgeTaken[6] == 1 && edgeTaken[9] == 1 && boxClaimed[2] == 0) {
            if (turnState[1] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[2] = 1;
            i = i + 1;
        }
        // Box 3: edges 3, 6, 7 and 10.
        if (edgeTaken[3] == 1 && edgeTaken[6] == 1 && edgeTaken[7] == 1 && edgeTaken[10] == 1 && boxClaimed[3] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[3] = 1;
        }
        // Box 4, first box of the middle row: edges 8, 11, 12 and 15.
        if (edgeTaken[8] == 1 && edgeTaken[11] == 1 && edgeTaken[12] == 1 && edgeTaken[15] == 1 && boxClaimed[4] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[4] = 1;
        }
        // Box 5, the center box, has no outer edge: each of 9, 12, 13 and 16 is shared with a
        // neighbor.
        if (edgeTaken[9] == 1 && edgeTaken[12] == 1 && edgeTaken[13] == 1 && edgeTaken[16] == 1 && boxClaimed[5] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[5] = 1;
        }
        // Box 6: edges 10, 13, 14 and 17.
        if (edgeTaken[10] == 1 && edgeTaken[13] == 1 && edgeTaken[14] == 1 && edgeTaken[17] == 1 && boxClaimed[6] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[6] = 1;
        }
        // Box 7, first box of the bottom row: edges 15, 18, 19 and 22.
        if (edgeTaken[15] == 1 && edgeTaken[18] == 1 && edgeTaken[19] == 1 && edgeTaken[22] == 1 && boxClaimed[7] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[7] = 1;
        }
        // Box 8: edges 16, 19, 20 and 23.
        if (edgeTaken[16] == 1 && edgeTaken[19] == 1 && edgeTaken[20] == 1 && edgeTaken[23] == 1 && boxClaimed[8] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[8] = 1;
        }
        // Box 9: edges 17, 20, 21 and 24.
        if (edgeTaken[17] == 1 && edgeTaken[20] == 1 && edgeTaken[21] == 1 && edgeTaken[24] == 1 && boxClaimed[9] == 0) {
            i = i + 1;
            if (turnState[1] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            boxClaimed[9] = 1;
        }

        if (i > 0) {
            if (turnState[1] == 0) {  // player 4 closed the boxes: score them and give player 4 the turn again
                turnState[1] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[3] = 1;
                player4Points = player4Points + i;
                // The point sound plays once per scoring move, however many boxes closed.
                if(flag.equals("0"))
                    pointSound.start();

            }  else if (turnState[2] == 0) {  // player 1 closed the boxes: score them and give player 1 the turn again
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[3] = 1;
                turnState[2] = 1;
                player1Points = player1Points + i;
                if(flag.equals("0"))
                    pointSound.start();
            } else if (turnState[3] == 0) {  // player 2 closed the boxes: score them and give player 2 the turn again
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                 player2Points = player2Points + i;
                if(flag.equals("0"))
                    pointSound.start();
            } else if (turnState[4] == 0) {  // player 3 closed the boxes: score them and give player 3 the turn again
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                player3Points = player3Points + i;
                if(flag.equals("0"))
                    pointSound.start();
            }
        }
        // Runs after the scoring step, so the marker shows who moves next, including a player who
        // has just scored and plays again.
        if (turnState[1] == 0) { // player 1 turn
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[2] == 0) { // player 2 turn
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[3] == 0) { // player 3 turn
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[4] == 0) { // player 4 turn
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        }

        // Scores are redrawn on every valid move, whether or not anything was scored.
        player1ScoreView.setText(String.valueOf(player1Points));
        player2ScoreView.setText(String.valueOf(player2Points));
        player3ScoreView.setText(String.valueOf(player3Points));
        player4ScoreView.setText(String.valueOf(player4Points));

        // All 9 boxes are claimed exactly when the points add up to 9, since a box adds one point
        // when claimed and cannot be claimed twice.
        if (player1Points + player2Points + player3Points + player4Points == 9) {
            String shownString = "";
            int player_on_top = 0;
            String title = "";
            // A winner needs strictly more points than each of the other three. Example: 4, 2, 2,
            // 1 makes player 1 the winner; 3, 3, 2, 1 has no sole leader and goes to the tie
            // branch with player_on_top 0.
            if (player1Points > player2Points && player1Points > player3Points && player1Points > player4Points) {
                title = getResources().getString(R.string.won);
                shownString = getResources().getString(R.string.congratulation);
                player_on_top = 1;

            } else if (player2Points > player1Points && player2Points > player3Points && player2Points > player4Points) {
                title = getResources().getString(R.string.won2);
                shownString = getResources().getString(R.string.congratulation);
                player_on_top = 2;
            } else if (player3Points > player1Points && player3Points > player2Points && player3Points > player4Points) {
                title = getResources().getString(R.string.won3);
                shownString = getResources().getString(R.string.congratulation);
                player_on_top = 3;
            } else if (player4Points > player1Points && player4Points > player2Points && player4Points > player3Points) {
                title = getResources().getString(R.string.won4);
                shownString = getResources().getString(R.string.congratulation);
                player_on_top = 4;
            } else {
                title = getResources().getString(R.string.tie);
                shownString = getResources().getString(R.string.oops);
                player_on_top = 0;
            }
            showResultDialog(title, shownString, player_on_top, player1Points, player2Points, player3Points, player4Points);
        }
    }

    /**
     * Creates a smart banner, picks its unit id from sharePrefs or the ClsCommon default, starts a
     * load, and adds it to bannerContainer. bannerContainer and sharePrefs must both be set first,
     * which onCreate does just before the call.
     */
    public void setupBannerAd() {
        bannerAdView = new AdView(getApplicationContext());
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + sharePrefs.isContains());
        if (sharePrefs.isContains()) {
            bannerAdView.setAdUnitId(sharePrefs.getAdvBannerId());
        } else {
            bannerAdView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
        }

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                Bundle params = new Bundle();
                params.putString("item_id", getResources().getString(R.string.app_name)  + " Banner");
                params.putString("item_name", getResources().getString(R.string.app_name)  + " Banner");
                params.putString("content_type", getResources().getString(R.string.app_name)  + " Banner");


            }
        });
        // The banner uses a new AdRequest.Builder request, unlike the interstitial, which takes
        // ClsCommon.GetAdRequest().
        AdRequest request = new AdRequest.Builder().build();
        bannerAdView.loadAd(request);
        bannerContainer.addView(bannerAdView);

    }
    /**
     * Back does not finish the activity by itself; it opens the exit dialog, whose restart and
     * exit buttons are the ways out and whose cancel button returns to the game.
     */
    @Override
    public void onBackPressed() {

        if (flag.equals("0")) {
            clickSound.start();
        }
        // The dialog's views exist from onCreate, so the title and message can be set after
        // show().
        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitText.setText(getResources().getString(R.string.msg));

        // Button listeners are reattached on every Back press; each call replaces the previous
        // listener rather than adding another.
        Button exitButton = (Button) exitDialog.findViewById(R.id.exit);
        Button restartButton = (Button) exitDialog.findViewById(R.id.restart);

        // Cancel only closes the dialog; the game state is untouched and play continues with the
        // same player to move.
        exitDialog.findViewById(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag.equals("0")) {
                            clickSound.start();
                        }
                        exitDialog.dismiss();

                    }
                });

        // Restart works like Play again in the victory dialog: a new instance with the same flag,
        // started after this one finishes.
        restartButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
                Intent i = new Intent(GamePlay4p4x4.this, GamePlay4p4x4.class);
                i.putExtra("flag", flag);
                finish();
                startActivity(i);
            }
        });
        // Exit follows the same ad-or-finish path as the victory dialog's home button; when the ad
        // is shown, onAdClosed opens Home.
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                if (ClsCommon.isNetworkAvailable(GamePlay4p4x4.this))
                {
                    Log.e("1","1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2","2");
                        exitDialog.dismiss();
                        interstitialAd.show();
                    } else
                    {
                        exitDialog.dismiss();
                        finish();
                    }
                } else
                {
                    exitDialog.dismiss();
                    finish();
                }
            }
        });
    }
    /**
     * Binds views, loads sounds and the font, wires line listeners, builds both dialogs, reads
     * flag, then sets up ads. Ad setup must follow the sharePrefs and bannerContainer assignments.
     * flag is read after setupLineListeners, which works because it is read only inside
     * updateBoard, the dialogs and onBackPressed, all after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play4p4x4);
        // find the line buttons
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
        // this will be used to color the box
        blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
        blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
        blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
        blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
        blankBox5 = (ImageButton) findViewById(R.id.blank_box_5);
        blankBox6 = (ImageButton) findViewById(R.id.blank_box_6);
        blankBox7 = (ImageButton) findViewById(R.id.blank_box_7);
        blankBox8 = (ImageButton) findViewById(R.id.blank_box_8);
        blankBox9 = (ImageButton) findViewById(R.id.blank_box_9);
        // this is used to display the to_play icon on the top
        player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
        player3ToPlay = (ImageButton) findViewById(R.id.player_3_to_play);
        player4ToPlay = (ImageButton) findViewById(R.id.player_4_to_play);
        //this is used to display the player scores
        player1ScoreView = (TextView) findViewById(R.id.player_1_score);
        player2ScoreView = (TextView) findViewById(R.id.player_2_score);
        player3ScoreView = (TextView) findViewById(R.id.player_3_score);
        player4ScoreView = (TextView) findViewById(R.id.player_4_score);
        // click and point sounds
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);

        // set the lithos font on the headings and scores
        Typeface fontLithos = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        TextView headingview1 = (TextView) findViewById(R.id.player_1);
        player1ScoreView.setTypeface(fontLithos);
        headingview1.setTypeface(fontLithos);

        TextView headingview2 = (TextView) findViewById(R.id.player_2);
        player2ScoreView.setTypeface(fontLithos);
        headingview2.setTypeface(fontLithos);

        TextView headingview3 = (TextView) findViewById(R.id.player_3);
        player3ScoreView.setTypeface(fontLithos);
        headingview3.setTypeface(fontLithos);

        TextView headingview4 = (TextView) findViewById(R.id.player_4);
        player4ScoreView.setTypeface(fontLithos);
        headingview4.setTypeface(fontLithos);
        // Must follow the binding of all 24 line buttons above, since the handlers are attached to
        // those fields.
        setupLineListeners();

        /**
        * Custom dialog shown when the user presses the back button.
        *
        *  exitDialog.findViewById(R.id.cancel) Button for cancel
        *  exitDialog.findViewById(R.id.restart) Button to restart the game
        *  exitDialog.findViewById(R.id.exit) Button to leave the game
        * */

        exitDialog = new Dialog(this);
        // No title bar and not cancelable: Back or an outside touch does not close it, so the user
        // has to pick cancel, restart or exit.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);

        exitText = (TextView) exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);
        exitText.setTypeface(fontLithos);
        exitDialogTitle.setTypeface(fontLithos);

        /**
        * Custom dialog shown when the game with 4 players ends.
        * R.id.play_again button starts a new game
        * R.id.home button leaves the game
        */
        victoryDialog = new Dialog(this);
        victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Also not cancelable, so the finished game can be left only through play again or home.
        victoryDialog.setCancelable(false);
        victoryDialog.setContentView(R.layout.victory_dialog4p);

        victoryText = (TextView) victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);

        // Final score views inside the victory dialog, filled by showResultDialog.
        player1FinalScoreView = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
        player2FinalScoreView = (TextView) victoryDialog.findViewById(R.id.player_2_final_score);
        player3FinalScoreView = (TextView) victoryDialog.findViewById(R.id.player_3_final_score);
        player4FinalScoreView = (TextView) victoryDialog.findViewById(R.id.player_4_final_score);
        victoryText.setTypeface(fontLithos);
        victoryDialogTitle.setTypeface(fontLithos);
        player1FinalScoreView.setTypeface(fontLithos);
        player2FinalScoreView.setTypeface(fontLithos);
        player3FinalScoreView.setTypeface(fontLithos);
        player4FinalScoreView.setTypeface(fontLithos);

        // Must come from the launching Intent; both restart paths pass it on unchanged.
        flag = getIntent().getStringExtra("flag");

        // Created before both ad setups, which read saved ad unit ids from it.
        sharePrefs = new SharePrefrClass(this);
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);
        setupBannerAd();
        // Loading starts here, so by the time the home or exit button checks isLoaded() the ad has
        // had the whole game to load.
        setupInterstitialAd();
    }

    /**
     * Frees both MediaPlayers created in onCreate; no sound may be started after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSound.release();
        pointSound.release();
    }
}
