/*
 * Read-only holder for one playlist entry; it has no setters, so Gson fills its fields.
 */
package com.nornetro.nav_virat.models.playLists;

public class Item {

	private String kind;

	private String etag;

	private String id;

	private Snippet snippet;

	public String getKind() {
		return kind;
	}

	public String getEtag() {
		return etag;
	}

	public String getID() {
		return id;
	}

	public Snippet getSnippet() {
		return snippet;
	}
	
}
