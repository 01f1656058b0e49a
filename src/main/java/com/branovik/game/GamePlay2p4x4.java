/*
 * Runs a two-player dots-and-boxes game on a 3-by-3 grid of boxes bounded by 24 clickable lines,
 * with the players taking turns. Each line's click listener checks the shared lineTaken and turn
 * arrays, marks the line for whoever is moving, then calls updateBoxes. updateBoxes closes any box
 * whose four sides are drawn, credits the mover, keeps the turn with a player who scored,
 * refreshes the turn marker and scores, and opens the result dialog once all 9 boxes are owned.
 * onCreate must set up the views, dialogs, sound flag and preferences before the ad loaders run,
 * because both loaders read prefs and the banner goes into adContainer. Leaving through the result
 * or exit dialog shows the interstitial when the network is up and an ad is loaded, and closing
 * that ad returns to Home.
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

public class GamePlay2p4x4 extends AppCompatActivity {
	private Dialog exitDialog, victoryDialog;
	/**
	 * Line views share their numbers with lineTaken. The box checks in updateBoxes place them: 1–3
	 * are the top sides of boxes 1–3, and 22–24 the bottom sides of boxes 7–9. 8–10 and 15–17 are
	 * horizontals shared by vertically adjacent boxes, and 4–7, 11–14 and 18–21 are the uprights
	 * of the three box rows.
	 */
	private ImageButton line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, line12, line13, line14, line15, line16, line17, line18, line19, line20, line21, line22, line23, line24, blankBox1, blankBox2, blankBox3, blankBox4, blankBox5, blankBox6, blankBox7, blankBox8, blankBox9, player1ToPlay, player2ToPlay;
	private TextView player1Score, player2Score, exitDialogTitle, exitMessage, victoryDialogTitle, victoryMessage, player1FinalScore, player2FinalScore;
	// Lines and boxes are indexed from 1; a value of 1 marks a drawn line or a closed box.
	final int lineTaken[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	// turn[1] == 1: player 1 drew the last line; turn[2] == 1: player 2 drew the last line.
	final int turn[] = {0,0,1};
	/**
	 * Uses the same marking for boxes, but updateBoxes reads and writes only indices 1 through 9.
	 * A box is set once and never cleared, so it is scored exactly once.
	 */
	final int boxTaken[] ={0,0,0,0,0,0,0,0,0,0,0,0,0,0};  
	/**
	 * Running box counts per player. Because boxTaken stops a box from being counted twice, their
	 * sum reaches 9 only when the whole board is closed.
	 */
	int player1Boxes= 0;
	int player2Boxes= 0;
	/**
	 * Both players are created in onCreate and released in onDestroy, and every start call is
	 * gated on soundFlag.
	 */
	private MediaPlayer clickSound , pointSound;
	/**
	 * Read from the "flag" extra. Sounds play only when it equals "0", and both restart paths
	 * forward it to the new instance.
	 */
	private String soundFlag ;
	private AdView adBannerView;
	/**
	 * Shown by the Home and Exit buttons when loaded. Its onAdClosed callback is what returns to
	 * Home after the ad.
	 */
	InterstitialAd interstitialAd;
	RelativeLayout adContainer;
	/**
	 * When isContains() is true, supplies the stored ad unit ids. It is created before
	 * loadBannerAd and loadInterstitialAd, which both read it.
	 */
	SharePrefrClass prefs;  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.game_play2p4x4);

		line1 = (ImageButton) findViewById(R.id.line_1);
		line2 = (ImageButton) findViewById(R.id.line_2);
		line3 = (ImageButton) findViewById(R.id.line_3);
		line4 = (ImageButton) findViewById(R.id.line_4);
		line5 = (ImageButton) findViewById(R.id.line_5);
		line6 = (ImageButton) findViewById(R.id.line_6);
		line7 = (ImageButton) findViewById(R.id.line_7);
		line8 = (ImageButton) findViewById(R.id.line_8);
		line9 = (ImageButton) findViewById(R.id.line_9);
		line10 = (ImageButton) findViewById(R.id.line_10);
		line11 = (ImageButton) findViewById(R.id.line_11);
		line12 = (ImageButton) findViewById(R.id.line_12);
		line13 = (ImageButton) findViewById(R.id.line_13);
		line14 = (ImageButton) findViewById(R.id.line_14);
		line15 = (ImageButton) findViewById(R.id.line_15);
		line16 = (ImageButton) findViewById(R.id.line_16);
		line17 = (ImageButton) findViewById(R.id.line_17);
		line18 = (ImageButton) findViewById(R.id.line_18);
		line19 = (ImageButton) findViewById(R.id.line_19);
		line20 = (ImageButton) findViewById(R.id.line_20);
		line21 = (ImageButton) findViewById(R.id.line_21);
		line22 = (ImageButton) findViewById(R.id.line_22);
		line23 = (ImageButton) findViewById(R.id.line_23);
		line24 = (ImageButton) findViewById(R.id.line_24);
		blankBox1 = (ImageButton) findViewById(R.id.blank_box_1);
		blankBox2 = (ImageButton) findViewById(R.id.blank_box_2);
		blankBox3 = (ImageButton) findViewById(R.id.blank_box_3);
		blankBox4 = (ImageButton) findViewById(R.id.blank_box_4);
		blankBox5 = (ImageButton) findViewById(R.id.blank_box_5);
		blankBox6 = (ImageButton) findViewById(R.id.blank_box_6);
		blankBox7 = (ImageButton) findViewById(R.id.blank_box_7);
		blankBox8 = (ImageButton) findViewById(R.id.blank_box_8);
		blankBox9 = (ImageButton) findViewById(R.id.blank_box_9);
		player1ToPlay = (ImageButton) findViewById(R.id.player_1_to_play);
		player2ToPlay = (ImageButton) findViewById(R.id.player_2_to_play);
		player1Score = (TextView) findViewById(R.id.player_1_score);
		player2Score = (TextView) findViewById(R.id.player_2_score);
		// Built on the application context. The players stay alive until onDestroy releases them.
		clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
		pointSound = MediaPlayer.create(getApplicationContext(), R.raw.point_increase);
		TextView p1 = (TextView) findViewById(R.id.player_1);
		TextView p2 = (TextView) findViewById(R.id.player_2);

		// One typeface loaded from assets is shared by the scores, player names and dialog text
		// below.
		Typeface typeface = Typeface.createFromAsset(getAssets(), "lithos.ttf");
		player1Score.setTypeface(typeface);
		player2Score.setTypeface(typeface);
		p1.setTypeface(typeface);
		p2.setTypeface(typeface);

		// Listeners are attached only after every line and box field is bound, because each
		// listener and updateBoxes use those fields.
		setLineListeners();

		// Built once and reused on every back press. Making it non-cancelable means only its three
		// buttons close it.
		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setCancelable(false);
		exitDialog.setContentView(R.layout.exit_dialog);
		exitMessage = (TextView) exitDialog.findViewById(R.id.text_dialog);
		exitDialogTitle = (TextView) exitDialog.findViewById(R.id.dialog_title);

		exitMessage.setTypeface(typeface);
		exitDialogTitle.setTypeface(typeface);

		// Built once here. showResultDialog fills in its text and scores when the last box is
		// closed.
		victoryDialog = new Dialog(this);
		victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		victoryDialog.setCancelable(false);
		victoryDialog.setContentView(R.layout.victory_dialog2p);
		victoryMessage = (TextView) victoryDialog.findViewById(R.id.text_dialog);
		victoryDialogTitle = (TextView) victoryDialog.findViewById(R.id.dialog_title);
		player1FinalScore = (TextView) victoryDialog.findViewById(R.id.player_1_final_score);
		player2FinalScore = (TextView) victoryDialog.findViewById(R.id.player_2_final_score);

		victoryMessage.setTypeface(typeface);
		victoryDialogTitle.setTypeface(typeface);
		player1FinalScore.setTypeface(typeface);
		player2FinalScore.setTypeface(typeface);

		soundFlag = getIntent().getStringExtra("flag");
		prefs = new SharePrefrClass(GamePlay2p4x4.this);

		// The container must be found before loadBannerAd, which adds the banner view to it.
		adContainer = (RelativeLayout)findViewById(R.id.adViewBanner3);
		loadBannerAd();
		loadInterstitialAd();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the native resources of both players created in onCreate.
		clickSound.release();
		pointSound.release();
	}

	private void setLineListeners() {
		line1.setOnClickListener(new Line1ClickListener ());

		line2.setOnClickListener(new Line2ClickListener());

		line3.setOnClickListener(new Line3ClickListener());

		line4.setOnClickListener(new Line4ClickListener());

		line5.setOnClickListener(new Line5ClickListener());

		line6.setOnClickListener(new Line6ClickListener());

		line7.setOnClickListener(new Line7ClickListener());

		line8.setOnClickListener(new Line8ClickListener());
		// Applies the same rule as Line1ClickListener. The line is painted first; if it is free,
		// it goes to player 1 when turn[1] is 0, otherwise to player 2 when turn[2] is 0. A taken
		// line shows the invalid toast and returns before updateBoxes, leaving the turn unchanged.
		// Starting from turn {0,0,1}, the first click goes to player 1 and the next to player 2.
		line9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Inner horizontals use horizontal_line_red, while the top and bottom edges use
				// the _up and _down variants. Every line is drawn red whichever player takes it.
				line9.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[9]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[9]= 1;
				}
				else if (lineTaken[9]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[9]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line10.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[10]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[10]= 1;
				}
				else if (lineTaken[10]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[10]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line11.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[11]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[11]= 1;
				}
				else if (lineTaken[11]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[11]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line12.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[12]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[12]= 1;
				}
				else if (lineTaken[12]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[12]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line13.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[13]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[13]= 1;
				}
				else if (lineTaken[13]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[13]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line14.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[14]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[14]= 1;
				}
				else if (lineTaken[14]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[14]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line15.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[15]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[15]= 1;
				}
				else if (lineTaken[15]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[15]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line16.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line16.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[16]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[16]= 1;
				}
				else if (lineTaken[16]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[16]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line17.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line17.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
				if (lineTaken[17]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[17]= 1;
				}
				else if (lineTaken[17]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[17]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line18.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Uprights 18–21 bound the third box row, boxes 7–9.
				line18.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[18]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[18]= 1;
				}
				else if (lineTaken[18]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[18]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line19.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line19.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[19]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[19]= 1;
				}
				else if (lineTaken[19]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[19]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line20.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line20.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[20]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[20]= 1;
				}
				else if (lineTaken[20]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[20]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line21.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line21.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
				if (lineTaken[21]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[21]= 1;
				}
				else if (lineTaken[21]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[21]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line22.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line22.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[22]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[22]= 1;
				}
				else if (lineTaken[22]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[22]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line23.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line23.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[23]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[23]= 1;
				}
				else if (lineTaken[23]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[23]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
		line24.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				line24.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));
				if (lineTaken[24]==0 && turn[1]==0) {
					turn[1] = 1;
					turn[2] = 0;
					lineTaken[24]= 1;
				}
				else if (lineTaken[24]==0 && turn[2]==0) {
					turn[2] = 1;
					turn[1] = 0;
					lineTaken[24]= 1;
				}
				else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


	}

	/**
	 * Runs only after a valid move has already set turn to the mover, so turn[1]==1 here means
	 * player 1 just drew. Each still-open box is tested against its four side indices. Any box
	 * that is complete is painted, marked and counted, and only then are the turn, marker, scores
	 * and end of game handled.
	 */
	private void updateBoxes() {
		// Counts the boxes closed by this one line. An inner line can close two at once: drawing
		// line 5 when lines 1, 2, 4, 6, 8 and 9 are already taken closes boxes 1 and 2, so
		// boxesClosed is 2 and both points go to the mover.
		int boxesClosed = 0;
		// Box 1 needs top 1, sides 4 and 5, and bottom 8. The boxTaken[1]==0 check keeps a closed
		// box from being counted again on every later move.
		if (lineTaken[1]==1 && lineTaken[4]==1 && lineTaken[5]==1 && lineTaken[8]==1 && boxTaken[1]==0) {
			// The colour follows who drew the last line: red when turn[1] is 1 (player 1), blue
			// when turn[2] is 1 (player 2).
			if (turn[1]==1) {
				blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[1]=1;
			boxesClosed ++;
		}
		if (lineTaken[2]==1 && lineTaken[5]==1 && lineTaken[6]==1 && lineTaken[9]==1 && boxTaken[2]==0) {
			if (turn[1]==1) {
				blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[2]=1;
			boxesClosed ++;
		}
		if (lineTaken[3]==1 && lineTaken[6]==1 && lineTaken[7]==1 && lineTaken[10]==1 && boxTaken[3]==0) {
			if (turn[1]==1) {
				blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[3]=1;
			boxesClosed ++;
		}
		// The second row reuses horizontals 8–10 as tops and takes 15–17 as bottoms, which is how
		// one horizontal can close a box above and a box below it.
		if (lineTaken[8]==1 && lineTaken[11]==1 && lineTaken[12]==1 && lineTaken[15]==1 && boxTaken[4]==0) {
			if (turn[1]==1) {
				blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[4]=1;
			boxesClosed ++;
		}
		if (lineTaken[9]==1 && lineTaken[12]==1 && lineTaken[13]==1 && lineTaken[16]==1 && boxTaken[5]==0) {
			if (turn[1]==1) {
				blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[5]=1;
			boxesClosed ++;
		}
		if (lineTaken[10]==1 && lineTaken[13]==1 && lineTaken[14]==1 && lineTaken[17]==1 && boxTaken[6]==0) {
			if (turn[1]==1) {
				blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[6]=1;
			boxesClosed ++;
		}
		// The third row closes on tops 15–17 and the bottom edge 22–24.
		if (lineTaken[15]==1 && lineTaken[18]==1 && lineTaken[19]==1 && lineTaken[22]==1 && boxTaken[7]==0) {
			if (turn[1]==1) {
				blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[7]=1;
			boxesClosed ++;
		}
		if (lineTaken[16]==1 && lineTaken[19]==1 && lineTaken[20]==1 && lineTaken[23]==1 && boxTaken[8]==0) {
			if (turn[1]==1) {
				blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[8]=1;
			boxesClosed ++;
		}
		if (lineTaken[17]==1 && lineTaken[20]==1 && lineTaken[21]==1 && lineTaken[24]==1 && boxTaken[9]==0) {
			if (turn[1]==1) {
				blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
			}
			else if (turn[2]==1) {
				blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
			}
			boxTaken[9]=1;
			boxesClosed ++;
		}


		// A player who closed a box scores it and moves again.
		if (boxesClosed>0) {
			// Flipping turn back gives the next click to the same player. After player 1 scores,
			// turn becomes {_,0,1}, so the next listener's turn[1]==0 check hands the line to
			// player 1 again.
			if (turn[1]==1) {
				turn[1] = 0;
				turn[2] = 1;
				player1Boxes += boxesClosed;
				// The point sound plays once per scoring move, however many boxes that move
				// closed.
				if (soundFlag.equals("0")) {
					pointSound.start();
				}
			}
			else if (turn[2]==1) {
				turn[1] = 1;
				turn[2] = 0;
				player2Boxes += boxesClosed;
				if (soundFlag.equals("0")) {
					pointSound.start();
				}
			}
		}

		// turn[1]==0 means the next click will belong to player 1, so player 1's marker is shown
		// and player 2's is cleared.
		if (turn[1]==0) {
			player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
			player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
		}
		else if (turn[2]==0) {
			player2ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
			player1ToPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
		}

		// Both scores are redrawn on every valid move, whether or not it scored.
		player1Score.setText(String.valueOf(player1Boxes));
		player2Score.setText(String.valueOf(player2Boxes));

		if (player1Boxes+player2Boxes==9) {
			// The third argument is a player code that showResultDialog uses to colour the title:
			// 1 for player 1, 0 for a tie, 2 for player 2.
			if (player1Boxes>player2Boxes) {
				String msg = getResources().getString(R.string.won);
				String title = getResources().getString(R.string.congratulation);
				showResultDialog(msg, title, 1, player1Boxes, player2Boxes);    // 1 == player 1 
			}
			else if(player1Boxes==player2Boxes) {
				String msg = getResources().getString(R.string.tie);
				String title = getResources().getString(R.string.oops);
				showResultDialog(msg, title, 0, player1Boxes, player2Boxes);
			}
			else {
				String msg = getResources().getString(R.string.won2);
				String title = getResources().getString(R.string.congratulation);
				showResultDialog(msg, title, 2, player1Boxes, player2Boxes);
			}
		}
	}

	/**
	 * Fills the shared victory dialog with the title, message and both final scores, then shows
	 * it. The title background follows the code: 0 black, 1 red, and any other value blue. The
	 * Play Again and Home buttons are bound on each call.
	 */
	private void showResultDialog(String msg, String title, int player, int player1Points, int player2Points) {
		if (soundFlag.equals("0")) {
			clickSound.start();
		}
		victoryDialogTitle.setText(title);
		if (player==0) {
			victoryDialogTitle.setBackgroundResource(R.color.black);
		}
		else if (player==1) {
			victoryDialogTitle.setBackgroundResource(R.color.google_red);
		}
		else {
			victoryDialogTitle.setBackgroundResource(R.color.google_blue);
		}
		victoryMessage.setText(msg);
		player1FinalScore.setText(String.valueOf(player1Points));
		player2FinalScore.setText(String.valueOf(player2Points));
		// The buttons are looked up on every call. setOnClickListener replaces any earlier
		// listener, so rebinding does not stack handlers.
		final Button playAgain = (Button)victoryDialog.findViewById(R.id.play_again);
		final Button home = (Button)victoryDialog.findViewById(R.id.home);
		playAgain.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (soundFlag.equals("0")) {
					clickSound.start();
				}
				victoryDialog.dismiss();
				// Restarting launches a fresh instance, whose new arrays and counters start from
				// zero, and finish drops this board. The flag is forwarded so the sound setting
				// carries over.
				Intent intent = new Intent(GamePlay2p4x4.this, GamePlay2p4x4.class);
				intent.putExtra("flag", soundFlag);
				finish();
				startActivity(intent); 
			}
		}); 

		home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (soundFlag.equals("0")) {
					clickSound.start();
				}
				{   

					// With a network and a loaded interstitial, the dialog closes and the ad
					// shows; this activity stays open until onAdClosed. In every other case it
					// simply finishes.
					if (ClsCommon.isNetworkAvailable(GamePlay2p4x4.this)) {
						Log.e("1", "1");

						if (interstitialAd.isLoaded()) {
							Log.e("2","2");
							victoryDialog.dismiss();
							interstitialAd.show();
						} else {

							victoryDialog.dismiss();
							finish();
						}

					}else{
						victoryDialog.dismiss();
						finish();
					}
				}
			}
		}); 

		victoryDialog.show();
	}

	/**
	 * Creates the interstitial once per activity and starts loading it at launch, so it can be
	 * ready when the game ends. The unit id comes from prefs when stored, otherwise from the
	 * ClsCommon default.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(GamePlay2p4x4.this);
		if(prefs.isContains()){
			interstitialAd.setAdUnitId(prefs.getAdvInterId());
		}else{
			interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
		}

		// Uses ClsCommon's request builder, whereas the banner builds its own plain AdRequest.
		interstitialAd.loadAd(ClsCommon.GetAdRequest());
		interstitialAd.setAdListener(new AdListener() {

			// Closing the ad is the only way home after an ad is shown. NEW_TASK, CLEAR_TASK and
			// CLEAR_TOP leave Home as the only screen.
			@Override
			public void onAdClosed() {
				Log.e("onAdClosed","onAdClosed");
				super.onAdClosed();

				Intent i=new Intent(getApplicationContext(),Home.class);
			 	 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_CLEAR_TASK);
			 	 startActivity(i);
				finish();
			}

			@Override
			public void onAdLoaded() {
				// Only logs. The exit paths poll isLoaded instead of tracking this callback.
				Log.e("onAdLoaded","onAdLoaded");
				super.onAdLoaded();
			}

		});
	}

	/**
	 * Builds a smart banner with the stored or default unit id, loads it, and adds it to
	 * adContainer. It runs from onCreate after prefs and adContainer are set, since it uses both.
	 */
	public void loadBannerAd(){
		adBannerView = new AdView(getApplicationContext());
		adBannerView.setAdSize(AdSize.SMART_BANNER);
		Log.e("Check", " Check "+prefs.isContains());

		if(prefs.isContains()){
			adBannerView.setAdUnitId(prefs.getAdvBannerId());
		}else{
			adBannerView.setAdUnitId(ClsCommon.ADV_BANNER_ID);
		}

		adBannerView.setAdListener(new AdListener() {
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Bundle params = new Bundle();
				params.putString("item_id", getResources().getString(R.string.app_name) +" Banner");
				params.putString("item_name", getResources().getString(R.string.app_name)+" Banner");
				params.putString("content_type", getResources().getString(R.string.app_name)+" Banner");

			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		// loadAd is called before the view is added to the container. Both steps happen during
		// onCreate, before the screen is shown.
		adBannerView.loadAd(adRequest);

		adContainer.addView(adBannerView);
	}

	@Override
	public void onBackPressed() {
		if (soundFlag.equals("0")) {
			clickSound.start();
		}
		exitDialog.show();
		exitDialogTitle.setText(getResources().getString(R.string.exit));
		exitMessage.setText(getResources().getString(R.string.msg));
		final Button exit = (Button)exitDialog.findViewById(R.id.exit);
		final Button restart = (Button)exitDialog.findViewById(R.id.restart);
		final Button cancel = (Button)exitDialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (soundFlag.equals("0")) {
					clickSound.start();
				}
				// Cancel only dismisses the dialog, leaving the board, turn and scores as they
				// were.
				exitDialog.dismiss();

			}
		}); 

		restart.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (soundFlag.equals("0")) {
					clickSound.start();
				}
				exitDialog.dismiss();
				// Restarts the same way as Play Again: a fresh instance carrying the sound flag,
				// with this one finished.
				Intent intent = new Intent(GamePlay2p4x4.this, GamePlay2p4x4.class);
				intent.putExtra("flag", soundFlag);
				finish();
				startActivity(intent); 
			}
		}); 

		exit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (soundFlag.equals("0")) {
					clickSound.start();
				}
				{   

					// Follows the same exit path as the result dialog's Home button: the
					// interstitial if possible, otherwise an immediate finish.
					if (ClsCommon.isNetworkAvailable(GamePlay2p4x4.this)) {
						Log.e("1", "1");

						if (interstitialAd.isLoaded()) {
							Log.e("2","2");
							exitDialog.dismiss();
							interstitialAd.show();
						} else {

							exitDialog.dismiss();
							finish();
						}

					}else{
						exitDialog.dismiss();
						finish();
					}
				}
			}
		}); 
	}

	class Line1ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line1.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[1]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[1]= 1;
			}
			else if (lineTaken[1]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[1]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line2ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line2.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[2]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[2]= 1;
			}
			else if (lineTaken[2]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[2]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line3ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line3.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if (lineTaken[3]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[3]= 1;
			}
			else if (lineTaken[3]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[3]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line4ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line4.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[4]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[4]= 1;
			}
			else if (lineTaken[4]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[4]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line5ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line5.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[5]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[5]= 1;
			}
			else if (lineTaken[5]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[5]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line6ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line6.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[6]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[6]= 1;
			}
			else if (lineTaken[6]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[6]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line7ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line7.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
			if (lineTaken[7]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[7]= 1;
			}
			else if (lineTaken[7]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[7]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	class Line8ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			line8.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));
			if (lineTaken[8]==0 && turn[1]==0) {
				turn[1] = 1;
				turn[2] = 0;
				lineTaken[8]= 1;
			}
			else if (lineTaken[8]==0 && turn[2]==0) {
				turn[2] = 1;
				turn[1] = 0;
				lineTaken[8]= 1;
			}
			else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}
}
