/*
 * Plays one YouTube video and lists the other items of its playlist below it. onCreate reads the
 * video and playlist ids from the intent and starts a chain of calls. The playlist request, on
 * success, starts the statistics request. Only when that also returns a body are the title,
 * related list, thumbnail and like and view counts filled in. Both requests read the shared
 * selectedApiKey, and the player itself is set up only when the play button is tapped.
 */
package com.nornetro.nav_virat.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.nornetro.nav_virat.adapters.RelatedVideosAdapter;
import com.nornetro.nav_virat.api.RetrofitHelper;
import com.nornetro.nav_virat.databinding.ActivityPlayerBinding;
import com.nornetro.nav_virat.interfaces.ApiServices;
import com.nornetro.nav_virat.interfaces.ItemClickListener;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.models.playLists.UserModel;
import com.nornetro.nav_virat.utils.CustomProgressBar;
import com.nornetro.nav_virat.utils.Launcher;

import java.util.Arrays;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerActivity extends YouTubeBaseActivity {

    private ActivityPlayerBinding binding;
    CustomProgressBar customProgressBar;
    YouTubePlayer.OnInitializedListener onInitializedListener;
    String videoId;
    String playlistId;
    private String selectedVideoId;

    private String selectedPlaylistId;

    /**
     * Read by both requests, so once getRelatedVideos switches to the secondary key, the
     * statistics call uses it too.
     */
    String selectedApiKey = "YOUR_YOUTUBE_API_KEY";
    /**
     * Makes the key switch happen at most once per activity; a second response without a body ends
     * in the maintenance message.
     */
    private boolean isSecApiAlsoCalled = false;

    /*Fb ads*/
    InterstitialAdListener interstitialAdListener=new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Log.d("PAtag","22...."+"onIntrestialDisplayed...."+ad.toString());
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Log.d("PAtag","44..."+"Interstitial ad dismissed."+ad.toString());
            // Opens the player for the ids last stored by a related-video click.
            Launcher.startPlayerActivity(PlayerActivity.this,selectedVideoId,selectedPlaylistId);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d("EPtag",adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d("PAtag","11...."+"onAdLoaded...."+ad.toString());
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d("PAtag","..."+"AdClicked"+ad.toString());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d("PAtag","33...."+"onLogginImpression...."+ad.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customProgressBar = new CustomProgressBar(this);
        // Binding and progress bar are set up first because getRelatedVideos shows the progress
        // bar and the callbacks write into the binding.
        videoId = getIntent().getStringExtra("videoId");
        playlistId = getIntent().getStringExtra("playlistId");
        getRelatedVideos(playlistId, videoId);
    }

    @Override
    protected void onResume() {
        Log.d("PAtag","++++++RESUME++++++++");
        super.onResume();
    }

    private void getRelatedVideos(String playListId, String videoId) {
        customProgressBar.show();
        // Asks for the snippet part, at most 20 items, of the given playlist.
        Call<UserModel> call = new RetrofitHelper().getInstance().create(ApiServices.class).getPlayLists(selectedApiKey, "snippet", "20", playListId);
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.body() != null) {
                    // The playlist response is carried along unused until the statistics call
                    // succeeds, then it feeds the adapter.
                    getVideoDetails(response, videoId);
                } else {
                    // retry once with the secondary key when the primary one is rejected
                    if (!isSecApiAlsoCalled && (response.code() == 403 || response.body() == null)) {
                        selectedApiKey = "YOUR_SECONDARY_YOUTUBE_API_KEY";
                        isSecApiAlsoCalled = true;
                        // Retries with the field playlistId; onCreate passed that same value, so
                        // the same playlist is re-requested.
                        getRelatedVideos(playlistId, videoId);
                    } else {
                        // Unlike a failed statistics call, this path leaves the screen open.
                        customProgressBar.dismiss();
                        Toast.makeText(getApplicationContext(), "Maintenance break", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                customProgressBar.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void getVideoDetails(Response<UserModel> videoResponse, String videoId) {

        // Requests only the statistics part for the video being played.
        Call<com.nornetro.nav_virat.models.statistics.UserModel> call = new RetrofitHelper().getInstance().create(ApiServices.class).getVideoDetails(selectedApiKey, videoId, "statistics");
        call.enqueue(new Callback<com.nornetro.nav_virat.models.statistics.UserModel>() {
            @Override
            public void onResponse(Call<com.nornetro.nav_virat.models.statistics.UserModel> call, Response<com.nornetro.nav_virat.models.statistics.UserModel> response) {
                if (response.body() != null) {
                    // Order matters: the adapter sets the title and list and dismisses the
                    // progress bar, then the thumbnail and play button are prepared, then the
                    // counts are written.
                    initializeAdapter(videoResponse);
                    playVideo(videoId);
                    updateVideoDetails(response.body());
                } else {
                    // A rejected statistics call leaves nothing to play either, so the screen closes.
                    customProgressBar.dismiss();
                    Toast.makeText(getApplicationContext(), "Maintenance break", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<com.nornetro.nav_virat.models.statistics.UserModel> call, Throwable t) {
                customProgressBar.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void updateVideoDetails(com.nornetro.nav_virat.models.statistics.UserModel response) {
        // Only the first item is read; an empty array leaves both texts as they were.
        if (response.getItems().length >0){
            // For example, a like count of 120 and a view count of 4500 give "120 Likes" and " -
            // 4500 Views", shown side by side.
            binding.tvLikes.setText(response.getItems()[0].getStatistics().getLikeCount()+" Likes");
            binding.tvViews.setText(" - "+response.getItems()[0].getStatistics().getViewCount()+" Views");
        }
    }

    private void initializeAdapter(Response<UserModel> response) {
        // The title is the played video's, looked up among the items by its video id.
        final Item[] items = response.body().getItems();
        // There is no break, so if several items share the video id the last one sets the title,
        // and with no match the title is left unchanged.
        for (Item item : items) {
            if (item.getSnippet() != null && item.getSnippet().getResourceId() != null && videoId.equals(item.getSnippet().getResourceId().getVideoID())) {
                binding.tvVideoTitle.setText(item.getSnippet().getTitle());
            }
        }

        //shuffling elements of items array
        Collections.shuffle(Arrays.asList(items));
        // Arrays.asList is backed by the array, so the shuffle reorders items itself, and the
        // adapter and click handler both index that same shuffled order. The played video is not
        // removed from the list.
        RelatedVideosAdapter relatedVideosAdapter = new RelatedVideosAdapter(items);
        binding.rvRelatedVideos.setAdapter(relatedVideosAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvRelatedVideos.setLayoutManager(layoutManager);
        relatedVideosAdapter.callListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the shuffled array, so it matches the row the adapter drew;
                // items without a resource id or video id do nothing when tapped.
                if (items[position].getSnippet().getResourceId() != null) {
                    if (items[position].getSnippet().getResourceId().getVideoID() != null) {
                        selectedVideoId = items[position].getSnippet().getResourceId().getVideoID();
                        selectedPlaylistId = items[position].getSnippet().getPlaylistId();
                        Launcher.startPlayerActivity(PlayerActivity.this, selectedVideoId, selectedPlaylistId);
                    }
                }
            }
        });
        // Reached only on the success path, after the list is attached.
        customProgressBar.dismiss();
    }

    private void playVideo(String videoId) {
        // The thumbnail loads at once, while the player waits for a tap on the play button.
        initializeThumbnail(videoId);

        binding.ivPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.youtubeThumbnail.setVisibility(View.GONE);
                // The listener must be built before initialize, because initialize is handed the
                // field; otherwise it would get null or a listener built earlier.
                initializeYoutubeListener(videoId);
                binding.youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", onInitializedListener);
            }
        });

    }

    private void initializeThumbnail(String videoId) {
        binding.youtubeThumbnail.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                // The video is set before the listener is attached, and each outcome in the
                // listener releases this loader.
                youTubeThumbnailLoader.setVideo(videoId);
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                    @Override
                    public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                        // One thumbnail is shown, so the loader is released once it has loaded or
                        // failed.
                        youTubeThumbnailLoader.release();
                    }

                    @Override
                    public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                        Log.e("Error", "Youtube Thumbnail Error");
                        youTubeThumbnailLoader.release();
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                // Only logged; the play button still works without a thumbnail.
                Log.e("Error", "Youtube Thumbnail Error");
            }
        });
    }

    /**
     * Stores the listener in the field instead of returning it, which is why playVideo builds it
     * just before initializing the player view.
     */
    private void initializeYoutubeListener(String videoId) {
        onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                // The play button is hidden only once the player is ready, so it stays visible
                // while initialization is pending.
                binding.ivPlayBtn.setVisibility(View.GONE);
                youTubePlayer.loadVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(PlayerActivity.this, youTubeInitializationResult.toString(), Toast.LENGTH_SHORT).show();
                // A player that cannot start closes the screen, as the failed statistics call
                // does.
                finish();

            }
        };
    }

    public void onDestroy() {
        super.onDestroy();
    }

}
