package com.nornetro.nav_virat.models.statistics;

/**
 * A videos response with the statistics part.
 */
public class UserModel {

	private Item[] items;

	public Item[] getItems() {
		return items;
	}
}
