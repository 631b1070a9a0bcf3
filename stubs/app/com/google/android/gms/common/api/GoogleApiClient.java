/*
 * Stand-in for Google Play services (common): the client that connects an app to the services.
 * The Play services app does not run here: the client connects at once and never fails.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects on the main thread after connect() returns and then calls onConnected. Location
 * updates requested through it end when it disconnects.
 */
public class GoogleApiClient {

    /**
     * The location updates this client carries (stand-in's own): the caller's listener and the
     * LocationManager listener that feeds it.
     */
    public final Map<LocationListener, android.location.LocationListener> actualizaciones = new HashMap<>();
    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean conectado;
    private boolean conectando;

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.callbacks = builder.callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (conectado || conectando) {
            return;
        }
        conectando = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!conectando) {
                return;
            }
            conectando = false;
            conectado = true;
            for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                callback.onConnected(null);
            }
        });
    }

    public boolean isConnected() {
        return conectado;
    }

    public void disconnect() {
        conectando = false;
        conectado = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (android.location.LocationListener listener : actualizaciones.values()) {
            locationManager.removeUpdates(listener);
        }
        actualizaciones.clear();
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Builds a client for the given context. The failure listener is accepted but never called:
     * the stand-in always connects.
     */
    public static final class Builder {

        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
