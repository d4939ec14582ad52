/*
 * Lists every level image in a grid, building the adapter in a mode other than PLAY so that no
 * cell is locked. A tap starts FotoActivity with the tapped grid position as the posicion extra;
 * since levels are numbered by their index, that position is also the level number.
 */
package com.dravorio.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenlelix.R;
import com.dravorio.bo.LevelsBo;

/**
 * Grid of every level image, none locked. A click opens FotoActivity at that image.
 */
public class WallpaperActivity extends Activity {

	/**
	 * Passed as the adapter mode; LevelsAdapter locks cells only in its PLAY mode.
	 */
	public static final int WALLPAPER = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_levels);

		GridView gvLevels = (GridView) findViewById(R.id.gvLevels);
		gvLevels.setAdapter(new LevelsAdapter(getApplicationContext(),
				new LevelsBo(getApplicationContext()).getLevels(), WALLPAPER));
		gvLevels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View parent,
					int position, long id) {
				Intent intent = new Intent(WallpaperActivity.this, FotoActivity.class);
				intent.putExtra("posicion", position);
				startActivity(intent);
			}
		});
	}
}
