package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Test-only stand-in: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which
 * android-all 15 lacks. Only the member the shadow calls.
 */
public class WallpaperDescription {

	public SparseArray<?> getCropHints() {
		return null;
	}
}
