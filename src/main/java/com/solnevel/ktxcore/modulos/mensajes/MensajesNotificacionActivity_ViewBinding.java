/*
 * Attaches MensajesNotificacionActivity's view fields to the views in its layout and wires the
 * refresh button's click to actualizarNotificaciones, then undoes both in unbind. The two-argument
 * constructor looks up each view by id under the given root and fails at once if one is absent or
 * of the wrong type. The one-argument form uses the activity's decor view as that root. The
 * binding holds the target until unbind, which can run only once.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class MensajesNotificacionActivity_ViewBinding implements Unbinder {
    private MensajesNotificacionActivity target;

    /**
     * Kept apart from the target field so unbind can still remove the click listener after the
     * activity's fields are cleared.
     */
    private View btnActualizarView;

    public MensajesNotificacionActivity_ViewBinding(MensajesNotificacionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MensajesNotificacionActivity_ViewBinding(final MensajesNotificacionActivity target, View source) {
        this.target = target;

        View view;
        target.txtCantidad = Utils.findRequiredViewAsType(source, R.id.txtCantidad, "field 'txtCantidad'", TextView.class);
        target.txtActualizar = Utils.findRequiredViewAsType(source, R.id.txtActualizar, "field 'txtActualizar'", TextView.class);
        target.lyActualizar = Utils.findRequiredViewAsType(source, R.id.lyActualizar, "field 'lyActualizar'", LinearLayout.class);
        // The button is fetched as a plain View first because the same instance serves both the
        // field cast and the click hookup.
        view = Utils.findRequiredView(source, R.id.btnActualizar, "field 'btnActualizar' and method 'actualizarNotificaciones'");
        target.btnActualizar = Utils.castView(view, R.id.btnActualizar, "field 'btnActualizar'", Button.class);
        btnActualizarView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks starts a single
        // refresh.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actualizarNotificaciones();
            }
        });
        target.progressBarCargando = Utils.findRequiredViewAsType(source, R.id.progressBarCargando, "field 'progressBarCargando'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MensajesNotificacionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw instead of nulling fields twice.
        this.target = null;

        target.txtCantidad = null;
        target.txtActualizar = null;
        target.lyActualizar = null;
        target.btnActualizar = null;
        target.progressBarCargando = null;

        btnActualizarView.setOnClickListener(null);
        btnActualizarView = null;
    }
}
