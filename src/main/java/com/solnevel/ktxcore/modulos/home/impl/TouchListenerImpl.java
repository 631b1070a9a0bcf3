/*
 * Expands the activity's app bar when a touch gesture ends. It returns true for every event, so
 * the view it is attached to consumes all touches and skips its own touch handling.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.view.MotionEvent;
import android.view.View;

import com.solnevel.ktxcore.modulos.home.MainActivity;

public class TouchListenerImpl implements View.OnTouchListener {

    MainActivity activity;

    public TouchListenerImpl(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.getAppbar().setExpanded(true);
        }
        return true;
    }
}
