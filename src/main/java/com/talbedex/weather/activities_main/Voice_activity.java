/*
 * Takes a spoken phrase and opens a map search for it. The button starts the platform speech
 * recognizer with request code 1. onActivityResult accepts only that code with RESULT_OK and
 * passes the first recognized phrase to search. search builds a geo query and pins it to the Maps
 * app.
 */
package com.talbedex.weather.activities_main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.talbedex.weather.R;

import java.util.ArrayList;

public class Voice_activity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 ties this result to the request made in the button listener. Cancelled
        // results, and results for any other code, are ignored.
        if(requestCode==1 && resultCode==RESULT_OK && data!=null){

            ArrayList<String> words= data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // Only the first entry of the recognizer's result list is used as the query.
            search(words.get(0));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_activity);

        Button search_voice= findViewById(R.id.search_voice_btn);

        search_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Intent intent= new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        // The free-form model lets the recognizer accept arbitrary phrases rather
                        // than a fixed command set.
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    startActivityForResult(intent, 1);

                }catch (ActivityNotFoundException e){

                    Toast.makeText(getApplicationContext(), "Oops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    public void search( String query){

        try {

            // Uses the same query form as the grid screen; for example, "city museum" becomes
            // q=city%20museum.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(query));

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Limited to the Google Maps app. A failure to start it is caught and shown as a toast.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "Google Maps could not be opened", Toast.LENGTH_SHORT).show();
        }

    }

}
