/*
 * Declares Retrofit requests against the client's base URL, each returning a Call that the caller
 * must execute or enqueue; every query value, counts included, is passed as a String.
 */
package com.nornetro.nav_virat.interfaces;

import com.nornetro.nav_virat.models.playLists.UserModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServices {
    @GET("playlistItems")
    Call<ResponseBody> getVideoDetails(@Query("key") String key, @Query("channelId") String channelId, @Query("part") String part,
                                       @Query("order") String order, @Query("maxResults") String maxResults,
                                       @Query("type") String type);

    @GET("playlistItems")
    Call<UserModel> getPlayLists(@Query("key") String key, @Query("part") String part, @Query("maxResults") String maxResults,
                                 @Query("playlistId") String playlistId);

    /**
     * Shares its name with the first method but takes three parameters, and the body is parsed
     * into the statistics UserModel instead.
     */
    @GET("videos")
    Call<com.nornetro.nav_virat.models.statistics.UserModel> getVideoDetails(@Query("key") String key, @Query("id") String id,
                                                                           @Query("part") String part);
}
