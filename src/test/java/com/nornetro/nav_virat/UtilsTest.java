/*
 * Robolectric tests of two helpers: PrefHelper, which stores the category list as JSON in shared
 * preferences and reads it back, and CustomProgressBar, the loading dialog that toggles its
 * spinner view.
 */
package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nornetro.nav_virat.models.CustomCategoriesModel;
import com.nornetro.nav_virat.models.playLists.Item;
import com.nornetro.nav_virat.utils.CustomProgressBar;
import com.nornetro.nav_virat.utils.PrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

public class UtilsTest extends AppTestBase {

    @Test
    public void prefHelperStoresTheCategoriesAsJsonAndReadsThemBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // initPrefHelper must run before getInstance, as it gives PrefHelper the context whose
        // preferences it uses.
        PrefHelper.initPrefHelper(context);
        PrefHelper prefHelper = PrefHelper.getInstance();
        // Nothing stored yet reads back as an empty list, not null.
        assertTrue(prefHelper.getCategoriesList().isEmpty());

        CustomCategoriesModel category = new CustomCategoriesModel();
        category.setItems(new Item[]{itemTitled("Street Food: Grilled corn three ways")});
        prefHelper.setCategories(Collections.singletonList(category));
        // The list is stored as one JSON array string under CUSTOM_CATEGORIES in the PREF_NAME
        // file, and each category object starts with its items.
        assertTrue(context.getSharedPreferences(PrefHelper.PREF_NAME, 0).getString(PrefHelper.CUSTOM_CATEGORIES, "").startsWith("[{\"items\":"));
        List<CustomCategoriesModel> read = prefHelper.getCategoriesList();
        assertEquals("Street Food: Grilled corn three ways", read.get(0).getItems()[0].getSnippet().getTitle());
        // The default thumbnail URL must survive the JSON round trip under thumbnailsDefault, not
        // only the title.
        assertEquals("https://thumbnails.invalid/vi/streeVid02x/default.jpg", read.get(0).getItems()[0].getSnippet().getThumbnails().getThumbnailsDefault().getURL());

        // Storing null reads back as an empty list as well.
        prefHelper.setCategories(null);
        assertTrue(prefHelper.getCategoriesList().isEmpty());
    }

    @Test
    public void theLoadingDialogShowsAndHides() {
        // The dialog is built on a started activity so it has a window in which to show.
        CustomProgressBar loading = new CustomProgressBar(Robolectric.buildActivity(Activity.class).setup().get());
        loading.show();
        assertTrue(loading.isShowing());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.rotate_loading).getVisibility());
        loading.hide();
        assertFalse(loading.isShowing());
        // hide must close the dialog and also set the spinner view to GONE, not only dismiss.
        assertEquals(View.GONE, loading.findViewById(R.id.rotate_loading).getVisibility());
    }
}
