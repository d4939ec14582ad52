/*
 * Shows the levels in a grid and starts a puzzle for a tapped level only if that level is
 * unlocked. The grid's adapter is rebuilt in onResume rather than onCreate, so returning from a
 * solved puzzle shows the newly raised unlock limit.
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
import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;

import java.util.ArrayList;

public class LevelsActivity extends Activity {

	private LevelsAdapter adapter;
	private GridView gvLevels;
	public static final int PLAY = 0;

	private SettingsBo mSettings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_levels);

		mSettings = new SettingsBo(this);
		initViews();

	}
	
	@Override
	protected void onResume() {
		super.onResume();

		loadData();
	}

	private void loadData() {
		LevelsBo lvlsBo = new LevelsBo(getApplicationContext());
		ArrayList<Level> levels = lvlsBo.getLevels();

		// PLAY is handed to the adapter as its mode value.
		adapter = new LevelsAdapter(getApplicationContext(), levels, PLAY);
		gvLevels.setAdapter(adapter);
	}

	private void gvLevelsOnItemClick(int position) {
		Level clickedLevel = adapter.getItem(position);
		// A level is unlocked when its number is at most the stored last passed level: with 3
		// stored, levels 3 and below open and level 4 does not.
		int currentLevel = mSettings.getLastPassedLevel();
		// locked levels do nothing
		if (clickedLevel.getLevelNumber() <= currentLevel) {
			Intent intent = new Intent(LevelsActivity.this, PuzzleActivity.class);
			// The whole Level goes in as a Serializable extra under the key "imagePath", the same
			// key PuzzleActivity reads back.
			intent.putExtra("imagePath", clickedLevel);
			startActivity(intent);
		}
	}

	private void initViews() {
		gvLevels = (GridView) findViewById(R.id.gvLevels);
		gvLevels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapter, View parent,
					int position, long id) {
				gvLevelsOnItemClick(position);
			}
		});
	}

}
