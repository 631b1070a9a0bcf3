/*
 * Splash view built on a RelativeLayout. Only the one-argument constructor inflates the
 * activity_splash layout into itself; the constructors that take XML attributes leave it empty.
 * animateAway blocks its caller for 500 ms, hides the view, and then runs the given callback.
 */
package com.solnevel.clipp_maas.custom_splash;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.solnevel.clipp_maas.R;

public class MySplash extends RelativeLayout {


    public MySplash(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflates the layout with this view as root, so its children become children of MySplash.
        inflate(getContext(), R.layout.activity_splash, this);
    }

    public MySplash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySplash(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void animateAway(Runnable onFinish) {

        // Short pause on the calling thread before hiding the splash
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        this.setVisibility(View.GONE);
        // The callback runs synchronously on the same thread, after the view is already GONE.
        onFinish.run();
    }
}
