package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ktx.widgets.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the ride screens' cards: a vertical card that shows and hides. A card with an extra part
 * hides or shows it on a tap on its header; its ResizeListener hears before such a change
 * (onResiseStart) and, once laid out, the state the card is in (onResise: EXPANDIDO or
 * CONTRAIDO), which it also hears each time the card is shown.
 */
public class BaseView extends LinearLayout {
    public static final int CONTRAIDO = 0;
    public static final int EXPANDIDO = 1;

    public interface ResizeListener {
        void onResise(int state);

        void onResiseStart();
    }

    private ResizeListener resizeListener;
    private View parteExtra;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) setBackgroundColor(ContextCompat.getColor(context, R.color.ktx_fondo));
        int margen = getResources().getDimensionPixelSize(R.dimen.ktx_margen);
        if (getPaddingTop() == 0 && getPaddingLeft() == 0) setPadding(margen, margen, margen, margen);
    }

    protected void inflar(int layout) {
        LayoutInflater.from(getContext()).inflate(layout, this, true);
    }

    /** A tap on cabecera hides or shows extra. */
    protected void setParteExtra(View cabecera, View extra) {
        parteExtra = extra;
        cabecera.setOnClickListener(v -> {
            if (resizeListener != null) resizeListener.onResiseStart();
            parteExtra.setVisibility(parteExtra.getVisibility() == VISIBLE ? GONE : VISIBLE);
            avisarTamano();
        });
    }

    public void setResizeListener(ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    public void show() {
        setVisibility(VISIBLE);
        avisarTamano();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    private void avisarTamano() {
        post(() -> {
            if (resizeListener != null) {
                resizeListener.onResise(parteExtra == null || parteExtra.getVisibility() == VISIBLE ? EXPANDIDO : CONTRAIDO);
            }
        });
    }

    /** Loads the image at url into destino when the application has set up the image loader. */
    static void cargarImagen(String url, ImageView destino) {
        if (url != null && ImageLoader.getInstance().isInited()) ImageLoader.getInstance().displayImage(url, destino);
    }
}
