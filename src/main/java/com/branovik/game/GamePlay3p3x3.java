/*
 * Runs a three-player dots-and-boxes round as an Android activity, on a board of twelve lines that
 * enclose four boxes. Each line button's listener checks in lineTaken that its line is still free,
 * marks it, and passes the turn in ownerState from index 1 to 2 to 3 and back to 1, then calls
 * checkBoxes. checkBoxes claims any box whose four lines are now drawn, credits the player who
 * moved, gives that player the turn back, refreshes the turn markers and scores, and opens the
 * result dialog once all four boxes are claimed. The result and exit dialogs either restart this
 * activity with the same "flag" extra or leave it, showing an interstitial ad first when it has
 * loaded; closing that ad opens Home. Sounds play only when the "flag" extra equals "0".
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * All game state lives in instance fields, so finishing this activity and starting a new instance
 * gives a fresh board with zero scores.
 */
public class GamePlay3p3x3 extends AppCompatActivity {
    /**
     * Views of the end-of-game dialog, looked up in onCreate from victory_dialog3p and filled by
     * showResultDialog.
     */
    private TextView victoryTitle;
    private TextView victoryText;
    private TextView player1FinalScore;
    private TextView player2FinalScore;
    private TextView player3FinalScore;
    private Dialog victoryDialog;
    /**
     * Views of the back-button dialog, looked up in onCreate from exit_dialog.
     */
    private TextView exitTitle;
    private TextView exitText;
    private Dialog exitDialog;

    /**
     * lineNButton pairs with lineTaken[N]: its listener writes that index and checkBoxes reads it
     * to decide which boxes are closed.
     */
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

    /**
     * blankBoxN pairs with boxClaimed[N] and is recoloured by checkBoxes when that box is claimed.
     */
    private ImageButton blankBox1;
    private ImageButton blankBox2;
    private ImageButton blankBox3;
    private ImageButton blankBox4;
    /**
     * Turn markers: player1ToPlay is lit while ownerState[1] is 0, player2ToPlay for index 2 and
     * player3ToPlay for index 3.
     */
    private ImageButton player1ToPlay;
    private ImageButton player2ToPlay;
    private ImageButton player3ToPlay;
    /**
     * player1Score shows redScore, player2Score shows blueScore and player3Score shows greenScore.
     */
    private TextView player1Score;
    private TextView player2Score;
    private TextView player3Score;

    // 1 once line i has been drawn
    final int[] lineTaken = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // The index (1..3) that holds 0 marks the player whose turn it is
    final int[] ownerState = {0, 0, 1, 1};
    // 1 once box i has been filled
    final int[] boxClaimed = {0, 0, 0, 0, 0, 0};

    private AdView adView;
    private MediaPlayer clickSound;
    private MediaPlayer pointSound;
    /**
     * Copied from the intent extra "flag" in onCreate; every sound start is gated on it equalling
     * "0", and both restart paths pass it on unchanged.
     */
    private String soundMode;

    /**
     * Boxes won by the player at ownerState index 1; checkBoxes adds to it and it is passed first
     * to showResultDialog.
     */
    int redScore = 0;
    /**
     * Boxes won by the player at ownerState index 2.
     */
    int blueScore = 0;
    /**
     * Boxes won by the player at ownerState index 3.
     */
    int greenScore = 0;

    /**
     * Fills and shows the end-of-game dialog; checkBoxes passes the three scores in red, blue,
     * green order, and state picks the title colour.
     */
    private void showResultDialog(String message, String title, int state, int p1Score, int p2Score, int p3Score) {
        if (soundMode.equals("0")) {
            clickSound.start();
        }
        victoryTitle.setText(title);
        // state 0 is the tie case and gives black; 1 red, 2 blue, and any other value green
        // (checkBoxes passes 3 for a green win).
        if (state == 0) {
            victoryTitle.setBackgroundResource(R.color.black);
        } else if (state == 1) {
            victoryTitle.setBackgroundResource(R.color.google_red);
        } else if (state == 2) {
            victoryTitle.setBackgroundResource(R.color.google_blue);
        } else {
            victoryTitle.setBackgroundResource(R.color.google_green);
        }
        victoryText.setText(message);
        player1FinalScore.setText(String.valueOf(p1Score));
        player2FinalScore.setText(String.valueOf(p2Score));
        player3FinalScore.setText(String.valueOf(p3Score));

        // The button listeners are attached on each call, replacing any earlier ones on the same
        // buttons.
        Button homeButton = (Button) victoryDialog.findViewById(R.id.home);
        ((Button) victoryDialog.findViewById(R.id.play_again)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode.equals("0")) {
                    clickSound.start();
                }
                victoryDialog.dismiss();
                // Finishing and starting a new instance resets lineTaken, ownerState, boxClaimed
                // and the scores, because they are instance fields; the "flag" extra keeps the
                // sound mode.
                Intent intent = new Intent(GamePlay3p3x3.this, GamePlay3p3x3.class);
                intent.putExtra("flag", soundMode);
                finish();
                startActivity(intent);
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode.equals("0")) {
                    clickSound.start();
                }
                // With a network and a loaded interstitial, the ad is shown and leaving happens
                // later in onAdClosed; in both other cases the activity simply finishes.
                if (ClsCommon.isNetworkAvailable(GamePlay3p3x3.this)) {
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

    /**
     * Created in onCreate before setupBannerAd and setupInterstitialAd, both of which read ad unit
     * ids from it.
     */
    SharePrefrClass prefs;

    /**
     * Picks the stored ad unit id when prefs.isContains() is true and the ClsCommon default
     * otherwise, and starts loading at once so the ad may be ready when the game ends or the
     * player exits.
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
            @Override
            public void onAdClosed() {
                Log.e("onAdClosed", "onAdClosed");
                super.onAdClosed();
                // The new-task and clear-task flags clear the back stack that holds this game
                // before Home opens; finish then ends this instance as well.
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

    /**
     * Null until setupInterstitialAd runs at the end of onCreate; the home and exit buttons check
     * isLoaded before showing it.
     */
    InterstitialAd interstitialAd;

    private void setupLineListeners() {

        line1Button.setOnClickListener(new Line1Listener());

        line2Button.setOnClickListener(new Line2Listener());

        line3Button.setOnClickListener(new Line3Listener());

        line4Button.setOnClickListener(new Line4Listener());

        line5Button.setOnClickListener(new Line5Listener());

        line6Button.setOnClickListener(new Line6Listener());

        line7Button.setOnClickListener(new Line7Listener());

        line8Button.setOnClickListener(new Line8Listener());

        line9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line9Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                // Exactly one of ownerState[1..3] is 0 at any time, since every write sets one of
                // them to 0 and the other two to 1, so at most one branch can match and it moves
                // the turn to the next index.
                if (lineTaken[9] == 0 && ownerState[1] == 0) {
                    ownerState[1] = 1;
                    ownerState[3] = 1;
                    ownerState[2] = 0;
                    lineTaken[9] = 1;
                } else {
                    if (lineTaken[9] == 0 && ownerState[2] == 0) {
                        ownerState[1] = 1;
                        ownerState[2] = 1;
                        ownerState[3] = 0;
                        lineTaken[9] = 1;
                    } else {
                        if (lineTaken[9] == 0 && ownerState[3] == 0) {
                            ownerState[1] = 0;
                            ownerState[2] = 1;
                            ownerState[3] = 1;
                            lineTaken[9] = 1;
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // checkBoxes runs only after a valid draw, with the turn already passed to the
                // next player.
                checkBoxes();
            }
        });

        line10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
                if (lineTaken[10] == 0 && ownerState[1] == 0) {
                    ownerState[1] = 1;
                    ownerState[3] = 1;
                    ownerState[2] = 0;
                    lineTaken[10] = 1;
                } else {
                    if (lineTaken[10] == 0 && ownerState[2] == 0) {
                        ownerState[1] = 1;
                        ownerState[2] = 1;
                        ownerState[3] = 0;
                        lineTaken[10] = 1;
                    } else {
                        if (lineTaken[10] == 0 && ownerState[3] == 0) {
                            ownerState[1] = 0;
                            ownerState[2] = 1;
                            ownerState[3] = 1;
                            lineTaken[10] = 1;
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                checkBoxes();
            }
        });

        line11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[11] == 0 && ownerState[1] == 0) {
                    ownerState[1] = 1;
                    ownerState[3] = 1;
                    ownerState[2] = 0;
                    lineTaken[11] = 1;
                } else {
                    if (lineTaken[11] == 0 && ownerState[2] == 0) {
                        ownerState[1] = 1;
                        ownerState[2] = 1;
                        ownerState[3] = 0;
                        lineTaken[11] = 1;
                    } else {
                        if (lineTaken[11] == 0 && ownerState[3] == 0) {
                            ownerState[1] = 0;
                            ownerState[2] = 1;
                            ownerState[3] = 1;
                            lineTaken[11] = 1;
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                checkBoxes();
            }
        });

        line12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
                if (lineTaken[12] == 0 && ownerState[1] == 0) {
                    ownerState[1] = 1;
                    ownerState[3] = 1;
                    ownerState[2] = 0;
                    lineTaken[12] = 1;
                } else {
                    if (lineTaken[12] == 0 && ownerState[2] == 0) {
                        ownerState[1] = 1;
                        ownerState[2] = 1;
                        ownerState[3] = 0;
                        lineTaken[12] = 1;
                    } else {
                        if (lineTaken[12] == 0 && ownerState[3] == 0) {
                            ownerState[1] = 0;
                            ownerState[2] = 1;
                            ownerState[3] = 1;
                            lineTaken[12] = 1;
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                checkBoxes();
            }
        });
    }

    /**
     * Runs after a listener has already handed the turn on, so ownerState names the next player,
     * and a box closed now belongs to the player before that one in the order 1, 2, 3. It paints
     * and counts every newly closed box, then rolls the turn back to the mover, who plays again,
     * and otherwise leaves the turn with the next player.
     */
    private void checkBoxes() {
        // Boxes closed by this single move: 0, 1 or 2, since each line borders at most two boxes.
        int newlyClaimed = 0;
        if (lineTaken[1] == 1 && lineTaken[4] == 1 && lineTaken[3] == 1 && lineTaken[6] == 1 && boxClaimed[1] == 0) {
            // Colour follows the mover, read from the next player: index 1 next means index 3
            // moved (green), index 2 next means index 1 moved (red), index 3 next means index 2
            // moved (blue).
            if (ownerState[1] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else {
                if (ownerState[2] == 0) {
                    blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
                } else {
                    if (ownerState[3] == 0) {
                        blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
                    }
                }
            }
            newlyClaimed++;
            boxClaimed[1] = 1;
        }
        if (lineTaken[2] == 1 && lineTaken[5] == 1 && lineTaken[4] == 1 && lineTaken[7] == 1 && boxClaimed[2] == 0) {
            if (ownerState[1] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else {
                if (ownerState[2] == 0) {
                    blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
                } else {
                    if (ownerState[3] == 0) {
                        blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
                    }
                }
            }
            newlyClaimed++;
            boxClaimed[2] = 1;
        }
        if (lineTaken[6] == 1 && lineTaken[8] == 1 && lineTaken[9] == 1 && lineTaken[11] == 1 && boxClaimed[3] == 0) {
            if (ownerState[1] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else {
                if (ownerState[2] == 0) {
                    blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
                } else {
                    if (ownerState[3] == 0) {
                        blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
                    }
                }
            }
            newlyClaimed++;
            boxClaimed[3] = 1;
        }
        if (lineTaken[7] == 1 && lineTaken[9] == 1 && lineTaken[10] == 1 && lineTaken[12] == 1 && boxClaimed[4] == 0) {
            if (ownerState[1] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            } else {
                if (ownerState[2] == 0) {
                    blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
                } else {
                    if (ownerState[3] == 0) {
                        blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
                    }
                }
            }
            newlyClaimed++;
            boxClaimed[4] = 1;
        }
        if (newlyClaimed > 0) {
            if (ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[2] = 1;
                ownerState[3] = 0;
                greenScore = greenScore + newlyClaimed;
                if (soundMode.equals("0")) {
                    pointSound.start();
                }
            } else {
                if (ownerState[2] == 0) {
                    ownerState[1] = 0;
                    ownerState[3] = 1;
                    ownerState[2] = 1;
                    redScore = redScore + newlyClaimed;
                    if (soundMode.equals("0")) {
                        pointSound.start();
                    }
                } else {
                    if (ownerState[3] == 0) {
                        ownerState[1] = 1;
                        ownerState[3] = 1;
                        ownerState[2] = 0;
                        blueScore = blueScore + newlyClaimed;
                        if (soundMode.equals("0")) {
                            pointSound.start();
                        }
                    }
                }
            }
        }
        // Read after the roll-back above, so the lit marker always shows who moves next, whether
        // or not a box was scored.
        if (ownerState[1] == 0) {
            player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else {
            if (ownerState[2] == 0) {
                player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
                player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
                player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            } else {
                if (ownerState[3] == 0) {
                    player3ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
                    player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
                    player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
                }
            }
        }

        // Scores are shown before the end check, so the board shows the final totals behind the
        // dialog.
        player1Score.setText(String.valueOf(redScore));
        player2Score.setText(String.valueOf(blueScore));
        player3Score.setText(String.valueOf(greenScore));

        // The four boxes together use all twelve lines, so the total reaches 4 exactly on the move
        // that draws the last line. A strict maximum wins; with a total of 4 the only tie is two
        // players on 2 each, such as 2, 2, 0, which takes the state 0 branch.
        if (redScore + blueScore + greenScore == 4) {
            if (redScore > blueScore && redScore > greenScore) {
                showResultDialog(getResources().getString(R.string.won), getResources().getString(R.string.congratulation), 1, redScore, blueScore, greenScore);
                return;
            } else {
                if (blueScore > redScore && blueScore > greenScore) {
                    showResultDialog(getResources().getString(R.string.won2), getResources().getString(R.string.congratulation), 2, redScore, blueScore, greenScore);
                    return;
                } else {
                    if (greenScore > redScore && greenScore > blueScore) {
                        showResultDialog(getResources().getString(R.string.won3), getResources().getString(R.string.congratulation), 3, redScore, blueScore, greenScore);
                        return;
                    } else {
                        showResultDialog(getResources().getString(R.string.tie), getResources().getString(R.string.oops), 0, redScore, blueScore, greenScore);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Found in onCreate before setupBannerAd, which adds the AdView to it.
     */
    RelativeLayout bannerContainer;

    class Line1Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            line1Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[1] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[1] = 1;
            } else {
                if (lineTaken[1] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[1] = 1;
                } else {
                    if (lineTaken[1] == 0 && ownerState[3] == 0) {
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                        lineTaken[1] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line2Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if (lineTaken[2] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[2] = 1;
            } else {
                if (lineTaken[2] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[2] = 1;
                } else {
                    if (lineTaken[2] == 0 && ownerState[3] == 0) {
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                        lineTaken[2] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line3Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[3] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[3] = 1;
            } else {
                if (lineTaken[3] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[3] = 1;
                } else {
                    if (lineTaken[3] == 0 && ownerState[3] == 0) {
                        // Setting lineTaken before or after the turn change makes no difference,
                        // since both are done before checkBoxes reads them.
                        lineTaken[3] = 1;
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line4Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[4] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[4] = 1;
            } else {
                if (lineTaken[4] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[4] = 1;
                } else {
                    if (lineTaken[4] == 0 && ownerState[3] == 0) {
                        lineTaken[4] = 1;
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line5Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line5Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[5] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[5] = 1;
            } else {
                if (lineTaken[5] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[5] = 1;
                } else {
                    if (lineTaken[5] == 0 && ownerState[3] == 0) {
                        lineTaken[5] = 1;
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line6Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line6Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
            if (lineTaken[6] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[6] = 1;
            } else {
                if (lineTaken[6] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[6] = 1;
                } else {
                    if (lineTaken[6] == 0 && ownerState[3] == 0) {
                        lineTaken[6] = 1;
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line7Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line7Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
            if (lineTaken[7] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[7] = 1;
            } else {
                if (lineTaken[7] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[7] = 1;
                } else {
                    if (lineTaken[7] == 0 && ownerState[3] == 0) {
                        lineTaken[7] = 1;
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    class Line8Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            line8Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if (lineTaken[8] == 0 && ownerState[1] == 0) {
                ownerState[1] = 1;
                ownerState[3] = 1;
                ownerState[2] = 0;
                lineTaken[8] = 1;
            } else {
                if (lineTaken[8] == 0 && ownerState[2] == 0) {
                    ownerState[1] = 1;
                    ownerState[2] = 1;
                    ownerState[3] = 0;
                    lineTaken[8] = 1;
                } else {
                    if (lineTaken[8] == 0 && ownerState[3] == 0) {
                        lineTaken[8] = 1;
                        ownerState[1] = 0;
                        ownerState[2] = 1;
                        ownerState[3] = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            checkBoxes();
        }
    }

    /**
     * Creates the smart banner with the stored ad unit id when prefs holds one and the ClsCommon
     * default otherwise; it uses prefs and bannerContainer, so both must be set before it is
     * called.
     */
    public void setupBannerAd() {
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + prefs.isContains());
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
        // The banner builds its own plain AdRequest, while the interstitial uses
        // ClsCommon.GetAdRequest.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // The view is added once per onCreate, right after loading starts.
        bannerContainer.addView(adView);
    }

    /**
     * Does not call super, so back never closes the game directly; the exit dialog offers cancel,
     * restart or exit, and its listeners are attached again on each press.
     */
    @Override
    public void onBackPressed() {
        if (soundMode.equals("0")) {
            clickSound.start();
        }
        exitDialog.show();
        exitTitle.setText(getResources().getString(R.string.exit));
        exitText.setText(getResources().getString(R.string.msg));
        Button exitButton = (Button) exitDialog.findViewById(R.id.exit);
        Button restartButton = (Button) exitDialog.findViewById(R.id.restart);
        ((Button) exitDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode.equals("0")) {
                    clickSound.start();
                }
                // Cancel only hides the dialog; the board and the turn are untouched.
                exitDialog.dismiss();
            }
        });
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode.equals("0")) {
                    clickSound.start();
                }
                exitDialog.dismiss();
                // Restart works like play again: a new instance with fresh arrays and scores,
                // keeping the sound mode.
                Intent intent = new Intent(GamePlay3p3x3.this, GamePlay3p3x3.class);
                intent.putExtra("flag", soundMode);
                finish();
                startActivity(intent);
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundMode.equals("0")) {
                    clickSound.start();
                }
                // Exit takes the same path as the result dialog's home button: ad first when
                // online and loaded, otherwise finish straight away.
                if (ClsCommon.isNetworkAvailable(GamePlay3p3x3.this)) {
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

    /**
     * Order matters: views are looked up before setupLineListeners wires them, both dialogs are
     * built before any handler can show them, and prefs and bannerContainer are set before the two
     * ad setup calls that read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play3p3x3);
        this.line1Button = (ImageButton) findViewById(R.id.line_1);
        this.line2Button = (ImageButton) findViewById(R.id.line_2);
        this.line3Button = (ImageButton) findViewById(R.id.line_3);
        this.line4Button = (ImageButton) findViewById(R.id.line_4);
        this.line5Button = (ImageButton) findViewById(R.id.line_5);
        this.line6Button = (ImageButton) findViewById(R.id.line_6);
        this.line7Button = (ImageButton) findViewById(R.id.line_7);
        this.line8Button = (ImageButton) findViewById(R.id.line_8);
        this.line9Button = (ImageButton) findViewById(R.id.line_9);
        this.line10Button = (ImageButton) findViewById(R.id.line_10);
        this.line11Button = (ImageButton) findViewById(R.id.line_11);
        this.line12Button = (ImageButton) findViewById(R.id.line_12);
        this.blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
        this.blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
        this.blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
        this.blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
        this.player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
        this.player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
        this.player3ToPlay = (ImageButton) findViewById(R.id.player_3_to_play);
        this.player1Score = (TextView) findViewById(R.id.player_1_score);
        this.player2Score = (TextView) findViewById(R.id.player_2_score);
        this.player3Score = (TextView) findViewById(R.id.player_3_score);
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);
        // One font from assets is applied to the player names, the scores and both dialogs' texts.
        Typeface font = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        TextView player1 = (TextView) findViewById(R.id.player_1);
        this.player1Score.setTypeface(font);
        player1.setTypeface(font);
        TextView player2 = (TextView) findViewById(R.id.player_2);
        this.player2Score.setTypeface(font);
        player2.setTypeface(font);
        TextView player3 = (TextView) findViewById(R.id.player_3);
        this.player3Score.setTypeface(font);
        player3.setTypeface(font);
        setupLineListeners();
        this.exitDialog = new Dialog(this);
        this.exitDialog.requestWindowFeature(1);
        this.exitDialog.setCancelable(false);
        this.exitDialog.setContentView(R.layout.exit_dialog);
        this.exitText = (TextView) this.exitDialog.findViewById(R.id.text_dialog);
        this.exitTitle = (TextView) this.exitDialog.findViewById(R.id.dialog_title);
        this.exitText.setTypeface(font);
        this.exitTitle.setTypeface(font);
        this.victoryDialog = new Dialog(this);
        this.victoryDialog.requestWindowFeature(1);
        this.victoryDialog.setCancelable(false);
        this.victoryDialog.setContentView(R.layout.victory_dialog3p);
        this.victoryText = (TextView) this.victoryDialog.findViewById(R.id.text_dialog);
        this.victoryTitle = (TextView) this.victoryDialog.findViewById(R.id.dialog_title);
        this.player1FinalScore = (TextView) this.victoryDialog.findViewById(R.id.player_1_final_score);
        this.player2FinalScore = (TextView) this.victoryDialog.findViewById(R.id.player_2_final_score);
        this.player3FinalScore = (TextView) this.victoryDialog.findViewById(R.id.player_3_final_score);
        this.victoryText.setTypeface(font);
        this.victoryTitle.setTypeface(font);
        this.player1FinalScore.setTypeface(font);
        this.player2FinalScore.setTypeface(font);
        this.player3FinalScore.setTypeface(font);
        // soundMode is read only in click handlers, onBackPressed and showResultDialog, which all
        // run after onCreate, so setting it after the listeners are attached still comes before
        // any use.
        soundMode = getIntent().getStringExtra("flag");
        prefs = new SharePrefrClass(this);
        bannerContainer = (RelativeLayout) findViewById(R.id.adViewBanner3);
        setupBannerAd();
        setupInterstitialAd();
    }

    /**
     * Both MediaPlayers are released here; after this they must not be started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clickSound.release();
        pointSound.release();
    }
}
