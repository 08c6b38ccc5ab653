/*
 * Read-only snippet of a playlist item, filled by Gson by field name. Rows read the title, and the
 * click path reads the resource's video id and the playlistId.
 */
package com.nornetro.nav_virat.models.playLists;

public class Snippet {

	private String title;

	private Thumbnails thumbnails;

	private ResourceId resourceId;

	private String playlistId;

	public String getTitle() {
		return title;
	}

	public Thumbnails getThumbnails() {
		return thumbnails;
	}

	public ResourceId getResourceId() {
		return resourceId;
	}

	public String getPlaylistId() {
		return playlistId;
	}
}
