/*
 * Holds a video's counters as Strings, so callers must parse them before doing arithmetic or
 * comparing them numerically; unlike the other models, it also offers setters.
 */
package com.nornetro.nav_virat.models.statistics;

public class Statistics {

    /**
     * Stays null when the response leaves this count out.
     */
    private String viewCount;

    private String likeCount;

    private String favoriteCount;

    private String commentCount;

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
