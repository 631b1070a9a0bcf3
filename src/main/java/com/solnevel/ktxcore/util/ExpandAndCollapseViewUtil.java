package com.solnevel.ktxcore.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Opens a view to its own height (the layout's, or its content's when the layout wraps it) and
 * closes it to nothing and GONE, animating its height over the given milliseconds. A new call
 * stops the one still running on the same view.
 */
public class ExpandAndCollapseViewUtil {

    private static final Map<View, ValueAnimator> animaciones = new WeakHashMap<>();
    private static final Map<View, Integer> alturasLayout = new WeakHashMap<>();

    public static void expand(View view, int duracion) {
        int alturaLayout = alturaLayout(view);
        int altura = alturaLayout;
        if (altura < 0) {
            int anchoPadre = ((View) view.getParent()).getWidth();
            view.measure(View.MeasureSpec.makeMeasureSpec(anchoPadre, anchoPadre > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            altura = view.getMeasuredHeight();
        }
        animar(view, alturaVisible(view), altura, duracion, View.VISIBLE);
    }

    public static void collapse(View view, int duracion) {
        alturaLayout(view);
        animar(view, alturaVisible(view), 0, duracion, View.GONE);
    }

    private static int alturaVisible(View view) {
        return view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;
    }

    /**
     * The height the layout gives the view, read before the first animation changes it.
     */
    private static int alturaLayout(View view) {
        Integer altura = alturasLayout.get(view);
        if (altura == null) {
            altura = view.getLayoutParams().height;
            alturasLayout.put(view, altura);
        }
        return altura;
    }

    private static void animar(final View view, int desde, int hasta, int duracion, final int visibilidadFinal) {
        ValueAnimator anterior = animaciones.remove(view);
        if (anterior != null) {
            anterior.cancel();
        }
        view.getLayoutParams().height = desde;
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
        final ValueAnimator animator = ValueAnimator.ofInt(desde, hasta);
        animator.setDuration(duracion);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A stopped animation leaves the view to the call that stopped it.
                if (animaciones.get(view) != animator) {
                    return;
                }
                animaciones.remove(view);
                view.getLayoutParams().height = alturasLayout.get(view);
                view.setVisibility(visibilidadFinal);
                view.requestLayout();
            }
        });
        animaciones.put(view, animator);
        animator.start();
    }
}
