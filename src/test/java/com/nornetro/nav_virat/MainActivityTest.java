package com.nornetro.nav_virat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornetro.nav_virat.activities.MainActivity;
import com.nornetro.nav_virat.fragments.CategoryFragment;
import com.nornetro.nav_virat.fragments.ExploreFragment;
import com.nornetro.nav_virat.fragments.HomeFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsAndHomeHeadingsSwapTheScreenAndMarkTheirTab() {
        MainActivity main = startApp();
        assertShown(main, HomeFragment.class, R.id.tab_home);

        main.findViewById(R.id.tv_category_heading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, CategoryFragment.class, R.id.tab_category);

        main.findViewById(R.id.tab_explore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, ExploreFragment.class, R.id.tab_explore);

        main.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_videos_heading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, ExploreFragment.class, R.id.tab_explore);

        main.findViewById(R.id.tab_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, CategoryFragment.class, R.id.tab_category);
    }

    private static void assertShown(MainActivity main, Class<?> screen, int tab) {
        assertEquals(screen, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        for (int id : new int[]{R.id.tab_home, R.id.tab_category, R.id.tab_explore}) {
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
    }
}
