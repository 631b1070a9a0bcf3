/*
 * Keeps the map's bottom margin matched to the rating panel while it is open, and to the driver
 * panel when it closes or starts resizing. The Google map view is used when present, otherwise the
 * other map view. Opening waits briefly on a background thread before measuring, then applies the
 * margin on the UI thread.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import android.view.View;
import android.view.ViewGroup;

import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.ktx.widgets.views.BaseView;

public class ResizeRateViewImpl implements BaseView.ResizeListener {
    MapaTaxiActivity activity;

    public ResizeRateViewImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResise(int state) {
        if (state == 1) {
            // The 100 ms pause lets the rating panel lay out so getHeight returns its new size.
            // The views are then changed through runOnUiThread, because Android only allows view
            // changes on the UI thread.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged, and the margin is still applied.
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.getMapViewGoogle() != null) {
                                setMargiButtom(activity.getMapViewGoogle(), activity.getRateView().getHeight());
                            } else {
                                setMargiButtom(activity.getMapView(), activity.getRateView().getHeight());
                            }
                        }
                    });
                }
            });

            t.start();

        } else {

            // Any state other than 1 restores the margin to the driver panel's full height.
            if (activity.getMapViewGoogle() != null) {
                setMargiButtom(activity.getMapViewGoogle(), activity.getDriverView().getHeight());
            } else {
                setMargiButtom(activity.getMapView(), activity.getDriverView().getHeight());
            }
        }
    }

    @Override
    public void onResiseStart() {
        if (activity.getMapViewGoogle() != null) {
            setMargiButtom(activity.getMapViewGoogle(), activity.getDriverView().getHeight());
        } else {
            setMargiButtom(activity.getMapView(), activity.getDriverView().getHeight());
        }
    }

    /**
     * Replaces only the bottom margin and keeps the other three; the view's layout params must be
     * margin params or the cast fails.
     */
    public void setMargiButtom(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin);
        view.setLayoutParams(params);
    }
}
