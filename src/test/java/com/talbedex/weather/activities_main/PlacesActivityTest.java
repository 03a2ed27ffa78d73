/*
 * Robolectric tests of PlacesActivity, opened with a "country" extra. The ad settings are either
 * read by running Splash or set to an object whose response is "no". rows binds every position
 * through whatever adapter the list holds, so FBNativeAdAdapter's ad rows are included, and texts
 * turns them into strings. The tests cover the FRANCE list with its ad row and Maps tap, no
 * settings at all, places for every country key, ad spacing, and back press.
 */
package com.talbedex.weather.activities_main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbedex.weather.Model_class.AddsUnits;
import com.talbedex.weather.R;
import com.talbedex.weather.activities_main.my_Adapters.FBNativeAdAdapter;
import com.talbedex.weather.activities_main.my_Adapters.Places_Adapter;
import com.talbedex.weather.splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlacesActivityTest {

    private PlacesActivity open(String country, boolean ads) {
        if (ads) {
            Robolectric.buildActivity(Splash.class).setup();
        } else {
            // Only response is set; every ad unit ID stays null.
            Splash.addsUnits = new Gson().fromJson("{\"response\":\"no\"}", AddsUnits.class);
        }
        Intent intent = new Intent().putExtra("country", country);
        return Robolectric.buildActivity(PlacesActivity.class, intent).setup().get();
    }

    // Each row, bound through the adapter the list uses.
    private List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The row's own view type is passed, so ad rows get the ad layout and place rows get
            // the place layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    // The text of each row; "" for a hidden one, such as an ad row whose ad has not loaded.
    private List<String> texts(List<View> rows) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            // Every visible row is cast to TextView, so both row layouts must have a TextView as
            // their item view.
            texts.add(row.getVisibility() == View.VISIBLE ? ((TextView) row).getText().toString() : "");
        }
        return texts;
    }

    @Test
    public void franceListsItsPlacesWithAnAdRowAndTapSearchesMaps() {
        PlacesActivity places = open("FRANCE", true);
        List<View> rows = rows(places.findViewById(R.id.rv));
        // Four places give 4 + 4/3 = 5 rows, with the ad at position 3 because (3+1) % 4 == 0.
        assertEquals(Arrays.asList("Eiffel Tower", "Louvre Museum", "Mont Saint-Michel", "Sponsored", "Palace of Versailles"), texts(rows));

        // Row 4 maps to wrapped position 4 - 4/4 = 3, Palace of Versailles.
        rows.get(4).performClick();
        Intent maps = shadowOf(places).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The place and country are joined by a comma, which is encoded as %2C.
        assertEquals("geo:0,0?q=Palace%20of%20Versailles%2CFRANCE", maps.getDataString());
    }

    @Test
    public void withoutAdUnitsListsPlacesAlone() {
        // A null addsUnits, unlike one with response "no", is set directly here without going
        // through open, and gives a list with no ad row.
        Splash.addsUnits = null;
        PlacesActivity places = Robolectric.buildActivity(PlacesActivity.class, new Intent().putExtra("country", "FRANCE")).setup().get();
        assertEquals(Arrays.asList("Eiffel Tower", "Louvre Museum", "Mont Saint-Michel", "Palace of Versailles"), texts(rows(places.findViewById(R.id.rv))));
    }

    @Test
    public void everyCountryKeyYieldsPlaces() {
        PlacesActivity places = open("FRANCE", false);
        for (String country : places.getResources().getStringArray(R.array.countries)) {
            // Cleared for each key so an array left by the previous country cannot make the check
            // pass.
            places.countryPlaces = null;
            places.loadCountryPlaces(country);
            assertTrue(country, places.countryPlaces.length > 0);
        }
    }

    @Test
    public void nativeAdRowFollowsEveryThirdPlace() {
        PlacesActivity places = open("FRANCE", false);
        String[] seven = {"1", "2", "3", "4", "5", "6", "7"};
        RecyclerView list = places.findViewById(R.id.rv);
        list.setAdapter(FBNativeAdAdapter.Builder.with("placement", new Places_Adapter(places, seven, "X")).build());
        // Seven places give 7 + 7/3 = 9 rows, with ads at positions 3 and 7.
        assertEquals(Arrays.asList("1", "2", "3", "Sponsored", "4", "5", "6", "Sponsored", "7"), texts(rows(list)));
    }

    @Test
    public void backPressWithAdsShowsGoogleFirstAndFinishesOnceClosed() {
        PlacesActivity places = open("SPAIN", true);
        // With ads, the first press uses up the Google interstitial right away but does not finish
        // yet.
        places.onBackPressed();
        assertFalse(places.googleInterstitial.isLoaded());
        assertFalse(places.isFinishing());
        // Idling the looper delivers the posted close, after which the activity finishes.
        shadowOf(getMainLooper()).idle();
        assertTrue(places.isFinishing());
    }

    @Test
    public void backPressWithoutAdsFinishesAtOnce() {
        PlacesActivity places = open("SPAIN", false);
        places.onBackPressed();
        assertTrue(places.isFinishing());
    }
}
