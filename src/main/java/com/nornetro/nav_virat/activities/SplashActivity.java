package com.nornetro.nav_virat.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.nav_virat.R;
import com.nornetro.nav_virat.api.RetrofitHelper;
import com.nornetro.nav_virat.databinding.ActivitySplashBinding;
import com.nornetro.nav_virat.interfaces.ApiServices;
import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.models.playLists.UserModel;
import com.nornetro.nav_virat.utils.Launcher;
import com.nornetro.nav_virat.utils.NetworkCheck;
import com.nornetro.nav_virat.utils.PrefHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches each category playlist one at a time into the static customCategories, saves them, then
 * opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Index of the next playlist to fetch. It moves forward only after a response with items.
     */
    private int categoryIndex = 0;
    ArrayList<String> categoryUrls = new ArrayList<>();
    /**
     * Static, so the list outlives this activity and every stored page is appended to it. A new
     * splash starts it afresh.
     */
    public static List<CustomCategoriesModel> customCategories = new ArrayList<>();
    String selectedApiKey = "YOUR_YOUTUBE_API_KEY";
    private boolean isSecApiAlsoCalled = false;
    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefHelper.initPrefHelper(getApplicationContext());
        binding = ActivitySplashBinding.inflate(getLayoutInflater());

        // The window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());
        startProgressBar();
        // Started once: leaving the screen and coming back does not start the fetches again.
        customCategories.clear();
        startProcess();
    }

    /**
     * The order here is the order the playlists are fetched and appended. Filled afresh on each
     * call, so a try again goes on from the playlist that failed.
     */
    private void getAllCategoryUrls() {

        categoryUrls.clear();
//        All Category Url
        categoryUrls.add("PLZJjEjanSZ0KQmLEKI0U_CHPQffIL5poN");
        categoryUrls.add("PLzPgHkcZmpMZlN6RhapkPlyc2C8ql0dLj");
        categoryUrls.add("PLrPV4CIjXWRr2GL3oF27vopI8w8mSGv2o");
        categoryUrls.add("PLAFniIMUt-Z0X3Sv5YQcEuzENS4Gjtz25");
    }

    private void getCategories(String playListId) {
        Call<UserModel> call = new RetrofitHelper().getInstance().create(ApiServices.class).getPlayLists(selectedApiKey, "snippet", "50", playListId);
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // An empty items array counts as a failure and goes to the retry-or-quit path.
                if (response.body() != null && response.body().getItems().length > 0) {
                    // Incremented before fetchNextCategoryData so that call reads the following
                    // playlist.
                    categoryIndex++;
                    updateCustomCategoriesModel(response.body());
                    fetchNextCategoryData();
                } else {
                    // retry once with the secondary key when the primary one is rejected
                    if (!isSecApiAlsoCalled && (response.code() == 403 || response.body() == null)) {
                        selectedApiKey = "YOUR_SECONDARY_YOUTUBE_API_KEY";
                        isSecApiAlsoCalled = true;
                        // The retry re-requests the same playlist, because categoryIndex was not
                        // advanced.
                        getCategories(categoryUrls.get(categoryIndex));
                    } else {
                        Toast.makeText(getApplicationContext(), "Maintenance break", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // A transport failure shows its message, then the dialog whose try again goes on
                // from this playlist.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                dialogNoInternet(getString(R.string.title_unable_connect), getString(R.string.msg_unable_connect));
            }
        });
    }

    private void updateCustomCategoriesModel(UserModel model) {
        if (model.getItems() != null && model.getItems().length >0){
            CustomCategoriesModel customCategoriesModel = new CustomCategoriesModel();
            customCategoriesModel.setItems(model.getItems());
            customCategories.add(customCategoriesModel);
        }
    }

    private void fetchNextCategoryData() {
        // The next request starts only from the previous response, keeping the stored pages in
        // list order.
        if (categoryIndex < categoryUrls.size()) {
            getCategories(categoryUrls.get(categoryIndex));
        } else {
            PrefHelper.getInstance().setCategories(customCategories);
            Launcher.startMainActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void startProgressBar() {
        // Steps by 2 every 150 ms and wraps to 0 past the max. With a max of 100 that is 51 steps,
        // about 7.7 s per cycle.
        int progress = binding.progressBar.getProgress() + 2;
        if (progress > binding.progressBar.getMax()){
            progress=0;
        }
        binding.progressBar.setProgress(progress);
        // The runnable re-posts itself, so the animation runs on this thread's looper until the
        // activity is destroyed.
        Handler handler = new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            startProgressBar();
                        }
                    }
                }, 150);
    }
    private void startProcess() {
        if (!NetworkCheck.isConnect(SplashActivity.this)) {
            dialogNoInternet(getString(R.string.title_unable_connect), getString(R.string.msg_unable_connect)
            );
        } else {
            getAllCategoryUrls();
            getCategories(categoryUrls.get(categoryIndex));
        }
    }

    public void dialogNoInternet(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The dialog can only be left through the try-again button.
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.TRY_AGAIN,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        retryOpenApplication();
                    }
                });
        builder.show();
    }
    private void retryOpenApplication() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
               startProcess();
            }
        };
        // Waits one second before checking the network again.
        handler.postDelayed(mPendingRunnable, 1000);
    }
}
