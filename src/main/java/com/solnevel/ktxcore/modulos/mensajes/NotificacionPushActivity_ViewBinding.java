/*
 * Attaches NotificacionPushActivity's button and text fields to the views in its layout and routes
 * the button's click to onClick. Views are looked up by id under the given root, or under the
 * activity's decor view. A missing view or one of the wrong type fails at once. unbind releases
 * the fields and the click listener and may run only once.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class NotificacionPushActivity_ViewBinding implements Unbinder {
    private NotificacionPushActivity target;

    /**
     * Held separately so the listener can be detached after target is nulled.
     */
    private View btnAceptarView;

    public NotificacionPushActivity_ViewBinding(NotificacionPushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificacionPushActivity_ViewBinding(final NotificacionPushActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the btnAceptar field and the onClick wiring, so both refer to the
        // same view.
        view = Utils.findRequiredView(source, R.id.btnAceptar, "field 'btnAceptar' and method 'onClick'");
        target.btnAceptar = Utils.castView(view, R.id.btnAceptar, "field 'btnAceptar'", Button.class);
        btnAceptarView = view;
        // Debounced, so rapid double taps do not call onClick, and therefore finish, twice in a
        // row.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.txtNotificacion = Utils.findRequiredViewAsType(source, R.id.txtNotificacion, "field 'txtNotificacion'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificacionPushActivity target = this.target;
        // A cleared target means unbind already ran; repeating it is treated as a usage error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnAceptar = null;
        target.txtNotificacion = null;

        // Removes the listener, which holds the activity through its captured target, from the
        // view.
        btnAceptarView.setOnClickListener(null);
        btnAceptarView = null;
    }
}
