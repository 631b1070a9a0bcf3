/*
 * Hold-to-cancel button whose fill is driven by elapsed time. A press starts a frame loop that
 * recomputes the filled fraction from the time since the press, redraws, and posts itself again
 * about every 16 ms. onDraw paints that fraction as a rectangle behind the text. The loop ends in
 * one of two ways: the bar fills, which resets the start time and calls onFinish, or the press
 * ends (release, cancel or detach), which goes through detener. The start time also serves as the
 * "hold running" flag, so a release that comes after onFinish produces no click.
 */
package com.ktx.widgets.progressbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.ktx.widgets.R;

/**
 * Hold-to-cancel button: while it is pressed a bar fills it from left to right, and when the bar
 * is full (HOLD_MS) the listener's onFinish is called. Letting go earlier empties the bar and
 * counts as a plain click (onClick).
 */
public class ProgressCancelButton extends AppCompatButton {
    public static final long HOLD_MS = 2000;

    public interface ProgressCancelListener {
        void onFinish();

        void onClick();
    }

    private final Paint paint = new Paint();
    private ProgressCancelListener listener;
    /**
     * Uptime in ms of the current press, or -1 when no hold is running; onTouchEvent reads it to
     * tell an early release from one after the bar filled.
     */
    private long inicio = -1;
    private float progreso;

    private final Runnable avance = new Runnable() {
        @Override
        public void run() {
            // Example: 500 ms into the hold gives 500 / 2000 = 0.25, a quarter of the width; the
            // clamp keeps a late frame from going past 1.
            progreso = Math.min(1f, (SystemClock.uptimeMillis() - inicio) / (float) HOLD_MS);
            invalidate();
            if (progreso < 1f) {
                postDelayed(this, 16);
            } else {
                // Cleared before onFinish so the release that follows finds no hold running and
                // does not also call onClick.
                inicio = -1;
                if (listener != null) listener.onFinish();
            }
        }
    };

    public ProgressCancelButton(Context context) {
        this(context, null);
    }

    public ProgressCancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.ktx_cancelar_progreso));
        if (getText().length() == 0) setText(R.string.ktx_cancelar_solicitud);
        // The default colour is applied only when the XML gave no android:background, so a
        // declared background is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null)
            setBackgroundColor(ContextCompat.getColor(context, R.color.ktx_cancelar));
        setTextColor(ContextCompat.getColor(context, R.color.ktx_texto_boton));
    }

    public void setProgressCancelListener(ProgressCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                inicio = SystemClock.uptimeMillis();
                post(avance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // True only while the bar has not filled yet; it has to be read before detener
                // resets inicio.
                boolean sinTerminar = inicio >= 0;
                detener();
                // Only a lift before completion counts as a click; ACTION_CANCEL just empties the
                // bar.
                if (sinTerminar && event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return true;
        }
    }

    /** A click that did not hold the button the whole time. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) listener.onClick();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted loop so it does not keep running, or call onFinish, once the button is
        // off the window.
        detener();
        super.onDetachedFromWindow();
    }

    private void detener() {
        removeCallbacks(avance);
        inicio = -1;
        progreso = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the button's text stays on top of the bar.
        if (progreso > 0) canvas.drawRect(0, 0, getWidth() * progreso, getHeight(), paint);
        super.onDraw(canvas);
    }
}
