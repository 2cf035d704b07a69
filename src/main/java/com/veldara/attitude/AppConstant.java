package com.veldara.attitude;

import java.util.Arrays;
import java.util.List;

/**
 * Shared layout and file constants; the extension list is fixed-size, so add or remove entries
 * here only.
 */
public class AppConstant {

	// Number of columns of Grid View
	public static final int NUM_OF_COLUMNS = 3;

	// Gridview image padding
	public static final int GRID_PADDING = 8;

	// Photo album name
	public static final String PHOTO_ALBUM = "NAT";

	// supported file formats
	public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");

	
}
