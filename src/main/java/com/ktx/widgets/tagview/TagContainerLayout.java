/*
 * Container that wraps tags into rows. setTags builds one TagView per string, with its colours and
 * click handlers bound to that index; selection lives in each TagView, so positions are child
 * indexes. onMeasure and onLayout walk the children with the same rule: go along a row adding each
 * child's width plus espacio, and wrap when the next child would pass the width, unless it is
 * first in its row. Measuring adds up the row heights to size the container; layout places the
 * children with the same breaks.
 */
package com.ktx.widgets.tagview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its tags out in rows, starting a new row when a tag does not fit. A tap on a tag and a long
 * press reach the OnTagClickListener with the tag's position and text; a selectable container
 * keeps which tags are selected.
 */
public class TagContainerLayout extends ViewGroup {
    /**
     * Default palette in setColores order: background, border, text, selected background.
     */
    private static final int[] COLORES_DEFECTO = {Color.WHITE, Color.DKGRAY, Color.BLACK, Color.LTGRAY};

    /**
     * Gap in pixels between tags and between rows: 8 dp.
     */
    private final int espacio;
    private TagView.OnTagClickListener listener;
    private boolean seleccionable;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        espacio = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setIsTagViewSelectable(boolean selectable) {
        seleccionable = selectable;
    }

    /**
     * Replaces the tags. Tag i takes colors.get(i) ({background, border, text, selected
     * background}); tags past the end of the list take its last entry.
     */
    public void setTags(List<String> tags, List<int[]> colors) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            // Final copies captured by the lambdas, so each tag reports its own index and text.
            final int posicion = i;
            final String texto = tags.get(i);
            TagView tag = new TagView(getContext());
            tag.setText(texto);
            // Example: 5 tags and 2 colour arrays give tag 0 colors[0] and tags 1 to 4 colors[1];
            // a null or empty list gives every tag the defaults.
            tag.setColores(colors == null || colors.isEmpty() ? COLORES_DEFECTO : colors.get(Math.min(i, colors.size() - 1)));
            tag.setOnClickListener(v -> {
                if (listener != null) listener.onTagClick(posicion, texto);
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) listener.onTagLongClick(posicion, texto);
                // Returning true consumes the long press, so the tap handler does not also fire;
                // with no listener the press is not consumed.
                return listener != null;
            });
            addView(tag);
        }
    }

    /** Selects the tag at position, or unselects it when it was selected; only in a selectable container. */
    public void toggleSelectTagView(int position) {
        // Calls in a non-selectable container and positions out of range are ignored.
        if (!seleccionable || position < 0 || position >= getChildCount()) return;
        TagView tag = (TagView) getChildAt(position);
        tag.setSeleccionado(!tag.isSeleccionado());
    }

    public List<Integer> getSelectedTagViewPositions() {
        List<Integer> posiciones = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagView) getChildAt(i)).isSeleccionado()) posiciones.add(i);
        }
        return posiciones;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ancho = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width nothing wraps: all tags go in one row and each is measured
        // without a width limit.
        boolean sinLimite = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int alto = 0;
        int altoFila = 0;
        int anchoUsado = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View hijo = getChildAt(i);
            // AT_MOST caps a tag at the row width, so a long text cannot make it wider than the
            // container's inner width.
            hijo.measure(MeasureSpec.makeMeasureSpec(sinLimite ? 0 : ancho, sinLimite ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test keeps a too-wide tag as the first in its row, instead of leaving an
            // empty row before it.
            if (x > 0 && !sinLimite && x + hijo.getMeasuredWidth() > ancho) {
                alto += altoFila + espacio;
                x = 0;
                altoFila = 0;
            }
            x += hijo.getMeasuredWidth() + espacio;
            // Subtracting espacio drops the trailing gap. Example: tags of 100 and 60 px with an 8
            // px gap give x = 176 and a width of 168.
            anchoUsado = Math.max(anchoUsado, x - espacio);
            altoFila = Math.max(altoFila, hijo.getMeasuredHeight());
        }
        alto += altoFila + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size inside the limits of the parent's specs.
        setMeasuredDimension(resolveSize(anchoUsado + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(alto, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int limite = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int altoFila = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View hijo = getChildAt(i);
            // Same break rule as onMeasure, shifted by the padding; it uses the widths measured
            // there.
            if (x > getPaddingLeft() && x + hijo.getMeasuredWidth() > limite) {
                y += altoFila + espacio;
                x = getPaddingLeft();
                altoFila = 0;
            }
            hijo.layout(x, y, x + hijo.getMeasuredWidth(), y + hijo.getMeasuredHeight());
            x += hijo.getMeasuredWidth() + espacio;
            altoFila = Math.max(altoFila, hijo.getMeasuredHeight());
        }
    }
}
