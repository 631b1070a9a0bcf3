/*
 * Wraps device location for callers through a listener. A constructor seeds lastLocation from the
 * last known provider fix. If Google Play services is available, it builds a GoogleApiClient, a
 * high-accuracy LocationRequest and a settings request built from it, then connects. onConnected
 * then calls startLocationUpdates, which registers this object with the fused location API. Each
 * update is stored and forwarded to the LocationListener. When the GPS provider is off,
 * verificarGpsDisable either runs an asynchronous settings check, whose onResult starts updates or
 * hands the Status to the listener, or calls onGpsDisable directly. stopLocationUpdates and onstop
 * undo the registration and the connection.
 */
package com.solnevel.ktxcore.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class Gps implements com.google.android.gms.location.LocationListener, ResultCallback<LocationSettingsResult>,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static final int REQUEST_CHECK_SETTINGS = 1;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    /**
     * Half the normal interval: 2000 / 2 = 1000 ms, the shortest gap at which fused updates are
     * accepted.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private Context context;
    private LocationListener locationListener;
    private LocationManager locationManager;
    private LocationRequest mLocationRequest;
    /**
     * Seeded by the constructors from the last known provider fix, then replaced by every fused
     * update in onLocationChanged.
     */
    private Location lastLocation;

    private GoogleApiClient mGoogleApiClient;
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * All fields stay null here; getLastLocation(Context) sets context and locationManager itself,
     * so it works on an instance built this way.
     */
    public Gps(){
    }

    public Gps(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough to read the cached fixes.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                this.lastLocation = location;
            }
            // The network fix is read after the GPS fix, so when both exist the network one wins;
            // when only GPS has a fix, that one is kept.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                this.lastLocation = location;
            }
        }

        // Any status other than SUCCESS skips building the client, so start and the fused
        // callbacks stay inactive.
        int estado = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (estado != ConnectionResult.SUCCESS) {
            if (locationListener != null) {
                locationListener.onGooglePlayServicesDisable(estado);
            }
        } else {
            // Order matters: the settings request wraps mLocationRequest, so createLocationRequest
            // must run before buildLocationSettingsRequest; start only requests the connection,
            // and updates begin later in onConnected.
            buildGoogleApiClient();
            createLocationRequest();
            buildLocationSettingsRequest();
            start();

            // Without fine permission the GPS settings check is skipped, although the client
            // connection was already requested above.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            verificarGpsDisable();
        }

    }

    /**
     * Returns the GPS fix if cached, else the network fix, else a fresh Location, so the result is
     * never null.
     */
    public Location getLastLocation(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither permission granted, a fresh Location is returned instead of null.
            return new Location("");
        }
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            return location;
        }
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            return location;
        }
        return new Location("");
    }

    /**
     * Callbacks through which this class reports fixes, GPS provider state and Play services
     * availability to its owner.
     */
    public interface LocationListener {
        void onLocationChange(Location location);

        void onGpsDisable();

        void onGpsEnableSuccess();

        /**
         * Receives the RESOLUTION_REQUIRED status from the settings check, so the caller can
         * decide how to resolve it.
         */
        void onGpsDisableNewApi(Status status);

        /**
         * Receives the non-success code returned by isGooglePlayServicesAvailable.
         */
        void onGooglePlayServicesDisable(int estato);
    }

    /**
     * The listener must be non-null: the Play services failure branch and verificarGpsDisable
     * before Lollipop call it without a null check.
     */
    public Gps(Context context, LocationListener locationListener) {
        this.context = context;
        this.locationListener = locationListener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        int estado = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (estado != ConnectionResult.SUCCESS) {
            locationListener.onGooglePlayServicesDisable(estado);
        } else {
            buildGoogleApiClient();
            createLocationRequest();
            buildLocationSettingsRequest();
            start();

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Unlike the single-argument constructor, only the GPS provider's cached fix is used
            // here, and only with fine permission.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                this.lastLocation = location;
            }
            verificarGpsDisable();
        }

    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Returns true only when the GPS provider is enabled. When it is disabled, it returns false
     * and either starts the asynchronous settings check (API 21 and up) or calls onGpsDisable.
     */
    public boolean verificarGpsDisable() {
        boolean isDisable = false;
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkLocationSettings();
            } else {
                locationListener.onGpsDisable();
            }
        } else {
            isDisable = true;
        }
        return isDisable;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Depends on mLocationRequest, so the request must already exist when this runs.
        builder.addLocationRequest(mLocationRequest).setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    private synchronized void buildGoogleApiClient() {
        // Registers this object for both connection success and failure callbacks; context must
        // already be set.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void checkLocationSettings() {
        // Does nothing when Play services was unavailable; otherwise the outcome arrives later in
        // onResult.
        if (mGoogleApiClient != null) {
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
            result.setResultCallback(this);
        }
    }

    public void start() {
        // After connect succeeds, onConnected registers location updates, so calling start after
        // onstop resumes them.
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void stopLocationUpdates() {
        if (mGoogleApiClient != null) {
            // Updates are removed only while connected; removal is skipped on a disconnected
            // client.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }
    }

    public void onstop() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Runs on every successful connection, including reconnects through start.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored before forwarding, so getLastLocation returns it even when no listener
        // is set.
        lastLocation = location;
        if (locationListener != null) {
            locationListener.onLocationChange(location);
        }
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        final Status status = result.getStatus();
        // Only SUCCESS and RESOLUTION_REQUIRED are handled; any other status code produces no
        // callback.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // Settings now satisfy the request, so updates are requested again before the
                // listener is told.
                startLocationUpdates();
                if (locationListener != null) {
                    locationListener.onGpsEnableSuccess();
                }
                break;

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // the caller decides how to ask the user to enable location
                if (locationListener != null) {
                    locationListener.onGpsDisableNewApi(status);
                }
                break;
        }
    }

    @SuppressWarnings({"MissingPermission"})
    private void startLocationUpdates() {
        if (mGoogleApiClient != null) {
            // Returns silently when neither permission is granted; requesting fused updates
            // without one would throw a SecurityException.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }

    }
}
