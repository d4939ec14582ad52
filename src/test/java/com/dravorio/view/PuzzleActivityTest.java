/*
 * Tests a started puzzle through touches alone, then the bar of buttons that appears after a
 * solve. start builds the intent the way the level grid does, and touch aims at the centre of a
 * position's cell so it lands inside it whatever the view size. Shared preferences last for the
 * whole test, so later steps see progress written by earlier ones, and the grid size that solve
 * uses is read from the same settings the activity reads.
 */
package com.dravorio.view;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.bo.LevelsBo;
import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;
import com.zenlelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing a level and what follows a solve. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

	/**
	 * These settings read the same preferences the activities write.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	private final SettingsBo settings = new SettingsBo(context);

	/** Starts the puzzle as LevelsActivity does. */
	static PuzzleActivity start(int levelNumber) {
		Level level = new LevelsBo(RuntimeEnvironment.getApplication()).getLevels().get(levelNumber);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
				.putExtra("imagePath", level);
		return Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
	}

	static PuzzleView puzzle(PuzzleActivity activity) {
		return (PuzzleView) activity.findViewById(R.id.puzzleView);
	}

	/**
	 * For position 4 in a 3 x 3 grid on a 300 x 300 view: column 1, row 1, so x = y = 1.5 * 100 =
	 * 150.
	 */
	static void touch(PuzzleView view, int position, int rows, int columns) {
		float x = (position % columns + 0.5f) * view.getWidth() / columns;
		float y = (position / columns + 0.5f) * view.getHeight() / rows;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static boolean inPlace(int[] tiles) {
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != i) {
				return false;
			}
		}
		return true;
	}

	/** Puts each piece in place with two touches, as a player would. */
	static void solve(PuzzleView view, int rows, int columns) {
		// For each position in turn, finds where its piece sits and swaps it in. Earlier positions
		// already hold their own pieces, so the search never moves them; a 3 x 3 grid needs at
		// most eight swaps, since the last piece falls into place.
		for (int position = 0; position < view.tiles.length; position++) {
			int from = 0;
			while (view.tiles[from] != position) {
				from++;
			}
			if (from != position) {
				touch(view, from, rows, columns);
				touch(view, position, rows, columns);
			}
		}
	}

	private void solve(PuzzleActivity activity) {
		solve(puzzle(activity), settings.getRows(), settings.getColumns());
	}

	@Test
	public void solvingByTouchesRaisesProgressAndShowsTheBar() {
		PuzzleActivity activity = start(0);
		PuzzleView view = puzzle(activity);
		// Nine tiles because unsaved settings default to 3 rows and 3 columns.
		assertEquals(9, view.tiles.length);
		assertFalse(inPlace(view.tiles));
		assertEquals(View.GONE, activity.findViewById(R.id.llBotones).getVisibility());

		solve(activity);
		assertTrue(inPlace(view.tiles));
		// Passing level 0 stores 1 as the last passed level, which opens the next one.
		assertEquals(1, settings.getLastPassedLevel());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llBotones).getVisibility());

		// a solved puzzle takes no more swaps
		touch(view, 0, 3, 3);
		touch(view, 1, 3, 3);
		assertTrue(inPlace(view.tiles));

		// replaying an earlier level leaves progress as it is; level 7 loads its ad section
		settings.setLastPassedLevel(9);
		// Solving level 7 alone would give 8, lower than the stored 9, so the stored value must
		// stay at 9.
		solve(start(7));
		assertEquals(9, settings.getLastPassedLevel());
		assertTrue(HomeActivityTest.loggedAds().contains("loadAd AD_SECTION_ID_3"));
	}

	@Test
	public void puzzleViewNeverStartsSolvedAndHearsTheSolveOnce() {
		// Calls setPuzzle directly a hundred times with a 2 x 2 grid, where one plain shuffle in
		// 24 is already solved, to exercise the reshuffle loop.
		PuzzleView view = puzzle(start(0));
		final int[] solved = new int[1];
		PuzzleView.GameListener listener = new PuzzleView.GameListener() {
			public void puzzleSolved() {
				solved[0]++;
			}
		};
		Level level = new LevelsBo(context).getLevels().get(0);
		for (int i = 0; i < 100; i++) {
			view.setPuzzle(level, 2, 2, listener);
			assertFalse(inPlace(view.tiles));
		}
		solve(view, 2, 2);
		// Two more touches after the solve must be ignored, keeping the listener count at 1.
		touch(view, 0, 2, 2);
		touch(view, 0, 2, 2);
		assertEquals(1, solved[0]);
	}

	@Test
	public void nextLevelLoadsTheNextPuzzleAndAfterTheLastOffersMore() {
		PuzzleActivity activity = start(0);
		solve(activity);
		activity.findViewById(R.id.btnNextLevel).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.llBotones).getVisibility());
		assertFalse(inPlace(puzzle(activity).tiles));
		solve(activity);
		// Solving level 0 and then level 1 gives progress 2.
		assertEquals(2, settings.getLastPassedLevel());

		// Level 29 is the last of thirty, so Next Level has nothing to load and shows the
		// no-more-levels dialog; its positive button opens a store search.
		settings.setLastPassedLevel(29);
		activity = start(29);
		solve(activity);
		activity.findViewById(R.id.btnNextLevel).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(context.getString(R.string.txtNoMoreLevels),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the click's posted work run before the started activity is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("market://search?q=pub:Example+Publisher",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void retryReshufflesAndHidesTheBar() {
		PuzzleActivity activity = start(0);
		solve(activity);
		activity.findViewById(R.id.btnRetry).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.llBotones).getVisibility());
		assertFalse(inPlace(puzzle(activity).tiles));
		// A copy, since tiles changes in place; swapping positions 0 and 1 shows touches are
		// accepted again after Retry, while a solved view ignores them.
		int[] before = puzzle(activity).tiles.clone();
		touch(puzzle(activity), 0, 3, 3);
		touch(puzzle(activity), 1, 3, 3);
		assertFalse(Arrays.equals(before, puzzle(activity).tiles));
	}

	@Test
	public void setAsWallpaperSetsTheLevelImage() throws Exception {
		PuzzleActivity activity = start(4);
		solve(activity);
		activity.findViewById(R.id.btnSetAsWallpaper).performClick();
		assertWallpaperIs(context, "levels/level04.png");
	}

	static void assertWallpaperIs(Context context, String imagePath) throws Exception {
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		Bitmap image = BitmapFactory.decodeStream(context.getAssets().open(imagePath));
		// Compares the single pixel at 240, 400 of the wallpaper and of the asset, so both images
		// must be at least that large.
		assertEquals(image.getPixel(240, 400), wallpaper.getPixel(240, 400));
		assertEquals(context.getString(R.string.txtWallpaperSet), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hintShowsWhileHeldAndClearsTheSelection() {
		PuzzleActivity activity = start(0);
		PuzzleView view = puzzle(activity);
		View hint = activity.findViewById(R.id.btnShowHint);
		// The first touch selects position 0; holding and releasing the hint must drop that
		// selection, so the touch on 1 that follows only selects and tiles stay unchanged.
		int[] before = view.tiles.clone();
		touch(view, 0, 3, 3);

		hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(view.hint);
		hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertFalse(view.hint);

		touch(view, 1, 3, 3);
		assertArrayEquals(before, view.tiles);
	}
}
