/*
 * Turns the list of levels into grid cells, each showing the level image decoded at reduced size
 * and a lock that is shown or hidden. The last passed level is read once, when the adapter is
 * built, so a change in progress shows only in an adapter created afterwards. The mode passed in
 * decides whether locks apply at all: only the PLAY mode compares level numbers.
 */
package com.dravorio.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenlelix.R;
import com.dravorio.bo.SettingsBo;
import com.dravorio.dto.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Cells of the levels grid: the level image as a small thumbnail and, in the PLAY mode, a lock on
 * each level above the last passed one.
 */
public class LevelsAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Level> levels;
	private int mode;
	private int lastPassedLevel;

	public LevelsAdapter(Context context, ArrayList<Level> levels, int mode) {
		this.context = context;
		this.levels = levels;
		this.mode = mode;
		// getView compares against this copy, not against fresh settings.
		lastPassedLevel = new SettingsBo(context).getLastPassedLevel();
	}

	@Override
	public int getCount() {
		return levels.size();
	}

	@Override
	public Level getItem(int position) {
		return levels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled cell when the grid offers one; a new cell is inflated only when
		// convertView is null.
		View cell = convertView;
		if (cell == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = inflater.inflate(R.layout.lyt_levels_item, parent, false);
		}
		Level level = getItem(position);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes every fourth pixel in each direction, so a 480 x 800 image becomes a 120 x 200
		// thumbnail.
		options.inSampleSize = 4;
		ImageView ivThumb = (ImageView) cell.findViewById(R.id.ivThumb);
		try (InputStream in = context.getAssets().open(level.getImagePath())) {
			ivThumb.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// With last passed level 0, level 0 is open and level 1 onward is locked; in any other
		// mode nothing is locked. Visibility is set on every call because a recycled cell may
		// still carry the previous level's lock.
		boolean locked = mode == LevelsActivity.PLAY
				&& level.getLevelNumber() > lastPassedLevel;
		cell.findViewById(R.id.ivLock).setVisibility(locked ? View.VISIBLE : View.GONE);
		return cell;
	}
}
