/*
 * Keeps the map's bottom margin matched to the driver panel as it expands and collapses, so the
 * panel does not cover the map. The Google map view is adjusted when present, otherwise the other
 * map view.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.views_impl;

import android.view.View;
import android.view.ViewGroup;

import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.ktx.widgets.views.BaseView;

public class ResizeDriverViewImpl implements BaseView.ResizeListener {
    MapaTaxiActivity activity;

    public ResizeDriverViewImpl(MapaTaxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResise(int state) {
        if (activity.getMapViewGoogle() != null) {
            // State 1 uses the panel's full current height and any other state its minimum height.
            // For example, a 400 px panel with a 120 px minimum gives a 400 px margin for state 1
            // and 120 otherwise.
            if (state == 1) {
                setMargiButtom(activity.getMapViewGoogle(), activity.getDriverView().getHeight());
            } else {
                setMargiButtom(activity.getMapViewGoogle(), activity.getDriverView().getMinHeigth());
            }
        } else {
            if (state == 1) {
                setMargiButtom(activity.getMapView(), activity.getDriverView().getHeight());
            } else {
                setMargiButtom(activity.getMapView(), activity.getDriverView().getMinHeigth());
            }
        }
    }

    @Override
    public void onResiseStart() {
        // Drops the margin to the panel's minimum as soon as a resize begins, and onResise then
        // sets the final value.
        if (activity.getMapViewGoogle() != null) {
            setMargiButtom(activity.getMapViewGoogle(), activity.getDriverView().getMinHeigth());
        } else {
            setMargiButtom(activity.getMapView(), activity.getDriverView().getMinHeigth());
        }
    }

    /**
     * Replaces only the bottom margin and keeps the other three. The cast requires the view's
     * parent to give it margin layout params, and setLayoutParams applies the change.
     */
    public void setMargiButtom(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin);
        view.setLayoutParams(params);
    }

}
