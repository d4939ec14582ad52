package com.dravorio.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.zenlelix.R;

/**
 * Settings screen with seek bars for rows and columns. Back closes it without returning any
 * result.
 */
public class PuzzleSetting extends Activity {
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
		
		// Only the font is set on Save; no click listener is attached here.
		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setTypeface(font);
		skbRows = (SeekBar) findViewById(R.id.skbRows);
		skbColumns = (SeekBar) findViewById(R.id.skbColumns);
		
	}
}
