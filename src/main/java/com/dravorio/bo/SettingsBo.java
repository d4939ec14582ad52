/*
 * Reads and writes three integers in a private SharedPreferences file: the last passed level,
 * which defaults to 0, and the puzzle's rows and columns. Each setter commits at once, so a
 * SettingsBo made later by another screen reads the new value.
 */
package com.dravorio.bo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's progress and the puzzle size, kept in SharedPreferences.
 */
public class SettingsBo {

	private static final String PREFERENCES = "settings";
	private static final String LAST_PASSED_LEVEL = "lastPassedLevel";
	private static final String ROWS = "rows";
	private static final String COLUMNS = "columns";
	/**
	 * Used for both rows and columns, so a puzzle with unsaved settings is 3 x 3, nine tiles.
	 */
	private static final int DEFAULT_SIZE = 3;

	private SharedPreferences preferences;

	public SettingsBo(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public int getLastPassedLevel() {
		return preferences.getInt(LAST_PASSED_LEVEL, 0);
	}

	public void setLastPassedLevel(int lastPassedLevel) {
		preferences.edit().putInt(LAST_PASSED_LEVEL, lastPassedLevel).commit();
	}

	public int getRows() {
		return preferences.getInt(ROWS, DEFAULT_SIZE);
	}

	public void setRows(int rows) {
		preferences.edit().putInt(ROWS, rows).commit();
	}

	public int getColumns() {
		return preferences.getInt(COLUMNS, DEFAULT_SIZE);
	}

	public void setColumns(int columns) {
		preferences.edit().putInt(COLUMNS, columns).commit();
	}
}
