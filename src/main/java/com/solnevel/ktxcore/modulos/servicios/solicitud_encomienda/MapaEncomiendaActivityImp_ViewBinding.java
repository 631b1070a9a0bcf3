/*
 * Binds the map-based parcel-tracking screen: the base class's binding runs first on the same
 * source view, and then this class binds its toolbar, offline panel, cancel button, time, price,
 * driver and rating widgets. A debounced click on the user-location icon calls
 * onViewClickedUbicacion. unbind reverses this order: it clears this class's fields and listener
 * first and calls super.unbind last.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseMapImpServiceActivity_ViewBinding;
import com.ktx.widgets.progressbutton.ProgressCancelButton;
import com.ktx.widgets.views.DriverEncomiendaView;
import com.ktx.widgets.views.PriceView;
import com.ktx.widgets.views.RateView;
import com.ktx.widgets.views.TimeView;

public class MapaEncomiendaActivityImp_ViewBinding extends BaseMapImpServiceActivity_ViewBinding {
  /**
   * This field is separate from any reference the base binding keeps, and this class clears it in
   * its own unbind.
   */
  private MapaEncomiendaActivityImp target;

  private View ubicacionUsuarioView;

  public MapaEncomiendaActivityImp_ViewBinding(MapaEncomiendaActivityImp target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapaEncomiendaActivityImp_ViewBinding(final MapaEncomiendaActivityImp target, View source) {
    // The base binding must finish first so its fields are set before this subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSinConexion = Utils.findRequiredViewAsType(source, R.id.llSinConexion, "field 'llSinConexion'", LinearLayout.class);
    target.btnCancelarSolicitud = Utils.findRequiredViewAsType(source, R.id.btnCancelarSolicitud, "field 'btnCancelarSolicitud'", ProgressCancelButton.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TimeView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.priceView, "field 'priceView'", PriceView.class);
    target.driverView = Utils.findRequiredViewAsType(source, R.id.driverView, "field 'driverView'", DriverEncomiendaView.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.rateView, "field 'rateView'", RateView.class);
    // The text names the handler method, and it appears in the error if the icon is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ivUbicacionUsuario, "method 'onViewClickedUbicacion'");
    ubicacionUsuarioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view, because only one control is routed to it.
        target.onViewClickedUbicacion();
      }
    });
  }

  @Override
  public void unbind() {
    MapaEncomiendaActivityImp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llSinConexion = null;
    target.btnCancelarSolicitud = null;
    target.timeView = null;
    target.priceView = null;
    target.driverView = null;
    target.rateView = null;

    // The listener is removed so the detached icon no longer holds the activity through the
    // anonymous listener.
    ubicacionUsuarioView.setOnClickListener(null);
    ubicacionUsuarioView = null;

    // The base bindings are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
