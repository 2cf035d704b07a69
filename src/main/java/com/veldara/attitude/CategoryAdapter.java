package com.veldara.attitude;

/**
 * One category of the NewDataSet feed.
 */
public class CategoryAdapter {
	int ID;
	String Name;
	String ImageURL;

	public CategoryAdapter(int ID, String Name, String ImageURL) {
		this.ID = ID;
		this.Name = Name;
		this.ImageURL = ImageURL;
	}
}
