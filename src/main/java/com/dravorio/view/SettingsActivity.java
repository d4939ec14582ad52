/*
 * Shows two seek bars loaded with the saved rows and columns. Save writes the bars' current
 * progress to SettingsBo and closes the screen; Back closes it and leaves the stored values as
 * they were.
 */
package com.dravorio.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.zenlelix.R;
import com.dravorio.bo.SettingsBo;

/**
 * Settings screen with seek bars for rows and columns. Back closes it without returning any
 * result.
 */
public class SettingsActivity extends Activity {
	Button btnBack;
	Button btnSave;
	SeekBar skbRows;
	SeekBar skbColumns;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_settings);

		initComponents();
		
	}

	private void initComponents() {
		
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/fontButtons.ttf");

		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setTypeface(font);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		// Final so the Save listener can capture it; the same instance seeds both bars below.
		final SettingsBo settings = new SettingsBo(this);
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setTypeface(font);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The bars are assigned further down, but clicks only arrive after onCreate
				// returns, so they are set by then. Progress is stored as it stands, without
				// conversion.
				settings.setRows(skbRows.getProgress());
				settings.setColumns(skbColumns.getProgress());
				finish();
			}
		});
		skbRows = (SeekBar) findViewById(R.id.skbRows);
		skbRows.setProgress(settings.getRows());
		skbColumns = (SeekBar) findViewById(R.id.skbColumns);
		skbColumns.setProgress(settings.getColumns());
		
	}
}
