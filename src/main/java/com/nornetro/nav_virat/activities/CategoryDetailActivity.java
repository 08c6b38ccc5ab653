/*
 * Fetches the items of one playlist from the YouTube Data API through Retrofit and shows them as a
 * vertical list. Tapping a row's play button opens the player for that video. onCreate reads the
 * "playListId" extra and starts the request. The request's callback runs on the main thread and
 * then does one of three things: fills the list, retries once with a second key, or shows a toast.
 * The key in use and the retry flag are fields, so a retry changes what every later request from
 * this instance sends.
 */
package com.nornetro.nav_virat.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.adapters.CategoryDetailAdapter;
import com.nornetro.nav_virat.api.RetrofitHelper;
import com.nornetro.nav_virat.databinding.ActivityCategoryDetailBinding;
import com.nornetro.nav_virat.interfaces.ApiServices;
import com.nornetro.nav_virat.interfaces.ItemClickListener;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.models.playLists.UserModel;
import com.nornetro.nav_virat.utils.CustomProgressBar;
import com.nornetro.nav_virat.utils.Launcher;
import com.nornetro.nav_virat.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the items of the playlist named by the "playListId" extra.
 */
public class CategoryDetailActivity extends AppCompatActivity {

    private ActivityCategoryDetailBinding binding;
    CustomProgressBar customProgressBar;
    String playListId;
    /**
     * The key sent with each request. It is replaced by the secondary key before the single retry
     * and is never switched back for this activity instance.
     */
    String selectedApiKey = "YOUR_YOUTUBE_API_KEY";
    /**
     * Set before the retry, so a second response without a body ends in the maintenance toast
     * instead of another request.
     */
    private boolean isSecApiAlsoCalled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setActionBar(getSupportActionBar(), getString(R.string.title_category_detail));
        customProgressBar = new CustomProgressBar(this);
        playListId = getIntent().getStringExtra("playListId");
        getPlayListItems(playListId);
    }

    private void getPlayListItems(String playListId) {
        customProgressBar.show();
        // Each call builds a fresh Retrofit, so the base URL system property is read again for
        // every request, retries included.
        Call<UserModel> call = new RetrofitHelper().getInstance().create(ApiServices.class).getPlayLists(selectedApiKey, "snippet", "50", playListId);
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // Retrofit gives a null body for a non-2xx response, so a rejected key lands in
                // the branches below rather than in onFailure.
                if (response.body() != null) {
                    customProgressBar.dismiss();
                    initializeAdapter(response.body().getItems());
                } else if (!isSecApiAlsoCalled) {
                    // retry once with the secondary key on a 403 or an empty body
                    selectedApiKey = "YOUR_SECONDARY_YOUTUBE_API_KEY";
                    isSecApiAlsoCalled = true;
                    getPlayListItems(playListId);
                } else {
                    customProgressBar.dismiss();
                    Toast.makeText(getApplicationContext(), "Maintenance break", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // onFailure covers transport errors such as a refused connection, and the
                // throwable's message is shown as is.
                customProgressBar.dismiss();
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initializeAdapter(final Item[] items) {
        CategoryDetailAdapter categoryDetailAdapter = new CategoryDetailAdapter(items);
        binding.rvCategoryDetail.setAdapter(categoryDetailAdapter);
        binding.rvCategoryDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The listener indexes the same items array the adapter shows. A tap on row 1 passes
        // items[1]'s video id and playlist id to the player launcher.
        categoryDetailAdapter.callListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                Launcher.startPlayerActivity(CategoryDetailActivity.this, items[position].getSnippet().getResourceId().getVideoID(), items[position].getSnippet().getPlaylistId());
            }
        });
    }

    /**
     * The action bar's back arrow leaves the screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
