package com.nornetro.nav_virat.models;

import com.nornetro.nav_virat.models.playLists.Item;

/**
 * One fetched category playlist, as the splash saves it and the tabs read it back.
 */
public class CustomCategoriesModel {

    private Item[] items;

    public Item[] getItems() {
        return items;
    }

    public void setItems(Item[] items) {
        this.items = items;
    }
}
