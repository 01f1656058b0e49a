package com.branovik.game;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branovik.game.utils.ClsCommon;
import com.branovik.game.utils.SharePrefrClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// Four-player game screen on a 6x6 dot board.
public class GamePlay4p6x6 extends AppCompatActivity {

    private ImageButton boardButton1;
    private ImageButton boardButton2;
    private ImageButton boardButton3;
    private ImageButton boardButton4;
    private ImageButton boardButton5;
    private ImageButton boardButton6;
    private ImageButton boardButton7;
    private ImageButton boardButton8;
    private ImageButton boardButton9;
    private ImageButton boardButton10;
    private ImageButton boardButton11;
    private ImageButton boardButton12;
    private ImageButton boardButton13;
    private ImageButton boardButton14;
    private ImageButton boardButton15;
    private ImageButton boardButton16;
    private ImageButton boardButton17;
    private ImageButton boardButton18;
    private ImageButton boardButton19;
    private ImageButton boardButton20;
    private ImageButton boardButton21;
    private ImageButton boardButton22;
    private TextView exitDialogText;
    private TextView resultTitleView;
    private Dialog gameOverDialog;
    private Dialog confirmDialog;
    private ImageButton boardButton23;
    private ImageButton boardButton24;
    private ImageButton boardButton25;
    private ImageButton boardButton26;
    private ImageButton boardButton27;
    private ImageButton boardButton28;
    private ImageButton boardButton29;
    private ImageButton boardButton30;
    private ImageButton boardButton31;
    private ImageButton boardButton32;
    private ImageButton boardButton33;
    private ImageButton boardButton34;
    private ImageButton boardButton35;
    private ImageButton boardButton36;
    private ImageButton boardButton37;
    private ImageButton boardButton38;
    private ImageButton boardButton39;
    private ImageButton boardButton40;
    private ImageButton boardButton41;
    private ImageButton boardButton42;
    private ImageButton boardButton43;
    private ImageButton boardButton44;
    private ImageButton boardButton45;
    private ImageButton boardButton46;
    private ImageButton boardButton47;
    private ImageButton boardButton48;
    private String gameFlag;
    private ImageButton boardButton49;
    private ImageButton boardButton50;
    private ImageButton boardButton51;
    private ImageButton boardButton52;
    private ImageButton boardButton53;
    private ImageButton boardButton54;
    private ImageButton boardButton55;
    private ImageButton boardButton56;
    private ImageButton boardButton57;
    private ImageButton boardButton58;
    private ImageButton boardButton59;
    private ImageButton boardButton60;
    private ImageButton boardButton61;
    private ImageButton boardButton62;
    private ImageButton boardButton63;
    private ImageButton boardButton64;
    private ImageButton boardButton65;
    private ImageButton boardButton66;
    private ImageButton boardButton67;
    private ImageButton boardButton68;
    private ImageButton boardButton69;
    private ImageButton boardButton70;
    private ImageButton boardButton71;
    private ImageButton boardButton72;
    private ImageButton boardButton73;
    private ImageButton boardButton74;
    private ImageButton boardButton75;
    private ImageButton boardButton76;
    private ImageButton boardButton77;
    private ImageButton boardButton78;
    private ImageButton boardButton79;
    private ImageButton boardButton80;
    private ImageButton boardButton81;
    private ImageButton boardButton82;
    private AdView adView;
    private ImageButton boardButton83;
    private ImageButton boardButton84;
    private ImageButton boardButton85;
    private ImageButton boardButton86;
    private MediaPlayer clickSound;
    private TextView player1ScoreView;
    private TextView player1LabelView;
    private TextView player2ScoreView;
    private TextView player2LabelView;
    private TextView player3ScoreView;
    private TextView player3LabelView;
    private TextView player4ScoreView;
    private TextView player4LabelView;
    private MediaPlayer clickSound2;
    private TextView exitDialogTitle;
    private TextView victoryDialogText;
    InterstitialAd interstitialAd;
    RelativeLayout bannerLayout;
    SharePrefrClass prefs;
    private ImageButton boardButton87;
    private ImageButton boardButton88;
    private ImageButton boardButton89;

    /**
     * Only the array reference is final; the game still writes into these arrays. Every cell
     * starts at zero.
     */
    final int[] boardState = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The starting values are not all zero, so a new round must start from exactly these values.
     */
    final int[] lineState = {0, 0, 1, 1, 1};
    final int[] boxCounts = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    int player1Count = 0;
    int player2Count = 0;
    int player3Count = 0;
    int player4Count = 0;

    /**
     * Expects gameFlag, both dialogs and the score and title views to be set before it runs. A
     * null gameFlag throws on equals().
     */
    private void showResultDialog(String title, String winner, int colorIndex,
                                  int p1Score, int p2Score, int p3Score,int p4Score) {
        // Sound plays only when gameFlag is exactly "0". The same check guards every click sound
        // on this screen.
        if (gameFlag.equals("0")) {
            clickSound.start();
        }
        // The winner string goes into the title view, and the title argument goes into the victory
        // text below.
        resultTitleView.setText(winner);

        // colorIndex 0 to 3 map to black, red, blue and green. Any other value, including a
        // negative one, falls through to yellow.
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


            resultTitleView.setBackgroundResource(R.color.google_yellow);
        }

        victoryDialogText.setText(title);
        player1ScoreView.setText(String.valueOf(p1Score));
        player2ScoreView.setText(String.valueOf(p2Score));
        player3ScoreView.setText(String.valueOf(p3Score));
        player4ScoreView.setText(String.valueOf(p4Score));


        Button playAgainButton = (Button) gameOverDialog.findViewById(R.id.play_again);
        Button exitButton = (Button) gameOverDialog.findViewById(R.id.home);
        // setOnClickListener replaces any earlier listener, so calling this method again does not
        // stack handlers.
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) {
                    clickSound.start();
                }
                // This closes confirmDialog, not the game-over dialog.
                confirmDialog.dismiss();
                Intent inst = new Intent(GamePlay4p6x6.this ,GamePlay4p6x6.class);
                // Passes the same flag on, so the new game keeps the same click-sound setting.
                inst.putExtra("flag",gameFlag);
                // This activity is not finished here, so it stays below the new game in the back
                // stack.
                startActivity(inst);

            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (gameFlag.equals("0")) {
                    clickSound.start();
                }



                // interstitialAd must already be assigned by loadInterstitialAd(), or this throws.
                if (ClsCommon.isNetworkAvailable(GamePlay4p6x6.this)) {
                    Log.e("1", "1");
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");
                        // When the ad shows, the screen is left from onAdClosed instead of here.
                        interstitialAd.show();
                    }
                    else {
                        // With no ad ready, the screen closes at once rather than waiting for a
                        // load.
                        gameOverDialog.dismiss();
                        finish();
                    }

                } else {

                    gameOverDialog.dismiss();
                    finish();
                }

            }
        });

        gameOverDialog.show();
    }

    /**
     * Each call creates a new ad object and drops the previous one along with its listener.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // An ad unit id kept in preferences wins over the built-in default. The id has to be set
        // before loadAd().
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
                // After the ad, the app returns to Home with stack-clearing flags instead of going
                // back to the previous screen.
                Intent inst = new Intent(getApplicationContext(), Home.class);
                inst.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(inst);

                finish();
            }

            @Override
            public void onAdLoaded() {
                Log.e("onAdLoaded", "onAdLoaded");
                super.onAdLoaded();
            }
        });
    }

}
