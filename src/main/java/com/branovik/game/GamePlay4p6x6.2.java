package com.branovik.game;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Activity where four players take turns drawing lines. The turn order is kept in lineState and
 * each line's drawn flag in boardState. Every line handler reads and writes both arrays, so they
 * have to change together.
 */
public class GamePlay4p6x6 extends AppCompatActivity {

    /**
     * Every field here must point at its view before bindClickListeners runs, or the
     * setOnClickListener calls there throw NullPointerException. The number in each lineButton
     * name is the boardState index its handler checks and sets.
     */
    private ImageButton dotButton34, dotButton45, dotButton52, dotButton63, dotButton74, dotButton81, dotButton83, dotButton84,
            boardButton, lineButton9, lineButton10, lineButton11, lineButton12, lineButton13, lineButton14, lineButton15, lineButton16,
            lineButton17, lineButton18, lineButton19, lineButton20, lineButton21, lineButton22, lineButton23, lineButton24,
            lineButton25, lineButton26, lineButton27, lineButton28, lineButton29, lineButton30, lineButton31, lineButton32,
            lineButton33, lineButton34, lineButton35, lineButton36, lineButton37, lineButton38, lineButton39, lineButton40,
            lineButton41, lineButton42, lineButton43, lineButton44, lineButton45, lineButton46, lineButton47, lineButton48,
            lineButton49, lineButton50, lineButton51, lineButton52, lineButton53, lineButton54, lineButton55, lineButton56,
            lineButton57, lineButton58, lineButton59, lineButton60;

    // Turn flags for players 1..4: the player whose slot is 0 draws the next line.
    final int[] lineState = new int[]{0, 0, 1, 1, 1};

    /**
     * Attaches a click listener to each dot button and to line buttons 9 through 60. It must run
     * after the button fields are assigned, and boardState needs at least 61 slots because the
     * handlers index it up to 60. setOnClickListener replaces any earlier listener, so calling
     * this again rebinds rather than doubling handlers.
     */
    private void bindClickListeners() {

        // The eight dot buttons get their own named listener classes. Only line buttons 9 to 60
        // use the anonymous handlers below.
        dotButton52.setOnClickListener(new FirstLineClickListener());
        dotButton63.setOnClickListener(new HorizontalLine2Listener());
        dotButton74.setOnClickListener(new HorizontalLine3Listener());
        dotButton34.setOnClickListener(new FourthLineClickListener());
        dotButton45.setOnClickListener(new FifthLineClickListener());
        dotButton81.setOnClickListener(new SixthLineClickListener());
        dotButton83.setOnClickListener(new SeventhLineClickListener());
        dotButton84.setOnClickListener(new EighthLineClickListener());

        // This handler is the model for every line handler that follows. A move is accepted only
        // while boardState[n] is 0, and the player who moves is the first of slots 1..4 in
        // lineState that holds 0. After the move, only the next player's slot is 0. From the
        // initial {0,0,1,1,1}, one accepted move by player 1 gives {0,1,0,1,1}. Slot 0 is never
        // read or written here.
        lineButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs on every click before the checks below, including a click that ends in
                // the invalid toast. The same drawable is used whichever player is moving.
                lineButton9.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                // Every branch repeats the boardState[9] == 0 test, so a line that is already
                // drawn misses all four and falls to the toast, whoever's turn it is. The branches
                // are tried in slot order 1 to 4. If more than one slot were 0, the lowest one
                // would move. The rotation here always leaves exactly one slot at 0.
                if (boardState[9] == 0 && lineState[1] == 0) {
                    // Player 1 moves, and only slot 2 is cleared, so player 2 is next.
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    // Setting the flag to 1 makes any later click on line 9 invalid. The value
                    // records that the line is drawn, not which player drew it.
                    boardState[9] = 1;
                } else if (boardState[9] == 0 && lineState[2] == 0) {
                    // Player 2 moves and the turn passes to player 3. Example: {0,1,0,1,1} becomes
                    // {0,1,1,0,1}.
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[9] = 1;
                } else if (boardState[9] == 0 && lineState[3] == 0) {
                    // Player 3 moves and the turn passes to player 4. Example: {0,1,1,0,1} becomes
                    // {0,1,1,1,0}.
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[9] = 1;
                } else if (boardState[9] == 0 && lineState[4] == 0) {
                    // Player 4 moves and the turn wraps back to player 1, completing the cycle 1,
                    // 2, 3, 4, 1. Example: {0,1,1,1,0} becomes {0,0,1,1,1}, the starting state
                    // again.
                    boardState[9] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    // Reached when the line is already drawn, or when none of slots 1..4 is 0. The
                    // four branches above never create the second case from a state that has
                    // exactly one 0.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    // Returning here skips refreshBoard, so a rejected click changes neither array
                    // and does not redraw the board.
                    return;
                }
                // Runs only after an accepted move, once both the drawn flag and the new turn are
                // stored.
                refreshBoard();

            }
        });

        // Line 10 is vertical. The rotation is the same as in line 9's handler; only the
        // boardState index differs.
        lineButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton10.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[10] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[10] = 1;
                } else if (boardState[10] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[10] = 1;
                } else if (boardState[10] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[10] = 1;
                } else if (boardState[10] == 0 && lineState[4] == 0) {
                    boardState[10] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 11 closes the first vertical run, lines 9 to 11. After it, horizontal runs of five
        // alternate with vertical runs of six.
        lineButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton11.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[11] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[11] = 1;
                } else if (boardState[11] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[11] = 1;
                } else if (boardState[11] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[11] = 1;
                } else if (boardState[11] == 0 && lineState[4] == 0) {
                    boardState[11] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        // Line 12 opens the horizontal run 12 to 16. Horizontal and vertical handlers differ only
        // in the drawable and the index, so any change to the turn rules has to be copied into all
        // of them.
        lineButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton12.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[12] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[12] = 1;
                } else if (boardState[12] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[12] = 1;
                } else if (boardState[12] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[12] = 1;
                } else if (boardState[12] == 0 && lineState[4] == 0) {
                    boardState[12] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        // Line 13 is horizontal and boardState[13] is its drawn flag. Example: if player 2 holds
        // the turn at {0,1,0,1,1}, drawing it leaves {0,1,1,0,1}.
        lineButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton13.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[13] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[13] = 1;
                } else if (boardState[13] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[13] = 1;
                } else if (boardState[13] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[13] = 1;
                } else if (boardState[13] == 0 && lineState[4] == 0) {
                    boardState[13] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        // Line 14 is horizontal. A second click on it, by any player, reaches the toast and does
        // not change the turn.
        lineButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton14.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[14] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[14] = 1;
                } else if (boardState[14] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[14] = 1;
                } else if (boardState[14] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[14] = 1;
                } else if (boardState[14] == 0 && lineState[4] == 0) {
                    boardState[14] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        // Line 15 is horizontal, with the same four-way rotation. Its index must match
        // lineButton15 so the right flag is set.
        lineButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton15.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[15] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[15] = 1;
                } else if (boardState[15] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[15] = 1;
                } else if (boardState[15] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[15] = 1;
                } else if (boardState[15] == 0 && lineState[4] == 0) {
                    boardState[15] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 16 closes the horizontal run 12 to 16.
        lineButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton16.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[16] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[16] = 1;
                } else if (boardState[16] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[16] = 1;
                } else if (boardState[16] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[16] = 1;
                } else if (boardState[16] == 0 && lineState[4] == 0) {
                    boardState[16] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        // Line 17 opens the vertical run 17 to 22, drawn with vertical_line_red.
        lineButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton17.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[17] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[17] = 1;
                } else if (boardState[17] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[17] = 1;
                } else if (boardState[17] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[17] = 1;
                } else if (boardState[17] == 0 && lineState[4] == 0) {
                    boardState[17] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 18 is vertical. Example: at {0,1,1,0,1}, player 3 draws it and the state becomes
        // {0,1,1,1,0}.
        lineButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton18.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[18] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[18] = 1;
                } else if (boardState[18] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[18] = 1;
                } else if (boardState[18] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[18] = 1;
                } else if (boardState[18] == 0 && lineState[4] == 0) {
                    boardState[18] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 19 is vertical and follows the same rules as line 9.
        lineButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton19.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[19] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[19] = 1;
                } else if (boardState[19] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[19] = 1;
                } else if (boardState[19] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[19] = 1;
                } else if (boardState[19] == 0 && lineState[4] == 0) {
                    boardState[19] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });


        // Line 20 is vertical. A rejected click returns before refreshBoard, as in every handler.
        lineButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton20.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[20] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[20] = 1;
                } else if (boardState[20] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[20] = 1;
                } else if (boardState[20] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[20] = 1;
                } else if (boardState[20] == 0 && lineState[4] == 0) {
                    boardState[20] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 21 is vertical and boardState[21] is its drawn flag.
        lineButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton21.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[21] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[21] = 1;
                } else if (boardState[21] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[21] = 1;
                } else if (boardState[21] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[21] = 1;
                } else if (boardState[21] == 0 && lineState[4] == 0) {
                    boardState[21] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 22 closes the vertical run 17 to 22.
        lineButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton22.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[22] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[22] = 1;
                } else if (boardState[22] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[22] = 1;
                } else if (boardState[22] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[22] = 1;
                } else if (boardState[22] == 0 && lineState[4] == 0) {
                    boardState[22] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 23 opens the horizontal run 23 to 27. This handler and the next have no blank line
        // before the closing brace, but the logic is the same.
        lineButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton23.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[23] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[23] = 1;
                } else if (boardState[23] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[23] = 1;
                } else if (boardState[23] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[23] = 1;
                } else if (boardState[23] == 0 && lineState[4] == 0) {
                    boardState[23] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 24 is horizontal. Example: at {0,1,1,1,0}, player 4 draws it and the turn returns
        // to player 1 with {0,0,1,1,1}.
        lineButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton24.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[24] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[24] = 1;
                } else if (boardState[24] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[24] = 1;
                } else if (boardState[24] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[24] = 1;
                } else if (boardState[24] == 0 && lineState[4] == 0) {
                    boardState[24] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 25 is horizontal, with the same rotation and the same invalid path.
        lineButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton25.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[25] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[25] = 1;
                } else if (boardState[25] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[25] = 1;
                } else if (boardState[25] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[25] = 1;
                } else if (boardState[25] == 0 && lineState[4] == 0) {
                    boardState[25] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();

            }
        });

        // Line 26 is horizontal and boardState[26] is its drawn flag.
        lineButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton26.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[26] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[26] = 1;
                } else if (boardState[26] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[26] = 1;
                } else if (boardState[26] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[26] = 1;
                } else if (boardState[26] == 0 && lineState[4] == 0) {
                    boardState[26] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 27 closes the horizontal run 23 to 27.
        lineButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton27.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[27] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[27] = 1;
                } else if (boardState[27] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[27] = 1;
                } else if (boardState[27] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[27] = 1;
                } else if (boardState[27] == 0 && lineState[4] == 0) {
                    boardState[27] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 28 opens the vertical run 28 to 33.
        lineButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton28.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[28] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[28] = 1;
                } else if (boardState[28] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[28] = 1;
                } else if (boardState[28] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[28] = 1;
                } else if (boardState[28] == 0 && lineState[4] == 0) {
                    boardState[28] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 29 is vertical. It is the last handler whose third branch writes the turn slots
        // before boardState.
        lineButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton29.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[29] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[29] = 1;
                } else if (boardState[29] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[29] = 1;
                } else if (boardState[29] == 0 && lineState[3] == 0) {
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                    boardState[29] = 1;
                } else if (boardState[29] == 0 && lineState[4] == 0) {
                    boardState[29] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 30 is vertical. From here through line 60, the player-3 branch sets boardState
        // first.
        lineButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton30.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[30] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[30] = 1;
                } else if (boardState[30] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[30] = 1;
                } else if (boardState[30] == 0 && lineState[3] == 0) {
                    // Writing boardState before the turn slots, or after them, gives the same
                    // result, because nothing reads either array until refreshBoard runs.
                    boardState[30] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[30] == 0 && lineState[4] == 0) {
                    boardState[30] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 31 is vertical and follows the same rules as line 9.
        lineButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton31.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[31] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[31] = 1;
                } else if (boardState[31] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[31] = 1;
                } else if (boardState[31] == 0 && lineState[3] == 0) {
                    boardState[31] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[31] == 0 && lineState[4] == 0) {
                    boardState[31] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 32 is vertical. Example: at {0,0,1,1,1}, player 1 draws it and the state becomes
        // {0,1,0,1,1}.
        lineButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton32.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[32] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[32] = 1;
                } else if (boardState[32] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[32] = 1;
                } else if (boardState[32] == 0 && lineState[3] == 0) {
                    boardState[32] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[32] == 0 && lineState[4] == 0) {
                    boardState[32] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 33 closes the vertical run 28 to 33.
        lineButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton33.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[33] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[33] = 1;
                } else if (boardState[33] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[33] = 1;
                } else if (boardState[33] == 0 && lineState[3] == 0) {
                    boardState[33] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[33] == 0 && lineState[4] == 0) {
                    boardState[33] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 34 opens the horizontal run 34 to 38.
        lineButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton34.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[34] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[34] = 1;
                } else if (boardState[34] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[34] = 1;
                } else if (boardState[34] == 0 && lineState[3] == 0) {
                    boardState[34] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[34] == 0 && lineState[4] == 0) {
                    boardState[34] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 35 is horizontal and boardState[35] is its drawn flag.
        lineButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton35.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[35] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[35] = 1;
                } else if (boardState[35] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[35] = 1;
                } else if (boardState[35] == 0 && lineState[3] == 0) {
                    boardState[35] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[35] == 0 && lineState[4] == 0) {
                    boardState[35] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 36 is horizontal. A click on it when it is already drawn shows the invalid toast
        // and leaves the turn unchanged.
        lineButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton36.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[36] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[36] = 1;
                } else if (boardState[36] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[36] = 1;
                } else if (boardState[36] == 0 && lineState[3] == 0) {
                    boardState[36] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[36] == 0 && lineState[4] == 0) {
                    boardState[36] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 37 is horizontal, with the same four-way rotation.
        lineButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton37.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[37] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[37] = 1;
                } else if (boardState[37] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[37] = 1;
                } else if (boardState[37] == 0 && lineState[3] == 0) {
                    boardState[37] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[37] == 0 && lineState[4] == 0) {
                    boardState[37] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 38 closes the horizontal run 34 to 38.
        lineButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton38.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[38] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[38] = 1;
                } else if (boardState[38] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[38] = 1;
                } else if (boardState[38] == 0 && lineState[3] == 0) {
                    boardState[38] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[38] == 0 && lineState[4] == 0) {
                    boardState[38] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 39 opens the vertical run 39 to 44.
        lineButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton39.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[39] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[39] = 1;
                } else if (boardState[39] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[39] = 1;
                } else if (boardState[39] == 0 && lineState[3] == 0) {
                    boardState[39] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[39] == 0 && lineState[4] == 0) {
                    boardState[39] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 40 is vertical. Example: at {0,1,0,1,1}, player 2 draws it and the state becomes
        // {0,1,1,0,1}.
        lineButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton40.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[40] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[40] = 1;
                } else if (boardState[40] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[40] = 1;
                } else if (boardState[40] == 0 && lineState[3] == 0) {
                    boardState[40] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[40] == 0 && lineState[4] == 0) {
                    boardState[40] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 41 is vertical and follows the same rules as line 9.
        lineButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton41.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[41] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[41] = 1;
                } else if (boardState[41] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[41] = 1;
                } else if (boardState[41] == 0 && lineState[3] == 0) {
                    boardState[41] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[41] == 0 && lineState[4] == 0) {
                    boardState[41] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 42 is vertical and boardState[42] is its drawn flag.
        lineButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton42.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[42] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[42] = 1;
                } else if (boardState[42] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[42] = 1;
                } else if (boardState[42] == 0 && lineState[3] == 0) {
                    boardState[42] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[42] == 0 && lineState[4] == 0) {
                    boardState[42] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 43 is vertical. Its index must match lineButton43 so the right line is marked
        // drawn.
        lineButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton43.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[43] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[43] = 1;
                } else if (boardState[43] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[43] = 1;
                } else if (boardState[43] == 0 && lineState[3] == 0) {
                    boardState[43] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[43] == 0 && lineState[4] == 0) {
                    boardState[43] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 44 closes the vertical run 39 to 44.
        lineButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton44.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[44] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[44] = 1;
                } else if (boardState[44] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[44] = 1;
                } else if (boardState[44] == 0 && lineState[3] == 0) {
                    boardState[44] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[44] == 0 && lineState[4] == 0) {
                    boardState[44] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 45 opens the horizontal run 45 to 49.
        lineButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton45.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[45] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[45] = 1;
                } else if (boardState[45] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[45] = 1;
                } else if (boardState[45] == 0 && lineState[3] == 0) {
                    boardState[45] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[45] == 0 && lineState[4] == 0) {
                    boardState[45] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 46 is horizontal, with the same rotation and the same invalid path.
        lineButton46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton46.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[46] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[46] = 1;
                } else if (boardState[46] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[46] = 1;
                } else if (boardState[46] == 0 && lineState[3] == 0) {
                    boardState[46] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[46] == 0 && lineState[4] == 0) {
                    boardState[46] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 47 is horizontal. Example: at {0,1,1,0,1}, player 3 draws it and the state becomes
        // {0,1,1,1,0}.
        lineButton47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton47.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[47] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[47] = 1;
                } else if (boardState[47] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[47] = 1;
                } else if (boardState[47] == 0 && lineState[3] == 0) {
                    boardState[47] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[47] == 0 && lineState[4] == 0) {
                    boardState[47] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 48 is horizontal and boardState[48] is its drawn flag.
        lineButton48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton48.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[48] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[48] = 1;
                } else if (boardState[48] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[48] = 1;
                } else if (boardState[48] == 0 && lineState[3] == 0) {
                    boardState[48] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[48] == 0 && lineState[4] == 0) {
                    boardState[48] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 49 closes the horizontal run 45 to 49.
        lineButton49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton49.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red));

                if (boardState[49] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[49] = 1;
                } else if (boardState[49] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[49] = 1;
                } else if (boardState[49] == 0 && lineState[3] == 0) {
                    boardState[49] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[49] == 0 && lineState[4] == 0) {
                    boardState[49] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 50 opens the last vertical run, 50 to 55.
        lineButton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton50.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[50] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[50] = 1;
                } else if (boardState[50] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[50] = 1;
                } else if (boardState[50] == 0 && lineState[3] == 0) {
                    boardState[50] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[50] == 0 && lineState[4] == 0) {
                    boardState[50] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 51 is vertical and follows the same rules as line 9.
        lineButton51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton51.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[51] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[51] = 1;
                } else if (boardState[51] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[51] = 1;
                } else if (boardState[51] == 0 && lineState[3] == 0) {
                    boardState[51] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[51] == 0 && lineState[4] == 0) {
                    boardState[51] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 52 is vertical. A rejected click returns before refreshBoard.
        lineButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton52.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[52] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[52] = 1;
                } else if (boardState[52] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[52] = 1;
                } else if (boardState[52] == 0 && lineState[3] == 0) {
                    boardState[52] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[52] == 0 && lineState[4] == 0) {
                    boardState[52] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 53 is vertical and boardState[53] is its drawn flag.
        lineButton53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton53.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[53] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[53] = 1;
                } else if (boardState[53] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[53] = 1;
                } else if (boardState[53] == 0 && lineState[3] == 0) {
                    boardState[53] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[53] == 0 && lineState[4] == 0) {
                    boardState[53] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 54 is vertical. Example: at {0,1,1,1,0}, player 4 draws it and the state becomes
        // {0,0,1,1,1}.
        lineButton54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton54.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[54] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[54] = 1;
                } else if (boardState[54] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[54] = 1;
                } else if (boardState[54] == 0 && lineState[3] == 0) {
                    boardState[54] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[54] == 0 && lineState[4] == 0) {
                    boardState[54] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 55 closes the vertical run 50 to 55.
        lineButton55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton55.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));

                if (boardState[55] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[55] = 1;
                } else if (boardState[55] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[55] = 1;
                } else if (boardState[55] == 0 && lineState[3] == 0) {
                    boardState[55] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[55] == 0 && lineState[4] == 0) {
                    boardState[55] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 56 opens the last horizontal run, 56 to 60.
        lineButton56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lines 56 to 60 use horizontal_line_red_down instead of horizontal_line_red. Only
                // the drawable changes; the turn logic is the same.
                lineButton56.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[56] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[56] = 1;
                } else if (boardState[56] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[56] = 1;
                } else if (boardState[56] == 0 && lineState[3] == 0) {
                    boardState[56] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[56] == 0 && lineState[4] == 0) {
                    boardState[56] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 57 is horizontal and uses the down drawable, with the same rotation.
        lineButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton57.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[57] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[57] = 1;
                } else if (boardState[57] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[57] = 1;
                } else if (boardState[57] == 0 && lineState[3] == 0) {
                    boardState[57] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[57] == 0 && lineState[4] == 0) {
                    boardState[57] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 58 is horizontal and boardState[58] is its drawn flag.
        lineButton58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton58.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[58] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[58] = 1;
                } else if (boardState[58] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[58] = 1;
                } else if (boardState[58] == 0 && lineState[3] == 0) {
                    boardState[58] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[58] == 0 && lineState[4] == 0) {
                    boardState[58] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


        // Line 59 is horizontal. Example: at {0,0,1,1,1}, player 1 draws it and the state becomes
        // {0,1,0,1,1}.
        lineButton59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton59.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[59] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[59] = 1;
                } else if (boardState[59] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[59] = 1;
                } else if (boardState[59] == 0 && lineState[3] == 0) {
                    boardState[59] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[59] == 0 && lineState[4] == 0) {
                    boardState[59] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });

        // Line 60 is the highest index any handler touches, which is why boardState needs at least
        // 61 entries.
        lineButton60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineButton60.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_down));

                if (boardState[60] == 0 && lineState[1] == 0) {
                    lineState[1] = 1;
                    lineState[3] = 1;
                    lineState[4] = 1;
                    lineState[2] = 0;
                    boardState[60] = 1;
                } else if (boardState[60] == 0 && lineState[2] == 0) {
                    lineState[1] = 1;
                    lineState[2] = 1;
                    lineState[3] = 0;
                    lineState[4] = 1;
                    boardState[60] = 1;
                } else if (boardState[60] == 0 && lineState[3] == 0) {
                    boardState[60] = 1;
                    lineState[1] = 1;
                    lineState[4] = 0;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else if (boardState[60] == 0 && lineState[4] == 0) {
                    boardState[60] = 1;
                    lineState[1] = 0;
                    lineState[4] = 1;
                    lineState[2] = 1;
                    lineState[3] = 1;
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshBoard();
            }
        });


    }

}
