package com.nornetro.nav_virat.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * A system property that names another base URL, such as the API replacement on this machine.
     */
    public static final String BASE_URL_PROPERTY = "nav_virat.api.base_url";

    private static final String BASE_URL = "https://www.googleapis.com/youtube/v3/";

    public Retrofit getInstance() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Callers touch views and show toasts in their callbacks, so those run on the main
                // thread.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
