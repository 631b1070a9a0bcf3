/*
 * Stand-in for net.cachapa.expandablelayout.ExpandableLayout (a layout library that no registry
 * serves): a frame that expands to its content's height and collapses to nothing.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Starts collapsed. Its height is the content's height times the expansion (0 to 1), which
 * animates over 300 ms or jumps; fully collapsed, it is GONE.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURACION = 300;

    private float expansion;
    private boolean expandido;
    private ValueAnimator animador;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return expandido;
    }

    public void toggle(boolean animate) {
        if (expandido) {
            collapse(animate);
        } else {
            expand(animate);
        }
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    private void setExpanded(boolean expandir, boolean animate) {
        expandido = expandir;
        if (animador != null) {
            animador.cancel();
            animador = null;
        }
        float destino = expandir ? 1 : 0;
        if (!animate || expansion == destino) {
            setExpansion(destino);
            return;
        }
        animador = ValueAnimator.ofFloat(expansion, destino);
        animador.setDuration(DURACION);
        animador.addUpdateListener(animacion -> setExpansion((float) animacion.getAnimatedValue()));
        animador.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0 ? View.GONE : View.VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
