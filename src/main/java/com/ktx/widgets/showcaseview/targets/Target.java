package com.ktx.widgets.showcaseview.targets;

import android.graphics.Point;

/**
 * What a ShowcaseView points at: a point in window coordinates, or null when there is none.
 */
public interface Target {
    Point getPoint();
}
