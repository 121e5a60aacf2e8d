// Stand-in for the Google Mobile Ads API (not served by any registry here): why an ad did not
// load. No ad server answered, so there is no response info.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public Object getResponseInfo() {
        return null;
    }

    @Override
    public String toString() {
        return message;
    }
}
