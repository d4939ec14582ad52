/*
 * Feeds level images to a ViewPager. Each page is an ImageView inflated on demand, filled with the
 * level's asset decoded as RGB_565, and added to the pager, then removed when the pager discards
 * it. The inflated view itself serves as the page key, which is why isViewFromObject compares by
 * identity.
 */
package com.dravorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zenlelix.R;
import com.dravorio.dto.Level;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FotoAdapter extends PagerAdapter {

	private Context context;
	private List<Level> levels;

	public FotoAdapter(Context context, List<Level> level) {
		this.context = context;
		this.levels = level;
	}

	@Override
	public Object instantiateItem(View v, int position) {
		Log.i("PageAdapter", "" + position);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageView imagen = (ImageView) inflater.inflate(R.layout.lyt_imagen,
				null);

		Bitmap original = null;
		// If the asset cannot be opened, original stays null and the page is still added, showing
		// an empty ImageView.
		try (InputStream in = context.getAssets().open(levels.get(position).getImagePath())) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			original = BitmapFactory.decodeStream(in, null, options);

		} catch (IOException e) {
			e.printStackTrace();
		}

		imagen.setImageBitmap(original);

		((ViewPager) v).addView(imagen);

		// Returning the view as the key lets destroyItem cast it back to a View to remove it from
		// the pager.
		return imagen;
	}

	@Override
	public int getCount() {
		return levels.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public void destroyItem(View collection, int pos, Object view) {
		((ViewPager) collection).removeView((View) view);

	}

	/**
	 * Walks every level asset while counting its own index i, then sets levels to null, so a
	 * second call does nothing.
	 */
	public void recycleFinish() {
		if (levels != null) {
			int i = 0;
			for (Level level : levels) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				try (InputStream in = context.getAssets().open(level.getImagePath())) {
					Bitmap imagen = BitmapFactory.decodeStream(in, null, options);
					if (level != null && imagen != null && i < levels.size()) {
						imagen.recycle();
						Log.i("PageAdapter", "recycle: " + i);
					}
					i++;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			levels = null;
		}
	}
}
