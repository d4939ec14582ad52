/*
 * Follows the wallpaper path from Home: the intent Home starts builds the grid screen, whose own
 * intent then builds FotoActivity. Checks that the grid locks nothing, not even level 29, that the
 * gallery opens at the tapped position 2, and that Set as wallpaper uses the page on screen after
 * moving to 3, not the one first opened.
 */
package com.dravorio.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.zenlelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From Home's Wallpaper, the grid, the gallery and Set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	@Test
	public void galleryOpensAtTheTappedImageAndSetsTheOneOnScreen() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btnSetAsWallpaper).performClick();
		// Built from the intent Home actually started, so the test fails if Home opens another
		// screen.
		WallpaperActivity chooser = Robolectric.buildActivity(WallpaperActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) chooser.findViewById(R.id.gvLevels);
		assertEquals(30, grid.getAdapter().getCount());
		assertEquals(View.GONE, LevelsActivityTest.lockVisibility(grid, 29));

		grid.performItemClick(null, 2, 2);
		Intent foto = shadowOf(chooser).getNextStartedActivity();
		// posicion carries the grid position; the default -1 would mean the extra is missing.
		assertEquals(2, foto.getIntExtra("posicion", -1));
		FotoActivity gallery = Robolectric.buildActivity(FotoActivity.class, foto).setup().get();
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewpager);
		assertEquals(2, pager.getCurrentItem());

		pager.setCurrentItem(3);
		gallery.findViewById(R.id.btnSetAsWallpaper).performClick();
		PuzzleActivityTest.assertWallpaperIs(gallery, "levels/level03.png");
	}
}
