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

import com.branovik.game.utils.ClsCommon;
import com.branovik.game.utils.SharePrefrClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// Game screen for four players on a 6x6 dot board.
public class GamePlay4p6x6 extends AppCompatActivity {
    private String gameFlag;
    private ImageButton
            dotButton52, dotButton63, dotButton74, dotButton34, dotButton45, dotButton81, dotButton83, dotButton84,
            dotButton86, dotButton87, dotButton88, dotButton89,
            blankBox1, blankBox2, blankBox3, blankBox4, blankBox5, blankBox6, blankBox7, blankBox8, blankBox9,
            blankBox10, blankBox11, blankBox12, blankBox13, blankBox14, blankBox15, blankBox16, blankBox17, blankBox18,
            blankBox19, blankBox20, blankBox21, blankBox22, blankBox23, blankBox24, blankBox25;
    private ImageButton
            lineButton9, lineButton10, lineButton11, lineButton12, lineButton13, lineButton14, lineButton15, lineButton16, lineButton17, lineButton18, lineButton19,
            lineButton20, lineButton21, lineButton22, lineButton23, lineButton24, lineButton25, lineButton26, lineButton27, lineButton28, lineButton29,
            lineButton30, lineButton31, lineButton32, lineButton33, lineButton34, lineButton35, lineButton36, lineButton37, lineButton38, lineButton39,
            lineButton40, lineButton41, lineButton42, lineButton43, lineButton44, lineButton45, lineButton46, lineButton47, lineButton48, lineButton49,
            lineButton50, lineButton51, lineButton52, lineButton53, lineButton54, lineButton55, lineButton56, lineButton57, lineButton58, lineButton59, lineButton60;
    private TextView player1ScoreView, player1LabelView, player2ScoreView, player2LabelView, player3ScoreView, player3LabelView, player4ScoreView, player4LabelView,
            victoryDialogText, resultTitleView, exitDialogText, exitDialogTitle;
    private MediaPlayer clickSound, clickSound2;
    private Dialog confirmDialog, gameOverDialog;
    SharePrefrClass prefs;

    // Ads
    private AdView adView;
    RelativeLayout bannerLayout;
    InterstitialAd interstitialAd;

    /**
     * Builds the banner at runtime rather than from the layout, so the ad unit id can come from
     * stored preferences. It needs prefs and bannerLayout assigned first.
     */
    public void setupBannerAd() {
        adView = new AdView(getApplicationContext());
        // An AdView accepts its size and ad unit id only once, and both must be set before loadAd.
        adView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + prefs.isContains());

        // A stored banner id, when present, takes precedence over the built-in
        // ClsCommon.ADV_BANNER_ID.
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
        // The view is attached after loadAd is called. It shows nothing until the request
        // completes.
        bannerLayout.addView(adView);
    }

    @Override
    public void onBackPressed() {
        if (gameFlag.equals("0")) clickSound.start();
        confirmDialog.show();
        // The title and message are set after show(), on the views found once in onCreate.
        exitDialogTitle.setText(getResources().getString(R.string.exit));
        exitDialogText.setText(getResources().getString(R.string.msg));
        Button exitButton, dialogButton, restartButton;
        restartButton = (Button) confirmDialog.findViewById(R.id.restart);
        dialogButton = (Button) confirmDialog.findViewById(R.id.cancel);
        // Listeners are reassigned on every back press. setOnClickListener replaces the previous
        // one, so repeated presses do not stack handlers.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) clickSound.start();
                confirmDialog.dismiss();
            }
        });
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameFlag.equals("0")) clickSound.start();
                confirmDialog.dismiss();
                // Restart launches a new instance of this same screen and finishes the current
                // one, so the board starts empty. The flag is copied so the sound choice carries
                // over.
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

                if (ClsCommon.isNetworkAvailable(GamePlay4p6x6.this)) {

                    Log.e("1", "1");
                    // When the interstitial is shown, this branch neither dismisses the dialog nor
                    // finishes the activity. Every other exit branch does both.
                    if (interstitialAd.isLoaded()) {
                        Log.e("2", "2");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play4p6x6);
        // The first eight line views, line_1 to line_8, are held in the dotButton52 to dotButton84
        // fields. From line_9 on, the field number matches the id.
        dotButton52 = (ImageButton) findViewById(R.id.line_1);
        dotButton63 = (ImageButton) findViewById(R.id.line_2);
        dotButton74 = (ImageButton) findViewById(R.id.line_3);
        dotButton34 = (ImageButton) findViewById(R.id.line_4);
        dotButton45 = (ImageButton) findViewById(R.id.line_5);
        dotButton81 = (ImageButton) findViewById(R.id.line_6);
        dotButton83 = (ImageButton) findViewById(R.id.line_7);
        dotButton84 = (ImageButton) findViewById(R.id.line_8);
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
        // dotButton86 to dotButton89 hold the turn indicators for players 1 to 4.
        dotButton86 = (ImageButton) findViewById(R.id.player_1_to_play);
        dotButton87 = (ImageButton) findViewById(R.id.player_2_to_play);
        dotButton88 = (ImageButton) findViewById(R.id.player_3_to_play);
        dotButton89 = (ImageButton) findViewById(R.id.player_4_to_play);
        // The player*LabelView fields hold the on-board score views. The player*ScoreView fields,
        // set below, hold the final scores in the victory dialog.
        player1LabelView = (TextView) findViewById(R.id.player_1_score);
        player2LabelView = (TextView) findViewById(R.id.player_2_score);
        player3LabelView = (TextView) findViewById(R.id.player_3_score);
        player4LabelView = (TextView) findViewById(R.id.player_4_score);
        // clickSound is shared by every button click. clickSound2 uses the point_increase sound.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        clickSound2 = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);
        // The font is loaded from assets once and applied to every board label and dialog text.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        // statusLabelView is reused for the four player name labels, and each one gets the font
        // before the variable moves on to the next.
        TextView statusLabelView = (TextView) findViewById(R.id.player_1);
        player1LabelView.setTypeface(customFont);
        statusLabelView.setTypeface(customFont);
        statusLabelView = (TextView) findViewById(R.id.player_2);
        player2LabelView.setTypeface(customFont);
        statusLabelView.setTypeface(customFont);
        statusLabelView = (TextView) findViewById(R.id.player_3);
        player3LabelView.setTypeface(customFont);
        statusLabelView.setTypeface(customFont);
        statusLabelView = (TextView) findViewById(R.id.player_4);
        player4LabelView.setTypeface(customFont);
        statusLabelView.setTypeface(customFont);
        // No click can be delivered before onCreate returns, so binding here comes before gameFlag
        // and the dialogs are assigned below without any of them being read early.
        this.bindClickListeners();
        confirmDialog = new Dialog(this);
        // requestWindowFeature has to come before setContentView on a Dialog, or Android throws.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot close this dialog. Only its own buttons dismiss it.
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.exit_dialog);
        exitDialogText = (TextView) confirmDialog.findViewById(R.id.text_dialog);
        exitDialogTitle = (TextView) confirmDialog.findViewById(R.id.dialog_title);
        exitDialogText.setTypeface(customFont);
        exitDialogTitle.setTypeface(customFont);
        gameOverDialog = new Dialog(this);
        gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Like the exit dialog, this one closes only through its buttons.
        gameOverDialog.setCancelable(false);
        gameOverDialog.setContentView(R.layout.victory_dialog4p);
        victoryDialogText = (TextView) gameOverDialog.findViewById(R.id.text_dialog);
        resultTitleView = (TextView) gameOverDialog.findViewById(R.id.dialog_title);
        player1ScoreView = (TextView) gameOverDialog.findViewById(R.id.player_1_final_score);
        player2ScoreView = (TextView) gameOverDialog.findViewById(R.id.player_2_final_score);
        player3ScoreView = (TextView) gameOverDialog.findViewById(R.id.player_3_final_score);
        player4ScoreView = (TextView) gameOverDialog.findViewById(R.id.player_4_final_score);
        victoryDialogText.setTypeface(customFont);
        resultTitleView.setTypeface(customFont);
        player1ScoreView.setTypeface(customFont);
        player2ScoreView.setTypeface(customFont);
        player3ScoreView.setTypeface(customFont);
        player4ScoreView.setTypeface(customFont);
        // Every click sound on this screen plays only when this value is "0", and restart passes
        // it on through the intent so the new game keeps the same setting.
        this.gameFlag = getIntent().getStringExtra("flag");

        /** Setup Banner ADs*/
        prefs = new SharePrefrClass(this);
        // Order matters: setupBannerAd reads prefs and adds the ad view to bannerLayout, so both
        // must be assigned before the call.
        bannerLayout = (RelativeLayout) findViewById(R.id.adViewBanner3);
        this.setupBannerAd();

        /** Setup InterStitial AD*/
        this.loadInterstitialAd();
    }

}
