package com.talbedex.weather.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talbedex.weather.Model_class.AddsUnits;
import com.talbedex.weather.R;
import com.talbedex.weather.activities_main.MainActivity;

import java.io.InputStreamReader;

/**
 * Launcher: reads the ad settings into addsUnits, then opens the home screen.
 */
public class Splash extends AppCompatActivity {

    // Read by the other screens; null until the settings have been read.
    public static AddsUnits addsUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addsUnits = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.adds_units)), AddsUnits.class);

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
