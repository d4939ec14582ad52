/*
 * Draws an image split into a grid of tiles and lets the player swap tiles with two touches until
 * each is back in place. setPuzzle must run first: before it, onDraw returns on a null image and
 * touches return on null tiles. It loads the image, fixes the grid size and shuffles tiles, which
 * maps each drawn position to a piece of the image. onTouchEvent swaps entries of that array and
 * checks for the solved order; onDraw copies each piece's rectangle of the image into its
 * position's rectangle of the view, or the whole image while hint is set.
 */
package com.dravorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.dto.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * The level image cut into rows x columns tiles and shuffled. A touch selects a tile, a touch on
 * another swaps the two; when every tile is in place the listener hears puzzleSolved once.
 */
public class PuzzleView extends View {

	public interface GameListener {
		void puzzleSolved();
	}

	private Bitmap image;
	private int rows;
	private int columns;
	// tiles[position] is the piece of the image drawn at that position
	int[] tiles;
	private int selected = -1;
	private boolean solved;
	boolean hint;
	private GameListener listener;
	private Paint selectedPaint = new Paint();
	private Random random = new Random();

	public PuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectedPaint.setColor(Color.YELLOW);
		selectedPaint.setStyle(Paint.Style.STROKE);
		selectedPaint.setStrokeWidth(6);
	}

	public void setPuzzle(Level level, int rows, int columns, GameListener listener) {
		this.rows = rows;
		this.columns = columns;
		this.listener = listener;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel instead of four, halving the memory of the full-size
		// image.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		try (InputStream in = getContext().getAssets().open(level.getImagePath())) {
			image = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			e.printStackTrace();
		}
		tiles = new int[rows * columns];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = i;
		}
		// Fisher-Yates shuffle: each position i, from the last down to 1, swaps with a random
		// position from 0 to i. The loop repeats while the result is still the solved order, so a
		// new puzzle never starts solved.
		do {
			for (int i = tiles.length - 1; i > 0; i--) {
				swap(i, random.nextInt(i + 1));
			}
		} while (isSolved());
		// Resets the selection, the solved flag and the hint so that a reused view starts a fresh
		// game.
		selected = -1;
		solved = false;
		hint = false;
		invalidate();
	}

	public void showHint() {
		hint = true;
		invalidate();
	}

	/**
	 * Clears the hint and also the current selection, so a tile chosen before the hint was shown
	 * is forgotten.
	 */
	public void drawUnselectedTiles() {
		hint = false;
		selected = -1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (image == null) {
			return;
		}
		if (hint) {
			canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), null);
			return;
		}
		// Integer division: up to columns - 1 pixels at the right edge and rows - 1 at the bottom
		// are never drawn.
		int pieceWidth = image.getWidth() / columns;
		int pieceHeight = image.getHeight() / rows;
		for (int position = 0; position < tiles.length; position++) {
			int piece = tiles[position];
			// Piece p sits in image column p % columns and row p / columns; with 3 columns, piece
			// 5 is column 2, row 1. Positions use the same numbering against the view's size,
			// multiplying before dividing so neighbouring rectangles meet without gaps.
			Rect src = new Rect(piece % columns * pieceWidth, piece / columns * pieceHeight,
					(piece % columns + 1) * pieceWidth, (piece / columns + 1) * pieceHeight);
			Rect dst = new Rect(position % columns * getWidth() / columns,
					position / columns * getHeight() / rows,
					(position % columns + 1) * getWidth() / columns,
					(position / columns + 1) * getHeight() / rows);
			canvas.drawBitmap(image, src, dst, null);
			if (position == selected) {
				canvas.drawRect(dst, selectedPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || tiles == null || solved) {
			return true;
		}
		// Maps the touch to a cell: in a 300-pixel-wide view with 3 columns, x = 250 gives 250 * 3
		// / 300 = 2. Math.min keeps a touch on the far edge, x = 300, in column 2 instead of 3.
		int column = Math.min(columns - 1, (int) (event.getX() * columns / getWidth()));
		int row = Math.min(rows - 1, (int) (event.getY() * rows / getHeight()));
		int position = row * columns + column;
		// The first touch selects; the second swaps with the selected position, even the same one,
		// which leaves tiles unchanged and clears the selection.
		if (selected == -1) {
			selected = position;
		} else {
			swap(selected, position);
			selected = -1;
			// solved is set before the listener runs and makes later touches return early, so
			// puzzleSolved is heard once per setPuzzle.
			if (isSolved()) {
				solved = true;
				listener.puzzleSolved();
			}
		}
		invalidate();
		return true;
	}

	private void swap(int first, int second) {
		int piece = tiles[first];
		tiles[first] = tiles[second];
		tiles[second] = piece;
	}

	private boolean isSolved() {
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != i) {
				return false;
			}
		}
		return true;
	}
}
