package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ktx.widgets.R;

/**
 * Card shown while a request waits for a driver: a title, the time left and a bar of it (180
 * steps, one per second of the wait).
 */
public class ProgressTimeView extends BaseView {
    private final TextView tvTitulo;
    private final TextView tvTiempo;
    private final ProgressBar barra;

    public ProgressTimeView(Context context) {
        this(context, null);
    }

    public ProgressTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflar(R.layout.ktx_view_progress_time);
        tvTitulo = findViewById(R.id.ktx_progress_titulo);
        tvTiempo = findViewById(R.id.ktx_progress_tiempo);
        barra = findViewById(R.id.ktx_progress_barra);
    }

    public void setTitulo(String titulo) {
        tvTitulo.setText(titulo);
    }

    public void setTiempo(String tiempo) {
        tvTiempo.setText(tiempo);
    }

    public void setProgress(int progress) {
        barra.setProgress(progress);
    }

    /** Id of the view with the time left. */
    public int getIdTvTiempo() {
        return R.id.ktx_progress_tiempo;
    }
}
