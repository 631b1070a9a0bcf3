/*
 * Stand-in for Google Play services (location): how often and how precisely positions are wanted.
 */
package com.google.android.gms.location;

/**
 * Interval and priority of a location request. High accuracy uses the GPS and network providers,
 * any other priority the network provider only.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000;
    long fastestInterval = 600000;
    int priority = 102;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
