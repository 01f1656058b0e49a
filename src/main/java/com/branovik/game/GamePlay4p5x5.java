/*
 * Runs a four-player dots-and-boxes round on a grid of 40 tappable lines that enclose 16 boxes. A
 * tap on a line button marks the line in lineTaken, passes the turn in turnFlags to the next
 * player in the cycle 1, 2, 3, 4, 1, and then calls updateBoxes. updateBoxes claims each newly
 * closed box for the player who just moved, gives that player the turn back if anything was
 * scored, refreshes the turn ring and the four scores, and opens the result dialog once all 16
 * boxes are owned. The back key opens an exit dialog, and both dialogs can restart the activity or
 * leave it, leaving through an interstitial ad when one is loaded and the network is up.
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
 * Keeps the whole game state in instance fields and int arrays. A restart therefore finishes this
 * activity and launches a fresh one instead of resetting the arrays in place.
 */
public class GamePlay4p5x5 extends AppCompatActivity  {

	private 
	ImageButton lineButton1,lineButton2,lineButton3,lineButton4,
	lineButton5,lineButton6,lineButton7,lineButton8,
	lineButton9,lineButton10,lineButton11,lineButton12,
	lineButton13,lineButton14,lineButton15,lineButton16,
	lineButton17,lineButton18,lineButton19,lineButton20,
	lineButton21,lineButton22,lineButton23,lineButton24,
	lineButton25,lineButton26,lineButton27,lineButton28,
	lineButton29,lineButton30,lineButton31,lineButton32,
	lineButton33,lineButton34,lineButton35,lineButton36,
	lineButton37,lineButton38,lineButton39,lineButton40;
	
	private
	ImageButton blankBox1,blankBox2,blankBox3,blankBox4,
	blankBox5,blankBox6,blankBox7,blankBox8,
	blankBox9,blankBox10,blankBox11,blankBox12,
	blankBox13,blankBox14,blankBox15,blankBox16;
	
	/**
	 * Turn indicators. updateBoxes gives the one whose player is to move the to_play background
	 * and gives the other three the trans background.
	 */
	private ImageButton playerToPlay1, playerToPlay2, playerToPlay3, playerToPlay4;
	
	/**
	 * Show the running totals held in player1Boxes to player4Boxes and are rewritten after every
	 * accepted move.
	 */
	private TextView player1ScoreView,player2ScoreView,player3ScoreView,player4ScoreView;

	//1 once the line with that index has been drawn
	final int lineTaken[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	//the player whose flag (index 1 to 4) is 0 is the one to play
	final int turnFlags[] = {0,0,1,1,1};
	/**
	 * Set to 1 once box k (1 to 16) has been claimed, so a closed box is coloured and counted only
	 * the first time updateBoxes finds its four lines taken. Index 0 and the slots past 16 are not
	 * read.
	 */
	final int boxTaken[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	/**
	 * Played by the dialog buttons and the back key, and only when flag is "0".
	 */
	private MediaPlayer clickSound;
	/**
	 * Played once per scoring move, also only when flag is "0".
	 */
	private MediaPlayer pointSound;

	/**
	 * Both are built once in onCreate and reused. Their buttons get new listeners each time the
	 * dialog is about to be shown.
	 */
	private Dialog exitDialog, victoryDialog;

	/**
	 * These views live in the two dialogs' layouts, not the activity's, so onCreate looks them up
	 * through exitDialog and victoryDialog.
	 */
	private TextView exitDialogText, exitDialogTitle, 
	victoryDialogText, victoryDialogTitle, player1FinalScore,
	player2FinalScore, player3FinalScore ,player4FinalScore;

	/**
	 * Boxes owned by player 1, credited when a scoring move has just passed the turn to player 2.
	 * The four counters only grow, and their sum reaches 16 exactly when every box is taken, which
	 * ends the game.
	 */
	int player1Boxes =0;
	/**
	 * Boxes owned by player 2, credited when a scoring move has just passed the turn on to player
	 * 3.
	 */
	int player2Boxes =0;
	/**
	 * Boxes owned by player 3, credited when a scoring move has just passed the turn on to player
	 * 4.
	 */
	int player3Boxes =0;
	/**
	 * Boxes owned by player 4, credited when a scoring move has just wrapped the turn round to
	 * player 1.
	 */
	int player4Boxes =0;
	
	/**
	 * Created in loadBannerAd and then added to adBannerLayout.
	 */
	private AdView bannerAdView;
	/**
	 * Sound setting taken from the launching intent's "flag" extra. The value "0" turns the click
	 * and point sounds on, and a restart passes the value on unchanged. The sound checks call
	 * equals on it, so the extra has to be present.
	 */
	private String flag;
	/**
	 * Loaded in onCreate. The home and exit buttons show it only when isLoaded() reports true, and
	 * its onAdClosed callback is what then leaves the game.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Container in the activity layout that receives the banner view built in code.
	 */
	RelativeLayout adBannerLayout;
	/**
	 * Supplies stored ad unit ids when isContains() is true. It must exist before loadBannerAd and
	 * loadInterstitialAd run.
	 */
	SharePrefrClass sharePrefs;

	class Line1ClickListener implements android.view.View.OnClickListener
	{

		/**
		 * An accepted tap paints the line, moves the single 0 in turnFlags on by one player, sets
		 * lineTaken[1] and then runs updateBoxes. Example: with flags {0,0,1,1,1}, player 1 taps
		 * and the first branch leaves {0,1,0,1,1}, so player 2 is to move unless the tap closes a
		 * box.
		 */
		@Override
		public void onClick(View v) {
			// The drawable is set before the taken check. Every line gets the same red drawable
			// whoever draws it, so on a repeated tap the button already shows it and nothing
			// visible changes.
			lineButton1.setBackgroundDrawable(getResources
					().getDrawable(R.drawable.horizontal_line_red_up));

			// Only one branch can match, because turnFlags holds a single 0. Each branch sets the
			// mover's flag to 1 and the next player's flag to 0, which gives the cycle 1 to 2, 2
			// to 3, 3 to 4 and 4 back to 1.
			if(lineTaken[1]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[1]=1;
			}
			else if(lineTaken[1]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[1]=1;
			}
			else if(lineTaken[1]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[1]=1;
			}
			else if(lineTaken[1]==0 && turnFlags[4] == 0)
			{
				// Player 4's branch wraps the turn back round to player 1 at index 1.
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[1]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			// Runs with turnFlags already pointing at the next player. updateBoxes reads that to
			// colour new boxes and, if any were closed, to hand the turn back to the mover.
			updateBoxes();


		}

	}

	class Line2ClickListener implements android.view.View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			lineButton2.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.horizontal_line_red_up));
			if(lineTaken[2]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[2]=1;
			}
			else if(lineTaken[2]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[2]=1;
			}
			else if(lineTaken[2]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[2]=1;
			}
			else if(lineTaken[2]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[2]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}

	}

	class Line3ClickListener implements android.view.View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			lineButton3.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.horizontal_line_red_up));
			if(lineTaken[3]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[3]=1;
			}
			else if(lineTaken[3]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[3]=1;
			}
			else if(lineTaken[3]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[3]=1;
			}
			else if(lineTaken[3]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[3]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}

	}

	class Line4ClickListener implements android.view.View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			lineButton4.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.horizontal_line_red_up));
			if(lineTaken[4]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[4]=1;
			}
			else if(lineTaken[4]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[4]=1;
			}
			else if(lineTaken[4]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[4]=1;
			}
			else if(lineTaken[4]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[4]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}

	}

	class Line5ClickListener implements android.view.View.OnClickListener
	{
		@Override
		public void onClick(View v) {

			// The painted image is fixed per line and carries no player colour. Ownership shows
			// only on the boxes.
			lineButton5.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.vertical_line_red));
			if(lineTaken[5]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[5]=1;
			}
			else if(lineTaken[5]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[5]=1;
			}
			else if(lineTaken[5]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[5]=1;
			}
			else if(lineTaken[5]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[5]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}

	}


	class Line6ClickListener implements android.view.View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			lineButton6.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.vertical_line_red));
			if(lineTaken[6]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[6]=1;
			}
			else if(lineTaken[6]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[6]=1;
			}
			else if(lineTaken[6]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[6]=1;
			}
			else if(lineTaken[6]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[6]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}

	}

	class Line7ClickListener implements android.view.View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			lineButton7.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.vertical_line_red));
			if(lineTaken[7]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[7]=1;
			}
			else if(lineTaken[7]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[7]=1;
			}
			else if(lineTaken[7]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[7]=1;
			}
			else if(lineTaken[7]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[7]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}

	}

	class Line8ClickListener implements android.view.View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			lineButton8.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.vertical_line_red));
			if(lineTaken[8]==0 && turnFlags[1] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				lineTaken[8]=1;
			}
			else if(lineTaken[8]==0 && turnFlags[2] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				lineTaken[8]=1;
			}
			else if(lineTaken[8]==0 && turnFlags[3] == 0)
			{
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[8]=1;
			}
			else if(lineTaken[8]==0 && turnFlags[4] == 0)
			{
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				turnFlags[3] = 1;
				lineTaken[8]=1;
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
				return;
			}
			updateBoxes();
		}
	}

	private void setLineListeners()
	{

		lineButton1.setOnClickListener(new Line1ClickListener());
		lineButton2.setOnClickListener(new Line2ClickListener());
		lineButton3.setOnClickListener(new Line3ClickListener());
		lineButton4.setOnClickListener(new Line4ClickListener());
		lineButton5.setOnClickListener(new Line5ClickListener());
		lineButton6.setOnClickListener(new Line6ClickListener());
		lineButton7.setOnClickListener(new Line7ClickListener());
		lineButton8.setOnClickListener(new Line8ClickListener());


		lineButton9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lineButton9.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[9]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[9]=1;
				}
				else if(lineTaken[9]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[9]=1;
				}
				else if(lineTaken[9]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[9]=1;
				}
				else if(lineTaken[9]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[9]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lineButton10.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[10]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[10] =1;
				}
				else if(lineTaken[10]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[10]=1;
				}
				else if(lineTaken[10]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[10]=1;
				}
				else if(lineTaken[10]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[10]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton11.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[11]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[11]=1;
				}
				else if(lineTaken[11]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[11]=1;
				}
				else if(lineTaken[11]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[11]=1;
				}
				else if(lineTaken[11]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[11]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton12.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[12]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[12]=1;
				}
				else if(lineTaken[12]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[12]=1;
				}
				else if(lineTaken[12]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[12]=1;
				}
				else if(lineTaken[12]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[12]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton13.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[13]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[13]=1;
				}
				else if(lineTaken[13]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[13]=1;
				}
				else if(lineTaken[13]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[13]=1;
				}
				else if(lineTaken[13]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[13]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton14.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[14]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[14]=1;
				}
				else if(lineTaken[14]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[14]=1;
				}
				else if(lineTaken[14]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[14]=1;
				}
				else if(lineTaken[14]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[14]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton15.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[15]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[15]=1;
				}
				else if(lineTaken[15]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[15]=1;
				}
				else if(lineTaken[15]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[15]=1;
				}
				else if(lineTaken[15]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[15]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton16.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[16]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[16]=1;
				}
				else if(lineTaken[16]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[16]=1;
				}
				else if(lineTaken[16]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[16]=1;
				}
				else if(lineTaken[16]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[16]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton17.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[17]==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[17]=1;
				}
				else if(lineTaken[17]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[17]=1;
				}
				else if(lineTaken[17]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[17]=1;
				}
				else if(lineTaken[17]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[17]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton18.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[18] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[18]=1;
				}
				else if(lineTaken[18]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[18]=1;
				}
				else if(lineTaken[18]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[18]=1;
				}
				else if(lineTaken[18]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[18]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton19.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[19] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[19]=1;
				}
				else if(lineTaken[19]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[19]=1;
				}
				else if(lineTaken[19]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[19]=1;
				}
				else if(lineTaken[19]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[19]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton20.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[20] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[20]=1;
				}
				else if(lineTaken[20]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[20]=1;
				}
				else if(lineTaken[20]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[20]=1;
				}
				else if(lineTaken[20]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[20]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton21.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[21] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[21]=1;
				}
				else if(lineTaken[21]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[21]=1;
				}
				else if(lineTaken[21]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[21]=1;
				}
				else if(lineTaken[21]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[21]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton22.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[22] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[22]=1;
				}
				else if(lineTaken[22]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[22]=1;
				}
				else if(lineTaken[22]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[22]=1;
				}
				else if(lineTaken[22]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[22]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton23.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[23] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[23]=1;
				}
				else if(lineTaken[23]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[23]=1;
				}
				else if(lineTaken[23]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[23]=1;
				}
				else if(lineTaken[23]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[23]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton24.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[24] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[24]=1;
				}
				else if(lineTaken[24]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[24]=1;
				}
				else if(lineTaken[24]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[24]=1;
				}
				else if(lineTaken[24]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[24]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton25.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[25] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[25]=1;
				}
				else if(lineTaken[25]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[25]=1;
				}
				else if(lineTaken[25]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[25]=1;
				}
				else if(lineTaken[25]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[25]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton26.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[26] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[26]=1;
				}
				else if(lineTaken[26]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[26]=1;
				}
				else if(lineTaken[26]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[26]=1;
				}
				else if(lineTaken[26]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[26]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton27.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[27] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[27]=1;
				}
				else if(lineTaken[27]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[27]=1;
				}
				else if(lineTaken[27]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[27]=1;
				}
				else if(lineTaken[27]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[27]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton28.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[28] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[28]=1;
				}
				else if(lineTaken[28]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[28]=1;
				}
				else if(lineTaken[28]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[28]=1;
				}
				else if(lineTaken[28]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[28]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});

		lineButton29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton29.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[29] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[29]=1;
				}
				else if(lineTaken[29]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[29]=1;
				}
				else if(lineTaken[29]==0 && turnFlags[3] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[29]=1;
				}
				else if(lineTaken[29]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[29]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton30.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[30] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[30]=1;
				}
				else if(lineTaken[30]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[30]=1;
				}
				else if(lineTaken[30]==0 && turnFlags[3] == 0)
				{
					// Here lineTaken is set before the flags. Nothing reads either value in
					// between, so the order gives the same result as in the other branches.
					lineTaken[30]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[30]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[30]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton31.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red));
				if(lineTaken[31] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[31]=1;
				}
				else if(lineTaken[31]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[31]=1;
				}
				else if(lineTaken[31]==0 && turnFlags[3] == 0)
				{
					lineTaken[31]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;

				}
				else if(lineTaken[31]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[31]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton32.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[32] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[32]=1;
				}
				else if(lineTaken[32]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[32]=1;
				}
				else if(lineTaken[32]==0 && turnFlags[3] == 0)
				{
					lineTaken[32]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[32]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[32]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton33.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[33] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[33]=1;
				}
				else if(lineTaken[33]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[33]=1;
				}
				else if(lineTaken[33]==0 && turnFlags[3] == 0)
				{
					lineTaken[33]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[33]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[33]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton34.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[34] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[34]=1;
				}
				else if(lineTaken[34]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[34]=1;
				}
				else if(lineTaken[34]==0 && turnFlags[3] == 0)
				{
					lineTaken[34]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[34]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[34]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton35.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton35.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[35] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[35]=1;
				}
				else if(lineTaken[35]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[35]=1;
				}
				else if(lineTaken[35]==0 && turnFlags[3] == 0)
				{
					lineTaken[35]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[35]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[35]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton36.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.vertical_line_red));
				if(lineTaken[36] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[36]=1;
				}
				else if(lineTaken[36]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[36]=1;
				}
				else if(lineTaken[36]==0 && turnFlags[3] == 0)
				{
					lineTaken[36]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[36]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[36]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton37.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red_down));
				if(lineTaken[37] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[37]=1;
				}
				else if(lineTaken[37]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[37]=1;
				}
				else if(lineTaken[37]==0 && turnFlags[3] == 0)
				{
					lineTaken[37]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[37]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[37]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton38.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red_down));
				if(lineTaken[38] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[38]=1;
				}
				else if(lineTaken[38]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[38]=1;
				}
				else if(lineTaken[38]==0 && turnFlags[3] == 0)
				{
					lineTaken[38]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[38]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[38]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton39.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red_down));
				if(lineTaken[39] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[39]=1;
				}
				else if(lineTaken[39]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[39]=1;
				}
				else if(lineTaken[39]==0 && turnFlags[3] == 0)
				{
					lineTaken[39]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[39]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[39]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});


		lineButton40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lineButton40.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.horizontal_line_red_down));
				if(lineTaken[40] ==0 && turnFlags[1] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[3] = 1;
					turnFlags[4] = 1;
					turnFlags[2] = 0;
					lineTaken[40]=1;
				}
				else if(lineTaken[40]==0 && turnFlags[2] == 0)
				{
					turnFlags[1] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 0;
					turnFlags[4] = 1;
					lineTaken[40]=1;
				}
				else if(lineTaken[40]==0 && turnFlags[3] == 0)
				{
					lineTaken[40]=1;
					turnFlags[1] = 1;
					turnFlags[4] = 0;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
				}
				else if(lineTaken[40]==0 && turnFlags[4] == 0)
				{
					turnFlags[1] = 0;
					turnFlags[4] = 1;
					turnFlags[2] = 1;
					turnFlags[3] = 1;
					lineTaken[40]=1;
				}
				else
				{
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.invalid),Toast.LENGTH_SHORT).show();
					return;
				}
				updateBoxes();
			}
		});
	}

	/**
	 * Scans all 16 boxes after every accepted move, not only the boxes next to the new line. A box
	 * counts when its four lineTaken entries are 1 and its boxTaken entry is still 0. Colour and
	 * credit come from turnFlags, which the line handler has already advanced, so the player
	 * marked 0 here is the one after the mover.
	 */
	private void updateBoxes()
	{

		// Number of boxes closed by this one move: 0, 1 or 2, since a line borders at most two
		// boxes.
		int pointsScored = 0;
		//sum of 4 lines forming a box
		if(lineTaken[1] == 1 && lineTaken[6] == 1 && lineTaken[5] == 1
				&& lineTaken[10] == 1)
		{
			// Without this guard every later move would score box 1 again, because its four lines
			// stay taken for the rest of the game.
			if(boxTaken[1] == 0)
			{
				// turnFlags[1] being 0 means player 4 just moved, so yellow is player 4's colour.
				// In the same way red goes to player 1, blue to player 2 and green to player 3,
				// matching the title colours showVictoryDialog uses for winners 1 to 4.
				if(turnFlags[1] == 0)
				{
					blankBox1.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox1.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox1.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox1.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				// Set only here and never reset, so ownership lasts until the activity is
				// relaunched.
				boxTaken[1] = 1;
				pointsScored++;
			}
		}

		if(lineTaken[2] == 1 && lineTaken[7] == 1 && lineTaken[6]	== 1
				&& lineTaken[11] == 1)
		{
			if(boxTaken[2] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox2.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox2.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox2.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox2.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[2] = 1;
				pointsScored++;
			}
		}

		// Box 3, row 0 column 2: top 3, left 7, right 8, bottom 12.
		if(lineTaken[3] == 1 && lineTaken[8] == 1 && lineTaken[7]	== 1
				&& lineTaken[12] == 1)
		{
			if(boxTaken[3] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox3.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox3.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox3.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox3.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[3] = 1;
				pointsScored++;
			}
		}

		// Box 4, row 0 column 3: top 4, left 8, right 9, bottom 13, closing the first row of
		// boxes.
		if(lineTaken[4] == 1 && lineTaken[9] == 1 && lineTaken[8]	== 1
				&& lineTaken[13] == 1)
		{
			if(boxTaken[4] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox4.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox4.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox4.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox4.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[4] = 1;
				pointsScored++;
			}
		}

		// Box 5, row 1 column 0: top 10, left 14, right 15, bottom 19, which matches the 1 + 9r +
		// c pattern with r = 1.
		if(lineTaken[10] == 1 && lineTaken[14] == 1 && lineTaken[15]	== 1
				&& lineTaken[19] == 1)
		{
			if(boxTaken[5] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox5.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox5.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox5.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox5.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[5] = 1;
				pointsScored++;
			}
		}

		// Box 6, row 1 column 1: top 11, left 15, right 16, bottom 20.
		if(lineTaken[11] == 1 && lineTaken[15] == 1 && lineTaken[16]	== 1
				&& lineTaken[20] == 1)
		{
			if(boxTaken[6] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox6.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox6.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox6.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox6.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[6] = 1;
				pointsScored++;
			}
		}

		// Box 7, row 1 column 2: top 12, left 16, right 17, bottom 21.
		if(lineTaken[12] == 1 && lineTaken[16] == 1 && lineTaken[17]	== 1
				&& lineTaken[21] == 1)
		{
			if(boxTaken[7] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox7.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox7.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox7.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox7.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[7] = 1;
				pointsScored++;
			}
		}

		// Box 8, row 1 column 3: top 13, left 17, right 18, bottom 22.
		if(lineTaken[13] == 1 && lineTaken[17] == 1 && lineTaken[18]	== 1
				&& lineTaken[22] == 1)
		{
			if(boxTaken[8] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox8.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox8.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox8.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox8.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[8] = 1;
				pointsScored++;
			}
		}

		// Box 9, row 2 column 0: top 19, left 23, right 24, bottom 28.
		if(lineTaken[19] == 1 && lineTaken[23] == 1 && lineTaken[24]	== 1
				&& lineTaken[28] == 1)
		{
			if(boxTaken[9] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox9.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox9.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox9.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox9.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[9] = 1;
				pointsScored++;
			}
		}

		// Box 10, row 2 column 1: top 20, left 24, right 25, bottom 29.
		if(lineTaken[20] == 1 && lineTaken[24] == 1 && lineTaken[25]	== 1
				&& lineTaken[29] == 1)
		{
			if(boxTaken[10] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox10.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox10.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox10.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox10.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[10] = 1;
				pointsScored++;
			}
		}


		// Box 11, row 2 column 2: top 21, left 25, right 26, bottom 30.
		if(lineTaken[21] == 1 && lineTaken[25] == 1 && lineTaken[26]	== 1
				&& lineTaken[30] == 1)
		{
			if(boxTaken[11] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox11.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox11.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox11.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox11.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[11] = 1;
				pointsScored++;
			}
		}


		// Box 12, row 2 column 3: top 22, left 26, right 27, bottom 31.
		if(lineTaken[22] == 1 && lineTaken[26] == 1 && lineTaken[27]	== 1
				&& lineTaken[31] == 1)
		{
			if(boxTaken[12] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox12.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox12.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox12.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox12.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[12] = 1;
				pointsScored++;
			}
		}

		// Box 13, row 3 column 0: top 28, left 32, right 33, bottom 37.
		if(lineTaken[28] == 1 && lineTaken[32] == 1 && lineTaken[33]	== 1
				&& lineTaken[37] == 1)
		{
			if(boxTaken[13] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox13.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox13.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox13.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox13.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[13] = 1;
				pointsScored++;
			}
		}


		// Box 14, row 3 column 1: top 29, left 33, right 34, bottom 38.
		if(lineTaken[29] == 1 && lineTaken[33] == 1 && lineTaken[34]	== 1
				&& lineTaken[38] == 1)
		{
			if(boxTaken[14] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox14.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox14.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox14.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox14.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[14] = 1;
				pointsScored++;
			}
		}


		// Box 15, row 3 column 2: top 30, left 34, right 35, bottom 39.
		if(lineTaken[30] == 1 && lineTaken[34] == 1 && lineTaken[35]	== 1
				&& lineTaken[39] == 1)
		{
			if(boxTaken[15] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox15.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox15.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox15.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox15.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[15] = 1;
				pointsScored++;
			}
		}


		// Box 16, row 3 column 3: top 31, left 35, right 36, bottom 40. With r = 3 and c = 3 the
		// formulas give exactly these.
		if(lineTaken[31] == 1 && lineTaken[35] == 1 && lineTaken[36]	== 1
				&& lineTaken[40] == 1)
		{
			if(boxTaken[16] == 0)
			{
				if(turnFlags[1] == 0)
				{
					blankBox16.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_yellow));
				}
				else if(turnFlags[2] == 0)
				{
					blankBox16.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_red));
				}
				else if(turnFlags[3] == 0)
				{
					blankBox16.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_blue));
				}
				else if(turnFlags[4] == 0)
				{
					blankBox16.setBackgroundDrawable(getResources().
							getDrawable(R.drawable.box_green));
				}
				boxTaken[16] = 1;
				pointsScored++;
			}
		}

		if(pointsScored > 0)
		{
			if(turnFlags[1] == 0)
			{
				//player 4 drew the line: their score grows and they play again
				turnFlags[1] = 1;
				turnFlags[1] = 1;
				turnFlags[4] = 0;
				turnFlags[3] = 1;
				player4Boxes = player4Boxes + pointsScored;
				// The point sound plays once per scoring move, even when two boxes close at once.
				if(flag.equals("0"))
					pointSound.start();
			}
			else if(turnFlags[2] == 0)
			{
				// The turn had moved on to player 2, so player 1 scored. Index 1 becomes 0 again
				// and the others are set to 1.
				turnFlags[1] = 0;
				turnFlags[4] = 1;
				turnFlags[3] = 1;
				turnFlags[2] = 1;
				player1Boxes = player1Boxes + pointsScored;
				if(flag.equals("0"))
					pointSound.start();
			}
			else if(turnFlags[3] == 0)
			{
				// The turn had moved on to player 3, so player 2 scored and index 2 gets the 0
				// back.
				turnFlags[1] = 1;
				turnFlags[3] = 1;
				turnFlags[4] = 1;
				turnFlags[2] = 0;
				player2Boxes = player2Boxes + pointsScored;
				if(flag.equals("0"))
					pointSound.start();
			}
			else if(turnFlags[4] == 0)
			{
				//player 3s score is increased
				turnFlags[2] = 1;
				// Only index 4 was 0 on entry, so setting index 3 to 0 and index 4 to 1 leaves
				// player 3 as the single player to move. Index 1 is already 1.
				turnFlags[3] = 0;
				turnFlags[4] = 1;
				turnFlags[2] = 1;
				player3Boxes = player3Boxes + pointsScored;
				if(flag.equals("0"))
					pointSound.start();
			}


		}

		// Runs after any score adjustment, so the ring marks whoever must move next, whether the
		// turn passed on or came back.
		if(turnFlags[1] == 0)
		{
			playerToPlay1.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.to_play));
			playerToPlay2.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay3.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay4.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
		}
		else if(turnFlags[2] == 0)
		{
			playerToPlay2.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.to_play));
			playerToPlay1.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay3.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay4.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
		}
		else if(turnFlags[3] == 0)
		{
			playerToPlay3.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.to_play));
			playerToPlay1.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay2.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay4.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
		}
		else if(turnFlags[4] == 0)
		{
			//showing to play ring around player 4s box
			playerToPlay4.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.to_play));
			playerToPlay1.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay2.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
			playerToPlay3.setBackgroundDrawable(getResources().
					getDrawable(R.drawable.trans));
		}

		//updating scores after every chal
		player1ScoreView.setText(String.valueOf(player1Boxes));
		// Runs on every accepted move, including moves that score nothing, so the views match the
		// counters after each move.
		player2ScoreView.setText(String.valueOf(player2Boxes));
		player3ScoreView.setText(String.valueOf(player3Boxes));
		player4ScoreView.setText(String.valueOf(player4Boxes));

		//game ends if the total boxes are taken
		//check which player has higher score
		//he/she wins and a dialog is shown
		if((player1Boxes+player2Boxes+player3Boxes+player4Boxes) == 16)
		{
			// Reached only on the move that claims the last box. Every line borders some box, so
			// all 40 lines are then taken, no later tap is accepted and this block cannot run
			// twice.
			String finalText = "";
			String victoryTitle = "";
			int winnerFlag = 0;
			// A winner needs a strictly higher count than each of the other three, and any shared
			// top score falls to the tie branch. Example: 5, 5, 4, 2 fails all four tests and gets
			// the tie text with the oops title, while 6, 4, 3, 3 sets winnerFlag to 1.
			if(player1Boxes > player2Boxes && player1Boxes > player3Boxes && player1Boxes > player4Boxes)
			{
				finalText = getResources().getString(R.string.won);
				victoryTitle = getResources().getString(R.string.congratulation);
				winnerFlag = 1;
			}
			else if(player2Boxes > player1Boxes && player2Boxes > player3Boxes && player2Boxes > player4Boxes)
			{
				finalText = getResources().getString(R.string.won2);
				victoryTitle = getResources().getString(R.string.congratulation);
				winnerFlag = 2;
			}
			else if(player3Boxes > player1Boxes && player3Boxes > player2Boxes && player3Boxes > player4Boxes)
			{
				finalText = getResources().getString(R.string.won3);
				victoryTitle = getResources().getString(R.string.congratulation);
				winnerFlag = 3;
			}
			else if(player4Boxes > player1Boxes && player4Boxes > player2Boxes && player4Boxes > player3Boxes)
			{
				finalText = getResources().getString(R.string.won4);
				victoryTitle = getResources().getString(R.string.congratulation);
				winnerFlag = 4;
			}
			else
			{
				finalText = getResources().getString(R.string.tie);
				victoryTitle = getResources().getString(R.string.oops);
				// winnerFlag 0 later selects the black title background for a tie.
				winnerFlag = 0;
			}
			showVictoryDialog(finalText,victoryTitle,winnerFlag,player1Boxes,player2Boxes,
					player3Boxes,player4Boxes);
		}
	}

	/**
	 * Fills and shows the result dialog and attaches its button listeners on each call. Because
	 * the dialog is not cancelable, the home and play-again buttons are the only ways out of it.
	 */
	private void showVictoryDialog(String message, String title, int winnerFlag,
			int player1Score, int player2Score, int player3Score, int player4Score)
	{
		if(flag.equals("0"))
			clickSound.start();
		victoryDialogTitle.setText(title);
		// Title colour per winner: 0 (tie) black, 1 red, 2 blue, 3 green, and any other value
		// yellow, which is where 4 lands.
		if(winnerFlag == 0)
			victoryDialogTitle.setBackgroundResource(R.color.black);
		else if(winnerFlag == 1)
			victoryDialogTitle.setBackgroundResource(R.color.google_red);
		else if(winnerFlag == 2)
			victoryDialogTitle.setBackgroundResource(R.color.google_blue);
		else if(winnerFlag == 3)
			victoryDialogTitle.setBackgroundResource(R.color.google_green);
		else
			victoryDialogTitle.setBackgroundResource(R.color.google_yellow);
		victoryDialogText.setText(message);

		// Uses the scores passed in rather than reading the fields. updateBoxes passes the four
		// counters.
		player1FinalScore.setText(String.valueOf(player1Score));
		player2FinalScore.setText(String.valueOf(player2Score));
		player3FinalScore.setText(String.valueOf(player3Score));
		player4FinalScore.setText(String.valueOf(player4Score));

		// Both buttons are looked up in the dialog's own view tree, which onCreate set with
		// setContentView.
		Button homeButton = (Button) victoryDialog.
				findViewById(R.id.home);
		
		Button playAgain = (Button)victoryDialog.
				findViewById(R.id.play_again);
		playAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(flag.equals("0"))
					clickSound.start();
				victoryDialog.dismiss();
				// Restarts by relaunching this activity with the same sound flag. finish() runs
				// before startActivity so the ended game is closed, and the new instance starts
				// with fresh arrays and zero scores.
				Intent intent = new Intent(
						GamePlay4p5x5.this, GamePlay4p5x5.class);
				intent.putExtra("flag",flag);
				finish();
				startActivity(intent);
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(flag.equals("0"))
					clickSound.start();
				
				// Leaving through the ad needs both a network connection and an interstitial that
				// has already loaded; if either is missing, the activity just finishes. When the
				// ad is shown, this activity is not finished here, because onAdClosed does that
				// after opening Home.
				if (ClsCommon.isNetworkAvailable(GamePlay4p5x5.this)) {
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
	 * Creates the interstitial and starts loading it for the home and exit buttons. The ad unit id
	 * comes from stored preferences when they hold one, otherwise from
	 * ClsCommon.ADV_INTERSTITIAL_ID, and the request comes from ClsCommon.GetAdRequest().
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		if (sharePrefs.isContains()) {
			interstitialAd.setAdUnitId(sharePrefs.getAdvInterId());
		} else {
			interstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);
		}
		
		interstitialAd.loadAd(ClsCommon.GetAdRequest());
		
		interstitialAd.setAdListener(new AdListener() {
			
			// Once the ad has been shown, this callback is the only way out of the game: it starts
			// Home and then finishes this activity.
			@Override
			public void onAdClosed() {
				Log.e("onAdClosed", "onAdClosed");
				super.onAdClosed();
				// NEW_TASK together with CLEAR_TASK starts Home as the only screen in a new task.
				// Back from Home then cannot return to this game.
				Intent intent = new Intent(getApplicationContext(), Home.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}

			// Only logs. The buttons poll isLoaded() instead of reacting to this callback.
			@Override
			public void onAdLoaded() {
				Log.e("onAdLoaded", "onAdLoaded");
				super.onAdLoaded();
			}
		});
	}

	/**
	 * Builds a banner view in code and adds it to adBannerLayout, so onCreate has to find that
	 * layout and create sharePrefs before calling this. The ad unit id is chosen as in
	 * loadInterstitialAd, but the request is a plain AdRequest built here.
	 */
	public void loadBannerAd() {
		bannerAdView = new AdView(getApplicationContext());
		// SMART_BANNER lets the ad size follow the screen width.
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
				params.putString(
						"item_id",
						getResources().getString(R.string.app_name)
								+ " Banner");
				params.putString(
						"item_name",
						getResources().getString(R.string.app_name)
								+ " Banner");
				params.putString(
						"content_type",
						getResources().getString(R.string.app_name)
								+ " Banner");
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdView.loadAd(adRequest);
		// The view is added only after loadAd has been called, so the layout shows the banner as
		// it loads.
		adBannerLayout.addView(bannerAdView);
	}

	@Override
	public void onBackPressed() {
		//shows dialog to exit game if back is pressed
		if(flag.equals("0"))
			clickSound.start();
		// The dialog is not cancelable, so once shown it stays until cancel, restart or exit is
		// tapped.
		exitDialog.show();
		exitDialogTitle.setText(getResources().getString(R.string.exit));
		exitDialogText.setText(getResources().getString(R.string.msg));
		// Listeners are set again on every back press. setOnClickListener replaces the previous
		// listener, so repeated presses do not stack handlers.
		Button exitButton = (Button)exitDialog.
				findViewById(R.id.exit);
		Button restartButton = (Button)exitDialog.
				findViewById(R.id.restart);

		Button cancelButton = (Button)exitDialog.
				findViewById(R.id.cancel);
		// Only closes the dialog. The board, turn and scores are untouched and play continues.
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(flag.equals("0"))
					clickSound.start();
				exitDialog.dismiss();
			}
		});

		// Same relaunch as the victory dialog's play-again button, which discards the current
		// board and scores and keeps the sound flag.
		restartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(flag.equals("0"))
					clickSound.start();
				exitDialog.dismiss();
				Intent intent = new Intent(
						GamePlay4p5x5.this, GamePlay4p5x5.class);
				intent.putExtra("flag",flag);
				finish();
				startActivity(intent);
			}
		});

		// Same leaving path as the victory dialog's home button: the ad when the network is up and
		// the ad is loaded, otherwise a plain finish.
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(flag.equals("0"))
					clickSound.start();
				
				
				if (ClsCommon.isNetworkAvailable(GamePlay4p5x5.this)) {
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
	 * Order matters here. Views are found after setContentView, listeners are wired after all
	 * buttons are found, each dialog's window feature is requested before its setContentView, and
	 * sharePrefs and adBannerLayout exist before the ad loaders run.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must provide every id looked up below; the casts assume ImageButton for
		// lines, boxes and indicators and TextView for scores.
		setContentView(R.layout.game_play4p5x5);
		//getting the views
		lineButton1 = (ImageButton)findViewById(R.id.line_1);
		lineButton2 = (ImageButton)findViewById(R.id.line_2);
		lineButton3 = (ImageButton)findViewById(R.id.line_3);
		lineButton4 = (ImageButton)findViewById(R.id.line_4);
		lineButton5 = (ImageButton)findViewById(R.id.line_5);
		lineButton6 = (ImageButton)findViewById(R.id.line_6);
		lineButton7 = (ImageButton)findViewById(R.id.line_7);
		lineButton8 = (ImageButton)findViewById(R.id.line_8);
		lineButton9 = (ImageButton)findViewById(R.id.line_9);
		lineButton10 = (ImageButton)findViewById(R.id.line_10);
		lineButton11 = (ImageButton)findViewById(R.id.line_11);
		lineButton12 = (ImageButton)findViewById(R.id.line_12);
		lineButton13 = (ImageButton)findViewById(R.id.line_13);
		lineButton14 = (ImageButton)findViewById(R.id.line_14);
		lineButton15 = (ImageButton)findViewById(R.id.line_15);
		lineButton16 = (ImageButton)findViewById(R.id.line_16);
		lineButton17 = (ImageButton)findViewById(R.id.line_17);
		lineButton18 = (ImageButton)findViewById(R.id.line_18);
		lineButton19 = (ImageButton)findViewById(R.id.line_19);
		lineButton20 = (ImageButton)findViewById(R.id.line_20);
		lineButton21 = (ImageButton)findViewById(R.id.line_21);
		lineButton22 = (ImageButton)findViewById(R.id.line_22);
		lineButton23 = (ImageButton)findViewById(R.id.line_23);
		lineButton24 = (ImageButton)findViewById(R.id.line_24);
		lineButton25 = (ImageButton)findViewById(R.id.line_25);
		lineButton26 = (ImageButton)findViewById(R.id.line_26);
		lineButton27 = (ImageButton)findViewById(R.id.line_27);
		lineButton28 = (ImageButton)findViewById(R.id.line_28);
		lineButton29 = (ImageButton)findViewById(R.id.line_29);
		lineButton30 = (ImageButton)findViewById(R.id.line_30);
		lineButton31 = (ImageButton)findViewById(R.id.line_31);
		lineButton32 = (ImageButton)findViewById(R.id.line_32);
		lineButton33 = (ImageButton)findViewById(R.id.line_33);
		lineButton34 = (ImageButton)findViewById(R.id.line_34);
		lineButton35 = (ImageButton)findViewById(R.id.line_35);
		lineButton36 = (ImageButton)findViewById(R.id.line_36);
		lineButton37 = (ImageButton)findViewById(R.id.line_37);
		lineButton38 = (ImageButton)findViewById(R.id.line_38);
		lineButton39 = (ImageButton)findViewById(R.id.line_39);
		lineButton40 = (ImageButton)findViewById(R.id.line_40);
		

		// Boxes keep their layout background until updateBoxes swaps in a player's colour.
		blankBox1 = (ImageButton)findViewById(R.id.blank_box_1);
		blankBox2 = (ImageButton)findViewById(R.id.blank_box_2);
		blankBox3 = (ImageButton)findViewById(R.id.blank_box_3);
		blankBox4 = (ImageButton)findViewById(R.id.blank_box_4);
		blankBox5 = (ImageButton)findViewById(R.id.blank_box_5);
		blankBox6 = (ImageButton)findViewById(R.id.blank_box_6);
		blankBox7 = (ImageButton)findViewById(R.id.blank_box_7);
		blankBox8 = (ImageButton)findViewById(R.id.blank_box_8);
		blankBox9 = (ImageButton)findViewById(R.id.blank_box_9);
		blankBox10 = (ImageButton)findViewById(R.id.blank_box_10);
		blankBox11 = (ImageButton)findViewById(R.id.blank_box_11);
		blankBox12 = (ImageButton)findViewById(R.id.blank_box_12);
		blankBox13 = (ImageButton)findViewById(R.id.blank_box_13);
		blankBox14 = (ImageButton)findViewById(R.id.blank_box_14);
		blankBox15 = (ImageButton)findViewById(R.id.blank_box_15);
		blankBox16 = (ImageButton)findViewById(R.id.blank_box_16);

		// Indicator buttons keep their layout background until the first accepted move.
		playerToPlay1 = (ImageButton)findViewById(R.id.player_1_to_play);
		playerToPlay2 = (ImageButton)findViewById(R.id.player_2_to_play);
		playerToPlay3 = (ImageButton)findViewById(R.id.player_3_to_play);
		playerToPlay4 = (ImageButton)findViewById(R.id.player_4_to_play);

		player1ScoreView = (TextView)findViewById(R.id.player_1_score);
		player2ScoreView = (TextView)findViewById(R.id.player_2_score);
		player3ScoreView = (TextView)findViewById(R.id.player_3_score);
		player4ScoreView = (TextView)findViewById(R.id.player_4_score);

		//sounds
		clickSound = MediaPlayer.create(
				getApplicationContext(), R.raw.click);
		// Both players are created from the application context and released in onDestroy.
		pointSound = MediaPlayer.create(
				getApplicationContext(), R.raw.point_increase);


		// The lithos.ttf font from assets is applied to the score views, the player labels and the
		// dialog texts.
		Typeface typeface = Typeface.createFromAsset(
				this.getAssets(),"lithos.ttf");

		TextView player1Text = (TextView)findViewById
				(R.id.player_1);
		player1ScoreView.setTypeface(typeface);
		player1Text.setTypeface(typeface);

		TextView player2Text = (TextView)findViewById
				(R.id.player_2);
		player2ScoreView.setTypeface(typeface);
		player2Text.setTypeface(typeface);

		TextView player3Text = (TextView)findViewById
				(R.id.player_3);
		player3ScoreView.setTypeface(typeface);
		player3Text.setTypeface(typeface);

		TextView player4Text = (TextView)findViewById
				(R.id.player_4);
		player4ScoreView.setTypeface(typeface);
		player4Text.setTypeface(typeface);

		// Runs only after all 40 line buttons have been assigned above.
		setLineListeners();

		//setting the exit dialog
		exitDialog = new Dialog(this);
		// Android requires requestWindowFeature before the dialog's setContentView.
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the back key and taps outside leave the dialog open and only its
		// buttons close it.
		exitDialog.setCancelable(false);
		exitDialog.setContentView(R.layout.exit_dialog);
		exitDialogText = (TextView)exitDialog.
				findViewById(R.id.text_dialog);
		exitDialogTitle = (TextView)exitDialog.
				findViewById(R.id.dialog_title);

		exitDialogText.setTypeface(typeface);
		exitDialogTitle.setTypeface(typeface);

		victoryDialog = new Dialog(this);
		victoryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		victoryDialog.setCancelable(false);
		// Uses the four-player victory layout, which holds the title, message and the four final
		// score views found below.
		victoryDialog.setContentView(R.layout.victory_dialog4p);
		victoryDialogText = (TextView)victoryDialog.
				findViewById(R.id.text_dialog);
		victoryDialogTitle = (TextView)victoryDialog.
				findViewById(R.id.dialog_title);
		player1FinalScore = (TextView)victoryDialog.
				findViewById(R.id.player_1_final_score);
		player2FinalScore = (TextView)victoryDialog.
				findViewById(R.id.player_2_final_score);
		player3FinalScore = (TextView)victoryDialog.
				findViewById(R.id.player_3_final_score);
		player4FinalScore = (TextView)victoryDialog.
				findViewById(R.id.player_4_final_score);

		victoryDialogText.setTypeface(typeface);
		victoryDialogTitle.setTypeface(typeface);

		player1FinalScore.setTypeface(typeface);
		player2FinalScore.setTypeface(typeface);
		player3FinalScore.setTypeface(typeface);
		player4FinalScore.setTypeface(typeface);

		//getting the sound flag which was sent with intent
		flag = getIntent().getStringExtra("flag");
		
		// Must exist before loadBannerAd and loadInterstitialAd, which both ask it for stored ad
		// unit ids.
		sharePrefs = new SharePrefrClass(this);
		
		
		// Found before loadBannerAd, which adds the banner view to it.
		adBannerLayout = (RelativeLayout) findViewById(R.id.adViewBanner3);
		loadBannerAd();
		// The interstitial starts loading now, so it may already be ready by the time the game
		// ends or the player exits.
		loadInterstitialAd();
	}

	/**
	 * Frees the two MediaPlayer instances created in onCreate when the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		clickSound.release();
		pointSound.release();
	}
}
