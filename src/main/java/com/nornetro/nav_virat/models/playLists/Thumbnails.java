/*
 * Groups three thumbnail sizes, each typed as Default.
 */
package com.nornetro.nav_virat.models.playLists;

import com.google.gson.annotations.SerializedName;

public class Thumbnails {

	/**
	 * Maps the JSON key default, a reserved word in Java, onto this field.
	 */
	@SerializedName("default")
	private Default thumbnailsDefault;

	private Default medium;

	private Default high;

	public Default getThumbnailsDefault() {
		return thumbnailsDefault;
	}

	public Default getMedium() {
		return medium;
	}

	public Default getHigh() {
		return high;
	}

}
