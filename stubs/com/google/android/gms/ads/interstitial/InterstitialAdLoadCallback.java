/*
 * Stand-in for Google Mobile Ads (not served by the registries this build reaches). No ad is ever
 * served: every load ends in onAdFailedToLoad with a "no fill" error, so nothing shows.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
