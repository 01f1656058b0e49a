/*
 * Runs one four-player game of dots and boxes on a 3x3 dot grid, with its result and exit dialogs.
 * onCreate finds the views, gives each of the 12 line buttons a LineListener, builds both dialogs,
 * reads the sound flag, and then loads the banner and interstitial ads. A tap on a free line marks
 * it in edgeTaken and passes the turn in turnState. updateBoard then asks claimBox about all four
 * boxes, hands the turn back and adds points when any box closed, redraws the markers and scores,
 * and opens the result dialog once all 4 points are out. Home and Exit both leave through
 * leaveGame, which may show the interstitial first.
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
 * Four-player dots-and-boxes on a 3x3 dot grid: 12 lines and 4 boxes, numbered as in
 * GamePlay3p3x3.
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
 * Boxes: 1 (lines 1, 3, 4, 6), 2 (2, 4, 5, 7), 3 (6, 8, 9, 11), 4 (7, 9, 10, 12).
 */
public class GamePlay4p3x3 extends AppCompatActivity {

    // 1 once line i has been drawn (index 0 unused)
    final int[] edgeTaken = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // turnState[1..4]: 0 marks the player whose turn it is; player 1 starts
    final int[] turnState = {0, 0, 1, 1, 1};
    // 1 once box i has been closed (index 0 unused)
    final int[] boxClaimed = {0, 0, 0, 0, 0};
    /**
     * The four box views that claimBox colours; blankBox1 to blankBox4 match boxes 1 to 4 of the
     * diagram.
     */
    private ImageButton blankBox1, blankBox2, blankBox3, blankBox4;
    /**
     * Indexed by line number 1 to 12 and filled in onCreate; slot 0 stays null so indices match
     * edgeTaken.
     */
    private ImageButton[] lineButtons = new ImageButton[13];
    private TextView player1ScoreView, player2ScoreView, player3ScoreView, player4ScoreView,
            victoryText, exitText, victoryDialogTitle, exitDialogTitle,
            player1FinalScoreView, player2FinalScoreView, player3FinalScoreView, player4FinalScoreView;
    /**
     * Points come only from updateBoard, and each box scores once, so the four totals always add
     * up to the number of boxes closed so far, at most 4.
     */
    int player1Points = 0;
    int player2Points = 0;
    int player3Points = 0;
    int player4Points = 0;
    /**
     * Both dialogs are built once in onCreate and reused; their button listeners are set again
     * each time they are shown.
     */
    private Dialog exitDialog;
    private Dialog victoryDialog;
    /**
     * Both players are created in onCreate whatever the flag, and released in onDestroy.
     */
    private MediaPlayer clickSound;
    private MediaPlayer pointSound;
    /**
     * Turn markers: updateBoard gives to_play to the one player whose turnState entry is 0 and
     * trans to the rest.
     */
    private ImageButton player1ToPlay, player2ToPlay, player3ToPlay, player4ToPlay;
    // Sounds play only when the flag from the launching intent is "0".
    private String flag;
    /**
     * Decides between stored and default ad unit ids; onCreate sets it before setupBannerAd and
     * setupInterstitialAd, which both read it.
     */
    SharePrefrClass sharePrefs;
    private AdView bannerAdView;
    RelativeLayout bannerContainer;
    InterstitialAd interstitialAd;

    /**
     * player_on_top picks the title colour: 1 red, 2 blue, 3 green, 4 yellow, 0 black.
     */
    private void showResultDialog(String shownString, String title, int player_on_top, int player1Score, int player2Score, int player3Score, int player4Score) {
        // Sounds are gated on the same flag everywhere in this class, so flag must already be
        // read, as onCreate does before any move.
        if (flag.equals("0")) {
            clickSound.start();
        }
        victoryDialogTitle.setText(title);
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
        player1FinalScoreView.setText(String.valueOf(player1Score));
        player2FinalScoreView.setText(String.valueOf(player2Score));
        player3FinalScoreView.setText(String.valueOf(player3Score));
        player4FinalScoreView.setText(String.valueOf(player4Score));

        // setOnClickListener replaces any earlier listener, so showing the dialog again doesn't
        // stack handlers.
        victoryDialog.findViewById(R.id.play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                victoryDialog.dismiss();
                // Restarts this screen as a new activity and passes the same flag on, so the sound
                // choice carries over; finishing this one drops the old board and its state.
                Intent i = new Intent(GamePlay4p3x3.this, GamePlay4p3x3.class);
                i.putExtra("flag", flag);
                finish();
                startActivity(i);
            }
        });
        victoryDialog.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                // Shares the exit path with the exit dialog's Exit button.
                leaveGame(victoryDialog);
            }
        });
        victoryDialog.show();
    }

    /**
     * Closes the dialog, then shows the interstitial when the network is up and an ad is loaded
     * (its onAdClosed goes to Home); otherwise closes the game at once.
     */
    private void leaveGame(Dialog dialog) {
        // The dialog is dismissed on both paths, before the ad is shown or the activity finishes.
        dialog.dismiss();
        // With no network, or with an ad that hasn't finished loading, nothing is shown and the
        // code falls through to finish.
        if (ClsCommon.isNetworkAvailable(GamePlay4p3x3.this)) {
            Log.e("1", "1");
            if (interstitialAd.isLoaded()) {
                Log.e("2", "2");
                // The early return leaves this activity running; the listener's onAdClosed later
                // opens Home and finishes it.
                interstitialAd.show();
                return;
            }
        }
        finish();
    }

    /**
     * Creates the interstitial and starts loading it once per activity, so it has the whole game
     * to load before leaveGame checks isLoaded.
     */
    private void setupInterstitialAd() {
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
                // NEW_TASK with CLEAR_TASK makes Home the only activity in a fresh task, so Back
                // from Home doesn't return to the finished game.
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

    /**
     * A free line passes the turn on in the order 1 to 2, 2 to 3, 3 to 4, 4 to 1, then updateBoard
     * gives it back if the line closed a box. A taken line shows the invalid toast and changes
     * nothing.
     */
    class LineListener implements View.OnClickListener {
        /**
         * line is this button's number, 1 to 12; drawable is the red segment chosen for it by
         * setupLineListeners.
         */
        private final int line;
        private final int drawable;

        LineListener(int line, int drawable) {
            this.line = line;
            this.drawable = drawable;
        }

        @Override
        public void onClick(View v) {
            // For a line already taken this sets the same drawable again, because only this
            // listener draws on the button, so the invalid path shows no change.
            lineButtons[line].setBackgroundDrawable(getResources().getDrawable(drawable));
            if (edgeTaken[line] == 0 && turnState[1] == 0) {
                turnState[1] = 1;
                turnState[2] = 0;
                edgeTaken[line] = 1;
            } else if (edgeTaken[line] == 0 && turnState[2] == 0) {
                turnState[2] = 1;
                turnState[3] = 0;
                edgeTaken[line] = 1;
            } else if (edgeTaken[line] == 0 && turnState[3] == 0) {
                turnState[3] = 1;
                turnState[4] = 0;
                edgeTaken[line] = 1;
            } else if (edgeTaken[line] == 0 && turnState[4] == 0) {
                turnState[4] = 1;
                turnState[1] = 0;
                edgeTaken[line] = 1;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs after the turn has passed; updateBoard relies on that when it reads the mover
            // from turnState.
            updateBoard();
        }
    }

    private void setupLineListeners() {
        for (int line = 1; line <= 12; line++) {
            // Lines 1, 2, 6, 7, 11 and 12 are horizontal, the rest vertical.
            int drawable = line <= 2 ? R.drawable.horizontal_line_red_up
                    : line >= 11 ? R.drawable.horizontal_line_red_down
                    : line == 6 || line == 7 ? R.drawable.horizontal_line_red : R.drawable.vertical_line_red;
            // One listener object per line, each holding its own number and drawable.
            lineButtons[line].setOnClickListener(new LineListener(line, drawable));
        }
    }

    /**
     * Colours a box just closed in the mover's colour. The turn has already moved on, so
     * turnState[1]==0 means player 4 moved (yellow), [2] player 1 (red), [3] player 2 (blue) and
     * [4] player 3 (green).
     */
    private int claimBox(int box, ImageButton boxButton, int top, int left, int right, int bottom) {
        // A box needs all four sides drawn and must not be claimed yet. The boxClaimed check stops
        // a closed box from scoring again on later moves, since its sides stay drawn. The method
        // returns 1 or 0 so updateBoard can add the results up.
        if (edgeTaken[top] == 1 && edgeTaken[left] == 1 && edgeTaken[right] == 1 && edgeTaken[bottom] == 1 && boxClaimed[box] == 0) {
            if (turnState[1] == 0) {
                boxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (turnState[2] == 0) {
                boxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (turnState[3] == 0) {
                boxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (turnState[4] == 0) {
                boxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }
            // Set after colouring, so each box is coloured and counted on one move only.
            boxClaimed[box] = 1;
            return 1;
        }
        return 0;
    }

    private void updateBoard() {
        int i = claimBox(1, blankBox1, 1, 3, 4, 6) + claimBox(2, blankBox2, 2, 4, 5, 7)
                + claimBox(3, blankBox3, 6, 8, 9, 11) + claimBox(4, blankBox4, 7, 9, 10, 12);
        // A player who closes a box scores it and moves again.
        if (i > 0) {
            if (turnState[1] == 0) {
                turnState[1] = 1;
                turnState[4] = 0;
                player4Points = player4Points + i;
            } else if (turnState[2] == 0) {
                turnState[2] = 1;
                turnState[1] = 0;
                player1Points = player1Points + i;
            } else if (turnState[3] == 0) {
                turnState[3] = 1;
                turnState[2] = 0;
                player2Points = player2Points + i;
            } else if (turnState[4] == 0) {
                turnState[4] = 1;
                turnState[3] = 0;
                player3Points = player3Points + i;
            }
            if (flag.equals("0")) {
                pointSound.start();
            }
        }
        // Markers are redrawn after every valid move, whether the turn passed or stayed.
        player1ToPlay.setBackgroundDrawable(getResources().getDrawable(turnState[1] == 0 ? R.drawable.to_play : R.drawable.trans));
        player2ToPlay.setBackgroundDrawable(getResources().getDrawable(turnState[2] == 0 ? R.drawable.to_play : R.drawable.trans));
        player3ToPlay.setBackgroundDrawable(getResources().getDrawable(turnState[3] == 0 ? R.drawable.to_play : R.drawable.trans));
        player4ToPlay.setBackgroundDrawable(getResources().getDrawable(turnState[4] == 0 ? R.drawable.to_play : R.drawable.trans));

        // Scores are shown before the end check, so the board shows the final totals behind the
        // result dialog.
        player1ScoreView.setText(String.valueOf(player1Points));
        player2ScoreView.setText(String.valueOf(player2Points));
        player3ScoreView.setText(String.valueOf(player3Points));
        player4ScoreView.setText(String.valueOf(player4Points));

        // Every box is taken once the points add up to 4; a win needs a strict maximum.
        if (player1Points + player2Points + player3Points + player4Points == 4) {
            // Example: 2,1,1,0 passes player 1's strict test and shows a red title. Shared tops
            // such as 2,2,0,0 or 1,1,1,1 fail all four tests and reach the tie with a black title.
            if (player1Points > player2Points && player1Points > player3Points && player1Points > player4Points) {
                showResultDialog(getResources().getString(R.string.won), getResources().getString(R.string.congratulation), 1, player1Points, player2Points, player3Points, player4Points);
            } else if (player2Points > player1Points && player2Points > player3Points && player2Points > player4Points) {
                showResultDialog(getResources().getString(R.string.won2), getResources().getString(R.string.congratulation), 2, player1Points, player2Points, player3Points, player4Points);
            } else if (player3Points > player1Points && player3Points > player2Points && player3Points > player4Points) {
                showResultDialog(getResources().getString(R.string.won3), getResources().getString(R.string.congratulation), 3, player1Points, player2Points, player3Points, player4Points);
            } else if (player4Points > player1Points && player4Points > player2Points && player4Points > player3Points) {
                showResultDialog(getResources().getString(R.string.won4), getResources().getString(R.string.congratulation), 4, player1Points, player2Points, player3Points, player4Points);
            } else {
                showResultDialog(getResources().getString(R.string.tie), getResources().getString(R.string.oops), 0, player1Points, player2Points, player3Points, player4Points);
            }
        }
    }

    /**
     * Builds a smart banner with the stored or default unit id, starts loading it and adds it to
     * the container; sharePrefs and bannerContainer must be set first.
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
                params.putString("item_id", getResources().getString(R.string.app_name) + " Banner");
                params.putString("item_name", getResources().getString(R.string.app_name) + " Banner");
                params.putString("content_type", getResources().getString(R.string.app_name) + " Banner");
            }
        });
        bannerAdView.loadAd(new AdRequest.Builder().build());
        bannerContainer.addView(bannerAdView);
    }

    /**
     * Back opens the exit dialog: cancel, restart or exit.
     */
    @Override
    public void onBackPressed() {
        // Plays the click, then shows the exit dialog and fills its title and message from string
        // resources each time.
        if (flag.equals("0")) {
            clickSound.start();
        }
        exitDialog.show();
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitText.setText(getResources().getString(R.string.msg));

        // Cancel only closes the dialog; the game goes on from the same state.
        exitDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
            }
        });
        // Restarts the same way as Play again in the result dialog, carrying the flag over.
        exitDialog.findViewById(R.id.restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
                Intent i = new Intent(GamePlay4p3x3.this, GamePlay4p3x3.class);
                i.putExtra("flag", flag);
                finish();
                startActivity(i);
            }
        });
        ((Button) exitDialog.findViewById(R.id.exit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    clickSound.start();
                }
                // Exit leaves the same way as Home in the result dialog.
                leaveGame(exitDialog);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play4p3x3);
        // Index 0 is a placeholder so that lineIds[n] is the view id of line n.
        int[] lineIds = {0, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_4, R.id.line_5, R.id.line_6,
                R.id.line_7, R.id.line_8, R.id.line_9, R.id.line_10, R.id.line_11, R.id.line_12};
        for (int line = 1; line <= 12; line++) {
            lineButtons[line] = (ImageButton) findViewById(lineIds[line]);
        }
        blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
        blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
        blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
        blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
        player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
        player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
        player3ToPlay = (ImageButton) findViewById(R.id.player_3_to_play);
        player4ToPlay = (ImageButton) findViewById(R.id.player_4_to_play);
        player1ScoreView = (TextView) findViewById(R.id.player_1_score);
        player2ScoreView = (TextView) findViewById(R.id.player_2_score);
        player3ScoreView = (TextView) findViewById(R.id.player_3_score);
        player4ScoreView = (TextView) findViewById(R.id.player_4_score);
        // Created from the application context; onDestroy releases both.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);

        Typeface fontLithos = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        player1ScoreView.setTypeface(fontLithos);
        player2ScoreView.setTypeface(fontLithos);
        player3ScoreView.setTypeface(fontLithos);
        player4ScoreView.setTypeface(fontLithos);
        ((TextView) findViewById(R.id.player_1)).setTypeface(fontLithos);
        ((TextView) findViewById(R.id.player_2)).setTypeface(fontLithos);
        ((TextView) findViewById(R.id.player_3)).setTypeface(fontLithos);
        ((TextView) findViewById(R.id.player_4)).setTypeface(fontLithos);
        // Needs lineButtons filled by the loop above, or setOnClickListener would run on null.
        setupLineListeners();

        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or a touch outside can't close it; only its Cancel, Restart and
        // Exit buttons do.
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitText = (TextView) exitDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);
        exitText.setTypeface(fontLithos);
        exitDialogTitle.setTypeface(fontLithos);

        victoryDialog = new Dialog(this);
        victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable either; only Play again and Home close it.
        victoryDialog.setCancelable(false);
        victoryDialog.setContentView(R.layout.victory_dialog4p);
        victoryText = (TextView) victoryDialog.findViewById(R.id.text_dialog);
        victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);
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

        // Every sound check calls flag.equals, so the launching intent must carry this extra, as
        // the restart intents here do.
        flag = getIntent().getStringExtra("flag");

        // Created before the two ad setups, which read it to pick their unit ids.
        sharePrefs = new SharePrefrClass(this);
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);
        setupBannerAd();
        setupInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees both players when the activity goes; any restart creates new ones in the new
        // activity's onCreate.
        clickSound.release();
        pointSound.release();
    }
}
