package com.branovik.game;

import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Four-player dots-and-boxes screen on a 6x6 grid of dots, which gives 5x5 = 25 boxes. The box and
 * dot buttons are kept as separate fields rather than in arrays, so each box's check in
 * refreshBoard names its own button.
 */
public class GamePlay4p6x6 extends AppCompatActivity {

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
    private ImageButton dotButton1;
    private ImageButton dotButton2;
    private ImageButton dotButton3;
    private ImageButton dotButton4;
    private TextView player1LabelView;
    private TextView player2LabelView;
    private TextView player3LabelView;
    private TextView player4LabelView;
    private MediaPlayer clickSound2;
    /**
     * Compared with "0" in refreshBoard to decide whether the score sound plays. It must be
     * non-null by then, or equals() throws a NullPointerException.
     */
    private String gameFlag;
    // Index k is 0 while it is player k's turn.
    final int[] lineState = {0, 0, 1, 1, 1};
    /**
     * Index k (1..25) becomes 1 once box k is claimed, and it is never reset here. It keeps a
     * closed box from being recoloured or scored again on later calls. Index 0 is never used.
     */
    final int[] boxCounts = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Each score counts boxes only, so the four scores add up to 25 exactly when every box is
     * claimed. The end-of-game check depends on that.
     */
    int player1Count = 0;
    int player2Count = 0;
    int player3Count = 0;
    int player4Count = 0;


    /**
     * Scans all 25 boxes and claims any whose four sides are now drawn. It then credits the
     * scorer, fixes the turn, updates the indicators and labels, and ends the game once all boxes
     * are taken. Line numbering in boardState runs 1..60. Each box row has 5 horizontal lines
     * followed by 6 vertical lines, which is 11 per row. For the box in row r (0-based) and column
     * c (1..5), top = 11r + c, left = top + 5, right = top + 6 and bottom = top + 11. Example: r =
     * 2, c = 3 gives box 13 with sides 25, 30, 31 and 36.
     */
    private void refreshBoard() {

        // Number of boxes newly closed by this call. One line shared by two boxes can close both,
        // giving 2.
        int count = 0;


        // Box 1 uses top 1, left 6, right 7 and bottom 12. The boxCounts test makes each box score
        // only once.
        if (boardState[1] == 1 && boardState[6] == 1 && boardState[7] == 1 && boardState[12] == 1 && boxCounts[1] == 0) {

            // The colour is chosen from the turn flag as it stands before the turn is rewritten
            // below. The flag found here is therefore the one the scoring block reads to pick the
            // scorer, not the scorer's own index.
            if (lineState[1] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox1.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            // Claim the box before counting it so later calls skip it.
            boxCounts[1] = 1;
            count = count + 1;
        }

        if (boardState[2] == 1 && boardState[7] == 1 && boardState[8] == 1 && boardState[13] == 1 && boxCounts[2] == 0) {

            if (lineState[1] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox2.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[2] = 1;
            count = count + 1;
        }

        if (boardState[3] == 1 && boardState[8] == 1 && boardState[9] == 1 && boardState[14] == 1 && boxCounts[3] == 0) {

            if (lineState[1] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox3.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[3] = 1;
            count = count + 1;
        }


        if (boardState[4] == 1 && boardState[9] == 1 && boardState[10] == 1 && boardState[15] == 1 && boxCounts[4] == 0) {

            if (lineState[1] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox4.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[4] = 1;
            count = count + 1;
        }

        if (boardState[5] == 1 && boardState[10] == 1 && boardState[11] == 1 && boardState[16] == 1 && boxCounts[5] == 0) {

            if (lineState[1] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox5.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[5] = 1;
            count = count + 1;
        }

        // Second box row: every index shifts by 11 from the box above. Box 6 = box 1 + 11 on each
        // side (12, 17, 18, 23).
        if (boardState[12] == 1 && boardState[17] == 1 && boardState[18] == 1 && boardState[23] == 1 && boxCounts[6] == 0) {

            if (lineState[1] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox6.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[6] = 1;
            count = count + 1;
        }


        if (boardState[13] == 1 && boardState[18] == 1 && boardState[19] == 1 && boardState[24] == 1 && boxCounts[7] == 0) {

            if (lineState[1] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox7.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[7] = 1;
            count = count + 1;
        }

        if (boardState[14] == 1 && boardState[19] == 1 && boardState[20] == 1 && boardState[25] == 1 && boxCounts[8] == 0) {

            if (lineState[1] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox8.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[8] = 1;
            count = count + 1;
        }


        if (boardState[15] == 1 && boardState[20] == 1 && boardState[21] == 1 && boardState[26] == 1 && boxCounts[9] == 0) {

            if (lineState[1] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox9.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[9] = 1;
            count = count + 1;
        }


        if (boardState[16] == 1 && boardState[21] == 1 && boardState[22] == 1 && boardState[27] == 1 && boxCounts[10] == 0) {

            if (lineState[1] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox10.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[10] = 1;
            count = count + 1;
        }


        // Third box row, offset 22 from the first: top 23, left 28, right 29, bottom 34.
        if (boardState[23] == 1 && boardState[28] == 1 && boardState[29] == 1 && boardState[34] == 1 && boxCounts[11] == 0) {

            if (lineState[1] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox11.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[11] = 1;
            count = count + 1;
        }

        if (boardState[24] == 1 && boardState[29] == 1 && boardState[30] == 1 && boardState[35] == 1 && boxCounts[12] == 0) {

            if (lineState[1] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox12.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[12] = 1;
            count = count + 1;
        }

        if (boardState[25] == 1 && boardState[30] == 1 && boardState[31] == 1 && boardState[36] == 1 && boxCounts[13] == 0) {

            if (lineState[1] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox13.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[13] = 1;
            count = count + 1;
        }

        if (boardState[26] == 1 && boardState[31] == 1 && boardState[32] == 1 && boardState[37] == 1 && boxCounts[14] == 0) {

            if (lineState[1] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox14.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[14] = 1;
            count = count + 1;
        }

        if (boardState[27] == 1 && boardState[32] == 1 && boardState[33] == 1 && boardState[38] == 1 && boxCounts[15] == 0) {

            if (lineState[1] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox15.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[15] = 1;
            count = count + 1;
        }

        // Fourth box row, offset 33: top 34, left 39, right 40, bottom 45.
        if (boardState[34] == 1 && boardState[39] == 1 && boardState[40] == 1 && boardState[45] == 1 && boxCounts[16] == 0) {

            if (lineState[1] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox16.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[16] = 1;
            count = count + 1;
        }

        if (boardState[35] == 1 && boardState[40] == 1 && boardState[41] == 1 && boardState[46] == 1 && boxCounts[17] == 0) {

            if (lineState[1] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox17.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[17] = 1;
            count = count + 1;
        }


        if (boardState[36] == 1 && boardState[41] == 1 && boardState[42] == 1 && boardState[47] == 1 && boxCounts[18] == 0) {

            if (lineState[1] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox18.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[18] = 1;
            count = count + 1;
        }

        if (boardState[37] == 1 && boardState[42] == 1 && boardState[43] == 1 && boardState[48] == 1 && boxCounts[19] == 0) {

            if (lineState[1] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox19.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[19] = 1;
            count = count + 1;
        }

        if (boardState[38] == 1 && boardState[43] == 1 && boardState[44] == 1 && boardState[49] == 1 && boxCounts[20] == 0) {

            if (lineState[1] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox20.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[20] = 1;
            count = count + 1;
        }


        // Fifth box row, offset 44. The same four sides are listed in a different order: bottom
        // 56, left 50, right 51, top 45.
        if (boardState[56] == 1 && boardState[50] == 1 && boardState[51] == 1 && boardState[45] == 1 && boxCounts[21] == 0) {

            if (lineState[1] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox21.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[21] = 1;
            count = count + 1;
        }

        if (boardState[57] == 1 && boardState[51] == 1 && boardState[52] == 1 && boardState[46] == 1 && boxCounts[22] == 0) {

            if (lineState[1] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox22.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[22] = 1;
            count = count + 1;
        }

        if (boardState[58] == 1 && boardState[52] == 1 && boardState[53] == 1 && boardState[47] == 1 && boxCounts[23] == 0) {

            if (lineState[1] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox23.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[23] = 1;
            count = count + 1;
        }


        if (boardState[59] == 1 && boardState[53] == 1 && boardState[54] == 1 && boardState[48] == 1 && boxCounts[24] == 0) {

            if (lineState[1] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox24.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[24] = 1;
            count = count + 1;
        }

        if (boardState[60] == 1 && boardState[54] == 1 && boardState[55] == 1 && boardState[49] == 1 && boxCounts[25] == 0) {

            if (lineState[1] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_yellow));
            } else if (lineState[2] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_red));
            } else if (lineState[3] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_blue));
            } else if (lineState[4] == 0) {
                blankBox25.setBackgroundDrawable(getResources().getDrawable(R.drawable.box_green));
            }

            boxCounts[25] = 1;
            count = count + 1;
        }



        // Closing a box scores for the player who just moved and gives the turn back to them.
        if (count > 0) {
            // This relies on exactly one of lineState[1..4] being 0. The flag found belongs to the
            // player after the scorer, so the scorer is the previous player in the cycle. The
            // mapping is flag 1 to player 4, flag 2 to player 1, flag 3 to player 2 and flag 4 to
            // player 3. Each branch clears the found flag and sets the scorer's flag to 0, so the
            // scorer moves again. The branch order matters because the first 0 found wins.
            if (lineState[1] == 0) {
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[3] = 1;
                lineState[1] = 1;
                // All boxes from this call go to one player, even when count is 2.
                player4Count = player4Count + count;
                // The sound plays only when gameFlag is exactly "0". It plays once per scoring
                // call, however many boxes were closed.
                if (gameFlag.equals("0")) {
                    clickSound2.start();
                }
            } else if (lineState[2] == 0) {
                lineState[1] = 0;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 1;
                player1Count = player1Count + count;
                if (gameFlag.equals("0")) {
                    clickSound2.start();
                }
            } else if (lineState[3] == 0) {
                lineState[1] = 1;
                lineState[4] = 1;
                lineState[3] = 1;
                lineState[2] = 0;
                player2Count = player2Count + count;
                if (gameFlag.equals("0")) {
                    clickSound2.start();
                }
            } else if (lineState[4] == 0) {
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                player3Count = player3Count + count;
                if (gameFlag.equals("0")) {
                    clickSound2.start();
                }
            }
        }



        // The indicator is set after the turn rewrite, so it marks the player who moves next,
        // including a scorer who keeps the turn. Exactly one dot shows to_play and the other three
        // are cleared to trans. If no flag were 0, none of them would change.
        if (lineState[1] == 0) {
            dotButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            dotButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (lineState[2] == 0) {
            dotButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            dotButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (lineState[3] == 0) {
            dotButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            dotButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        } else if (lineState[4] == 0) {
            dotButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.to_play));
            dotButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
            dotButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.trans));
        }

        // All four labels are rewritten on every call, even when nothing was scored.
        player1LabelView.setText(String.valueOf(player1Count));
        player2LabelView.setText(String.valueOf(player2Count));
        player3LabelView.setText(String.valueOf(player3Count));
        player4LabelView.setText(String.valueOf(player4Count));


        // 25 is the total number of boxes. The result is shown only when every box is claimed, and
        // never on a partial board.
        if (player1Count + player2Count + player3Count + player4Count == 25) {

            String msg1, msg2;
            int flag;

            // A win needs a score strictly above each of the other three. Any shared top score
            // drops through to the tie branch. Example: 7, 7, 6, 5 is a tie, while 8, 7, 6, 4 is a
            // win for player 1.
            if (player1Count > player2Count && player1Count > player3Count && player1Count > player4Count) {
                msg1 = getResources().getString(R.string.won);
                msg2 = getResources().getString(R.string.congratulation);
                flag = 1;
            } else if (player2Count > player1Count && player2Count > player3Count && player2Count > player4Count) {
                msg1 = getResources().getString(R.string.won2);
                msg2 = getResources().getString(R.string.congratulation);
                flag = 2;
            } else if (player3Count > player1Count && player3Count > player2Count && player3Count > player4Count) {
                msg1 = getResources().getString(R.string.won3);
                msg2 = getResources().getString(R.string.congratulation);
                flag = 3;
            } else if (player4Count > player1Count && player4Count > player2Count && player4Count > player3Count) {
                msg1 = getResources().getString(R.string.won4);
                msg2 = getResources().getString(R.string.congratulation);
                flag = 4;
            }
            else {
                msg1 = getResources().getString(R.string.tie);
                msg2 = getResources().getString(R.string.oops);
                flag = 0;
            }

            // flag is 1..4 for the winning player's number and 0 for a tie. The raw scores are
            // passed along with it.
            showResultDialog(msg1, msg2, flag, player1Count, player2Count, player3Count, player4Count);
        }
    }
}
