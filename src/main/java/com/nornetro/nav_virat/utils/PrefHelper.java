/*
 * Process-wide wrapper around a private SharedPreferences file that stores the navigation
 * categories as one JSON string. initPrefHelper must run before getInstance, which otherwise
 * returns null; later init calls are ignored. setCategories serializes the list with Gson and
 * getCategoriesList reverses it.
 */
package com.nornetro.nav_virat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornetro.nav_virat.models.CustomCategoriesModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PrefHelper {
    public static final String PREF_NAME = "nornetroModiHelper";

    public static final String CUSTOM_CATEGORIES = "customCategoriesModel";

    private SharedPreferences shared_prefs; //cache prefs
    private static PrefHelper helper; //prefHelperLogical class instance

    private PrefHelper(Context context) {
        this.shared_prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void initPrefHelper(Context context) {
        if (helper == null) {
            helper = new PrefHelper(context);
        }
    }

    public static PrefHelper getInstance() {
        return helper;
    }


    //save navigation categories
    public void setCategories(List<CustomCategoriesModel> customCategoriesModelList) {
        SharedPreferences.Editor shared_editor = this.shared_prefs.edit();
        // A null list is stored as an empty string, which getCategoriesList reads back as an empty
        // list, so null and empty lists both come back empty.
        String jsonCategories = customCategoriesModelList != null ? new Gson().toJson(customCategoriesModelList) : "";
        shared_editor.putString(CUSTOM_CATEGORIES, jsonCategories);
        // apply writes to disk in the background, but reads in this process see the new value at
        // once.
        shared_editor.apply();
    }

    public List<CustomCategoriesModel> getCategoriesList() {
        List<CustomCategoriesModel> modelList = new ArrayList<>();
        String jsonCategories = this.shared_prefs.getString(CUSTOM_CATEGORIES, "");
        if (!jsonCategories.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, which List.class
            // alone would lose.
            Type listOfModels = new TypeToken<List<CustomCategoriesModel>>() {
            }.getType();
            modelList = new Gson().fromJson(jsonCategories, listOfModels);
        }
        return modelList;
    }
}
