/*
 * Connects the seven Switch fields of PreferenciaActivity to their views by id, and later clears
 * them. ButterKnife.bind(activity) creates it through the one-argument constructor.
 * findRequiredViewAsType throws if an id is missing from the layout or is not a Switch, so the
 * layout must contain all seven.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class PreferenciaActivity_ViewBinding implements Unbinder {
    private PreferenciaActivity target;

    public PreferenciaActivity_ViewBinding(PreferenciaActivity target) {
        // Uses the window's decor view as the search root, so bind must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PreferenciaActivity_ViewBinding(PreferenciaActivity target, View source) {
        this.target = target;

        target.swAyuda = Utils.findRequiredViewAsType(source, R.id.swAyuda, "field 'swAyuda'", Switch.class);
        target.swMapaNormal = Utils.findRequiredViewAsType(source, R.id.swMapaNormal, "field 'swMapaNormal'", Switch.class);
        target.swMapaNocturno = Utils.findRequiredViewAsType(source, R.id.swMapaNocturno, "field 'swMapaNocturno'", Switch.class);
        target.swMapaAutomatico = Utils.findRequiredViewAsType(source, R.id.swMapaAutomatico, "field 'swMapaAutomatico'", Switch.class);
        target.swAutoaceptado = Utils.findRequiredViewAsType(source, R.id.swAutoaceptado, "field 'swAutoaceptado'", Switch.class);
        target.swOsm = Utils.findRequiredViewAsType(source, R.id.swOsm, "field 'swOsm'", Switch.class);
        target.swFavoritosMapa = Utils.findRequiredViewAsType(source, R.id.swFavoritosMapa, "field 'swFavoritosMapa'", Switch.class);
    }

    @Override
    public void unbind() {
        PreferenciaActivity target = this.target;
        // A second unbind fails fast instead of silently clearing a detached target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its target first, then nulls each field, so the activity no longer
        // holds the views.
        this.target = null;

        target.swAyuda = null;
        target.swMapaNormal = null;
        target.swMapaNocturno = null;
        target.swMapaAutomatico = null;
        target.swAutoaceptado = null;
        target.swOsm = null;
        target.swFavoritosMapa = null;
    }
}
