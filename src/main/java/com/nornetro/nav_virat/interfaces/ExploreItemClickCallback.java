package com.nornetro.nav_virat.interfaces;

public interface ExploreItemClickCallback {
    /**
     * Receives the playlist id and a status string, both passed as plain text.
     */
    void listener(String playlistId, String playListStatus);
}
