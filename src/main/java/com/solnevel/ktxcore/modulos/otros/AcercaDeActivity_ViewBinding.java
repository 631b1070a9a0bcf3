/*
 * Attaches AcercaDeActivity's four view fields to the views in its layout and routes the close
 * button's click to onClick. Lookups are by id under the given root or the activity's decor view,
 * and any missing or mistyped view fails during construction. unbind nulls the fields and detaches
 * the listener, and throws if called again.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class AcercaDeActivity_ViewBinding implements Unbinder {
    private AcercaDeActivity target;

    /**
     * Kept so the button's listener can be removed on unbind.
     */
    private View btnAceptarView;

    public AcercaDeActivity_ViewBinding(AcercaDeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AcercaDeActivity_ViewBinding(final AcercaDeActivity target, View source) {
        this.target = target;

        View view;
        // The button is both a bound field and a click target, so it is looked up once and cast.
        view = Utils.findRequiredView(source, R.id.btnAceptar, "field 'btnAceptar' and method 'onClick'");
        target.btnAceptar = Utils.castView(view, R.id.btnAceptar, "field 'btnAceptar'", Button.class);
        btnAceptarView = view;
        // The debouncing listener drops taps that arrive before the previous one was handled.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The remaining views are fields only; their click handlers are set in the activity
        // itself, not here.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.txtTerminos = Utils.findRequiredViewAsType(source, R.id.txt_terminos, "field 'txtTerminos'", TextView.class);
        target.tvVerGooglePlay = Utils.findRequiredViewAsType(source, R.id.tvVerGooglePlay, "field 'tvVerGooglePlay'", TextView.class);
    }

    @Override
    public void unbind() {
        AcercaDeActivity target = this.target;
        // Second unbind calls are rejected, since target is the marker that bindings are live.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnAceptar = null;
        target.tvVersion = null;
        target.txtTerminos = null;
        target.tvVerGooglePlay = null;

        // The text views' listeners set by the activity are not touched here; only the button's is
        // removed.
        btnAceptarView.setOnClickListener(null);
        btnAceptarView = null;
    }
}
