/*
 * Shows a three-column grid of place categories and, on a tap, opens a map search for the tapped
 * category's name. onCreate builds the grid from placeNames and a drawable array in the same
 * order. It calls init_adds only when Splash.addsUnits exists and its response contains "yes".
 * init_adds creates a banner and one interstitial from each ad library. onBackPressed tries the
 * Facebook interstitial first, then the Google one, and finishes the activity when that ad closes,
 * or at once when neither is loaded. The ad fields stay null if init_adds never runs, so the back
 * and destroy paths test them before use.
 */
package com.talbedex.weather.activities_main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.talbedex.weather.R;
import com.talbedex.weather.activities_main.my_Adapters.PlacessRecyclerViewAdapter;
import com.talbedex.weather.splash.Splash;

public class Near_byGrid extends AppCompatActivity implements PlacessRecyclerViewAdapter.ItemClickListener {

    /**
     * Tag for the Log calls in the Facebook interstitial listener.
     */
    String logTag="Hello";
    /**
     * Holds the banner AdView. onCreate assigns it before init_adds can run, because init_adds
     * adds the banner to it and the banner listener changes its visibility.
     */
    RelativeLayout bannerLayout;
    public RecyclerView recyclerView;
    public PlacessRecyclerViewAdapter adapter;
    /**
     * Category labels, matched by index to the drawable array passed to the adapter in onCreate:
     * entry i is shown with icon i and is the query sent for a tap at position i. Both arrays hold
     * 47 entries, so adding, removing or reordering one here needs the same change there.
     */
    String[]
            placeNames = {
            "Aquarium",
            "Atm",
            "Bicycle",
            "Book shelf",
            "Bowling alley",
            "Bus stop",
            "Cafe",
            "Car dealer",
            "Car deliever",
            "Car wash",
            "Casino",
            "Church",
            "Cloth shop",
            "Coffee",
            "Court",
            "Disc jockey",
            "Doctor",
            "Fast food",
            "Gallery",
            "Gas station",
            "Grave",
            "Gym",
            "liquor store",
            "Hospital",
            "Jewellery shop",
            "Jogging",
            "Laundary",
            "Lawyer",
            "Library",
            "Lock smith",
            "Lodging",
            "Mosque",
            "Motorway",
            "Movie rental",
            "Parking",
            "Paint roller",
            "Pet shop",
            "Pharmacy",
            "Plumber",
            "Restaurant",
            "Salon",
            "Shose shop",
            "Subway",
            "Taxi",
            "Theater",
            "University",
            "Zoo"


    };


    /**
     * The position is an index into placeNames; for example, a tap on the seventh cell (position
     * 6) searches for "Cafe".
     */
    @Override
    public void onItemClick(View view, int position) {
        search(placeNames[position]);
    }


    /**
     * Starts a load only when no ad is ready, so repeated calls never replace a loaded ad.
     * Requires init_adds to have created interstitialAd_fb first.
     */
    void loadFacebookInterstitial() {
        if (!interstitialAd_fb.isAdLoaded()) {
            interstitialAd_fb.loadAd();
        }
    }

    private AdView adViewbanner;
    private InterstitialAd interstitialAd_fb;

    com.google.android.gms.ads.InterstitialAd googleInterstitial;

    /**
     * Runs from onCreate only after bannerLayout is set. Creates a 50-dp-high banner inside
     * bannerLayout, then the Facebook and the Google interstitials, and starts loading each. Every
     * unit id comes from Splash.addsUnits.
     */
    public void init_adds() {

        adViewbanner = new AdView(this, Splash.addsUnits.getBanner_fb(), AdSize.BANNER_HEIGHT_50);
        bannerLayout.addView(adViewbanner);

        adViewbanner.loadAd();
        adViewbanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // The container is made visible only after a banner has actually loaded.
            @Override
            public void onAdLoaded(Ad ad) {
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adViewbanner.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd_fb = new InterstitialAd(this, Splash.addsUnits.getInterstitial_id1());

        // Load a new interstitial ad
        loadFacebookInterstitial();

        // The interstitial from the Google library, which onBackPressed shows only when the
        // Facebook one is not loaded.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitial.setAdUnitId(Splash.addsUnits.getInterstitial_id2());
        requestNewInterstitial();

    }


    /**
     * super.onBackPressed is never called. The activity leaves through finish, either at once or
     * from an ad's dismiss or close callback, so a loaded ad is seen before the screen goes.
     */
    @Override
    public void onBackPressed() {

        // fb

        if( interstitialAd_fb!=null && interstitialAd_fb.isAdLoaded()){
            interstitialAd_fb.show();
            interstitialAd_fb.setAdListener(new InterstitialAdListener() {
                @Override public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                    Log.e(logTag, "Interstitial ad displayed.");
                }

                // Starts loading the next Facebook ad before the activity finishes.
                @Override public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    loadFacebookInterstitial();
                    finish();
                }

                @Override public void onError(Ad ad, AdError adError) {
                }

                @Override public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
                }

                @Override public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d(logTag, "Interstitial ad clicked!");
                }

                @Override public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d(logTag, "Interstitial ad impression logged!");
                }
            });


        }
        else {

            if( googleInterstitial !=null && googleInterstitial.isLoaded()) {

                googleInterstitial.show();

                googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });

            }else{
                // No ad is loaded, or ads were never set up, so the activity leaves without
                // showing one.
                finish();
            }
        }

    }
    /**
     * init_adds creates the banner and the Facebook interstitial together, so a non-null banner
     * means both were set up.
     */
    @Override
    protected void onDestroy() {
        if (adViewbanner != null) {
            adViewbanner.destroy();
            interstitialAd_fb.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_grid);

        recyclerView = findViewById(R.id.rvNumbers);
        // With three columns, the 47 categories fill 15 full rows and a last row of two.
        int numberOfColumns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        // These icons must stay in the same order and count as placeNames, because the adapter
        // receives the two arrays separately and pairs them by position.
        adapter = new PlacessRecyclerViewAdapter(this, placeNames, new int[]{
                R.drawable.aquarium,
                R.drawable.atm,
                R.drawable.bicycle,
                R.drawable.bookshelf,
                R.drawable.bowllingalley,
                R.drawable.busstop,
                R.drawable.cafe,
                R.drawable.cardealer,
                R.drawable.cardeliever,
                R.drawable.carwash,
                R.drawable.casino,
                R.drawable.church,
                R.drawable.clothshop,
                R.drawable.coffee,
                R.drawable.court,
                R.drawable.discjokey,
                R.drawable.doctor,
                R.drawable.fastfood,
                R.drawable.gallery,
                R.drawable.gasstation,
                R.drawable.graveyard,
                R.drawable.gym,
                R.drawable.herballiquor,
                R.drawable.hospital,
                R.drawable.jewelleryshop,
                R.drawable.jogging,
                R.drawable.laundary,
                R.drawable.lawyer,
                R.drawable.library,
                R.drawable.locksmith,
                R.drawable.lodging,
                R.drawable.mosque,
                R.drawable.motorway,
                R.drawable.movierental,
                R.drawable.parking,
                R.drawable.paintroller,
                R.drawable.petshop,
                R.drawable.pharmacy,
                R.drawable.plumber,
                R.drawable.restaurant,
                R.drawable.salon,
                R.drawable.shoeshop,
                R.drawable.subway,
                R.drawable.taxi,
                R.drawable.theater,
                R.drawable.university,
                R.drawable.zoo
                

        });
        // Sends taps to onItemClick, which maps the position back to an entry of placeNames.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);


        //add
        bannerLayout = findViewById(R.id.add_layout);

        // Ads are set up only when Splash has supplied units and its response text contains "yes".
        // Otherwise every ad field stays null.
        if(Splash.addsUnits !=null) {
            String response = Splash.addsUnits.getResponse();
            if (response != null) {
                if (response.contains("yes")) {

                    init_adds();
                }
            }
        }

    }

    // request a new interstitial.
    public void requestNewInterstitial() {



        // Skips the request while an ad is already loaded. Needs googleInterstitial, which
        // init_adds creates.
        if( !googleInterstitial.isLoaded() ) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            googleInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Builds a geo URI at 0,0 whose q parameter carries the query. Uri.encode escapes spaces and
     * punctuation, so "Bus stop" becomes q=Bus%20stop.
     */
    public void search( String query){

        try {

            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(query));

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pins the intent to the Google Maps app. If it is absent, startActivity throws, and
            // a toast says so.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        }catch (Exception e){
            Toast.makeText(this, "Google Maps could not be opened", Toast.LENGTH_SHORT).show();
        }

    }
}
