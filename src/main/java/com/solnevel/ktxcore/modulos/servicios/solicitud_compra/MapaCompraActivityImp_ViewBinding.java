/*
 * Binds the purchase map screen's toolbar, offline banner, cancel button, price, driver and rate
 * views into fields of MapaCompraActivityImp. It also routes clicks on the user-location icon to
 * onViewClickedUbicacion. The parent binding runs first. unbind clears this class's fields and
 * listener, then calls the parent's unbind last.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_compra;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseMapImpServiceActivity_ViewBinding;
import com.ktx.widgets.progressbutton.ProgressCancelButton;
import com.ktx.widgets.views.DriverCompraView;
import com.ktx.widgets.views.PriceView;
import com.ktx.widgets.views.RateView;

public class MapaCompraActivityImp_ViewBinding extends BaseMapImpServiceActivity_ViewBinding {
    private MapaCompraActivityImp target;

    private View ubicacionUsuarioView;

    public MapaCompraActivityImp_ViewBinding(MapaCompraActivityImp target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MapaCompraActivityImp_ViewBinding(MapaCompraActivityImp target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout change surfaces at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llSinConexion = Utils.findRequiredViewAsType(source, R.id.llSinConexion, "field 'llSinConexion'", LinearLayout.class);
        target.btnCancelarSolicitud = Utils.findRequiredViewAsType(source, R.id.btnCancelarSolicitud, "field 'btnCancelarSolicitud'", ProgressCancelButton.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
        target.driverView = Utils.findRequiredViewAsType(source, R.id.driverView, "field 'driverView'", DriverCompraView.class);
        target.rateView = Utils.findRequiredViewAsType(source, R.id.rateView, "field 'rateView'", RateView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivUbicacionUsuario, "method 'onViewClickedUbicacion'");
        // Kept only so unbind can detach the click listener.
        ubicacionUsuarioView = view;
        // The debouncing listener ignores repeat clicks that come too close together, so the
        // handler does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedUbicacion();
            }
        });
    }

    @Override
    public void unbind() {
        MapaCompraActivityImp target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llSinConexion = null;
        target.btnCancelarSolicitud = null;
        target.priceView = null;
        target.driverView = null;
        target.rateView = null;

        ubicacionUsuarioView.setOnClickListener(null);
        ubicacionUsuarioView = null;

        // The parent unbinds after this class clears its own bindings, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
