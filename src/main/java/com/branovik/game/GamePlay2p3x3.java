/*
 * Runs a two-player dots-and-boxes round on a 3x3 grid of dots, with twelve line buttons, four
 * boxes, two scores, turn markers and two custom dialogs. Each line click handler records its line
 * in lineStates, hands the turn to the other player in turnStates, then calls checkBoxes.
 * checkBoxes gives any newly closed box to the player who just moved, returns the turn to that
 * player, refreshes the score and turn views, and opens the result dialog once all four boxes are
 * taken. onCreate binds the views, sounds, dialogs and ads before any click can arrive. Leaving
 * from either dialog shows the interstitial when it is loaded and the network is up; otherwise the
 * activity just finishes.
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
 * One activity instance holds one game; its state lives only in the fields and arrays below, so
 * restarting means launching a fresh instance.
 */
public class GamePlay2p3x3 extends AppCompatActivity {

    /**
     * Created and loaded in onCreate through loadInterstitialAd, then shown from the home button
     * of the result dialog or the exit button of the exit dialog.
     */
    InterstitialAd interstitialAd;
    RelativeLayout bannerContainer;
    /**
     * Both ad loaders read this to choose their ad unit ids, so it has to exist before either of
     * them runs.
     */
    SharePrefrClass sharePrefr;
    /**
     * Each score counts the boxes that player has claimed; with four boxes, the game ends when the
     * two scores add up to 4.
     */
    private int player1Score = 0;
    private int player2Score = 0;
    private ImageButton line1Button;
    private ImageButton line2Button;
    private ImageButton line3Button;
    private ImageButton line4Button;
    private ImageButton line5Button;
    private ImageButton line6Button;
    private ImageButton line7Button;
    private ImageButton line8Button;
    private ImageButton line9Button;
    private ImageButton line10Button;
    private ImageButton line11Button;
    private ImageButton line12Button;
    private ImageButton blankBox1;
    private ImageButton blankBox2;
    private ImageButton blankBox3;
    private ImageButton blankBox4;
    private ImageButton player1ToPlayButton;
    private ImageButton player2ToPlayButton;
    /**
     * Taken from the "flag" intent extra. The click and point sounds only play when it equals "0",
     * and restarts pass it on to the next instance.
     */
    private String gameFlag;
    private MediaPlayer pointSound;
    private MediaPlayer clickSound;
    private TextView player1ScoreText;
    private TextView player2ScoreText;
    /**
     * Built once in onCreate; its button listeners are attached each time onBackPressed runs.
     */
    private Dialog exitDialog;
    private TextView exitDialogTitle;
    private TextView exitDialogText;
    /**
     * Built once in onCreate; showResultDialog fills its texts and attaches its button listeners
     * just before showing it.
     */
    private Dialog victoryDialog;
    private TextView victoryDialogTitle;
    private TextView victoryDialogText;
    private TextView player1FinalScoreText;
    private TextView player2FinalScoreText;
    private AdView bannerAd;

    /*
     *         lineStates Array (index 0 unused)
     *
     *             . -01- . -02- .
     *             |      |      |
     *            03     04     05
     *             |      |      |
     *             . -06- . -07- .
     *             |      |      |
     *            08     09     10
     *             |      |      |
     *             . -11- . -12- .
     *
     *
     *        turnStates Array
     *
     *        index 0 - do nothing
     *        index 1 - player 1 (0 when it is player 1's turn)
     *        index 2 - player 2 (0 when it is player 2's turn)
     *
     *
     *        boxClaimed Array (index 0 unused)
     *
     *             01     02
     *
     *             03     04
     *
     */

    final int[] lineStates = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Starts as {0, 0, 1}: index 1 holds 0, so player 1 moves first. After any valid move, the
     * entry of the player who just drew holds 1 and the other holds 0.
     */
    final int[] turnStates = {0, 0, 1};
    /**
     * Once a box scores, its entry is set to 1. Its four lines stay drawn, so without this flag
     * later calls to checkBoxes would count the same box again.
     */
    final int[] boxClaimed = {0, 0, 0, 0, 0};

    //Show result after the game in a dialog

    private void showResultDialog(String dialogMsg, String dialogTitle, int color, int p1Score, int p2Score) {

        // Fills the result dialog with its message, a title color code, and both final scores,
        // then attaches handlers to its two buttons. checkBoxes is the only caller shown.
        if (gameFlag.equals("0")) {
            clickSound.start();
        }

        victoryDialogTitle.setText(dialogTitle);

        // Color codes as checkBoxes passes them: 0 is black for a tie, 1 is red for a player 1
        // win, and any other value gives blue.
        if (color == 0) {
            victoryDialogTitle.setBackgroundResource(R.color.black);
        } else if (color == 1) {
            victoryDialogTitle.setBackgroundResource(R.color.google_red);
        } else {
            victoryDialogTitle.setBackgroundResource(R.color.google_blue);
        }

        victoryDialogText.setText(dialogMsg);
        player1FinalScoreText.setText(String.valueOf(p1Score));
        player2FinalScoreText.setText(String.valueOf(p2Score));

        // The buttons are looked up in the dialog's own layout, not the activity's. This is why
        // findViewById is called on victoryDialog.
        Button home_button = (Button) victoryDialog.findViewById(R.id.home);
        Button play_again_button = (Button) victoryDialog.findViewById(R.id.play_again);

        play_again_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                // The dialog is non-cancelable, so it has to be dismissed here before this
                // activity finishes.
                victoryDialog.dismiss();

                // Builds a new intent for this same activity that carries the same flag. Because
                // finish and then startActivity create a new instance, all the arrays, scores and
                // views start over from their initial values.
                Intent myIntent = new Intent(GamePlay2p3x3.this, GamePlay2p3x3.class);
                myIntent.putExtra("flag", gameFlag);
                finish();
                startActivity(myIntent);

            }
        });

        home_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                // With no network, or with the ad not loaded yet, the dialog closes and the
                // activity simply finishes. Only a shown ad leads on to Home through onAdClosed.
                if (ClsCommon.isNetworkAvailable(GamePlay2p3x3.this)) {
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

        victoryDialog.show();

    }

    //Load Interstitial (Full Screen Ad)

    private void loadInterstitialAd() {
        //Advertisement
        interstitialAd = new InterstitialAd(this);
        // Uses the interstitial ad unit id stored in preferences when one is present, and
        // otherwise falls back to the constant in ClsCommon.
        if (sharePrefr.isContains()) {
            interstitialAd.setAdUnitId(sharePrefr.getAdvInterId());
        } else {
            interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
        }

        // Loading starts during onCreate so the ad has the whole game to become ready; isLoaded
        // stays false until it does.
        interstitialAd.loadAd(ClsCommon.GetAdRequest());

        // The listener is set after loadAd. onAdLoaded only logs; the navigation lives in
        // onAdClosed.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                // Once the ad is closed, Home starts in a new task with the old task cleared, so
                // this game cannot be reached again with back. This activity then finishes.
                Intent myIntent = new Intent(getApplicationContext(), Home.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(myIntent);
                finish();
            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }

        });

        //Advertisement
    }

    private void setLineListeners() {
        //Attaching listeners to lines

        line1Button.setOnClickListener(new Line1ClickListener());
        line2Button.setOnClickListener(new Line2ClickListener());
        line3Button.setOnClickListener(new Line3ClickListener());
        line4Button.setOnClickListener(new Line4ClickListener());
        line5Button.setOnClickListener(new Line5ClickListener());
        line6Button.setOnClickListener(new Line6ClickListener());
        line7Button.setOnClickListener(new Line7ClickListener());
        line8Button.setOnClickListener(new Line8ClickListener());

        line9Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                line9Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                // turnStates[1] == 0 means it is player 1's turn. Setting it to 1 marks player 1
                // as the player who just drew, which checkBoxes uses to credit and color any box
                // this move closes.
                if (lineStates[9] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 0;
                    lineStates[9] = 1;

                } else if (lineStates[9] == 0 && turnStates[2] == 0) {
                    // Reached only when the line is undrawn and it is player 2's turn; the mirror
                    // assignment marks player 2 as the mover.
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    lineStates[9] = 1;
                } else {
                    // An already drawn line returns here before checkBoxes, so neither the turn
                    // nor any score changes.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }

                checkBoxes();

            }
        });

        line10Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                line10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineStates[10] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 0;
                    lineStates[10] = 1;

                } else if (lineStates[10] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    lineStates[10] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }

                checkBoxes();

            }
        });

        line11Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                line11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineStates[11] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 0;
                    lineStates[11] = 1;

                } else if (lineStates[11] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    lineStates[11] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }

                checkBoxes();

            }
        });
        line12Button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                line12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineStates[12] == 0 && turnStates[1] == 0) {
                    turnStates[1] = 1;
                    turnStates[2] = 0;
                    lineStates[12] = 1;

                } else if (lineStates[12] == 0 && turnStates[2] == 0) {
                    turnStates[1] = 0;
                    turnStates[2] = 1;
                    lineStates[12] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }

                checkBoxes();

            }
        });

    }

    //Check the boxes have all their lines drawn or not to increment corresponding player's score

    private void checkBoxes() {
        //check all blank boxes that are not claimed

        int scoreInc = 0;

        if (lineStates[1] == 1 && lineStates[4] == 1 && lineStates[3] == 1 && lineStates[6] == 1 && boxClaimed[1] == 0) {
            //Box 1 Claimed
            if (turnStates[1] == 1) {
                // The mover is the player whose turnStates entry is 1: player 1's boxes turn red
                // and player 2's turn blue.
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[2] == 1) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            //set the box_claimed flag
            boxClaimed[1] = 1;
            //player's score get incremented
            scoreInc++;
        }
        if (lineStates[2] == 1 && lineStates[5] == 1 && lineStates[4] == 1 && lineStates[7] == 1 && boxClaimed[2] == 0) {
            //Box 2 Claimed
            if (turnStates[1] == 1) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[2] == 1) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            //set the box_claimed flag
            boxClaimed[2] = 1;
            //player's score get incremented
            scoreInc++;
        }
        if (lineStates[6] == 1 && lineStates[8] == 1 && lineStates[9] == 1 && lineStates[11] == 1 && boxClaimed[3] == 0) {
            //Box 3 Claimed
            if (turnStates[1] == 1) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[2] == 1) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            //set the box_claimed flag
            boxClaimed[3] = 1;
            //player's score get incremented
            scoreInc++;
        }
        if (lineStates[7] == 1 && lineStates[9] == 1 && lineStates[10] == 1 && lineStates[12] == 1 && boxClaimed[4] == 0) {
            //Box 4 Claimed
            if (turnStates[1] == 1) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnStates[2] == 1) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            }
            //set the box_claimed flag
            boxClaimed[4] = 1;
            //player's score get incremented
            scoreInc++;
        }

        //if atleast one box is claimed by a player, then it's his turn again
        if (scoreInc > 0) {

            if (turnStates[1] == 1) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                player1Score += scoreInc;
                if (gameFlag.equals("0")) {
                    pointSound.start();
                }
            } else if (turnStates[2] == 1) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                player2Score += scoreInc;
                if (gameFlag.equals("0")) {
                    pointSound.start();
                }
            }
        }

        // The marker goes to whichever player's entry is 0, which is the player to move next,
        // after any scoring flip above.
        if (turnStates[1] == 0) {
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (turnStates[2] == 0) {
            player2ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player1ToPlayButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        }

        // Scores are refreshed after every valid move, even when nothing was scored.
        player1ScoreText.setText(String.valueOf(player1Score));
        player2ScoreText.setText(String.valueOf(player2Score));

        // check if game is over or not

        if ((player1Score + player2Score) == 4) {

            // Runs only once all four boxes are claimed. A 3-1 result sends color 1 with the won
            // message, 2-2 sends color 0 with the tie message, and 1-3 or 0-4 sends color 2 with
            // the won2 message.
            if (player1Score > player2Score) {
                showResultDialog(getResources().getString(R.string.won), getResources().getString(R.string.congratulation), 1, player1Score, player2Score);
            } else if (player1Score == player2Score) {
                showResultDialog(getResources().getString(R.string.tie), getResources().getString(R.string.oops), 0, player1Score, player2Score);
            } else {
                showResultDialog(getResources().getString(R.string.won2), getResources().getString(R.string.congratulation), 2, player1Score, player2Score);
            }
        }
    }

    /**
     * Creates a smart-size banner, picks its ad unit id the same way the interstitial does, starts
     * loading, and adds the banner to bannerContainer. onCreate calls it only after sharePrefr and
     * bannerContainer are set.
     */
    public void loadBannerAd() {
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + sharePrefr.isContains());
        if (sharePrefr.isContains()) {
            bannerAd.setAdUnitId(sharePrefr.getAdvBannerId());
        } else {

            bannerAd.setAdUnitId(ClsCommon.ADV_BANNER_ID);
        }

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Bundle params = new Bundle();
                params.putString("item_id", getResources().getString(R.string.app_name) + " Banner");
                params.putString("item_name", getResources().getString(R.string.app_name) + " Banner");
                params.putString("content_type", getResources().getString(R.string.app_name) + " Banner");
            }
        });


        // The banner builds a plain AdRequest here, while the interstitial uses
        // ClsCommon.GetAdRequest.
        bannerAd.loadAd((new AdRequest.Builder()).build());
        bannerContainer.addView(bannerAd);
    }

    /**
     * Back does not leave the game directly; it opens the non-cancelable exit dialog. Every press
     * attaches the three button listeners again, replacing the earlier ones.
     */
    @Override
    public void onBackPressed() {

        if (gameFlag.equals("0")) {
            clickSound.start();
        }

        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogText.setText(getResources().getString(R.string.msg));

        Button exit_button = (Button) exitDialog.findViewById(R.id.exit);
        Button cancel_button = (Button) exitDialog.findViewById(R.id.cancel);
        Button restart_button = (Button) exitDialog.findViewById(R.id.restart);

        // Cancel only closes the dialog, so the game continues with its state unchanged.
        cancel_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
            }
        });

        // Restart works like the play-again button in the result dialog: it finishes this instance
        // and starts a fresh one with the same flag.
        restart_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();

                Intent myIntent = new Intent(GamePlay2p3x3.this, GamePlay2p3x3.class);
                myIntent.putExtra("flag", gameFlag);
                finish();
                startActivity(myIntent);

            }
        });

        // Exit follows the same path as the home button in the result dialog: the interstitial is
        // shown if it is loaded and the network is up, and otherwise the activity just finishes.
        exit_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                if (ClsCommon.isNetworkAvailable(GamePlay2p3x3.this)) {
                    Log.e("1", "1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they would find no
        // views.
        setContentView(R.layout.game_play2p3x3);

        //Connecting activity attributes to the xml code

        line1Button = (ImageButton) findViewById(R.id.line_1);
        line2Button = (ImageButton) findViewById(R.id.line_2);
        line3Button = (ImageButton) findViewById(R.id.line_3);
        line4Button = (ImageButton) findViewById(R.id.line_4);
        line5Button = (ImageButton) findViewById(R.id.line_5);
        line6Button = (ImageButton) findViewById(R.id.line_6);
        line7Button = (ImageButton) findViewById(R.id.line_7);
        line8Button = (ImageButton) findViewById(R.id.line_8);
        line9Button = (ImageButton) findViewById(R.id.line_9);
        line10Button = (ImageButton) findViewById(R.id.line_10);
        line11Button = (ImageButton) findViewById(R.id.line_11);
        line12Button = (ImageButton) findViewById(R.id.line_12);
        blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
        blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
        blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
        blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
        player1ToPlayButton = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlayButton = (ImageButton) findViewById(R.id.player_2_to_play);
        player1ScoreText = (TextView) findViewById(R.id.player_1_score);
        player2ScoreText = (TextView) findViewById(R.id.player_2_score);
        // Both players use the application context and are created here once; onDestroy releases
        // them.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);

        TextView player1Text = (TextView) findViewById(R.id.player_1);
        TextView player2Text = (TextView) findViewById(R.id.player_2);

        // Loads the lithos.ttf font from assets once and applies it to the score, name and dialog
        // texts.
        Typeface fontLithos = Typeface.createFromAsset(getAssets(), "lithos.ttf");

        player1ScoreText.setTypeface(fontLithos);
        player2ScoreText.setTypeface(fontLithos);
        player1Text.setTypeface(fontLithos);
        player2Text.setTypeface(fontLithos);

        // Attach Listeners to the line buttons

        setLineListeners();

        // Read after the listeners are attached. This order is harmless, because the handlers only
        // read gameFlag when a click arrives.
        gameFlag = getIntent().getStringExtra("flag");  //get the flag from the intent

        //set the custom dialog for exit function

        exitDialog = new Dialog(this);
        // The no-title feature has to be requested before setContentView on the dialog.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Being non-cancelable, the dialog ignores back and outside taps, so the player has to
        // choose one of its buttons.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialogText = (TextView) exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);

        exitDialogText.setTypeface(fontLithos);
        exitDialogTitle.setTypeface(fontLithos);

//set the custom dialog for victory/tie/loose function

        victoryDialog = new Dialog(this);
        // The result dialog is set up the same way: no title, non-cancelable, with its text views
        // looked up once and kept in fields.
        victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        victoryDialog.setCancelable(false);
        victoryDialog.setContentView(R.layout.victory_dialog2p);
        victoryDialogText = (TextView) victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);
        player1FinalScoreText = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
        player2FinalScoreText = (TextView) victoryDialog.findViewById(R.id.player_2_final_score);

        victoryDialogText.setTypeface(fontLithos);
        victoryDialogTitle.setTypeface(fontLithos);
        player1FinalScoreText.setTypeface(fontLithos);
        player2FinalScoreText.setTypeface(fontLithos);


        // Has to be created before loadBannerAd and loadInterstitialAd, because both read stored
        // ad ids from it.
        sharePrefr = new SharePrefrClass(this);
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);

        loadBannerAd();

        loadInterstitialAd();

    }

    /**
     * Releases the two media players created in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSound.release();
        pointSound.release();
    }

    class Line7ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line7Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
            if (lineStates[7] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[7] = 1;

            } else if (lineStates[7] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[7] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }

            checkBoxes();
        }
    }

    class Line6ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line6Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
            if (lineStates[6] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[6] = 1;

            } else if (lineStates[6] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[6] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }

            checkBoxes();
        }
    }

    class Line5ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line5Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[5] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[5] = 1;

            } else if (lineStates[5] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[5] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_LONG).show();
                return;
            }

            checkBoxes();
        }
    }

    class Line4ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[4] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[4] = 1;

            } else if (lineStates[4] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[4] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }

            checkBoxes();
        }
    }

    class Line3ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[3] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[3] = 1;

            } else if (lineStates[3] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[3] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }

            checkBoxes();
        }
    }

    class Line2ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineStates[2] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[2] = 1;

            } else if (lineStates[2] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[2] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            checkBoxes();
        }
    }

    class Line1ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line1Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineStates[1] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[1] = 1;

            } else if (lineStates[1] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[1] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            checkBoxes();
        }
    }

    class Line8ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            line8Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineStates[8] == 0 && turnStates[1] == 0) {
                turnStates[1] = 1;
                turnStates[2] = 0;
                lineStates[8] = 1;

            } else if (lineStates[8] == 0 && turnStates[2] == 0) {
                turnStates[1] = 0;
                turnStates[2] = 1;
                lineStates[8] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }

            checkBoxes();
        }
    }
}
