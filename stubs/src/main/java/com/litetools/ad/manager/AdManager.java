// Stand-in for the ad service's manager: loads and shows no ads.
package com.litetools.ad.manager;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void preloadAds() {
    }

    public void onPageLoaded() {
    }

    public void onContentLoaded() {
    }

    public void onUserAction() {
    }

    public void showInterstitialAd() {
    }
}
