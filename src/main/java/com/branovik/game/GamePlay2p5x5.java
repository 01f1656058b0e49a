/*
 * Runs a two-player dots-and-boxes game on a grid of 40 tappable lines around 16 boxes, with
 * banner and interstitial ads and exit and result dialogs. Each line's click listener checks its
 * slot in lineTaken, records the mover in turnFlags, and calls updateBoard. updateBoard scans all
 * 16 boxes, colours and counts the newly closed ones, credits the mover, and on a capture flips
 * turnFlags back so the same player moves again. The arrays lineTaken, turnFlags and boxClaimed
 * and the two scores are shared state read and written by every listener. onCreate must bind every
 * view, dialog, sound, prefs and soundFlag before any tap, because listeners and dialogs use them
 * directly. When the scores sum to 16, a result dialog offers replay, which restarts this
 * activity, or home, which may show the interstitial whose close handler opens Home.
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
 * Holds the whole game state in fields, so a finished or abandoned game is never reset in place;
 * replay and restart always launch a fresh instance of this activity.
 */
public class GamePlay2p5x5 extends AppCompatActivity
{
	/**
	 * Copied from the launching intent's "flag" extra and passed on to every restarted instance.
	 * Sounds play only when it equals "0". Each sound check calls equals on it, so the activity
	 * expects that extra to be present.
	 */
	private String soundFlag;
	/**
	 * Layout that receives the banner view created in setUpBannerAd; it must be found before that
	 * method runs.
	 */
	RelativeLayout adContainer;
	/**
	 * Created in code rather than inflated from the layout, so its ad unit id can be chosen at run
	 * time from prefs.
	 */
	private AdView bannerAdView;
	/**
	 * Starts loading in onCreate and is shown only from the Home and Exit buttons, and only when
	 * it has loaded and the network is available; its close listener takes over navigation.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Decides, through isContains, whether stored ad unit ids replace the ClsCommon defaults for
	 * both the banner and the interstitial.
	 */
	SharePrefrClass prefs;
	

	/**
	 * Built once in onCreate as a non-cancelable dialog, so it closes only through its own Exit,
	 * Restart or Cancel buttons; shown from onBackPressed.
	 */
	private Dialog exitDialog;
	/**
	 * Built once in onCreate, non-cancelable, and filled and shown by showResultDialog when all 16
	 * boxes are claimed.
	 */
	private Dialog victoryDialog;
	/**
	 * These dialog text views are found inside their dialogs' content views, not in the activity
	 * layout, so they exist only after each dialog's setContentView.
	 */
	private TextView exitDialogTitle;
	private TextView exitDialogText;
	private TextView victoryDialogTitle;
	private TextView victoryDialogText;
	/**
	 * Final score views inside the victory dialog; they are separate from the live score views on
	 * the board.
	 */
	private TextView player1FinalScoreView;
	private TextView player2FinalScoreView;

	/**
	 * Plays on back press and on dialog buttons, while pointSound plays on captures; both are
	 * released in onDestroy and must not be started afterwards.
	 */
	private MediaPlayer clickSound;
	private MediaPlayer pointSound;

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
	private ImageButton line13Button;
	private ImageButton line14Button;
	private ImageButton line15Button;
	private ImageButton line16Button;
	private ImageButton line17Button;
	private ImageButton line18Button;
	private ImageButton line19Button;
	private ImageButton line20Button;
	private ImageButton line21Button;
	private ImageButton line22Button;
	private ImageButton line23Button;
	private ImageButton line24Button;
	private ImageButton line25Button;
	private ImageButton line26Button;
	private ImageButton line27Button;
	private ImageButton line28Button;
	private ImageButton line29Button;
	private ImageButton line30Button;
	private ImageButton line31Button;
	private ImageButton line32Button;
	private ImageButton line33Button;
	private ImageButton line34Button;
	private ImageButton line35Button;
	private ImageButton line36Button;
	private ImageButton line37Button;
	private ImageButton line38Button;
	private ImageButton line39Button;
	private ImageButton line40Button;
	/**
	 * The number in each blankBoxNButton matches boxClaimed[N]. updateBoard paints it box_red for
	 * player 1 or box_blue for player 2 when its four lines are all taken.
	 */
	private ImageButton blankBox1Button;
	private ImageButton blankBox2Button;
	private ImageButton blankBox3Button;
	private ImageButton blankBox4Button;
	private ImageButton blankBox5Button;
	private ImageButton blankBox6Button;
	private ImageButton blankBox7Button;
	private ImageButton blankBox8Button;
	private ImageButton blankBox9Button;
	private ImageButton blankBox10Button;
	private ImageButton blankBox11Button;
	private ImageButton blankBox12Button;
	private ImageButton blankBox13Button;
	private ImageButton blankBox14Button;
	private ImageButton blankBox15Button;
	private ImageButton blankBox16Button;
	/**
	 * Turn indicators: updateBoard gives the player due to move the to_play drawable and the other
	 * the trans drawable.
	 */
	private ImageButton player1ToPlay;
	private ImageButton player2ToPlay;

	/**
	 * Live scores, rewritten from player1Score and player2Score at the end of each updateBoard
	 * call.
	 */
	private TextView player1ScoreView;
	private TextView player2ScoreView;

	// Lines are indexed from 1; index 0 is unused
	final int [] lineTaken = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0};
	
	/* turnFlags
	 *     index 1 is set when player 1 made the last move
	 *     index 2 is set when player 2 made the last move
	 *     index 0 is unused */
	final int [] turnFlags = {0, 0, 1};
	// Boxes are indexed from 1; index 0 is unused
	final int [] boxClaimed = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	/**
	 * Grows by scoreIncrement, which can be 2 when one line closes two boxes. The game ends when
	 * player1Score plus player2Score reaches 16, the number of boxes.
	 */
	int player1Score = 0;
	int player2Score = 0;

	/**
	 * Builds the whole screen before any input arrives: views, sounds, font, line listeners, both
	 * dialogs, the sound flag, prefs and ads, in an order where each step finds its fields already
	 * set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before any findViewById, since the line, box and score views are looked up in
		// this layout.
		setContentView(R.layout.game_play2p5x5);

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
		line13Button = (ImageButton) findViewById(R.id.line_13);
		line14Button = (ImageButton) findViewById(R.id.line_14);
		line15Button = (ImageButton) findViewById(R.id.line_15);
		line16Button = (ImageButton) findViewById(R.id.line_16);
		line17Button = (ImageButton) findViewById(R.id.line_17);
		line18Button = (ImageButton) findViewById(R.id.line_18);
		line19Button = (ImageButton) findViewById(R.id.line_19);
		line20Button = (ImageButton) findViewById(R.id.line_20);
		line21Button = (ImageButton) findViewById(R.id.line_21);
		line22Button = (ImageButton) findViewById(R.id.line_22);
		line23Button = (ImageButton) findViewById(R.id.line_23);
		line24Button = (ImageButton) findViewById(R.id.line_24);
		line25Button = (ImageButton) findViewById(R.id.line_25);
		line26Button = (ImageButton) findViewById(R.id.line_26);
		line27Button = (ImageButton) findViewById(R.id.line_27);
		line28Button = (ImageButton) findViewById(R.id.line_28);
		line29Button = (ImageButton) findViewById(R.id.line_29);
		line30Button = (ImageButton) findViewById(R.id.line_30);
		line31Button = (ImageButton) findViewById(R.id.line_31);
		line32Button = (ImageButton) findViewById(R.id.line_32);
		line33Button = (ImageButton) findViewById(R.id.line_33);
		line34Button = (ImageButton) findViewById(R.id.line_34);
		line35Button = (ImageButton) findViewById(R.id.line_35);
		line36Button = (ImageButton) findViewById(R.id.line_36);
		line37Button = (ImageButton) findViewById(R.id.line_37);
		line38Button = (ImageButton) findViewById(R.id.line_38);
		line39Button = (ImageButton) findViewById(R.id.line_39);
		line40Button = (ImageButton) findViewById(R.id.line_40);
		blankBox1Button = (ImageButton) findViewById(R.id.blank_box_1);
		blankBox2Button = (ImageButton) findViewById(R.id.blank_box_2);
		blankBox3Button = (ImageButton) findViewById(R.id.blank_box_3);
		blankBox4Button = (ImageButton) findViewById(R.id.blank_box_4);
		blankBox5Button = (ImageButton) findViewById(R.id.blank_box_5);
		blankBox6Button = (ImageButton) findViewById(R.id.blank_box_6);
		blankBox7Button = (ImageButton) findViewById(R.id.blank_box_7);
		blankBox8Button = (ImageButton) findViewById(R.id.blank_box_8);
		blankBox9Button = (ImageButton) findViewById(R.id.blank_box_9);
		blankBox10Button = (ImageButton) findViewById(R.id.blank_box_10);
		blankBox11Button = (ImageButton) findViewById(R.id.blank_box_11);
		blankBox12Button = (ImageButton) findViewById(R.id.blank_box_12);
		blankBox13Button = (ImageButton) findViewById(R.id.blank_box_13);
		blankBox14Button = (ImageButton) findViewById(R.id.blank_box_14);
		blankBox15Button = (ImageButton) findViewById(R.id.blank_box_15);
		blankBox16Button = (ImageButton) findViewById(R.id.blank_box_16);
		player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
		player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
		player1ScoreView = (TextView) findViewById(R.id.player_1_score);
		player2ScoreView = (TextView) findViewById(R.id.player_2_score);
		// Creates the players with the application context; they live until onDestroy releases
		// them.
		clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
		pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);

		TextView player1Label = (TextView) findViewById(R.id.player_1);
		TextView player2Label = (TextView) findViewById(R.id.player_2);

		// Loads the font from assets once and reuses it for the board labels and for both dialogs
		// below.
		Typeface font = Typeface.createFromAsset(getAssets(), "lithos.ttf");
		player1ScoreView.setTypeface(font);
		player2ScoreView.setTypeface(font);
		player1Label.setTypeface(font);
		player2Label.setTypeface(font);

		// Runs after all 40 line buttons are found, because it calls setOnClickListener on each
		// field and a missing lookup would fail here.
		setUpLineListeners();
		
		exitDialog = new Dialog(this);
		// The no-title window feature is requested before setContentView, which is the order
		// Dialog requires for window features.
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With cancelable false, Back and outside taps do not close the dialog, so play stays
		// paused until a button is pressed.
		exitDialog.setCancelable(false);
		exitDialog.setContentView(R.layout.exit_dialog);
		exitDialogText = (TextView)exitDialog.findViewById(R.id.text_dialog);
		exitDialogTitle = (TextView)exitDialog.findViewById(R.id.dialog_title);
		exitDialogText.setTypeface(font);
		exitDialogTitle.setTypeface(font);
		

		// Built like the exit dialog; its buttons are bound later in showResultDialog, each time
		// the dialog is shown.
		victoryDialog = new Dialog(this);
		victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		victoryDialog.setCancelable(false);
		victoryDialog.setContentView(R.layout.victory_dialog2p);
		victoryDialogText = (TextView)victoryDialog.findViewById(R.id.text_dialog);
		victoryDialogTitle = (TextView)victoryDialog.findViewById(R.id.dialog_title);
		player1FinalScoreView = (TextView)victoryDialog.findViewById(R.id.player_1_final_score);
		player2FinalScoreView = (TextView)victoryDialog.findViewById(R.id.player_2_final_score);
		victoryDialogText.setTypeface(font);
		victoryDialogTitle.setTypeface(font);
		player1FinalScoreView.setTypeface(font);
		player2FinalScoreView.setTypeface(font);
		Intent intent=getIntent();
		// Read after the dialogs are built but before any tap, so every sound check and restart
		// intent sees the value.
		soundFlag=intent.getStringExtra("flag");
		// Created before setUpBannerAd and setUpInterstitialAd, since both call prefs.isContains
		// to choose ad unit ids.
		prefs=new SharePrefrClass(this);
		// Found before setUpBannerAd, which adds the banner to this container.
		adContainer=(RelativeLayout)findViewById(R.id.adViewBanner3);
		setUpBannerAd();
		setUpInterstitialAd();

	}

	/**
	 * Releases both media players when the activity is destroyed, which also happens on each
	 * restart, since restart finishes this instance.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		clickSound.release();
		pointSound.release();
	}
	/**
	 * Creates and starts loading the interstitial. Its unit id comes from prefs when prefs holds
	 * one, otherwise from ClsCommon.ADV_INTERSTITIAL_ID. The close listener replaces this screen
	 * with Home.
	 */
	private void setUpInterstitialAd(){

		interstitialAd = new InterstitialAd(this);

		if(prefs.isContains()){
			interstitialAd.setAdUnitId(prefs.getAdvInterId());
		}else{
			interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
		}

		// The request comes from ClsCommon.GetAdRequest, while the banner builds its own plain
		// AdRequest.
		interstitialAd.loadAd(ClsCommon.GetAdRequest());
		interstitialAd.setAdListener(new AdListener() {

			// The interstitial is shown only from the Home and Exit buttons, so closing it always
			// means leaving the game.
			@Override
			public void onAdClosed() {
				Log.e("onAdClosed", "onAdClosed");
				super.onAdClosed();


				// Closing the ad opens Home with NEW_TASK and CLEAR_TASK. This clears the task so
				// that Back does not lead back into a finished game.
				Intent intent=new Intent(getApplicationContext(), Home.class);
				// CLEAR_TOP is set alongside the two task flags.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
						Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				// Finishes this activity after starting Home, so it does not stay behind the new
				// task.
				finish();
			}

			// Only logs; the Home and Exit buttons poll isLoaded instead of relying on this
			// callback.
			@Override
			public void onAdLoaded() {
				Log.e("onAdLoaded", "onAdLoaded");
				super.onAdLoaded();
			}
		});
	}
	private void setUpLineListeners()
	{

		line1Button.setOnClickListener(new Line1ClickListener());
		line2Button.setOnClickListener(new Line2ClickListener());
		line3Button.setOnClickListener(new Line3ClickListener());
		line4Button.setOnClickListener(new Line4ClickListener());
		line5Button.setOnClickListener(new Line5ClickListener());

		line6Button.setOnClickListener(new Line6ClickListener());
		line7Button.setOnClickListener(new Line7ClickListener());
		line8Button.setOnClickListener(new Line8ClickListener());
		line9Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The red drawable is set before validity is checked and for either player; only
				// box colours, not lines, show who moved.
				line9Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				// turnFlags always holds exactly one 1 between indexes 1 and 2. Index 1 at 0 means
				// player 2 moved last or just scored, so player 1 moves now. For example, the
				// start state {0, 0, 1} lets player 1 take the first line.
				if (lineTaken[9] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					// Setting lineTaken before updateBoard is needed, because updateBoard reads
					// only lineTaken to decide which boxes are closed.
					lineTaken[9] = 1;
				}
				else if (lineTaken[9] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[9] = 1;
				}
				else
				{
					// Since one of turnFlags[1] or turnFlags[2] is always 0, this branch is
					// reached only when the line is already taken. It returns before updateBoard,
					// so the turn does not change.
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				// Rescans every box after each valid move, then settles whose turn is next and
				// whether the game is over.
				updateBoard();
			}
		});

		line10Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[10] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[10] = 1;
				}
				else if (lineTaken[10] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[10] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line11Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[11] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[11] = 1;
				}
				else if (lineTaken[11] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[11] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line12Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[12] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[12] = 1;
				}
				else if (lineTaken[12] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[12] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line13Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[13] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[13] = 1;
				}
				else if (lineTaken[13] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[13] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line14Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[14] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[14] = 1;
				}
				else if (lineTaken[14] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[14] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line15Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[15] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[15] = 1;
				}
				else if (lineTaken[15] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[15] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line16Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[16] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[16] = 1;
				}
				else if (lineTaken[16] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[16] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line17Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[17] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[17] = 1;
				}
				else if (lineTaken[17] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[17] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line18Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[18] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[18] = 1;
				}
				else if (lineTaken[18] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[18] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line19Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line19Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[19] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[19] = 1;
				}
				else if (lineTaken[19] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[19] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line20Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line20Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[20] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[20] = 1;
				}
				else if (lineTaken[20] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[20] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line21Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line21Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[21] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[21] = 1;
				}
				else if (lineTaken[21] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[21] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line22Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line22Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[22] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[22] = 1;
				}
				else if (lineTaken[22] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[22] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line23Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line23Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[23] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[23] = 1;
				}
				else if (lineTaken[23] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[23] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line24Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line24Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[24] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[24] = 1;
				}
				else if (lineTaken[24] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[24] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line25Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line25Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[25] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[25] = 1;
				}
				else if (lineTaken[25] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[25] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line26Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line26Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[26] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[26] = 1;
				}
				else if (lineTaken[26] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[26] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line27Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line27Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[27] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[27] = 1;
				}
				else if (lineTaken[27] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[27] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line28Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line28Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[28] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[28] = 1;
				}
				else if (lineTaken[28] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[28] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line29Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line29Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[29] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[29] = 1;
				}
				else if (lineTaken[29] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[29] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line30Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line30Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[30] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[30] = 1;
				}
				else if (lineTaken[30] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[30] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line31Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line31Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[31] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[31] = 1;
				}
				else if (lineTaken[31] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[31] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line32Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line32Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[32] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[32] = 1;
				}
				else if (lineTaken[32] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[32] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line33Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line33Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[33] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[33] = 1;
				}
				else if (lineTaken[33] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[33] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line34Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line34Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[34] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[34] = 1;
				}
				else if (lineTaken[34] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[34] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line35Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line35Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[35] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[35] = 1;
				}
				else if (lineTaken[35] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[35] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line36Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line36Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[36] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[36] = 1;
				}
				else if (lineTaken[36] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[36] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		//Bottom row of horizontal lines

		line37Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line37Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[37] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[37] = 1;
				}
				else if (lineTaken[37] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[37] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line38Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line38Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[38] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[38] = 1;
				}
				else if (lineTaken[38] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[38] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line39Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line39Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[39] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[39] = 1;
				}
				else if (lineTaken[39] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[39] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});

		line40Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				line40Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[40] == 0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 0;
					lineTaken[40] = 1;
				}
				else if (lineTaken[40] == 0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[2] = 1;
					lineTaken[40] = 1;
				}
				else
				{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoard();
			}
		});
	}
	
	/**
	 * Called only after a valid move. At that point turnFlags marks the player who just moved with
	 * a 1. The method claims each unclaimed box whose four lines are all taken, credits the mover,
	 * swaps turnFlags back on a capture, refreshes the indicators and scores, and opens the result
	 * dialog once all 16 boxes are claimed.
	 */
	private void updateBoard()
	{
		// Counts the boxes closed by this one move. It can only be 0, 1 or 2, because each line is
		// checked by at most two boxes.
		int scoreIncrement = 0;

		//Checking Box 1

		if (lineTaken[1] == 1 && lineTaken[6] == 1 && lineTaken[5] == 1 && lineTaken[10] == 1 && boxClaimed[1] == 0)
		{
			// turnFlags[1] is 1 exactly when player 1 made the move being scored, so the box takes
			// that player's colour.
			if (turnFlags[1] == 1)
			{
				blankBox1Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox1Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			// Marking the box claimed keeps later moves from scoring it again, because every box
			// condition also requires boxClaimed to be 0.
			boxClaimed[1] = 1;
			scoreIncrement++;
		}

		//Checking Box 2

		if (lineTaken[2] == 1 && lineTaken[7] == 1 && lineTaken[6] == 1 && lineTaken[11] == 1 && boxClaimed[2] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[2] = 1;
			scoreIncrement++;
		}

		//Checking Box 3

		if (lineTaken[3] == 1 && lineTaken[8] == 1 && lineTaken[7] == 1 && lineTaken[12] == 1 && boxClaimed[3] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[3] = 1;
			scoreIncrement++;
		}

		//Checking Box 4

		if (lineTaken[4] == 1 && lineTaken[9] == 1 && lineTaken[8] == 1 && lineTaken[13] == 1 && boxClaimed[4] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[4] = 1;
			scoreIncrement++;
		}

		//Checking Box 5

		if (lineTaken[10] == 1 && lineTaken[14] == 1 && lineTaken[15] == 1 && lineTaken[19] == 1 && boxClaimed[5] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox5Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox5Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[5] = 1;
			scoreIncrement++;
		}

		//Checking box 6

		if (lineTaken[11] == 1 && lineTaken[15] == 1 && lineTaken[16] == 1 && lineTaken[20] == 1 && boxClaimed[6] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox6Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox6Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[6] = 1;
			scoreIncrement++;
		}

		//Checking box 7

		if (lineTaken[12] == 1 && lineTaken[16] == 1 && lineTaken[17] == 1 && lineTaken[21] == 1 && boxClaimed[7] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox7Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox7Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[7] = 1;
			scoreIncrement++;
		}

		//Checking box 8

		if (lineTaken[13] == 1 && lineTaken[17] == 1 && lineTaken[18] == 1 && lineTaken[22] == 1 && boxClaimed[8] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox8Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox8Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[8] = 1;
			scoreIncrement++;
		}

		//Checking box 9

		if (lineTaken[19] == 1 && lineTaken[23] == 1 && lineTaken[24] == 1 && lineTaken[28] == 1 && boxClaimed[9] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox9Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox9Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[9] = 1;
			scoreIncrement++;
		}

		//Checking box 10

		if (lineTaken[20] == 1 && lineTaken[24] == 1 && lineTaken[25] == 1 && lineTaken[29] == 1 && boxClaimed[10] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[10] = 1;
			scoreIncrement++;
		}

		//Checking box 11

		if (lineTaken[21] == 1 && lineTaken[25] == 1 && lineTaken[26] == 1 && lineTaken[30] == 1 && boxClaimed[11] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[11] = 1;
			scoreIncrement++;
		}

		//Checking box 12

		if (lineTaken[22] == 1 && lineTaken[26] == 1 && lineTaken[27] == 1 && lineTaken[31] == 1 && boxClaimed[12] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[12] = 1;
			scoreIncrement++;
		}

		//Checking box 13

		if (lineTaken[28] == 1 && lineTaken[32] == 1 && lineTaken[33] == 1 && lineTaken[37] == 1 && boxClaimed[13] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[13] = 1;
			scoreIncrement++;
		}

		//Checking box 14

		if (lineTaken[29] == 1 && lineTaken[33] == 1 && lineTaken[34] == 1 && lineTaken[38] == 1 && boxClaimed[14] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[14] = 1;
			scoreIncrement++;
		}

		//Checking box 15

		if (lineTaken[30] == 1 && lineTaken[34] == 1 && lineTaken[35] == 1 && lineTaken[39] == 1 && boxClaimed[15] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[15] = 1;
			scoreIncrement++;
		}

		//Checking box 16

		if (lineTaken[31] == 1 && lineTaken[35] == 1 && lineTaken[36] == 1 && lineTaken[40] == 1 && boxClaimed[16] == 0)
		{
			if (turnFlags[1] == 1)
			{
				blankBox16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turnFlags[2] == 1)
			{
				blankBox16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxClaimed[16] = 1;
			scoreIncrement++;
		}

		//Capturing a box means not changing turns

		if (scoreIncrement > 0)
		{
			if (turnFlags[1] == 1)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				// Adds the whole increment at once, so closing two boxes with one line adds 2.
				player1Score += scoreIncrement;
				if (soundFlag.equals("0"))
				{
					// One point sound plays per scoring move, even when two boxes were closed.
					pointSound.start();
				}
			}
			else if (turnFlags[2] == 1)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				player2Score += scoreIncrement;
				if (soundFlag.equals("0"))
				{
					pointSound.start();
				}
			}
		}

		// turnFlags[1] at 0 means player 1 moves next, whether because player 2 just moved without
		// scoring or because player 1 just scored.
		if (turnFlags[1] == 0)
		{
			player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
			player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
		}
		else if (turnFlags[2] == 0)
		{
			player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
			player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
		}
		
		// Scores are redrawn on every valid move, even when nothing was captured.
		player1ScoreView.setText(String.valueOf(player1Score));
		player2ScoreView.setText(String.valueOf(player2Score));
		
		//Check for complete game and show winner data
		
		if (player1Score + player2Score == 16)
		{
			// Runs once all 16 boxes are claimed. No line can remain free then, since every line
			// borders a box.
			String playerMsg;
			String playerTitle;
			int winningColor;
			// For example, 9 to 7 picks the won text with colour selector 1, 8 to 8 picks the tie
			// text with selector 0, and 7 to 9 picks won2 with selector 2.
			if (player1Score > player2Score)
			{
				playerMsg = getResources().getString(R.string.won);
				playerTitle=getResources().getString(R.string.congratulation);
				winningColor = 1;
			}
			else if (player1Score == player2Score)
			{
				playerMsg = getResources().getString(R.string.tie);
				playerTitle=getResources().getString(R.string.oops);
				winningColor = 0;
			}
			else
			{
				playerMsg = getResources().getString(R.string.won2);
				playerTitle=getResources().getString(R.string.congratulation);
				winningColor = 2;
			}
			
			showResultDialog(playerMsg, playerTitle, winningColor, player1Score, player2Score);
		}
	}

	/**
	 * Fills and shows the victory dialog. colorSelector 0 gives a black title bar, 1 a red one,
	 * and any other value a blue one. The method also binds the Play Again and Home buttons, whose
	 * lookups run on each call.
	 */
	private void showResultDialog(String message, String title, int colorSelector, int player1Points, int player2Points)
	{	
		if (soundFlag.equals("0"))
		{
			clickSound.start();
		}
		victoryDialogTitle.setText(title); 
		if (colorSelector == 0)
		{
			victoryDialogTitle.setBackgroundResource(R.color.black);
		}
		else if (colorSelector == 1)
		{
			victoryDialogTitle.setBackgroundResource(R.color.google_red);
		}
		else
		{
			victoryDialogTitle.setBackgroundResource(R.color.google_blue);
		}
		victoryDialogText.setText(message);
		player1FinalScoreView.setText(String.valueOf(player1Points));
		player2FinalScoreView.setText(String.valueOf(player2Points));
		
		// The buttons are looked up inside victoryDialog's content view, because they belong to
		// the victory_dialog2p layout and not to the activity.
		Button homeButton=(Button)victoryDialog.findViewById(R.id.home);
		Button playAgainButton = (Button)victoryDialog.findViewById(R.id.play_again);
		
		playAgainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (soundFlag.equals("0"))
				{
					clickSound.start();
				}
				victoryDialog.dismiss();
				// The restart intent carries soundFlag forward, so the new game keeps the same
				// sound setting.
				Intent intent=new Intent(GamePlay2p5x5.this, GamePlay2p5x5.class);
				intent.putExtra("flag", soundFlag);
				// Finishing before starting the new instance leaves only one game screen in the
				// back stack.
				GamePlay2p5x5.this.finish();
				GamePlay2p5x5.this.startActivity(intent);
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (soundFlag.equals("0"))
				{
					clickSound.start();
				}
				
				// Shows the interstitial only when the network is available and the ad has already
				// loaded; every other case just dismisses the dialog and finishes.
				if (ClsCommon.isNetworkAvailable(GamePlay2p5x5.this)) {
					Log.e("1", "1");
					if (interstitialAd.isLoaded()) {
						Log.e("2", "2");
						victoryDialog.dismiss();
						// Navigation is left to the interstitial's onAdClosed, which starts Home
						// and finishes this activity once the ad is dismissed.
						interstitialAd.show();
					} else {

						victoryDialog.dismiss();
						// Finishing without an ad returns to whatever activity lies below this one
						// in the task.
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
	 * Creates the banner in code, picks its unit id from prefs when present or from
	 * ClsCommon.ADV_BANNER_ID, starts loading it and adds it to adContainer, which must already be
	 * set.
	 */
	public void setUpBannerAd(){
		bannerAdView = new AdView(getApplicationContext());
		// SMART_BANNER sizes the ad to the screen width.
		bannerAdView.setAdSize(AdSize.SMART_BANNER);
		Log.e("Check", " Check "+prefs.isContains());
		if(prefs.isContains()){
			bannerAdView.setAdUnitId(prefs.getAdvBannerId());
		}else{
			bannerAdView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
		}
		bannerAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Bundle bundle = new Bundle();
				bundle.putString("item_id",
						getResources().getString(R.string.app_name) + " Banner");
				bundle.putString("item_name",
						getResources().getString(R.string.app_name) + " Banner");
				bundle.putString("content_type",
						getResources().getString(R.string.app_name) + " Banner");
			}
		});
		// Loads the banner before adding it to the container; the view shows once the ad arrives.
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdView.loadAd(adRequest);
		adContainer.addView(bannerAdView);
	}

	/**
	 * Replaces the default Back behaviour, which would close the screen, with the exit dialog, so
	 * leaving the game always goes through its buttons.
	 */
	@Override
	public void onBackPressed()
	{
		if (soundFlag.equals("0"))
		{
			clickSound.start();
		}
		// The dialog is shown first and its texts are set afterwards; the text views live in the
		// same dialog, so both orders update what is displayed.
		exitDialog.show();
		exitDialogTitle.setText(getResources().getString(R.string.exit));
		exitDialogText.setText(getResources().getString(R.string.msg));
		
		// The three buttons are looked up and rebound on every Back press, and each
		// setOnClickListener call replaces the listener bound by the previous press.
		Button exitButton = (Button) exitDialog.findViewById(R.id.exit);
		Button restartButton = (Button) exitDialog.findViewById(R.id.restart);
		Button cancelButton = (Button) exitDialog.findViewById(R.id.cancel);
		
		// Cancel only dismisses the dialog, so the board and all game state stay as they were.
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (soundFlag.equals("0"))
				{
					clickSound.start();
				}
				exitDialog.dismiss();
			}
		});
		
		// Restart throws away the current game by finishing this instance and launching a fresh
		// one with the same sound flag.
		restartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (soundFlag.equals("0"))
				{
					clickSound.start();
				}
				exitDialog.dismiss();
				Intent intent=new Intent(GamePlay2p5x5.this, GamePlay2p5x5.class);
				intent.putExtra("flag", soundFlag);
				GamePlay2p5x5.this.finish();
				GamePlay2p5x5.this.startActivity(intent);
			}
		});
		
		// Exit follows the same rules as the victory dialog's Home button: it shows the
		// interstitial when online and loaded, otherwise it just finishes.
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (soundFlag.equals("0"))
				{
					clickSound.start();
					
				}
				if (ClsCommon.isNetworkAvailable(GamePlay2p5x5.this)) {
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

	class Line6ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line6Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[6] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[6] = 1;
			}
			else if (lineTaken[6] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[6] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}
	
	class Line7ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line7Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[7] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[7] = 1;
			}
			else if (lineTaken[7] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[7] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}
	
	class Line8ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line8Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[8] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[8] = 1;
			}
			else if (lineTaken[8] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[8] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}

	class Line5ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line5Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[5] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[5] = 1;
			}
			else if (lineTaken[5] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[5] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}

	class Line4ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line4Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[4] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[4] = 1;
			}
			else if (lineTaken[4] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[4] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}

	class Line3ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line3Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[3] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[3] = 1;
			}
			else if (lineTaken[3] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[3] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoard();
		}
	}

	class Line2ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line2Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[2] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[2] = 1;
			}
			else if (lineTaken[2] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[2] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}

	class Line1ClickListener implements View.OnClickListener
	{	
		@Override
		public void onClick(View v)
		{
			line1Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[1] == 0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 0;
				lineTaken[1] = 1;
			}
			else if (lineTaken[1] == 0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[2] = 1;
				lineTaken[1] = 1;
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			
			updateBoard();
		}
	}
}
