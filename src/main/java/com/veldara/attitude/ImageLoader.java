package com.veldara.attitude;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds decoded images in memory until clearCache empties it.
 */
public class ImageLoader {
	Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public ImageLoader(Context context, boolean fileCache) {
	}

	public void clearCache() {
		memoryCache.clear();
	}
}
