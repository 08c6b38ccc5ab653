/*
 * Identifies an item's target resource; absent JSON fields stay null.
 */
package com.nornetro.nav_virat.models.playLists;

public class ResourceId {

	private String kind;

	private String videoId;

	public String getKind() {
		return kind;
	}

	public String getVideoID() {
		return videoId;
	}
}
