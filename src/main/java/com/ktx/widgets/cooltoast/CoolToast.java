package com.ktx.widgets.cooltoast;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ktx.widgets.R;

/**
 * A toast in the library's own look: light text on a dark rounded box, shown at the chosen edge
 * of the screen.
 */
public class CoolToast {
    public static final int LONG = Toast.LENGTH_LONG;
    /** Look of the toast: light text on a dark box. */
    public static final int DARK = 1;
    public static final int TOP = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

    private final Context context;
    private int position = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public CoolToast(Context context) {
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Shows text for duration (Toast.LENGTH_*); DARK is the only look. */
    public void make(String text, int look, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        TextView view = new TextView(context);
        int margen = context.getResources().getDimensionPixelSize(R.dimen.ktx_margen);
        view.setPadding(2 * margen, margen, 2 * margen, margen);
        view.setBackgroundResource(R.drawable.ktx_fondo_toast);
        view.setTextColor(ContextCompat.getColor(context, R.color.ktx_texto_boton));
        view.setText(text);
        toast.setView(view);
        toast.setGravity(position, 0, 8 * margen);
        toast.show();
    }
}
