/*
 * Finds a view's centre in window coordinates; returns null when the view is absent or not
 * VISIBLE, and ShowcaseView then draws no hole.
 */
package com.ktx.widgets.showcaseview.targets;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

/**
 * Points a ShowcaseView at the centre of a view.
 */
public class ViewTarget implements Target {
    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public ViewTarget(int viewId, Activity activity) {
        this(activity.findViewById(viewId));
    }

    @Override
    public Point getPoint() {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        int[] posicion = new int[2];
        view.getLocationInWindow(posicion);
        // Example: a view at (100, 400) of size 80 × 40 gives (140, 420).
        return new Point(posicion[0] + view.getWidth() / 2, posicion[1] + view.getHeight() / 2);
    }
}
