/*
 * Home screen that only routes to other screens. The nearby and voice buttons start Near_byGrid
 * and Voice_activity with no extras. A tap on a country row starts PlacesActivity with that row's
 * text in the "country" extra.
 */
package com.talbedex.weather.activities_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talbedex.weather.R;

/**
 * Home screen: opens the nearby grid, the voice search, or the places of a chosen country.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setting the listeners throws.
        setContentView(R.layout.activity_main);

        findViewById(R.id.nearby_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Near_byGrid.class));
            }
        });

        findViewById(R.id.voice_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Voice_activity.class));
            }
        });

        // The list shows R.array.countries, whose entries are PlacesActivity's keys.
        ListView countries = findViewById(R.id.countries_list);
        countries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, PlacesActivity.class);
                // The item at the tapped position is turned into text as listed; in SplashTest,
                // row 15 gives "EQUADOR" to PlacesActivity unchanged.
                intent.putExtra("country", parent.getItemAtPosition(position).toString());
                startActivity(intent);
            }
        });
    }
}
