/*
 * Stand-in for Google Mobile Ads (not served by the registries this build reaches). No ad is ever
 * served: every load ends in onAdFailedToLoad with a "no fill" error, so nothing shows.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return "com.google.android.gms.ads";
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + getDomain() + " }";
    }
}
