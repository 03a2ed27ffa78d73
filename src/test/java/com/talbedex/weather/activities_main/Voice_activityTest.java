/*
 * Robolectric tests of Voice_activity's speech search. tapSearch builds the activity, taps search,
 * takes the recognizer intent started for a result, and clears the started-activity queue. After
 * that, later checks see only what the result itself starts. The tests cover a match that opens
 * Maps, a device with no recognizer, and a cancelled recognition.
 */
package com.talbedex.weather.activities_main;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.talbedex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Voice_activityTest {

    private Voice_activity voice;

    private ShadowActivity.IntentForResult tapSearch() {
        voice = Robolectric.buildActivity(Voice_activity.class).setup().get();
        voice.findViewById(R.id.search_voice_btn).performClick();
        ShadowActivity.IntentForResult recognizer = shadowOf(voice).getNextStartedActivityForResult();
        shadowOf(voice).clearNextStartedActivities();
        return recognizer;
    }

    @Test
    public void bestMatchIsSearchedInMaps() {
        ShadowActivity.IntentForResult recognizer = tapSearch();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
        // The result is fed back with the same intent, so it reaches the request made with code 1.
        assertEquals(1, recognizer.requestCode);

        // Of the two matches, only the first, "Eiffel Tower", is searched, with no country
        // appended.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Eiffel Tower", "Eiffel")));
        shadowOf(voice).receiveResult(recognizer.intent, Activity.RESULT_OK, result);
        Intent maps = shadowOf(voice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("geo:0,0?q=Eiffel%20Tower", maps.getDataString());
    }

    @Test
    public void noRecognizerShowsToast() {
        // Makes starting an intent with no matching activity throw, as on a device without a
        // speech recognizer; the tap must then show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapSearch();
        assertEquals("Oops! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRecognitionStartsNothing() {
        ShadowActivity.IntentForResult recognizer = tapSearch();
        // A cancelled result carries no data, and nothing may be started from it.
        shadowOf(voice).receiveResult(recognizer.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(voice).getNextStartedActivity());
    }
}
