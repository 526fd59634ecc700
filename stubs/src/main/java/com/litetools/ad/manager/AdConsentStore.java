// Stand-in for the ad service's consent store: keeps the ad-free flag it is given.
package com.litetools.ad.manager;

public class AdConsentStore {
    private static volatile boolean adFree;

    public static void setAdFree(boolean free) {
        adFree = free;
    }

    public static boolean isAdFree() {
        return adFree;
    }
}
