package com.nornetro.nav_virat.models.playLists;

public class Thumbnails {

	/**
	 * Named thumbnailsDefault because default is a reserved Java keyword.
	 */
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
