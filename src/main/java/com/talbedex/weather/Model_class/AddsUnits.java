package com.talbedex.weather.Model_class;

/**
 * Ad unit IDs and the ads switch, filled by Splash from the app's ad settings (res/raw/adds_units.json).
 */
public class AddsUnits {

    private String banner_fb;
    private String interstitial_id1;
    private String interstitial_id2;
    private String intersitial_fb;
    private String native_fb;
    private String response;

    public String getBanner_fb() {
        return banner_fb;
    }

    public String getInterstitial_id1() {
        return interstitial_id1;
    }

    public String getInterstitial_id2() {
        return interstitial_id2;
    }

    public String getIntersitial_fb() {
        return intersitial_fb;
    }

    public String getNative_fb() {
        return native_fb;
    }

    public String getResponse() {
        return response;
    }
}
