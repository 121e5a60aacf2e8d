// Stand-in for the Google Mobile Ads AdMob adapter (not served by any registry here): only its
// class is used, as the key of network extras in an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
