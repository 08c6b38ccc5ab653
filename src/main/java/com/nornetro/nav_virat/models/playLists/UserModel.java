/*
 * Gson fills items from the response's items array. If that array is absent, the field stays null.
 */
package com.nornetro.nav_virat.models.playLists;

/**
 * A playlistItems response.
 */
public class UserModel {

	private Item[] items;

	public Item[] getItems() {
		return items;
	}
}
