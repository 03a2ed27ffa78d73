/*
 * Lists the places stored in a string-array resource chosen by the "country" intent extra, and can
 * show an interstitial on exit. onCreate reads the extra, and loadCountryPlaces copies the
 * matching array into countryPlaces. Places_Adapter then receives that array together with the
 * country name. The RecyclerView gets this adapter directly or wrapped by FBNativeAdAdapter,
 * depending only on whether Splash.addsUnits exists. Interstitials need that object plus a
 * response containing "yes". init_adds then creates one Google and one Facebook interstitial.
 * onBackPressed tries the Google one first, then the Facebook one, and otherwise finishes at once.
 */
package com.talbedex.weather.activities_main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talbedex.weather.R;
import com.talbedex.weather.activities_main.my_Adapters.FBNativeAdAdapter;
import com.talbedex.weather.activities_main.my_Adapters.Places_Adapter;
import com.talbedex.weather.splash.Splash;

/**
 * Lists places for the country named in the "country" intent extra. Given ad units, the list is
 * wrapped in a Facebook native-ad adapter, and a back press may show an interstitial first.
 */
public class PlacesActivity extends AppCompatActivity {

    /**
     * Tag for the Log calls in the Facebook interstitial listener.
     */
    String logTag = "Hello";


    /**
     * The raw "country" extra, which is also handed on to Places_Adapter.
     */
    String country;
    RecyclerView placesRecyclerView;
    LinearLayoutManager layoutManager;
    Places_Adapter placesAdapter;
    /**
     * Place names for the selected country. It stays null if the country matches no case.
     */
    String[] countryPlaces;


    /**
     * Matches the name exactly and case-sensitively against upper-case labels. For example,
     * "SPAIN" loads R.array.spain, while "Spain" matches nothing and leaves countryPlaces
     * unchanged, since there is no default branch. A null argument makes the String switch throw
     * NullPointerException, so the caller must supply the extra.
     */
    void loadCountryPlaces(String country) {


        switch (country) {

            case "SPAIN":

                countryPlaces = getResources().getStringArray(R.array.spain);
                break;

            case "ARGENTINA":

                countryPlaces = getResources().getStringArray(R.array.argentina);
                break;

            case "MEXICO":

                countryPlaces = getResources().getStringArray(R.array.mexico);
                break;

            case "BRAZIL":

                countryPlaces = getResources().getStringArray(R.array.brazil);
                break;

            case "PERU":

                countryPlaces = getResources().getStringArray(R.array.peru);
                break;

            case "TAIWAN":

                countryPlaces = getResources().getStringArray(R.array.taiwan);
                break;

            // Labels with spaces, such as this one, must arrive with the same single space and
            // capitals.
            case "UNITED STATES":

                countryPlaces = getResources().getStringArray(R.array.united_states);
                break;

            case "COLOMBIA":

                countryPlaces = getResources().getStringArray(R.array.colombia);
                break;

            case "FRANCE":

                countryPlaces = getResources().getStringArray(R.array.france);
                break;

            case "ITALY":

                countryPlaces = getResources().getStringArray(R.array.italy);
                break;

            case "VIETNAM":

                countryPlaces = getResources().getStringArray(R.array.vietnam);
                break;

            case "THAILAND":

                countryPlaces = getResources().getStringArray(R.array.thailand);
                break;

            case "SAUDI ARABIA":

                countryPlaces = getResources().getStringArray(R.array.saudi_arabia);
                break;

            case "CZECH":

                countryPlaces = getResources().getStringArray(R.array.czech);
                break;

            case "EGYPT":

                countryPlaces = getResources().getStringArray(R.array.egypt);
                break;

            case "EQUADOR":

                countryPlaces = getResources().getStringArray(R.array.equador);
                break;

            case "INDIA":

                countryPlaces = getResources().getStringArray(R.array.india);
                break;

            case "HONG KONG":

                countryPlaces = getResources().getStringArray(R.array.hong_kong);
                break;

            case "INDONESIA":

                countryPlaces = getResources().getStringArray(R.array.indonesia);
                break;

            case "GERMANY":

                countryPlaces = getResources().getStringArray(R.array.germany);
                break;

            case "TURKEY":

                countryPlaces = getResources().getStringArray(R.array.turky);
                break;

            case "RUSSIA":

                countryPlaces = getResources().getStringArray(R.array.russia);
                break;

            case "ISRAEL":

                countryPlaces = getResources().getStringArray(R.array.israel);
                break;

            case "NETHERLANDS":

                countryPlaces = getResources().getStringArray(R.array.netherlands);
                break;

            case "MALAYSIA":

                countryPlaces = getResources().getStringArray(R.array.malaysia);
                break;
            case "ALGERIA":

                countryPlaces = getResources().getStringArray(R.array.algeria);
                break;
            case "POLAND":

                countryPlaces = getResources().getStringArray(R.array.poland);
                break;
            case "IRAQ":

                countryPlaces = getResources().getStringArray(R.array.iraq);
                break;
            case "URUGUAY":

                countryPlaces = getResources().getStringArray(R.array.uruguay);
                break;
            case "DOMINICAN REPUBLIC":

                countryPlaces = getResources().getStringArray(R.array.dominican_republic);
                break;
            case "OMAN":

                countryPlaces = getResources().getStringArray(R.array.oman);
                break;
            case "JORDAN":

                countryPlaces = getResources().getStringArray(R.array.jordan);
                break;
            case "BOLIVIA":

                countryPlaces = getResources().getStringArray(R.array.bolivia);
                break;
            case "SERBIA":

                countryPlaces = getResources().getStringArray(R.array.serbia);
                break;
            case "VENEZUELA":

                countryPlaces = getResources().getStringArray(R.array.venezuela);
                break;
            case "MOROCCO":

                countryPlaces = getResources().getStringArray(R.array.morocco);
                break;
            case "SUDAN":

                countryPlaces = getResources().getStringArray(R.array.sudan);
                break;
            case "ROMANIA":

                countryPlaces = getResources().getStringArray(R.array.romania);
                break;
            case "BELGIUM":

                countryPlaces = getResources().getStringArray(R.array.belgium);
                break;
            case "GUATEMALA":

                countryPlaces = getResources().getStringArray(R.array.guatemala);
                break;
            case "PAKISTAN":

                countryPlaces = getResources().getStringArray(R.array.pakistan);
                break;
            case "CHINA":

                countryPlaces = getResources().getStringArray(R.array.china);
                break;

        }

    }


    /**
     * Starts a load only when no ad is ready. Requires interstitialAd_fb, which init_adds creates.
     */
    void loadFacebookInterstitial() {
        if (!interstitialAd_fb.isAdLoaded()) {
            interstitialAd_fb.loadAd();
        }
    }

    private InterstitialAd interstitialAd_fb;

    com.google.android.gms.ads.InterstitialAd googleInterstitial;

    /**
     * Reached from onCreate only when ads are enabled. The Facebook interstitial takes its id from
     * getIntersitial_fb, and the Google one takes getInterstitial_id1. This pairing of unit ids
     * differs from the one in Near_byGrid.
     */
    public void init_adds() {

        interstitialAd_fb = new InterstitialAd(this, Splash.addsUnits.getIntersitial_fb());

        loadFacebookInterstitial();

        // The Google interstitial, which onBackPressed checks first.
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitial.setAdUnitId(Splash.addsUnits.getInterstitial_id1());
        requestNewInterstitial();

    }


    /**
     * Tries Google first, then Facebook. Leaving waits until the shown ad closes. With no ad
     * loaded, or ads never set up, the activity finishes at once. super.onBackPressed is not
     * called.
     */
    @Override
    public void onBackPressed() {

        if( googleInterstitial!=null && googleInterstitial.isLoaded()){

            googleInterstitial.show();
            // The close callback ends the activity once the user dismisses the Google ad.
            googleInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });

        }
        else{
            // interstitial fb
            if ( interstitialAd_fb!=null && interstitialAd_fb.isAdLoaded() ){
                interstitialAd_fb.show();
                interstitialAd_fb.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                        Log.e(logTag, "Interstitial ad displayed.");
                    }

                    // Queues the next Facebook ad, then leaves the screen.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        loadFacebookInterstitial();
                        finish();
                    }

                    // On a Facebook error, this requests a fresh Google interstitial and does not
                    // call finish.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        requestNewInterstitial();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d(logTag, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        Log.d(logTag, "Interstitial ad impression logged!");
                    }
                });
            }else{
                finish();
            }
        }



    }

    /**
     * interstitialAd_fb is null unless init_adds ran, hence the check.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd_fb != null) {
            interstitialAd_fb.destroy();
        }
        super.onDestroy();
    }

    /**
     * The order matters: loadCountryPlaces must run before Places_Adapter is built, because the
     * adapter receives countryPlaces as it stands at that moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places);

        // recycler
        //data from prev activity
        country = getIntent().getStringExtra("country");

        // loading from array strings
        loadCountryPlaces(country);

        placesRecyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size, so it can skip a full relayout.
        placesRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        placesRecyclerView.setLayoutManager(layoutManager);
        placesAdapter = new Places_Adapter(PlacesActivity.this, countryPlaces, country);

        // Without ad units from Splash the list shows placesAdapter alone. Otherwise the native-ad
        // adapter wraps placesAdapter and becomes the adapter the RecyclerView actually uses.
        if (Splash.addsUnits == null) {
            placesRecyclerView.setAdapter(placesAdapter);
        } else {
        // The wrapper is built from the native-ad unit id and the existing placesAdapter.
        FBNativeAdAdapter fbNativeAdAdapter = FBNativeAdAdapter.Builder.with
                (Splash.addsUnits.getNative_fb(), placesAdapter).build();

        placesRecyclerView.setAdapter(fbNativeAdAdapter);
        }


        // Interstitials need more than the native-ad wrapper does: addsUnits must exist and its
        // response must contain "yes". For example, a response of "no" still uses the wrapper but
        // leaves both interstitial fields null.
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



        // Skips the request while an ad is already loaded. Needs googleInterstitial from
        // init_adds, and also runs from the Facebook error callback.
        if( !googleInterstitial.isLoaded() ) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            googleInterstitial.loadAd(adRequest);
        }
    }
}
