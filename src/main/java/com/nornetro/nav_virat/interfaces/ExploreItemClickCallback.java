package com.nornetro.nav_virat.interfaces;

public interface ExploreItemClickCallback {
    /**
     * Receives the video id of the tapped row and the id of its playlist.
     */
    void listener(String videoId, String playlistId);
}
