/*
 * Keeps one process-wide LocationUtils built from the application context, so holding the instance
 * never holds on to an activity. showLocation goes through every enabled provider's last known fix
 * and keeps the newest by time. It then registers the shared listener for network-provider
 * updates, at most every 60 s or 100 m, delivered on the main looper, and each update overwrites
 * the same location field. A missing permission is caught and logged, and whatever location was
 * already held is returned. removeLocationUpdatesListener unregisters the listener.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * 手机定位：取最近一次的位置，并在有权限时持续更新
 */
public class LocationUtils {
    private static LocationUtils instance;
    private LocationManager locationManager;
    private Location location;

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            location = loc;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * 最近一次的位置，没有权限或没有位置时为 null
     */
    public Location showLocation() {
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // A fix replaces the held one only when it is newer: with times 1000 and 1500 the
                // 1500 fix is kept. While nothing is held, the first non-null fix is taken.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
                        locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            LogUtils.e("LocationUtils", "no location permission");
        }
        return location;
    }

    public void removeLocationUpdatesListener() {
        locationManager.removeUpdates(locationListener);
    }
}
