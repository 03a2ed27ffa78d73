/*
 * Follows the launch path once. Splash reads the ad settings, starts MainActivity and finishes.
 * Then each home control is tapped and the screen it starts is checked.
 */
package com.talbedex.weather.splash;

import android.content.Intent;
import android.widget.ListView;

import com.talbedex.weather.R;
import com.talbedex.weather.activities_main.MainActivity;
import com.talbedex.weather.activities_main.Near_byGrid;
import com.talbedex.weather.activities_main.PlacesActivity;
import com.talbedex.weather.activities_main.Voice_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherFillsAdUnitsAndHomeStartsEachScreen() {
        // Cleared so the check below sees only this run's read of the raw resource.
        Splash.addsUnits = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The response value comes from res/raw/adds_units.json.
        assertEquals("yes", Splash.addsUnits.getResponse());
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Built from the intent Splash started, so the home screen is reached the same way as on
        // launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.findViewById(R.id.nearby_btn).performClick();
        assertEquals(Near_byGrid.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.voice_btn).performClick();
        assertEquals(Voice_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ListView countries = main.findViewById(R.id.countries_list);
        // R.array.countries has 42 entries; entry 15 is "EQUADOR", spelled as in the array.
        assertEquals(42, countries.getCount());
        shadowOf(countries).performItemClick(15);
        Intent places = shadowOf(main).getNextStartedActivity();
        assertEquals(PlacesActivity.class.getName(), places.getComponent().getClassName());
        assertEquals("EQUADOR", places.getStringExtra("country"));
    }
}
