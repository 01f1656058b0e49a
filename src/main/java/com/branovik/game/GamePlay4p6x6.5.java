package com.branovik.game;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class GamePlay4p6x6 extends android.support.v7.app.c {

	private ImageButton dotButton0;

	private ImageButton dotButton81, dotButton83, dotButton84, dotButton74, dotButton63, dotButton52, dotButton45, dotButton34;

	// Turn flags for players 1 to 4: the entry of the player whose turn it is holds 0.
	final int[] lineState = {0, 0, 1, 1, 1};

    /**
     * Handles the line stored at boardState[6], shown on dotButton81 with the vertical drawable. A
     * value of 0 in boardState means the line is free, and 1 means it is taken.
     */
    class SixthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dotButton81.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            // The branches test players 1 to 4 in order. Only one flag is 0, so at most one branch
            // matches. That branch clears the next player's flag, sets the other flags to 1 and
            // marks line 6 as drawn. The order of the assignments inside a branch does not matter,
            // because no branch reads the array after it starts writing.
            if ((boardState[6] == 0) && (lineState[1] == 0)) {
                lineState[1] = 1;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 0;
                boardState[6] = 1;
            } else if ((boardState[6] == 0) && (lineState[2] == 0)) {
                lineState[1] = 1;
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                boardState[6] = 1;
            } else if ((boardState[6] == 0) && (lineState[3] == 0)) {
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[2] = 1;
                lineState[3] = 1;
                boardState[6] = 1;
            } else if ((boardState[6] == 0) && (lineState[4] == 0)) {
                boardState[6] = 1;
                lineState[1] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                lineState[3] = 1;
            } else {
                // Reached when line 6 is already drawn (boardState[6] is not 0) or when no turn
                // flag is 0. The return skips refreshBoard, and neither the turn flags nor
                // boardState change.
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            // Runs only after an accepted move.
            refreshBoard();
        }
    }

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[7] and dotButton83.
     */
    class SeventhLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dotButton83.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if ((boardState[7] == 0) && (lineState[1] == 0)) {
                lineState[1] = 1;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 0;
                boardState[7] = 1;
            } else if ((boardState[7] == 0) && (lineState[2] == 0)) {
                lineState[1] = 1;
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                boardState[7] = 1;
            } else if ((boardState[7] == 0) && (lineState[3] == 0)) {
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[2] = 1;
                lineState[3] = 1;
                boardState[7] = 1;
            } else if ((boardState[7] == 0) && (lineState[4] == 0)) {
                boardState[7] = 1;
                lineState[1] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                lineState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }
    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[8] and dotButton84.
     */
    class EighthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dotButton84.setBackgroundDrawable(getResources().getDrawable(R.drawable.vertical_line_red));
            if ((boardState[8] == 0) && (lineState[1] == 0)) {
                lineState[1] = 1;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 0;
                boardState[8] = 1;
            } else if ((boardState[8] == 0) && (lineState[2] == 0)) {
                lineState[1] = 1;
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                boardState[8] = 1;
            } else if ((boardState[8] == 0) && (lineState[3] == 0)) {
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[2] = 1;
                lineState[3] = 1;
                boardState[8] = 1;
            } else if ((boardState[8] == 0) && (lineState[4] == 0)) {
                boardState[8] = 1;
                lineState[1] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                lineState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }
	
	/**
	 * Follows the same turn rules as SixthLineClickListener, for boardState[2] and dotButton63,
	 * and uses the horizontal drawable.
	 */
	class HorizontalLine2Listener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			dotButton63.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if((boardState[2] == 0) && (lineState[1] == 0)){
				lineState[1] = 1;
				lineState[3] = 1;
				lineState[4] = 1;
				lineState[2] = 0;
				boardState[2] = 1;
			} else if((boardState[2] == 0) && (lineState[2] == 0)){
				lineState[1] = 1;
				lineState[2] = 1;
				lineState[3] = 0;
				lineState[4] = 1;
				boardState[2] = 1;
			} else if((boardState[2] == 0) && (lineState[3] == 0)) {
				lineState[1] = 1;
				lineState[4] = 0;
				lineState[2] = 1;
				lineState[3] = 1;
				boardState[2] = 1;
			} else if((boardState[2] == 0) && (lineState[4] == 0)) {
				boardState[2] = 1;
				lineState[1] = 0;
				lineState[4] = 1;
				lineState[2] = 1;
				lineState[3] = 1;
			} else {
				Toast t =  Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
				t.show();
				return;
			}
			refreshBoard();
		}

	}

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[3] and dotButton74,
     * and uses the horizontal drawable.
     */
    class HorizontalLine3Listener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            dotButton74.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if ((boardState[3] == 0) && (lineState[1] == 0)) {
                lineState[1] = 1;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 0;
                boardState[3] = 1;
            } else if ((boardState[3] == 0) && (lineState[2] == 0)) {
                lineState[1] = 1;
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                boardState[3] = 1;
            } else if ((boardState[3] == 0) && (lineState[3] == 0)) {
                boardState[3] = 1;
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[2] = 1;
                lineState[3] = 1;
            } else if ((boardState[3] == 0) && (lineState[4] == 0)) {
                boardState[3] = 1;
                lineState[1] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                lineState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[4] and dotButton34,
     * and uses the horizontal drawable.
     */
    class FourthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dotButton34.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if ((boardState[4] == 0) && (lineState[1] == 0)) {
                lineState[1] = 1;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 0;
                boardState[4] = 1;
            } else if ((boardState[4] == 0) && (lineState[2] == 0)) {
                lineState[1] = 1;
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                boardState[4] = 1;
            } else if ((boardState[4] == 0) && (lineState[3] == 0)) {
                boardState[4] = 1;
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[2] = 1;
                lineState[3] = 1;
            } else if ((boardState[4] == 0) && (lineState[4] == 0)) {
                boardState[4] = 1;
                lineState[1] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                lineState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

    /**
     * Follows the same turn rules as SixthLineClickListener, for boardState[5] and dotButton45,
     * and uses the horizontal drawable.
     */
    class FifthLineClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dotButton45.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
            if ((boardState[5] == 0) && (lineState[1] == 0)) {
                lineState[1] = 1;
                lineState[3] = 1;
                lineState[4] = 1;
                lineState[2] = 0;
                boardState[5] = 1;
            } else if ((boardState[5] == 0) && (lineState[2] == 0)) {
                lineState[1] = 1;
                lineState[2] = 1;
                lineState[3] = 0;
                lineState[4] = 1;
                boardState[5] = 1;
            } else if ((boardState[5] == 0) && (lineState[3] == 0)) {
                boardState[5] = 1;
                lineState[1] = 1;
                lineState[4] = 0;
                lineState[2] = 1;
                lineState[3] = 1;
            } else if ((boardState[5] == 0) && (lineState[4] == 0)) {
                boardState[5] = 1;
                lineState[1] = 0;
                lineState[4] = 1;
                lineState[2] = 1;
                lineState[3] = 1;
            } else {
                Toast t = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
                t.show();
                return;
            }
            refreshBoard();
        }
    }

	/**
	 * Follows the same turn rules as SixthLineClickListener, for boardState[1] and dotButton52,
	 * and uses the horizontal drawable.
	 */
	class FirstLineClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			dotButton52.setBackgroundDrawable(getResources().getDrawable(R.drawable.horizontal_line_red_up));
			if((boardState[1] == 0) && (lineState[1] == 0)){
				lineState[1] = 1;
				lineState[3] = 1;
				lineState[4] = 1;
				lineState[2] = 0;
				boardState[1] = 1;
			} else if((boardState[1] == 0) && (lineState[2] == 0)){
				lineState[1] = 1;
				lineState[2] = 1;
				lineState[3] = 0;
				lineState[4] = 1;
				boardState[1] = 1;
			} else if((boardState[1] == 0) && (lineState[3] == 0)) {
				lineState[1] = 1;
				lineState[4] = 0;
				lineState[2] = 1;
				lineState[3] = 1;
				boardState[1] = 1;
			} else if((boardState[1] == 0) && (lineState[4] == 0)) {
				lineState[1] = 0;
				lineState[4] = 1;
				lineState[2] = 1;
				lineState[3] = 1;
				boardState[1] = 1;
			} else {
				Toast t =  Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
				t.show();
				return;
			}
			refreshBoard();
		}

	}
}
