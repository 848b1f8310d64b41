/*
 * Stand-in for Google Mobile Ads (not served by the registries this build reaches). No ad is ever
 * served: every load ends in onAdFailedToLoad with a "no fill" error, so nothing shows.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
