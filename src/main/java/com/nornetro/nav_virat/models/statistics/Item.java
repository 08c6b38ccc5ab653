/*
 * One entry of a video details response, holding its id and a Statistics block that Gson fills.
 */
package com.nornetro.nav_virat.models.statistics;

public class Item {

	private String kind;

	private String etag;

	private String id;

	private Statistics statistics;

	public String getKind() {
		return kind;
	}

	public String getEtag() {
		return etag;
	}

	public String getID() {
		return id;
	}

	public Statistics getStatistics() {
		return statistics;
	}

}
