package com.veldara.attitude;

/**
 * One design: a favourite's row ID, or a design of the GetDesign feed.
 */
public class DesignAdapter {
	private int ID;

	public DesignAdapter(int ID) {
		this.ID = ID;
	}

	public int getID() {
		return ID;
	}
}
