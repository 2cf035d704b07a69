package com.veldara.attitude;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds decoded images in memory and, when asked for, in a folder of the app's cache.
 */
public class ImageLoader {
	Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	File cacheDir;

	public ImageLoader(Context context, boolean fileCache) {
		if (fileCache) {
			cacheDir = new File(context.getCacheDir(), "images");
			cacheDir.mkdirs();
		}
	}

	public void clearCache() {
		memoryCache.clear();
		File[] files = cacheDir == null ? null : cacheDir.listFiles();
		if (files != null) {
			for (File f : files)
				f.delete();
		}
	}
}
