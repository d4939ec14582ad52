/*
 * Checks the PLAY grid against stored progress: with no level passed only level 0 is open, a tap
 * on a locked cell starts nothing, and a tap on an open cell starts PuzzleActivity with the Level
 * under the extra key imagePath. After progress is raised, a pause and resume must rebuild the
 * locks.
 */
package com.dravorio.view;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;
import com.zenlelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The level grid, its locks and what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

	/**
	 * Builds a fresh cell with no view to recycle, so the lock shown reflects only that position.
	 */
	static int lockVisibility(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid).findViewById(R.id.ivLock)
				.getVisibility();
	}

	@Test
	public void firstLevelOpensAndLaterOnesOpenOncePassed() {
		ActivityController<LevelsActivity> controller = Robolectric
				.buildActivity(LevelsActivity.class).setup();
		LevelsActivity levels = controller.get();
		GridView grid = (GridView) levels.findViewById(R.id.gvLevels);
		ListAdapter adapter = grid.getAdapter();
		// Thirty level images, numbered 0 to 29.
		assertEquals(30, adapter.getCount());
		assertEquals(View.GONE, lockVisibility(grid, 0));
		assertEquals(View.VISIBLE, lockVisibility(grid, 1));
		assertEquals(View.VISIBLE, lockVisibility(grid, 29));

		grid.performItemClick(null, 1, 1);
		assertNull(shadowOf(levels).getNextStartedActivity());
		grid.performItemClick(null, 0, 0);
		Intent puzzle = shadowOf(levels).getNextStartedActivity();
		assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
		Level level = (Level) puzzle.getSerializableExtra("imagePath");
		assertEquals(0, level.getLevelNumber());
		// Sorted names put level00.png first, so its index and level number are both 0.
		assertEquals("levels/level00.png", level.getImagePath());

		new SettingsBo(levels).setLastPassedLevel(1);
		// Progress is written behind the activity's back; resuming must pick it up, which the old
		// adapter cannot, since it reads progress once when created.
		controller.pause().resume();
		grid = (GridView) levels.findViewById(R.id.gvLevels);
		assertEquals(View.GONE, lockVisibility(grid, 1));
		assertEquals(View.VISIBLE, lockVisibility(grid, 2));
		grid.performItemClick(null, 1, 1);
		level = (Level) shadowOf(levels).getNextStartedActivity().getSerializableExtra("imagePath");
		assertEquals(1, level.getLevelNumber());
		assertEquals("levels/level01.png", level.getImagePath());
	}
}
