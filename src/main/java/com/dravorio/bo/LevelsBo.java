package com.dravorio.bo;

import android.content.Context;

import com.dravorio.dto.Level;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the levels from the images in the assets folder "levels", sorted by name and numbered
 * from 0, so that a level's number is its index in the list.
 */
public class LevelsBo {

	private static final String LEVELS_FOLDER = "levels";

	private Context context;

	public LevelsBo(Context context) {
		this.context = context;
	}

	public ArrayList<Level> getLevels() {
		ArrayList<Level> levels = new ArrayList<Level>();
		try {
			String[] images = context.getAssets().list(LEVELS_FOLDER);
			Arrays.sort(images);
			for (String image : images) {
				levels.add(new Level(levels.size(), LEVELS_FOLDER + "/" + image));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return levels;
	}
}
