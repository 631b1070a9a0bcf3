package com.ktx.widgets.progressbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solnevel.start.AppRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class ProgressCancelButtonTest {
    private int terminados;
    private int clics;

    private static void tocar(ProgressCancelButton boton, int accion) {
        long ahora = SystemClock.uptimeMillis();
        MotionEvent evento = MotionEvent.obtain(ahora, ahora, accion, 10, 10, 0);
        boton.dispatchTouchEvent(evento);
        evento.recycle();
    }

    private static void mantener(long milisegundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    @Test
    public void onlyAFullHoldFinishesAndAShorterPressIsAClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressCancelButton boton = new ProgressCancelButton(activity);
        activity.setContentView(boton);
        boton.setProgressCancelListener(new ProgressCancelButton.ProgressCancelListener() {
            @Override
            public void onFinish() {
                terminados++;
            }

            @Override
            public void onClick() {
                clics++;
            }
        });

        tocar(boton, MotionEvent.ACTION_DOWN);
        mantener(ProgressCancelButton.HOLD_MS - 300);
        tocar(boton, MotionEvent.ACTION_UP);
        mantener(ProgressCancelButton.HOLD_MS);
        assertEquals(0, terminados);
        assertEquals(1, clics);

        // A new press starts from an empty bar.
        tocar(boton, MotionEvent.ACTION_DOWN);
        mantener(ProgressCancelButton.HOLD_MS - 300);
        assertEquals(0, terminados);
        mantener(400);
        assertEquals(1, terminados);
        tocar(boton, MotionEvent.ACTION_UP);
        assertEquals(1, clics);
    }
}
