package com.telritec.mobile.common.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's location: the last one known, kept up to date while a screen asks for it.
 */
public class LocatorManager {

    private static LocationManager sLocationManager;
    private static Location sLocation;

    private static final LocationListener sLocationListener = location -> sLocation = location;

    private LocatorManager() {
    }

    /**
     * The last location known, or null (no permission, no provider, none yet). The first call
     * starts following the location, until {@link #unregisterLocationListener()}.
     */
    @SuppressLint("MissingPermission")
    public static Location getLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (sLocationManager == null) {
            sLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            for (String provider : sLocationManager.getProviders(true)) {
                Location location = sLocationManager.getLastKnownLocation(provider);
                if (location != null && (sLocation == null || location.getTime() > sLocation.getTime())) {
                    sLocation = location;
                }
                sLocationManager.requestLocationUpdates(provider, 60_000L, 100f, sLocationListener);
            }
        }
        return sLocation;
    }

    /**
     * Stops following the location (the last one known is kept).
     */
    public static void unregisterLocationListener() {
        if (sLocationManager != null) {
            sLocationManager.removeUpdates(sLocationListener);
            sLocationManager = null;
        }
    }
}
