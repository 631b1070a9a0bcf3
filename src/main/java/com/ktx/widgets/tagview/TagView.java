/*
 * Tag drawn as text in a rounded, bordered box. One GradientDrawable is the background: setColores
 * fills in its colours and border, and setSeleccionado switches its fill between the two stored
 * colours. Its state is changed through package-private methods, which TagContainerLayout calls.
 */
package com.ktx.widgets.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagContainerLayout: its text in a rounded box with a border. A selected tag takes
 * its selected background colour.
 */
public class TagView extends AppCompatTextView {

    /**
     * TagContainerLayout calls onTagClick and onTagLongClick with the tag's child index and text.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final GradientDrawable fondo = new GradientDrawable();
    private int colorFondo;
    private int colorSeleccionado;
    private boolean seleccionado;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float densidad = getResources().getDisplayMetrics().density;
        fondo.setCornerRadius(16 * densidad);
        setBackground(fondo);
        setGravity(Gravity.CENTER);
        // Padding of 12 dp on the sides and 6 dp above and below.
        setPadding((int) (12 * densidad), (int) (6 * densidad), (int) (12 * densidad), (int) (6 * densidad));
    }

    /** colores: background, border, text and selected background. */
    void setColores(int[] colores) {
        // colores needs at least four entries; colores[3] is read below.
        colorFondo = colores[0];
        // The border is 1 dp wide, in the border colour.
        fondo.setStroke((int) getResources().getDisplayMetrics().density, colores[1]);
        setTextColor(colores[2]);
        colorSeleccionado = colores[3];
        // The current selection is applied again, so changing colours does not undo it.
        fondo.setColor(seleccionado ? colorSeleccionado : colorFondo);
    }

    void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
        // Swaps the fill between the two stored colours; the border and text colour stay as they
        // are.
        fondo.setColor(seleccionado ? colorSeleccionado : colorFondo);
        invalidate();
    }

    boolean isSeleccionado() {
        return seleccionado;
    }
}
