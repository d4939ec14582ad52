/*
 * Checks that Save stores both bars, that the stored size cuts the next puzzle, and that Back
 * discards a change. The bars start at the default 3; after saving 4 rows and 5 columns, a new
 * puzzle has 4 * 5 = 20 tiles, and a reopened screen shows 4 and 5.
 */
package com.dravorio.view;

import android.widget.SeekBar;

import com.dravorio.bo.SettingsBo;
import com.zenlelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rows and columns chosen on the settings screen cut the next puzzle. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void saveStoresTheBarsAndBackStoresNothing() {
		SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		SeekBar rows = (SeekBar) screen.findViewById(R.id.skbRows);
		SeekBar columns = (SeekBar) screen.findViewById(R.id.skbColumns);
		assertEquals(3, rows.getProgress());
		assertEquals(3, columns.getProgress());
		rows.setProgress(4);
		columns.setProgress(5);
		screen.findViewById(R.id.btnSave).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(20, PuzzleActivityTest.puzzle(PuzzleActivityTest.start(0)).tiles.length);

		screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		rows = (SeekBar) screen.findViewById(R.id.skbRows);
		assertEquals(4, rows.getProgress());
		assertEquals(5, ((SeekBar) screen.findViewById(R.id.skbColumns)).getProgress());
		// Rows moved to 1 and then Back must leave the stored rows at 4.
		rows.setProgress(1);
		screen.findViewById(R.id.btnBack).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(4, new SettingsBo(RuntimeEnvironment.getApplication()).getRows());
	}
}
