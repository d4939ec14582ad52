/*
 * Plays one puzzle level in a PuzzleView, using the row and column counts from settings, and gets
 * a callback from the view when the puzzle is solved. On a solve it raises the stored unlock
 * level, slides in the button bar, and at levels 7, 17 and 27 loads an ad section. The bar's
 * buttons then advance to the next level, replay the same level, or set the level's image as
 * wallpaper. A separate hint button shows the hint only while it is held down.
 */
package com.dravorio.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.zenlelix.R;
import com.dravorio.bo.LevelsBo;
import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PuzzleActivity extends Activity implements PuzzleView.GameListener {

	private PuzzleView mPuzzleView;
	private View llBotones;
	private SettingsBo mSettings;
	private Level mCurrentLevel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_game);
		mSettings = new SettingsBo(this);

		Bundle bundle = getIntent().getExtras();
		// The key "imagePath" carries the whole Level object, not a path.
		mCurrentLevel = (Level) bundle.getSerializable("imagePath");
		
		// initViews must run first, since loadPuzzle uses the mPuzzleView field that initViews
		// assigns.
		initViews();
		loadPuzzle();

	}

	private void loadPuzzle() {
		// Rows and columns are read again on every load, so a retry or the next level picks up the
		// current settings.
		int rows = mSettings.getRows();
		int columns = mSettings.getColumns();
		mPuzzleView.setPuzzle(mCurrentLevel, rows, columns, this);
		// forceLayout marks the view to be laid out again on the next layout pass, so the new grid
		// size takes effect.
		mPuzzleView.forceLayout();
	}
	
	@Override
	public void puzzleSolved() {
		SettingsBo settings = new SettingsBo(this);
		int lastPassedLevel = settings.getLastPassedLevel();
		// The unlock value only rises when the solved level is at or past it: with 5 stored,
		// solving level 5 stores 6, while replaying level 2 leaves 5.
		if (mCurrentLevel.getLevelNumber() >= lastPassedLevel) {
			settings.setLastPassedLevel(++lastPassedLevel);
		}
		
		// The bar is animated down and made visible here; btnRetryOnClick and btnNextLevelOnClick
		// hide it again.
		llBotones.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.botones_down));
		llBotones.setVisibility(View.VISIBLE);
		
		if (mCurrentLevel.getLevelNumber() == 7) {
			com.pad.android.iappad.AdController myController = new com.pad.android.iappad.AdController(
					this, "AD_SECTION_ID_3");
			myController.loadAd();
		}
		if (mCurrentLevel.getLevelNumber() == 17) {
			com.pad.android.iappad.AdController myController = new com.pad.android.iappad.AdController(
					this, "AD_SECTION_ID_4");
			myController.loadAd();
		}
		if (mCurrentLevel.getLevelNumber() == 27) {
			com.pad.android.iappad.AdController myController = new com.pad.android.iappad.AdController(
					this, "AD_SECTION_ID_5");
			myController.loadAd();
		}
		
	}

	private void btnSetAsWallpaperOnClick() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// RGB_565 halves the bitmap's memory compared with four-byte pixels. The bitmap is
		// recycled once the wallpaper is set, and an IOException is only logged.
		try (InputStream in = getAssets().open(mCurrentLevel.getImagePath())) {
			Bitmap imagen = BitmapFactory.decodeStream(in, null, options);
			getApplication().setWallpaper(imagen);
			imagen.recycle();
			Toast.makeText(getApplicationContext(), R.string.txtWallpaperSet,
					Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void btnNextLevelOnClick() {
		LevelsBo levelBo = new LevelsBo(this);
		// The incremented level number is used directly as an index into the level list. With 30
		// levels, number 28 becomes index 29 and loads, while number 29 becomes 30, fails the size
		// check and shows the no-more-levels dialog.
		int currentLevelNumber = mCurrentLevel.getLevelNumber();
		currentLevelNumber++;
		List<Level> levels = levelBo.getLevels();
		if (currentLevelNumber < levels.size()) {
			mCurrentLevel = levels.get(currentLevelNumber);
			loadPuzzle();
			// Here the bar is hidden without an animation, unlike in btnRetryOnClick.
			llBotones.setVisibility(View.GONE);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.star);
			builder.setTitle(R.string.app_name);
			builder.setMessage(R.string.txtNoMoreLevels)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Choosing yes opens a store search for the publisher's apps;
									// choosing no just closes the dialog.
									launchApps();
								}
							}).setNegativeButton(android.R.string.no, null)
					.create();
			builder.show();
		}
	}

	
	private void launchApps() {
		Uri uri = Uri.parse("market://search?q=pub:Example+Publisher");
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		try {
			// With no store app installed, startActivity throws ActivityNotFoundException and a
			// toast is shown instead.
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
		}

	}
	
	private void btnRetryOnClick() {
		// Reloads the same level from scratch with the current settings before sliding the button
		// bar away.
		loadPuzzle();
		llBotones.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.botones_up));
		llBotones.setVisibility(View.GONE);
	}

	private void initViews() {
		mPuzzleView = (PuzzleView) findViewById(R.id.puzzleView);
		llBotones = findViewById(R.id.llBotones);

		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/fontButtons.ttf");

		Button btnNextLevel = (Button) findViewById(R.id.btnNextLevel);
		btnNextLevel.setTypeface(font);
		btnNextLevel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnNextLevelOnClick();
			}
		});

		Button btnRetry = (Button) findViewById(R.id.btnRetry);
		btnRetry.setTypeface(font);
		btnRetry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnRetryOnClick();
			}
		});

		Button btnSetAsWallpaper = (Button) findViewById(R.id.btnSetAsWallpaper);
		btnSetAsWallpaper.setTypeface(font);
		btnSetAsWallpaper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnSetAsWallpaperOnClick();
			}
		});

		Button btnShowHint = (Button) findViewById(R.id.btnShowHint);
		btnShowHint.setTypeface(font);
		// the hint is shown only while the button is held down
		btnShowHint.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				// The mask drops the pointer index bits; a second finger's events come as
				// POINTER_DOWN and POINTER_UP and leave the hint as it is.
				int actionCode = action & MotionEvent.ACTION_MASK;
				if (actionCode == MotionEvent.ACTION_DOWN) {
					mPuzzleView.showHint();
				} else if (actionCode == MotionEvent.ACTION_UP) {
					mPuzzleView.drawUnselectedTiles();
				}
				// Returning true consumes the gesture, so the listener keeps receiving its events
				// up to ACTION_UP and the hint can be cleared.
				return true;
			}
		});
	
		
	}
}
