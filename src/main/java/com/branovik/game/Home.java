/*
 * Runs the game's start screen: two spinners pick the player count and grid size, and the play
 * button maps that pair to one of twelve game activities. onCreate wires the buttons, builds the
 * exit dialog and sets up ads. When the screen is launched from a notification, onCreate also
 * opens the notification's link and reports it to a service. The soundFlag string is state shared
 * by every click handler and the game intent. sharePrefrClass must be assigned before loadAdBanner
 * runs, because the banner's unit ID is read from it.
 */
package com.branovik.game;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.branovik.game.utils.AdverticementAPICallingService;
import com.branovik.game.utils.ClsCommon;
import com.branovik.game.utils.MyService;
import com.branovik.game.utils.SharePrefrClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity {
    AdView adView;
    RelativeLayout adBannerLayout;
    SharePrefrClass sharePrefrClass;
    JSONArray jsonArray = new JSONArray();
    /**
     * Parsed with the dd/MM/yyyy pattern in onCreate; a value that fails to parse leaves
     * howToPlayButton at its layout visibility.
     */
    String cutoffDate = "";
    private Spinner playersSpinner, gridSpinner;
    private Intent gameIntent = null;
    private MediaPlayer clickSound;
    private ImageButton playButton, soundButton, ratingButton, howToPlayButton;
    private Dialog dialog;
    private Animation animPush, animPush1;
    private String lastFlag = "no";

    @SuppressLint("InlinedApi")
    private Intent buildRateIntent(final String action) {
        Log.e("rateIntentForUrl", "" + Uri.parse(String.format("%s?id=%s", action, getPackageName())));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", action, getPackageName())));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return intent;
    }

    /**
     * "0" plays click sounds and any other value mutes them; SoundClickListener switches it
     * between "0" and "1", and startSelectedGame forwards it as the "flag" extra.
     */
    private String soundFlag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // startSelectedGame compares the selected text with these same string resources, so each
        // entry here must match one of the p2, p3 or p4 strings for a game to be chosen.
        List<String> playerList_2_4 = new ArrayList<>();
        playerList_2_4.add(getResources().getString(R.string.p2));
        playerList_2_4.add(getResources().getString(R.string.p3));
        playerList_2_4.add(getResources().getString(R.string.p4));
        ArrayAdapter<String> playersAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, playerList_2_4);
        playersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        playersSpinner = (Spinner) findViewById(R.id.con_dots_players_spinner);
        playersSpinner.setAdapter(playersAdapter);

        // Spinners start on their first entry, so a play press without any selection launches the
        // grid6 game for p2.
        List<String> gridList = new ArrayList<>();
        gridList.add(getResources().getString(R.string.grid6));
        gridList.add(getResources().getString(R.string.grid5));
        gridList.add(getResources().getString(R.string.grid4));
        gridList.add(getResources().getString(R.string.grid3));
        ArrayAdapter<String> gridAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, gridList);
        gridAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gridSpinner = (Spinner) findViewById(R.id.con_dots_grid_spinner);
        gridSpinner.setAdapter(gridAdapter);

        animPush = AnimationUtils.loadAnimation(this, R.anim.button_press);
        animPush1 = AnimationUtils.loadAnimation(this, R.anim.button_unpress);

        // One player is reused for every click sound and released in onDestroy.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        playButton = (ImageButton) findViewById(R.id.con_dots_play);
        soundButton = (ImageButton) findViewById(R.id.sound);
        ratingButton = (ImageButton) findViewById(R.id.rating);
        howToPlayButton = (ImageButton) findViewById(R.id.how_to_play);

        ratingButton.setOnClickListener(new RateClickListener());

        // Built once here and reused by each onBackPressed; setCancelable(false) stops back
        // presses and outside touches from closing it, so only its two buttons dismiss it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_main);
        final TextView question = (TextView) dialog.findViewById(R.id.text_dialog);
        final TextView diaTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        final Typeface dialogFont = Typeface.createFromAsset(getAssets(), "lithos.ttf");
        question.setTypeface(dialogFont);
        diaTitle.setTypeface(dialogFont);

        playButton.setOnClickListener(new PlayClickListener());
        soundButton.setOnClickListener(new SoundClickListener());
        // This button opens the store's developer page for ClsCommon.ACC_NAME.
        howToPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + ClsCommon.ACC_NAME)));
            }
        });
        cutoffDate = "11/08/2017";

        sharePrefrClass = new SharePrefrClass(getApplicationContext());
        // Stored ad IDs are used when present. Otherwise the built-in IDs apply for this launch
        // and AdverticementAPICallingService is started.
        if (sharePrefrClass.isContains()) {
            MobileAds.initialize(Home.this, sharePrefrClass.getAdvAppId());
        } else {
            MobileAds.initialize(Home.this, ClsCommon.ADV_APP_ID);

            Intent msgIntent3 = new Intent(Home.this, AdverticementAPICallingService.class);
            startService(msgIntent3);
        }
        // loadAdBanner reads sharePrefrClass, which is why it is assigned above this call.
        adBannerLayout = (RelativeLayout) findViewById(R.id.adbanner);
        loadAdBanner();

        Intent intent = getIntent();
        // Only launches whose "From" extra equals "NotiticationPage" are handled.
        // "NotificationJSONObject" must be JSON with "AppURL" and "NotificationID" strings, or a
        // JSONException skips everything after it, including the service report.
        if (intent != null && intent.hasExtra("From")) {
            if (intent.getStringExtra("From").equals("NotiticationPage")) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(intent.getStringExtra("NotificationJSONObject"));

                    if (!jsonObject.getString("AppURL").equals("")) {
                        // For a store link of the form "...?id=X&y=z", split("=")[1] keeps the
                        // text after the first '=' and split("&")[0] cuts it at the first '&',
                        // leaving X. A link with no '=' throws ArrayIndexOutOfBoundsException,
                        // which is caught below.
                        if (jsonObject.getString("AppURL").contains("play.google.com")) {
                            openMarketPage(jsonObject.getString("AppURL").split("=")[1].split("&")[0]);
                        } else {
                            Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW);
                            mIntent.setData(Uri.parse(jsonObject.getString("AppURL")));
                            startActivity(mIntent);
                        }
                    }

                    //My Service Start
                    Intent msgIntent2 = new Intent(Home.this, MyService.class);
                    // The report to MyService runs after the link is opened, so a failure while
                    // reading or splitting AppURL means no report is sent.
                    msgIntent2.putExtra("KEY1", jsonObject.getString("NotificationID"));
                    msgIntent2.putExtra("type", "Notification");
                    startService(msgIntent2);

                } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

        // The how-to-play button is only shown after the cutoff date
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date CutoffDate = sdf.parse(cutoffDate);
            // Formatting today and parsing it back drops the time of day, so the comparison is by
            // calendar day. compareTo is below zero only when the cutoff is strictly before today,
            // so the button stays hidden on the cutoff day itself.
            Date TodaysDate = sdf.parse(sdf.format(new Date()));
            if (CutoffDate.compareTo(TodaysDate) < 0) {
                howToPlayButton.setVisibility(View.VISIBLE);
            } else {
                howToPlayButton.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Configures the ImageLoader singleton for the whole process with memory and disk caching,
        // showing the launcher icon while an image loads.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .showImageOnLoading(ContextCompat.getDrawable(Home.this, R.mipmap.ic_launcher)).build()).build());
    }

    /**
     * Opens the market scheme directly, with no web fallback, unlike rateApp.
     */
    public void openMarketPage(String myAppPackage) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + myAppPackage)));
    }

    private void startSelectedGame() {
        // Compares the spinners' displayed text with the resource strings pair by pair; for
        // example, grid5 with p3 selects GamePlay3p5x5.
        String gridSize = gridSpinner.getSelectedItem().toString();
        String playerNum = playersSpinner.getSelectedItem().toString();
        if (soundFlag.equals("0")) {
            clickSound.start();
        }

        if (gridSize.equals(getResources().getString(R.string.grid6)) && playerNum.equals(getResources().getString(R.string.p2))) {
            gameIntent = new Intent(Home.this, GamePlay2p6x6.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid6)) && playerNum.equals(getResources().getString(R.string.p3))) {
            gameIntent = new Intent(Home.this, GamePlay3p6x6.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid6)) && playerNum.equals(getResources().getString(R.string.p4))) {
            gameIntent = new Intent(Home.this, GamePlay4p6x6.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid5)) && playerNum.equals(getResources().getString(R.string.p2))) {
            gameIntent = new Intent(Home.this, GamePlay2p5x5.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid5)) && playerNum.equals(getResources().getString(R.string.p3))) {
            gameIntent = new Intent(Home.this, GamePlay3p5x5.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid5)) && playerNum.equals(getResources().getString(R.string.p4))) {
            gameIntent = new Intent(Home.this, GamePlay4p5x5.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid4)) && playerNum.equals(getResources().getString(R.string.p2))) {
            gameIntent = new Intent(Home.this, GamePlay2p4x4.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid4)) && playerNum.equals(getResources().getString(R.string.p3))) {
            gameIntent = new Intent(Home.this, GamePlay3p4x4.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid4)) && playerNum.equals(getResources().getString(R.string.p4))) {
            gameIntent = new Intent(Home.this, GamePlay4p4x4.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid3)) && playerNum.equals(getResources().getString(R.string.p2))) {
            gameIntent = new Intent(Home.this, GamePlay2p3x3.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid3)) && playerNum.equals(getResources().getString(R.string.p3))) {
            gameIntent = new Intent(Home.this, GamePlay3p3x3.class);
        } else if (gridSize.equals(getResources().getString(R.string.grid3)) && playerNum.equals(getResources().getString(R.string.p4))) {
            gameIntent = new Intent(Home.this, GamePlay4p3x3.class);
        } else {
            Toast.makeText(getApplicationContext(), "Invalid Choice!!", Toast.LENGTH_SHORT)
                    .show();
        }
        // The game activity receives the same sound setting through the "flag" extra.
        gameIntent.putExtra("flag", soundFlag);
        this.startActivity(gameIntent);
    }

    private class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            startSelectedGame();
        }
    }

    private class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            rateApp();
        }
    }

    public void rateApp() {
        try {
            // The store app's page first; when no store app can open it, starting it throws and
            // the web store page is opened instead.
            Intent rateIntent = buildRateIntent("market://details");
            startActivity(rateIntent);
        } catch (Exception e) {
            startActivity(buildRateIntent("https://play.google.com/store/apps/details"));
        }
    }

    private class SoundClickListener implements View.OnClickListener {
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(View arg0) {
            // Switching from "0" mutes silently. Switching back plays the click, so the user hears
            // that sound is on again.
            if (soundFlag.equals("0")) {
                soundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound_off_animated));
                soundFlag = "1";
            } else {
                soundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound_on_animated));
                clickSound.start();
                soundFlag = "0";
            }
            Log.d("flag", String.valueOf(soundFlag));
        }
    }

    /**
     * Creates a new SMART_BANNER AdView on each call and adds it to adBannerLayout, so each extra
     * call adds another banner. The unit ID comes from stored preferences when present, else from
     * ClsCommon.
     */
    public void loadAdBanner() {
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        Log.e("Check", " Check " + sharePrefrClass.isContains());
        if (sharePrefrClass.isContains()) {
            adView.setAdUnitId(sharePrefrClass.getAdvBannerId());
        } else {
            adView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

                Bundle bundle = new Bundle();
                bundle.putString("item_id", getResources().getString(R.string.app_name) + " Banner");
                bundle.putString("item_name", getResources().getString(R.string.app_name) + " Banner");
                bundle.putString("content_type", getResources().getString(R.string.app_name) + " Banner");

            }
        });

        adView.loadAd(ClsCommon.GetAdRequest());
        adBannerLayout.addView(adView);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never ends the activity directly; the exit dialog decides.
        // New listeners are set on each press and replace the previous ones.
        if (soundFlag.equals("0")) {
            clickSound.start();
        }
        final Button YesButton = (Button) dialog.findViewById(R.id.exit);
        final Button NoButton = (Button) dialog
                .findViewById(R.id.cancel);
        NoButton.setOnClickListener(new CancelClickListener());
        YesButton.setOnClickListener(new ExitClickListener());
        dialog.show();
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (soundFlag.equals("0")) {
                clickSound.start();
            }
            dialog.dismiss();
        }
    }

    private class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (soundFlag.equals("0")) {
                clickSound.start();
            }
            // The dialog is dismissed before finish so its window is not left attached when the
            // activity ends.
            dialog.dismiss();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clickSound is released here, so no click handler may start it after this point.
        clickSound.release();
    }
}
