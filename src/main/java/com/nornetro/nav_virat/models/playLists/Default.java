/*
 * Read-only holder for one url string. getURL returns it and is null until the private field is
 * set.
 */
package com.nornetro.nav_virat.models.playLists;

/**
 * One thumbnail size.
 */
public class Default {

	private String url;

	public String getURL() {
		return url;
	}
}
