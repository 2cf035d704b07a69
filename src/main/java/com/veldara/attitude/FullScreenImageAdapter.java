/*
 * Builds the ViewPager pages for a list of designs. Each page is a new ImageView showing the
 * ImageData blob of the favirite row whose ID matches that design, decoded into a bitmap.
 * instantiateItem creates pages as the pager asks for them and destroyItem removes them. The page
 * count always follows the size of the list that was passed in, and the adapter keeps its own
 * DBAdapter for the reads.
 */
package com.veldara.attitude;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page a favourite, its image read from the database by ID.
 */
public class FullScreenImageAdapter extends PagerAdapter {
	private Activity _activity;
	private List<DesignAdapter> Design;
	DBAdapter dbAdapter;

	public FullScreenImageAdapter(Activity activity, List<DesignAdapter> Design) {
		this._activity = activity;
		this.Design = Design;
		dbAdapter = new DBAdapter(activity);
	}

	@Override
	public int getCount() {
		return Design.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The ImageView returned by instantiateItem is itself the page key, so a page matches its
		// view only by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgDisplay = new ImageView(_activity);
		// The condition is appended after the query's own filter, so it must start with " and ".
		// When no favirite row has that ID the blob comes back null and the page stays as a blank
		// ImageView.
		byte[] imagedata = dbAdapter.GetValueBlob("favirite", "ImageData", " and ID = " + Design.get(position).getID());
		if (imagedata != null) {
			Bitmap bm = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);
			imgDisplay.setImageBitmap(bm);
		}
		container.addView(imgDisplay);
		return imgDisplay;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
