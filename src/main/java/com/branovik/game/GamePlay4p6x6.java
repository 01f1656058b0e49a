/*
 * Runs one four-player game of lines and boxes on a grid of 25 boxes bounded by 60 lines, with a
 * result dialog, an exit dialog, a banner ad and an interstitial ad. Each of the 60 line buttons
 * has a click handler that checks that its line is free, marks it in boardState and passes the
 * turn on by rewriting turnState, and then calls refreshBoard. refreshBoard scans all 25 boxes,
 * paints and counts any newly closed ones, gives the turn back to a scorer and updates the scores.
 * Once the four totals reach 25, it opens the result dialog. onCreate must look up every view,
 * bind the listeners and build both dialogs before any click can arrive.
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

// Four-player game screen on a 6x6 dot board.
public class GamePlay4p6x6 extends AppCompatActivity {

    /**
     * Message line of confirmDialog, looked up in onCreate from the exit_dialog layout and given
     * its text again on every back press.
     */
    private TextView exitDialogText;
    /**
     * Title view of gameOverDialog. showResultDialog writes its second string argument here and
     * chooses the background colour from colorIndex.
     */
    private TextView resultTitleView;
    /**
     * Built once in onCreate from victory_dialog4p and made non-cancelable. It is filled and shown
     * only by showResultDialog when all 25 boxes are taken.
     */
    private Dialog gameOverDialog;
    /**
     * Built once in onCreate from exit_dialog and made non-cancelable. onBackPressed shows it and
     * rewires its restart, cancel and exit buttons each time.
     */
    private Dialog confirmDialog;
    /**
     * Copied from the "flag" intent extra in onCreate. Every sound call runs only when it equals
     * "0", and both restart paths pass it unchanged to the new game.
     */
    private String gameFlag;
    /**
     * Banner view created in setupBannerAd and added to bannerLayout. It is not read anywhere else
     * in this class.
     */
    private AdView adView;
    /**
     * Short click sound, started on dialog button presses and on the back press when gameFlag is
     * "0". onDestroy releases it.
     */
    private MediaPlayer clickSound;
    /**
     * The four FinalScore views live inside gameOverDialog and are written once, in
     * showResultDialog. The four ScoreView fields are on the board itself and refreshBoard
     * rewrites them after every accepted move.
     */
    private TextView player1FinalScoreView;
    private TextView player1ScoreView;
    private TextView player2FinalScoreView;
    private TextView player2ScoreView;
    private TextView player3FinalScoreView;
    private TextView player3ScoreView;
    private TextView player4FinalScoreView;
    private TextView player4ScoreView;
    /**
     * Played by refreshBoard only when a move closes at least one box and gameFlag is "0".
     * onDestroy releases it.
     */
    private MediaPlayer pointSound;
    /**
     * Title line of confirmDialog, set to the exit string on each back press.
     */
    private TextView exitDialogTitle;
    /**
     * Body text of gameOverDialog. showResultDialog writes its first string argument here, which
     * is the won or tie string from refreshBoard.
     */
    private TextView victoryDialogText;
    /**
     * Created and loaded at the end of onCreate. Both exit buttons ask isLoaded() at click time,
     * and its listener's onAdClosed is what starts Home after the ad is shown.
     */
    InterstitialAd interstitialAd;
    /**
     * Container from the main layout that receives the banner AdView. It must be assigned before
     * setupBannerAd runs.
     */
    RelativeLayout bannerLayout;
    /**
     * Created in onCreate before both ad setups. isContains() decides whether the ad unit IDs come
     * from here or from the ClsCommon constants.
     */
    SharePrefrClass prefs;

    /**
     * lineButtonN always pairs with boardState[N] and R.id.line_N. Its handler paints it and reads
     * and writes only that slot of boardState.
     */
    private ImageButton lineButton4, lineButton5, lineButton1, lineButton2, lineButton3, lineButton6, lineButton7, lineButton8,
            lineButton9, lineButton10, lineButton11, lineButton12, lineButton13, lineButton14, lineButton15, lineButton16,
            lineButton17, lineButton18, lineButton19, lineButton20, lineButton21, lineButton22, lineButton23, lineButton24,
            lineButton25, lineButton26, lineButton27, lineButton28, lineButton29, lineButton30, lineButton31, lineButton32,
            lineButton33, lineButton34, lineButton35, lineButton36, lineButton37, lineButton38, lineButton39, lineButton40,
            lineButton41, lineButton42, lineButton43, lineButton44, lineButton45, lineButton46, lineButton47, lineButton48,
            lineButton49, lineButton50, lineButton51, lineButton52, lineButton53, lineButton54, lineButton55, lineButton56,
            lineButton57, lineButton58, lineButton59, lineButton60;

    /**
     * blankBoxN is the view refreshBoard paints in the scorer's colour when box N closes.
     * boxClaimed[N] records that it has been painted.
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
    private ImageButton blankBox10;
    private ImageButton blankBox11;
    private ImageButton blankBox12;
    private ImageButton blankBox13;
    private ImageButton blankBox14;
    private ImageButton blankBox15;
    private ImageButton blankBox16;
    private ImageButton blankBox17;
    private ImageButton blankBox18;
    private ImageButton blankBox19;
    private ImageButton blankBox20;
    private ImageButton blankBox21;
    private ImageButton blankBox22;
    private ImageButton blankBox23;
    private ImageButton blankBox24;
    private ImageButton blankBox25;
    /**
     * Turn indicators. After each accepted move, refreshBoard gives the to_play drawable to the
     * one player whose turnState slot is 0 and the trans drawable to the other three.
     */
    private ImageButton player1ToPlay;
    private ImageButton player2ToPlay;
    private ImageButton player3ToPlay;
    private ImageButton player4ToPlay;

    /**
     * One slot per board line, indexed 1 to 60: 0 while the line is free and 1 once it is drawn.
     * No handler or box test reads slot 0. Slots only ever go from 0 to 1, and only in an accepted
     * branch of a line handler.
     */
    final int[] boardState = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Turn flags for players 1 to 4 in slots 1 to 4. After each handler and after refreshBoard,
     * exactly one of those slots holds 0, and that player moves next. The initial values make
     * player 1 start.
     */
    final int[] turnState = {0, 0, 1, 1, 1};
    /**
     * boxClaimed[N] becomes 1 the first time refreshBoard finds all four lines of box N drawn.
     * Indices 1 to 25 are used and slot 0 is never read. Once set, it is never cleared within a
     * game.
     */
    final int[] boxClaimed = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Boxes won by each player. They only grow, by the count of boxes closed in one move. Each box
     * is counted once, so their sum never passes 25, the value that ends the game.
     */
    int player1Count = 0;
    int player2Count = 0;
    int player3Count = 0;
    int player4Count = 0;

    /**
     * Fills and shows the game-over dialog. The first string goes to victoryDialogText and the
     * second to resultTitleView, so the won or tie string from refreshBoard lands in the body and
     * the congratulation or oops string lands in the title. colorIndex picks the title background:
     * 0 black, 1 red, 2 blue, 3 green, and any other value yellow. The four scores are written
     * into the dialog's own views. Both button listeners are attached on each call and replace any
     * earlier ones.
     */
    private void showResultDialog(String title, String winner, int colorIndex,
                                  int p1Score, int p2Score, int p3Score,int p4Score) {
        // The click sound plays only when the gameFlag string equals "0". The same test guards
        // every sound start in this class.
        if (gameFlag.equals("0")) {
            clickSound.start();
        }
        resultTitleView.setText(winner);

        // Example: when player 3 wins, refreshBoard passes 3, which selects google_green. That
        // matches the box_green drawable that player 3's closed boxes receive, so the title colour
        // agrees with the board.
        if (colorIndex==0){

            resultTitleView.setBackgroundResource(R.color.black);
        } else if (colorIndex==1){


            resultTitleView.setBackgroundResource(R.color.google_red);
        }else if (colorIndex==2){


            resultTitleView.setBackgroundResource(R.color.google_blue);
        }else if (colorIndex==3){


            resultTitleView.setBackgroundResource(R.color.google_green);
        }
        else {


            // This else covers 4 and any value outside 0 to 3. A win by player 4 therefore gets
            // google_yellow, the same colour as that player's boxes.
            resultTitleView.setBackgroundResource(R.color.google_yellow);
        }

        // The strings come from refreshBoard's resources, so this method only places them and
        // never chooses text itself.
        victoryDialogText.setText(title);
        player1FinalScoreView.setText(String.valueOf(p1Score));
        player2FinalScoreView.setText(String.valueOf(p2Score));
        player3FinalScoreView.setText(String.valueOf(p3Score));
        player4FinalScoreView.setText(String.valueOf(p4Score));


        // Both buttons are looked up in gameOverDialog's own content view. They belong to
        // victory_dialog4p, not to the activity layout.
        Button playAgainButton = (Button) gameOverDialog.findViewById(R.id.play_again);
        Button exitButton = (Button) gameOverDialog.findViewById(R.id.home);
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                gameOverDialog.dismiss();
                // The new game is a fresh activity with fresh fields, so boardState, turnState,
                // boxClaimed and all four counts start again from their initial values. The flag
                // extra is copied so that the sound setting carries over.
                Intent inst = new Intent(GamePlay4p6x6.this ,GamePlay4p6x6.class);
                inst.putExtra("flag",gameFlag);
                // This game is finished first, so only the new one stays on the back stack.
                finish();
                startActivity(inst);

            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (gameFlag.equals("0")) {
                    clickSound.start();
                }



                // With a network and a loaded interstitial, this path dismisses the dialog and
                // shows the ad but leaves this activity open, because onAdClosed starts Home and
                // finishes it. Without a network, or with no ad loaded yet, the dialog closes and
                // finish() alone returns to whatever activity lies below this one.
                if (ClsCommon.isNetworkAvailable(GamePlay4p6x6.this)) {
                    Log.e("1", "1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");
                        gameOverDialog.dismiss();
                        interstitialAd.show();
                    }
                    else {
                        gameOverDialog.dismiss();
                        finish();
                    }

                } else {

                    gameOverDialog.dismiss();
                    finish();
                }

            }
        });

        // Because onCreate made the dialog non-cancelable, the back key and outside touches do not
        // close it. Only the play again and home buttons do.
        gameOverDialog.show();
    }

    /**
     * Creates a new interstitial and starts loading it. It runs once, at the end of onCreate, so
     * the ad has from the start of the game until an exit click to load. The exit handlers check
     * isLoaded() and fall back to a plain finish() when it is not ready.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // When prefs.isContains() is true, the unit ID comes from prefs.getAdvInterId(). Otherwise
        // the fixed ClsCommon.ADV_INTERSTITIAL_ID is used. The ID has to be set before loadAd.
        if (prefs.isContains())
            interstitialAd.setAdUnitId(prefs.getAdvInterId());
        else
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
        // The request comes from ClsCommon.GetAdRequest(), while setupBannerAd builds its own
        // AdRequest with a plain builder.
        interstitialAd.loadAd(ClsCommon.GetAdRequest());
        interstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");

                super.onAdClosed();
                // onAdClosed is the only path from this screen that starts Home. NEW_TASK together
                // with CLEAR_TASK makes Home the root of a cleared task, so the game does not stay
                // reachable with the back key.
                Intent inst = new Intent(getApplicationContext(), Home.class);
                inst.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(inst);

                finish();
            }

            // No flag is stored on load. The exit handlers ask interstitialAd.isLoaded() at click
            // time instead.
            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }
        });
    }

    /**
     * Attaches a click listener to each of the 60 line buttons. It must run
     * after the button fields are assigned, and boardState needs at least 61 slots because the
     * handlers index it up to 60. setOnClickListener replaces any earlier listener, so calling
     * this again rebinds rather than doubling handlers.
     */
    private void bindClickListeners() {

        // Line buttons 1 to 8 get their own named listener classes. Only line buttons 9 to 60
        // use the anonymous handlers below.
        lineButton1.setOnClickListener(new FirstLineClickListener());
        // lineButton1 to lineButton5 form the top edge of the board. Their classes use
        // horizontal_line_red_up, and each of those lines borders only one box, boxes 1 to 5 in
        // order.
        lineButton2.setOnClickListener(new HorizontalLine2Listener());
        lineButton3.setOnClickListener(new HorizontalLine3Listener());
        lineButton4.setOnClickListener(new FourthLineClickListener());
        lineButton5.setOnClickListener(new FifthLineClickListener());
        // lineButton6 to lineButton8 are the first three vertical lines beside the top row of
        // boxes. Their classes use vertical_line_red, the same drawable as the anonymous vertical
        // handlers below.
        lineButton6.setOnClickListener(new SixthLineClickListener());
        lineButton7.setOnClickListener(new SeventhLineClickListener());
        lineButton8.setOnClickListener(new EighthLineClickListener());

        // This handler is the model for every line handler that follows. A move is accepted only
        // while boardState[n] is 0, and the player who moves is the first of slots 1..4 in
        // turnState that holds 0. After the move, only the next player's slot is 0. From the
        // initial {0,0,1,1,1}, one accepted move by player 1 gives {0,1,0,1,1}. Slot 0 is never
        // read or written here.
        lineButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[9] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[9] = 1;
                } else if (boardState[9] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[9] = 1;
                } else if (boardState[9] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[9] = 1;
                } else if (boardState[9] == 0 && turnState[4] == 0) {
                    boardState[9] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    // A rejected click, such as on a line already drawn, shows the invalid message
                    // and returns before refreshBoard. turnState, boardState and the scores stay
                    // as they were, and the same player must pick again.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // refreshBoard runs after the turn has already moved on. That is why it reads the
                // next player's flag to work out who drew the line.
                refreshBoard();

            }
        });

        lineButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[10] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[10] = 1;
                } else if (boardState[10] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[10] = 1;
                } else if (boardState[10] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[10] = 1;
                } else if (boardState[10] == 0 && turnState[4] == 0) {
                    boardState[10] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[11] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[11] = 1;
                } else if (boardState[11] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[11] = 1;
                } else if (boardState[11] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[11] = 1;
                } else if (boardState[11] == 0 && turnState[4] == 0) {
                    boardState[11] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        lineButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[12] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[12] = 1;
                } else if (boardState[12] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[12] = 1;
                } else if (boardState[12] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[12] = 1;
                } else if (boardState[12] == 0 && turnState[4] == 0) {
                    boardState[12] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        lineButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[13] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[13] = 1;
                } else if (boardState[13] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[13] = 1;
                } else if (boardState[13] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[13] = 1;
                } else if (boardState[13] == 0 && turnState[4] == 0) {
                    boardState[13] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        lineButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[14] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[14] = 1;
                } else if (boardState[14] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[14] = 1;
                } else if (boardState[14] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[14] = 1;
                } else if (boardState[14] == 0 && turnState[4] == 0) {
                    boardState[14] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        lineButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[15] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[15] = 1;
                } else if (boardState[15] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[15] = 1;
                } else if (boardState[15] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[15] = 1;
                } else if (boardState[15] == 0 && turnState[4] == 0) {
                    boardState[15] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[16] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[16] = 1;
                } else if (boardState[16] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[16] = 1;
                } else if (boardState[16] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[16] = 1;
                } else if (boardState[16] == 0 && turnState[4] == 0) {
                    boardState[16] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        lineButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[17] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[17] = 1;
                } else if (boardState[17] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[17] = 1;
                } else if (boardState[17] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[17] = 1;
                } else if (boardState[17] == 0 && turnState[4] == 0) {
                    boardState[17] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton18.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[18] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[18] = 1;
                } else if (boardState[18] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[18] = 1;
                } else if (boardState[18] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[18] = 1;
                } else if (boardState[18] == 0 && turnState[4] == 0) {
                    boardState[18] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[19] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[19] = 1;
                } else if (boardState[19] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[19] = 1;
                } else if (boardState[19] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[19] = 1;
                } else if (boardState[19] == 0 && turnState[4] == 0) {
                    boardState[19] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        lineButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[20] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[20] = 1;
                } else if (boardState[20] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[20] = 1;
                } else if (boardState[20] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[20] = 1;
                } else if (boardState[20] == 0 && turnState[4] == 0) {
                    boardState[20] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[21] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[21] = 1;
                } else if (boardState[21] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[21] = 1;
                } else if (boardState[21] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[21] = 1;
                } else if (boardState[21] == 0 && turnState[4] == 0) {
                    boardState[21] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[22] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[22] = 1;
                } else if (boardState[22] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[22] = 1;
                } else if (boardState[22] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[22] = 1;
                } else if (boardState[22] == 0 && turnState[4] == 0) {
                    boardState[22] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[23] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[23] = 1;
                } else if (boardState[23] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[23] = 1;
                } else if (boardState[23] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[23] = 1;
                } else if (boardState[23] == 0 && turnState[4] == 0) {
                    boardState[23] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[24] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[24] = 1;
                } else if (boardState[24] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[24] = 1;
                } else if (boardState[24] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[24] = 1;
                } else if (boardState[24] == 0 && turnState[4] == 0) {
                    boardState[24] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton25.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[25] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[25] = 1;
                } else if (boardState[25] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[25] = 1;
                } else if (boardState[25] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[25] = 1;
                } else if (boardState[25] == 0 && turnState[4] == 0) {
                    boardState[25] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        lineButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton26.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[26] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[26] = 1;
                } else if (boardState[26] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[26] = 1;
                } else if (boardState[26] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[26] = 1;
                } else if (boardState[26] == 0 && turnState[4] == 0) {
                    boardState[26] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton27.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[27] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[27] = 1;
                } else if (boardState[27] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[27] = 1;
                } else if (boardState[27] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[27] = 1;
                } else if (boardState[27] == 0 && turnState[4] == 0) {
                    boardState[27] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton28.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[28] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[28] = 1;
                } else if (boardState[28] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[28] = 1;
                } else if (boardState[28] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[28] = 1;
                } else if (boardState[28] == 0 && turnState[4] == 0) {
                    boardState[28] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton29.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[29] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[29] = 1;
                } else if (boardState[29] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[29] = 1;
                } else if (boardState[29] == 0 && turnState[3] == 0) {
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                    boardState[29] = 1;
                } else if (boardState[29] == 0 && turnState[4] == 0) {
                    boardState[29] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton30.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[30] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[30] = 1;
                } else if (boardState[30] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[30] = 1;
                } else if (boardState[30] == 0 && turnState[3] == 0) {
                    // This branch writes boardState before turnState, unlike handlers 9 to 29. The
                    // writes touch different arrays and all finish before refreshBoard runs, so
                    // the order has no effect.
                    boardState[30] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[30] == 0 && turnState[4] == 0) {
                    boardState[30] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton31.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[31] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[31] = 1;
                } else if (boardState[31] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[31] = 1;
                } else if (boardState[31] == 0 && turnState[3] == 0) {
                    boardState[31] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[31] == 0 && turnState[4] == 0) {
                    boardState[31] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton32.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[32] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[32] = 1;
                } else if (boardState[32] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[32] = 1;
                } else if (boardState[32] == 0 && turnState[3] == 0) {
                    boardState[32] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[32] == 0 && turnState[4] == 0) {
                    boardState[32] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton33.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[33] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[33] = 1;
                } else if (boardState[33] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[33] = 1;
                } else if (boardState[33] == 0 && turnState[3] == 0) {
                    boardState[33] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[33] == 0 && turnState[4] == 0) {
                    boardState[33] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton34.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[34] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[34] = 1;
                } else if (boardState[34] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[34] = 1;
                } else if (boardState[34] == 0 && turnState[3] == 0) {
                    boardState[34] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[34] == 0 && turnState[4] == 0) {
                    boardState[34] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton35.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[35] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[35] = 1;
                } else if (boardState[35] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[35] = 1;
                } else if (boardState[35] == 0 && turnState[3] == 0) {
                    boardState[35] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[35] == 0 && turnState[4] == 0) {
                    boardState[35] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton36.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[36] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[36] = 1;
                } else if (boardState[36] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[36] = 1;
                } else if (boardState[36] == 0 && turnState[3] == 0) {
                    boardState[36] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[36] == 0 && turnState[4] == 0) {
                    boardState[36] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton37.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[37] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[37] = 1;
                } else if (boardState[37] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[37] = 1;
                } else if (boardState[37] == 0 && turnState[3] == 0) {
                    boardState[37] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[37] == 0 && turnState[4] == 0) {
                    boardState[37] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton38.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[38] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[38] = 1;
                } else if (boardState[38] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[38] = 1;
                } else if (boardState[38] == 0 && turnState[3] == 0) {
                    boardState[38] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[38] == 0 && turnState[4] == 0) {
                    boardState[38] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton39.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[39] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[39] = 1;
                } else if (boardState[39] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[39] = 1;
                } else if (boardState[39] == 0 && turnState[3] == 0) {
                    boardState[39] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[39] == 0 && turnState[4] == 0) {
                    boardState[39] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton40.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[40] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[40] = 1;
                } else if (boardState[40] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[40] = 1;
                } else if (boardState[40] == 0 && turnState[3] == 0) {
                    boardState[40] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[40] == 0 && turnState[4] == 0) {
                    boardState[40] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton41.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[41] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[41] = 1;
                } else if (boardState[41] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[41] = 1;
                } else if (boardState[41] == 0 && turnState[3] == 0) {
                    boardState[41] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[41] == 0 && turnState[4] == 0) {
                    boardState[41] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton42.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[42] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[42] = 1;
                } else if (boardState[42] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[42] = 1;
                } else if (boardState[42] == 0 && turnState[3] == 0) {
                    boardState[42] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[42] == 0 && turnState[4] == 0) {
                    boardState[42] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton43.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[43] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[43] = 1;
                } else if (boardState[43] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[43] = 1;
                } else if (boardState[43] == 0 && turnState[3] == 0) {
                    boardState[43] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[43] == 0 && turnState[4] == 0) {
                    boardState[43] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton44.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[44] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[44] = 1;
                } else if (boardState[44] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[44] = 1;
                } else if (boardState[44] == 0 && turnState[3] == 0) {
                    boardState[44] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[44] == 0 && turnState[4] == 0) {
                    boardState[44] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton45.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[45] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[45] = 1;
                } else if (boardState[45] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[45] = 1;
                } else if (boardState[45] == 0 && turnState[3] == 0) {
                    boardState[45] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[45] == 0 && turnState[4] == 0) {
                    boardState[45] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton46.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[46] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[46] = 1;
                } else if (boardState[46] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[46] = 1;
                } else if (boardState[46] == 0 && turnState[3] == 0) {
                    boardState[46] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[46] == 0 && turnState[4] == 0) {
                    boardState[46] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton47.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[47] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[47] = 1;
                } else if (boardState[47] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[47] = 1;
                } else if (boardState[47] == 0 && turnState[3] == 0) {
                    boardState[47] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[47] == 0 && turnState[4] == 0) {
                    boardState[47] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton48.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[48] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[48] = 1;
                } else if (boardState[48] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[48] = 1;
                } else if (boardState[48] == 0 && turnState[3] == 0) {
                    boardState[48] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[48] == 0 && turnState[4] == 0) {
                    boardState[48] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton49.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[49] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[49] = 1;
                } else if (boardState[49] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[49] = 1;
                } else if (boardState[49] == 0 && turnState[3] == 0) {
                    boardState[49] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[49] == 0 && turnState[4] == 0) {
                    boardState[49] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton50.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[50] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[50] = 1;
                } else if (boardState[50] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[50] = 1;
                } else if (boardState[50] == 0 && turnState[3] == 0) {
                    boardState[50] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[50] == 0 && turnState[4] == 0) {
                    boardState[50] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton51.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[51] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[51] = 1;
                } else if (boardState[51] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[51] = 1;
                } else if (boardState[51] == 0 && turnState[3] == 0) {
                    boardState[51] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[51] == 0 && turnState[4] == 0) {
                    boardState[51] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton52.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[52] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[52] = 1;
                } else if (boardState[52] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[52] = 1;
                } else if (boardState[52] == 0 && turnState[3] == 0) {
                    boardState[52] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[52] == 0 && turnState[4] == 0) {
                    boardState[52] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton53.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[53] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[53] = 1;
                } else if (boardState[53] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[53] = 1;
                } else if (boardState[53] == 0 && turnState[3] == 0) {
                    boardState[53] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[53] == 0 && turnState[4] == 0) {
                    boardState[53] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton54.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[54] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[54] = 1;
                } else if (boardState[54] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[54] = 1;
                } else if (boardState[54] == 0 && turnState[3] == 0) {
                    boardState[54] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[54] == 0 && turnState[4] == 0) {
                    boardState[54] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton55.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[55] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[55] = 1;
                } else if (boardState[55] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[55] = 1;
                } else if (boardState[55] == 0 && turnState[3] == 0) {
                    boardState[55] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[55] == 0 && turnState[4] == 0) {
                    boardState[55] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton56.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[56] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[56] = 1;
                } else if (boardState[56] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[56] = 1;
                } else if (boardState[56] == 0 && turnState[3] == 0) {
                    boardState[56] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[56] == 0 && turnState[4] == 0) {
                    boardState[56] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton57.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[57] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[57] = 1;
                } else if (boardState[57] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[57] = 1;
                } else if (boardState[57] == 0 && turnState[3] == 0) {
                    boardState[57] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[57] == 0 && turnState[4] == 0) {
                    boardState[57] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton58.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[58] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[58] = 1;
                } else if (boardState[58] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[58] = 1;
                } else if (boardState[58] == 0 && turnState[3] == 0) {
                    boardState[58] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[58] == 0 && turnState[4] == 0) {
                    boardState[58] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        lineButton59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton59.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[59] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[59] = 1;
                } else if (boardState[59] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[59] = 1;
                } else if (boardState[59] == 0 && turnState[3] == 0) {
                    boardState[59] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[59] == 0 && turnState[4] == 0) {
                    boardState[59] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        lineButton60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton60.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[60] == 0 && turnState[1] == 0) {
                    turnState[1] = 1;
                    turnState[3] = 1;
                    turnState[4] = 1;
                    turnState[2] = 0;
                    boardState[60] = 1;
                } else if (boardState[60] == 0 && turnState[2] == 0) {
                    turnState[1] = 1;
                    turnState[2] = 1;
                    turnState[3] = 0;
                    turnState[4] = 1;
                    boardState[60] = 1;
                } else if (boardState[60] == 0 && turnState[3] == 0) {
                    boardState[60] = 1;
                    turnState[1] = 1;
                    turnState[4] = 0;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else if (boardState[60] == 0 && turnState[4] == 0) {
                    boardState[60] = 1;
                    turnState[1] = 0;
                    turnState[4] = 1;
                    turnState[2] = 1;
                    turnState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


    }

    /**
     * Recomputes the board after an accepted move and is called only from the line handlers, after
     * the turn has passed on. It tests all 25 boxes each time, not just those beside the new line.
     * The steps are ordered: boxes are painted using the turn flag that names the next player,
     * then a scorer gets the turn back, and only then are the indicators and scores refreshed.
     */
    private void refreshBoard() {

        // count is the number of boxes this one move closed. It can only be 0, 1 or 2, because a
        // line borders at most two boxes, and any box that was complete earlier was already
        // claimed by an earlier call.
        int count = 0;


        // Box 1 uses top 1, left 6, right 7 and bottom 12. The boxClaimed test makes each box score
        // only once.
        if (boardState[1] == 1 && boardState[6] == 1 && boardState[7] == 1 && boardState[12] == 1 && boxClaimed[1] == 0) {

            // The colour follows the flag of the player who moves next, so it shows the mover:
            // flag 1 paints yellow for player 4, flag 2 red for player 1, flag 3 blue for player 2
            // and flag 4 green for player 3. showResultDialog uses the same colours for those
            // winners.
            if (turnState[1] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            // Setting boxClaimed here makes every later call skip this box, even though its four
            // lines stay set in boardState.
            boxClaimed[1] = 1;
            count = count + 1;
        }

        if (boardState[2] == 1 && boardState[7] == 1 && boardState[8] == 1 && boardState[13] == 1 && boxClaimed[2] == 0) {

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
            count = count + 1;
        }

        if (boardState[3] == 1 && boardState[8] == 1 && boardState[9] == 1 && boardState[14] == 1 && boxClaimed[3] == 0) {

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
            count = count + 1;
        }


        if (boardState[4] == 1 && boardState[9] == 1 && boardState[10] == 1 && boardState[15] == 1 && boxClaimed[4] == 0) {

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
            count = count + 1;
        }

        if (boardState[5] == 1 && boardState[10] == 1 && boardState[11] == 1 && boardState[16] == 1 && boxClaimed[5] == 0) {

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
            count = count + 1;
        }

        if (boardState[12] == 1 && boardState[17] == 1 && boardState[18] == 1 && boardState[23] == 1 && boxClaimed[6] == 0) {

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
            count = count + 1;
        }


        if (boardState[13] == 1 && boardState[18] == 1 && boardState[19] == 1 && boardState[24] == 1 && boxClaimed[7] == 0) {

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
            count = count + 1;
        }

        if (boardState[14] == 1 && boardState[19] == 1 && boardState[20] == 1 && boardState[25] == 1 && boxClaimed[8] == 0) {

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
            count = count + 1;
        }


        if (boardState[15] == 1 && boardState[20] == 1 && boardState[21] == 1 && boardState[26] == 1 && boxClaimed[9] == 0) {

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
            count = count + 1;
        }


        if (boardState[16] == 1 && boardState[21] == 1 && boardState[22] == 1 && boardState[27] == 1 && boxClaimed[10] == 0) {

            if (turnState[1] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[10] = 1;
            count = count + 1;
        }


        if (boardState[23] == 1 && boardState[28] == 1 && boardState[29] == 1 && boardState[34] == 1 && boxClaimed[11] == 0) {

            if (turnState[1] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[11] = 1;
            count = count + 1;
        }

        if (boardState[24] == 1 && boardState[29] == 1 && boardState[30] == 1 && boardState[35] == 1 && boxClaimed[12] == 0) {

            if (turnState[1] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[12] = 1;
            count = count + 1;
        }

        if (boardState[25] == 1 && boardState[30] == 1 && boardState[31] == 1 && boardState[36] == 1 && boxClaimed[13] == 0) {

            if (turnState[1] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[13] = 1;
            count = count + 1;
        }

        if (boardState[26] == 1 && boardState[31] == 1 && boardState[32] == 1 && boardState[37] == 1 && boxClaimed[14] == 0) {

            if (turnState[1] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[14] = 1;
            count = count + 1;
        }

        if (boardState[27] == 1 && boardState[32] == 1 && boardState[33] == 1 && boardState[38] == 1 && boxClaimed[15] == 0) {

            if (turnState[1] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[15] = 1;
            count = count + 1;
        }

        if (boardState[34] == 1 && boardState[39] == 1 && boardState[40] == 1 && boardState[45] == 1 && boxClaimed[16] == 0) {

            if (turnState[1] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[16] = 1;
            count = count + 1;
        }

        if (boardState[35] == 1 && boardState[40] == 1 && boardState[41] == 1 && boardState[46] == 1 && boxClaimed[17] == 0) {

            if (turnState[1] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[17] = 1;
            count = count + 1;
        }


        if (boardState[36] == 1 && boardState[41] == 1 && boardState[42] == 1 && boardState[47] == 1 && boxClaimed[18] == 0) {

            if (turnState[1] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[18] = 1;
            count = count + 1;
        }

        if (boardState[37] == 1 && boardState[42] == 1 && boardState[43] == 1 && boardState[48] == 1 && boxClaimed[19] == 0) {

            if (turnState[1] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[19] = 1;
            count = count + 1;
        }

        if (boardState[38] == 1 && boardState[43] == 1 && boardState[44] == 1 && boardState[49] == 1 && boxClaimed[20] == 0) {

            if (turnState[1] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[20] = 1;
            count = count + 1;
        }


        // The bottom-row tests list their lines as bottom, left, right and top. For box 21 that is
        // 56, 50, 51 and 45. The && chain needs all four, so the order does not matter.
        if (boardState[56] == 1 && boardState[50] == 1 && boardState[51] == 1 && boardState[45] == 1 && boxClaimed[21] == 0) {

            if (turnState[1] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[21] = 1;
            count = count + 1;
        }

        if (boardState[57] == 1 && boardState[51] == 1 && boardState[52] == 1 && boardState[46] == 1 && boxClaimed[22] == 0) {

            if (turnState[1] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[22] = 1;
            count = count + 1;
        }

        if (boardState[58] == 1 && boardState[52] == 1 && boardState[53] == 1 && boardState[47] == 1 && boxClaimed[23] == 0) {

            if (turnState[1] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[23] = 1;
            count = count + 1;
        }


        if (boardState[59] == 1 && boardState[53] == 1 && boardState[54] == 1 && boardState[48] == 1 && boxClaimed[24] == 0) {

            if (turnState[1] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[24] = 1;
            count = count + 1;
        }

        if (boardState[60] == 1 && boardState[54] == 1 && boardState[55] == 1 && boardState[49] == 1 && boxClaimed[25] == 0) {

            if (turnState[1] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxClaimed[25] = 1;
            count = count + 1;
        }



        // Closing a box scores for the player who just moved and gives the turn back to them.
        if (count > 0) {
            // This relies on exactly one of turnState[1..4] being 0. The flag found belongs to the
            // player after the scorer, so the scorer is the previous player in the cycle. The
            // mapping is flag 1 to player 4, flag 2 to player 1, flag 3 to player 2 and flag 4 to
            // player 3. Each branch clears the found flag and sets the scorer's flag to 0, so the
            // scorer moves again. The branch order matters because the first 0 found wins.
            if (turnState[1] == 0) {
                // Worked case: before this branch turnState is {0,0,1,1,1} after player 4's move.
                // Afterwards it is {0,1,1,1,0}, so player 4 moves again, and the indicator below
                // follows.
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[3] = 1;
                turnState[1] = 1;
                player4Count = player4Count + count;
                if (gameFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnState[2] == 0) {
                turnState[1] = 0;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 1;
                player1Count = player1Count + count;
                if (gameFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnState[3] == 0) {
                turnState[1] = 1;
                turnState[4] = 1;
                turnState[3] = 1;
                turnState[2] = 0;
                player2Count = player2Count + count;
                if (gameFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnState[4] == 0) {
                // Worked case: from {0,1,1,1,0} this gives {0,1,1,0,1}, so player 3 moves again.
                // Slot 1 is not written because it already holds 1 whenever slot 4 is the only 0.
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                player3Count = player3Count + count;
                if (gameFlag.equals("0")) {
                    pointSound.start();
                }
            }
        }



        // The indicator is set after the turn rewrite, so it marks the player who moves next,
        // including a scorer who keeps the turn. Exactly one indicator shows to_play and the other three
        // are cleared to trans. If no flag were 0, none of them would change.
        if (turnState[1] == 0) {
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[2] == 0) {
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[3] == 0) {
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnState[4] == 0) {
            player4ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        }

        // The board scores are written after the scoring block, so a move that closes a box shows
        // the raised total at once.
        player1ScoreView.setText(String.valueOf(player1Count));
        player2ScoreView.setText(String.valueOf(player2Count));
        player3ScoreView.setText(String.valueOf(player3Count));
        player4ScoreView.setText(String.valueOf(player4Count));


        // The game ends when the totals reach 25, the number of boxes. Every one of the 60 lines
        // borders a box, so no line is free at that point. Later clicks take the else branch of
        // their handler and return before refreshBoard, so this block cannot run a second time.
        if (player1Count + player2Count + player3Count + player4Count == 25) {

            String msg1, msg2;
            int winner;

            // A winner must beat each of the other three players strictly. Example: 8, 7, 6, 4
            // gives winner 1. A score of 8, 8, 5, 4 matches no branch and ends in the tie case.
            if (player1Count > player2Count && player1Count > player3Count && player1Count > player4Count) {
                msg1 = getResources().getString(R.string.won);
                msg2 = getResources().getString(R.string.congratulation);
                winner = 1;
            } else if (player2Count > player1Count && player2Count > player3Count && player2Count > player4Count) {
                msg1 = getResources().getString(R.string.won2);
                msg2 = getResources().getString(R.string.congratulation);
                winner = 2;
            } else if (player3Count > player1Count && player3Count > player2Count && player3Count > player4Count) {
                msg1 = getResources().getString(R.string.won3);
                msg2 = getResources().getString(R.string.congratulation);
                winner = 3;
            } else if (player4Count > player1Count && player4Count > player2Count && player4Count > player3Count) {
                msg1 = getResources().getString(R.string.won4);
                msg2 = getResources().getString(R.string.congratulation);
                winner = 4;
            }
            else {
                // winner 0 later picks the black title background in showResultDialog.
                msg1 = getResources().getString(R.string.tie);
                msg2 = getResources().getString(R.string.oops);
                winner = 0;
            }

            // winner is 1..4 for the winning player's number and 0 for a tie. The raw scores are
            // passed along with it.
            showResultDialog(msg1, msg2, winner, player1Count, player2Count, player3Count, player4Count);
        }
    }

    /**
     * Creates a smart banner, picks its unit ID, starts a load and adds the view to bannerLayout.
     * onCreate calls it only after prefs and bannerLayout are assigned, and both are read here.
     */
    public void setupBannerAd() {
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + prefs.isContains());

        // The same choice as for the interstitial: prefs.getAdvBannerId() when prefs.isContains()
        // is true, otherwise the fixed ClsCommon.ADV_BANNER_ID.
        if (prefs.isContains()) {
            adView.setAdUnitId(prefs.getAdvBannerId());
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
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The AdView joins the layout right after loadAd returns. Loading is asynchronous, so the
        // space stays empty until an ad arrives.
        bannerLayout.addView(adView);
    }

    /**
     * Replaces the default back action. Instead of finishing, it shows confirmDialog and wires its
     * three buttons. The listeners are set again on each back press, but setOnClickListener
     * replaces the earlier ones, so handlers do not pile up.
     */
    @Override
    public void onBackPressed() {
        if (gameFlag.equals("0")) clickSound.start();
        confirmDialog.show();
        // The exit title and message are written on each back press. confirmDialog is only ever
        // shown from here, so it always carries these strings.
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogText.setText(getResources().getString(R.string.msg));
        Button exitButton, dialogButton, restartButton;
        // All three buttons are found in confirmDialog's exit_dialog layout. Cancel only
        // dismisses, and the game state is left as it was.
        restartButton = (Button) confirmDialog.findViewById(R.id.restart);
        dialogButton = (Button) confirmDialog.findViewById(R.id.cancel);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) clickSound.start();
                confirmDialog.dismiss();
            }
        });
        // Restart follows the result dialog's play again path: a new instance of this screen with
        // the same flag extra, and finish() called first so that only the new game remains.
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) clickSound.start();
                confirmDialog.dismiss();
                Intent intent = new Intent(GamePlay4p6x6.this, GamePlay4p6x6.class);
                intent.putExtra("flag", gameFlag);
                finish();
                startActivity(intent);
            }
        });
        exitButton = (Button) confirmDialog.findViewById(R.id.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) clickSound.start();

                // Without a network, the interstitial is not checked at all, and the screen closes
                // straight away.
                if (ClsCommon.isNetworkAvailable(GamePlay4p6x6.this)) {

                    Log.e("1", "1");
                    // When the interstitial is shown, this branch dismisses the dialog and leaves
                    // finishing the activity to onAdClosed. Every other exit branch does both here.
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");
                        confirmDialog.dismiss();
                        interstitialAd.show();
                    } else {
                        confirmDialog.dismiss();
                        finish();
                    }
                } else {
                    confirmDialog.dismiss();
                    finish();
                }

            }
        });
    }

    /**
     * Builds the whole screen in a fixed order: layout, every view lookup, listeners, dialogs, the
     * flag, prefs, banner and interstitial. Listeners can be bound before the dialogs and gameFlag
     * exist, because clicks only arrive after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below. findViewById returns null for a missing
        // id, and the first call on that field would then throw.
        setContentView(R.layout.game_play4p6x6);
        // lineButtonN is looked up from R.id.line_N, so the view id, the field and boardState[N]
        // all share one number.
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
        // blankBoxN comes from R.id.blank_box_N and is the view that refreshBoard paints when
        // boxClaimed[N] is set.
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
        // The four indicators, all four score views and the box views are all read inside
        // refreshBoard. They have to be assigned before the first move, and onCreate does that
        // here.
        player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
        player3ToPlay = (ImageButton) findViewById(R.id.player_3_to_play);
        player4ToPlay = (ImageButton) findViewById(R.id.player_4_to_play);
        player1ScoreView = (TextView) findViewById(R.id.player_1_score);
        player2ScoreView = (TextView) findViewById(R.id.player_2_score);
        player3ScoreView = (TextView) findViewById(R.id.player_3_score);
        player4ScoreView = (TextView) findViewById(R.id.player_4_score);
        // clickSound is shared by every button click. pointSound uses the point_increase sound.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);
        // The font from the lithos.ttf asset is shared by the board's score labels and by both
        // dialogs' texts below.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        // playerLabelView is reused for the four player name labels, and each one gets the font
        // before the variable moves on to the next.
        TextView playerLabelView = (TextView) findViewById(R.id.player_1);
        player1ScoreView.setTypeface(customFont);
        playerLabelView.setTypeface(customFont);
        playerLabelView = (TextView) findViewById(R.id.player_2);
        player2ScoreView.setTypeface(customFont);
        playerLabelView.setTypeface(customFont);
        playerLabelView = (TextView) findViewById(R.id.player_3);
        player3ScoreView.setTypeface(customFont);
        playerLabelView.setTypeface(customFont);
        playerLabelView = (TextView) findViewById(R.id.player_4);
        player4ScoreView.setTypeface(customFont);
        playerLabelView.setTypeface(customFont);
        // Binding comes after every lineButton field is set, as the bindClickListeners notes
        // require. The blankBox, indicator and score fields that refreshBoard uses are also all
        // set above.
        this.bindClickListeners();
        // FEATURE_NO_TITLE has to be requested before setContentView. setCancelable(false) means
        // that only the dialog's own buttons can close it.
        confirmDialog = new Dialog(this);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.exit_dialog);
        exitDialogText = (TextView) confirmDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) confirmDialog.findViewById(R.id.dialog_title);
        exitDialogText.setTypeface(customFont);
        exitDialogTitle.setTypeface(customFont);
        // The result dialog is built now but filled and shown only when the totals reach 25. Its
        // text and score views are looked up in its own layout.
        gameOverDialog = new Dialog(this);
        gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameOverDialog.setCancelable(false);
        gameOverDialog.setContentView(R.layout.victory_dialog4p);
        victoryDialogText = (TextView) gameOverDialog.findViewById(R.id.text_dialog);
        resultTitleView = (TextView) gameOverDialog.findViewById(R.id.dialog_title);
        player1FinalScoreView = (TextView) gameOverDialog.findViewById(R.id.player_1_final_score);
        player2FinalScoreView = (TextView) gameOverDialog.findViewById(R.id.player_2_final_score);
        player3FinalScoreView = (TextView) gameOverDialog.findViewById(R.id.player_3_final_score);
        player4FinalScoreView = (TextView) gameOverDialog.findViewById(R.id.player_4_final_score);
        victoryDialogText.setTypeface(customFont);
        resultTitleView.setTypeface(customFont);
        player1FinalScoreView.setTypeface(customFont);
        player2FinalScoreView.setTypeface(customFont);
        player3FinalScoreView.setTypeface(customFont);
        player4FinalScoreView.setTypeface(customFont);
        // Every gameFlag.equals call needs this to be non-null. getStringExtra returns null when
        // the extra is absent, so any caller that starts this screen must put a "flag" string.
        this.gameFlag = getIntent().getStringExtra("flag");

        /** Setup Banner ADs*/
        prefs = new SharePrefrClass(this);
        // prefs is created just before this, because both setupBannerAd and loadInterstitialAd
        // call prefs.isContains().
        bannerLayout = (RelativeLayout) findViewById(R.id.adViewBanner3);
        this.setupBannerAd();

        /** Setup InterStitial AD*/
        this.loadInterstitialAd();
    }

    /**
     * Releases both sound players. After release() they cannot be started again, so this has to
     * stay the last use of clickSound and pointSound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSound.release();
        pointSound.release();
    }

    /**
     * Handles the line stored at boardState[6], shown on lineButton6 with the vertical drawable. A
     * value of 0 in boardState means the line is free, and 1 means it is taken.
     */
    class SixthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if ((boardState[6] == 0) && (turnState[1] == 0)) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                boardState[6] = 1;
            } else if ((boardState[6] == 0) && (turnState[2] == 0)) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                boardState[6] = 1;
            } else if ((boardState[6] == 0) && (turnState[3] == 0)) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                boardState[6] = 1;
            } else if ((boardState[6] == 0) && (turnState[4] == 0)) {
                boardState[6] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                // The rejected case returns before refreshBoard, so the turn stays with the same
                // player and nothing else changes.
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[7] and lineButton7.
     */
    class SeventhLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if ((boardState[7] == 0) && (turnState[1] == 0)) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                boardState[7] = 1;
            } else if ((boardState[7] == 0) && (turnState[2] == 0)) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                boardState[7] = 1;
            } else if ((boardState[7] == 0) && (turnState[3] == 0)) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                boardState[7] = 1;
            } else if ((boardState[7] == 0) && (turnState[4] == 0)) {
                boardState[7] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }
    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[8] and lineButton8.
     */
    class EighthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton8.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if ((boardState[8] == 0) && (turnState[1] == 0)) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                boardState[8] = 1;
            } else if ((boardState[8] == 0) && (turnState[2] == 0)) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                boardState[8] = 1;
            } else if ((boardState[8] == 0) && (turnState[3] == 0)) {
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
                boardState[8] = 1;
            } else if ((boardState[8] == 0) && (turnState[4] == 0)) {
                boardState[8] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }
	
	/**
	 * Follows the same turn rules as SixthLineClickListener, for boardState[2] and lineButton2,
	 * and uses the horizontal drawable.
	 */
	class HorizontalLine2Listener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			lineButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if((boardState[2] == 0) && (turnState[1] == 0)){
				turnState[1] = 1;
				turnState[3] = 1;
				turnState[4] = 1;
				turnState[2] = 0;
				boardState[2] = 1;
			} else if((boardState[2] == 0) && (turnState[2] == 0)){
				turnState[1] = 1;
				turnState[2] = 1;
				turnState[3] = 0;
				turnState[4] = 1;
				boardState[2] = 1;
			} else if((boardState[2] == 0) && (turnState[3] == 0)) {
				turnState[1] = 1;
				turnState[4] = 0;
				turnState[2] = 1;
				turnState[3] = 1;
				boardState[2] = 1;
			} else if((boardState[2] == 0) && (turnState[4] == 0)) {
				boardState[2] = 1;
				turnState[1] = 0;
				turnState[4] = 1;
				turnState[2] = 1;
				turnState[3] = 1;
			} else {
				Toast t =  Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
				t.show();
				return;
			}
			refreshBoard();
		}

	}

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[3] and lineButton3,
     * and uses the horizontal drawable.
     */
    class HorizontalLine3Listener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            lineButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if ((boardState[3] == 0) && (turnState[1] == 0)) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                boardState[3] = 1;
            } else if ((boardState[3] == 0) && (turnState[2] == 0)) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                boardState[3] = 1;
            } else if ((boardState[3] == 0) && (turnState[3] == 0)) {
                boardState[3] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
            } else if ((boardState[3] == 0) && (turnState[4] == 0)) {
                boardState[3] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[4] and lineButton4,
     * and uses the horizontal drawable.
     */
    class FourthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if ((boardState[4] == 0) && (turnState[1] == 0)) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                boardState[4] = 1;
            } else if ((boardState[4] == 0) && (turnState[2] == 0)) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                boardState[4] = 1;
            } else if ((boardState[4] == 0) && (turnState[3] == 0)) {
                boardState[4] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
            } else if ((boardState[4] == 0) && (turnState[4] == 0)) {
                boardState[4] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[5] and lineButton5,
     * and uses the horizontal drawable.
     */
    class FifthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            lineButton5.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if ((boardState[5] == 0) && (turnState[1] == 0)) {
                turnState[1] = 1;
                turnState[3] = 1;
                turnState[4] = 1;
                turnState[2] = 0;
                boardState[5] = 1;
            } else if ((boardState[5] == 0) && (turnState[2] == 0)) {
                turnState[1] = 1;
                turnState[2] = 1;
                turnState[3] = 0;
                turnState[4] = 1;
                boardState[5] = 1;
            } else if ((boardState[5] == 0) && (turnState[3] == 0)) {
                boardState[5] = 1;
                turnState[1] = 1;
                turnState[4] = 0;
                turnState[2] = 1;
                turnState[3] = 1;
            } else if ((boardState[5] == 0) && (turnState[4] == 0)) {
                boardState[5] = 1;
                turnState[1] = 0;
                turnState[4] = 1;
                turnState[2] = 1;
                turnState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

	/**
	 * Follows the same turn rules as SixthLineClickListener, for boardState[1] and lineButton1,
	 * and uses the horizontal drawable.
	 */
	class FirstLineClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			lineButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if((boardState[1] == 0) && (turnState[1] == 0)){
				turnState[1] = 1;
				turnState[3] = 1;
				turnState[4] = 1;
				turnState[2] = 0;
				boardState[1] = 1;
			} else if((boardState[1] == 0) && (turnState[2] == 0)){
				turnState[1] = 1;
				turnState[2] = 1;
				turnState[3] = 0;
				turnState[4] = 1;
				boardState[1] = 1;
			} else if((boardState[1] == 0) && (turnState[3] == 0)) {
				turnState[1] = 1;
				turnState[4] = 0;
				turnState[2] = 1;
				turnState[3] = 1;
				boardState[1] = 1;
			} else if((boardState[1] == 0) && (turnState[4] == 0)) {
				turnState[1] = 0;
				turnState[4] = 1;
				turnState[2] = 1;
				turnState[3] = 1;
				boardState[1] = 1;
			} else {
				Toast t =  Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
				t.show();
				return;
			}
			refreshBoard();
		}

	}
}
