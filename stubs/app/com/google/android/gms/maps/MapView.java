/*
 * Stand-in for Google Play services maps (a renderer that needs the Play services app, which does
 * not run here): the view that shows a map. It is a plain empty view; its GoogleMap keeps the
 * camera, markers and lines.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands its map to getMapAsync callers on the main thread once onCreate has been called; after
 * onDestroy it hands out nothing more.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> esperando = new ArrayList<>();
    private boolean creada;
    boolean destruida;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
    }

    public void onCreate(Bundle savedInstanceState) {
        creada = true;
        for (OnMapReadyCallback callback : esperando) {
            entregar(callback);
        }
        esperando.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (creada) {
            entregar(callback);
        } else {
            esperando.add(callback);
        }
    }

    /**
     * Nothing to resume: the stand-in loads no tiles.
     */
    public void onResume() {
    }

    /**
     * Nothing to pause: the stand-in loads no tiles.
     */
    public void onPause() {
    }

    /**
     * Nothing to free: the stand-in keeps no tiles.
     */
    public void onLowMemory() {
    }

    public void onDestroy() {
        destruida = true;
        esperando.clear();
    }

    private void entregar(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destruida) {
                callback.onMapReady(map);
            }
        });
    }
}
