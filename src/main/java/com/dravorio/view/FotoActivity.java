/*
 * Shows the level images in a swipeable pager, starting at the position passed in the intent, and
 * sets the shown image as the device wallpaper on request. onCreate must call loadViewer before
 * setting the adapter, because loadViewer assigns the pager field. The page listener keeps
 * posicion in step with the visible page, so the wallpaper button always reads the image on
 * screen.
 */
package com.dravorio.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zenlelix.R;
import com.dravorio.bo.LevelsBo;
import com.dravorio.dto.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FotoActivity extends Activity {

	private int posicion;
	private ViewPager pager;
	private FotoAdapter adapter;
	private List<Level> levels;
	private boolean move;
	private Button btnWallpaper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_foto);

		// The starting page index must be present under "posicion"; getExtras() returns null when
		// the intent carries no extras.
		posicion = getIntent().getExtras().getInt("posicion");

		loadViewer();

		LevelsBo lvlsBo = new LevelsBo(getApplicationContext());
		levels = lvlsBo.getLevels();

		adapter = new FotoAdapter(getApplicationContext(), levels);
		pager.setAdapter(adapter);
		pager.setCurrentItem(posicion);

		registerForContextMenu(pager);

	}

	private void loadViewer() {
		pager = (ViewPager) findViewById(R.id.viewpager);

		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/fontButtons.ttf");

		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int pageNumber) {
				pagerOnPageSelected(pageNumber);
			}
		});

		btnWallpaper = (Button) findViewById(R.id.btnSetAsWallpaper);
		btnWallpaper.setTypeface(font);
		btnWallpaper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnSetAsWallpaperOnClick();
			}
		});

	}

	/**
	 * Swiping from page 0 to page 2 sets posicion to 2, so a later wallpaper tap uses
	 * levels.get(2).
	 */
	protected void pagerOnPageSelected(int pageNumber) {
		posicion = pageNumber;
	}

	private void btnSetAsWallpaperOnClick() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four, which halves the memory for the full
		// image before it is handed to the wallpaper.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		try (InputStream in = getAssets().open(levels.get(posicion).getImagePath())) {
			Bitmap imagen = BitmapFactory.decodeStream(in, null, options);
			getApplication().setWallpaper(imagen);
			// The bitmap is freed right after setWallpaper returns; a failed asset open only logs
			// the stack trace and shows no toast.
			imagen.recycle();
			Toast.makeText(getApplicationContext(), R.string.txtWallpaperSet,
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
