/*
 * Robolectric tests of Near_byGrid, with and without ad settings. open clears the shared
 * Splash.addsUnits. When ads are wanted, it first runs Splash so the settings are read before the
 * grid is built. The tests check the 47 cells in order, the Maps search a tap starts, the banner,
 * and the order of interstitials on back press.
 */
package com.talbedex.weather.activities_main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.talbedex.weather.R;
import com.talbedex.weather.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Near_byGridTest {

    private Near_byGrid open(boolean ads) {
        // The static field outlives each test, so it is cleared to keep one test's settings from
        // leaking into the next.
        Splash.addsUnits = null;
        if (ads) {
            Robolectric.buildActivity(Splash.class).setup();
        }
        return Robolectric.buildActivity(Near_byGrid.class).setup().get();
    }

    @Test
    public void gridBindsEveryCategoryInOrderAndTapSearchesMaps() {
        Near_byGrid grid = open(false);
        RecyclerView cells = grid.findViewById(R.id.rvNumbers);
        RecyclerView.Adapter adapter = cells.getAdapter();
        assertEquals(47, adapter.getItemCount());
        for (int i = 0; i < 47; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(cells, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(grid.placeNames[i], ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
        }

        // Scrolling and then idling the main looper runs the layout, so a holder exists for
        // position 19; without it, findViewHolderForAdapterPosition returns null.
        cells.scrollToPosition(19);
        shadowOf(getMainLooper()).idle();
        View gasStation = cells.findViewHolderForAdapterPosition(19).itemView;
        assertEquals("Gas station", ((TextView) gasStation.findViewById(R.id.name)).getText().toString());
        gasStation.performClick();
        Intent maps = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // A grid tap searches the name alone with no country, and the space is encoded as %20.
        assertEquals("geo:0,0?q=Gas%20station", maps.getDataString());
    }

    @Test
    public void bannerIsShownOnceLoaded() {
        ViewGroup banner = open(true).findViewById(R.id.add_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backPressWithAdsShowsFacebookThenGoogleAndFinishesOnceClosed() {
        Near_byGrid grid = open(true);
        // The first press shows the Facebook interstitial; the Google one is still loaded and the
        // activity stays open.
        grid.onBackPressed();
        assertTrue(grid.googleInterstitial.isLoaded());
        assertFalse(grid.isFinishing());
        // The second press uses up the Google interstitial; its close is posted to the main
        // looper.
        grid.onBackPressed();
        assertFalse(grid.googleInterstitial.isLoaded());
        // Idling runs the posted close, and only then does the activity finish.
        shadowOf(getMainLooper()).idle();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backPressWithoutAdsFinishesAtOnce() {
        Near_byGrid grid = open(false);
        // Without settings, the banner container is GONE and back press finishes at once.
        assertEquals(View.GONE, grid.findViewById(R.id.add_layout).getVisibility());
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }
}
