/*
 * Stand-in for Google Play services (location): the location settings an app needs.
 */
package com.google.android.gms.location;

/**
 * What the app needs; the stand-in's check asks for the GPS provider whatever is added.
 */
public final class LocationSettingsRequest {

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
