/*
 * Binds MapaTaxiActivity's views on top of the bindings made by
 * BaseMapImpServiceActivity_ViewBinding. The constructor first lets the base class bind its views
 * from the same root. It then fills thirteen activity fields and wires one click-only view to the
 * activity's no-argument onViewClicked. unbind clears this class's fields and listener before it
 * delegates to the base unbind, which reverses the constructor's order.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseMapImpServiceActivity_ViewBinding;
import com.ktx.widgets.progressbutton.ProgressCancelButton;
import com.ktx.widgets.views.DriverView;
import com.ktx.widgets.views.RateView;
import com.ktx.widgets.views.TimeView;

public class MapaTaxiActivity_ViewBinding extends BaseMapImpServiceActivity_ViewBinding {
  /**
   * This class's own reference to the activity. It is used to reject a repeated unbind before the
   * base class is reached.
   */
  private MapaTaxiActivity target;

  private View ivUbicacionUsuarioView;

  public MapaTaxiActivity_ViewBinding(MapaTaxiActivity target) {
    // Using the decor view as the root requires the content view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MapaTaxiActivity_ViewBinding(final MapaTaxiActivity target, View source) {
    // Base bindings are made first, from the same source view, so both levels search one view
    // hierarchy.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSinConexion = Utils.findRequiredViewAsType(source, R.id.llSinConexion, "field 'llSinConexion'", LinearLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout that lacks any of these views fails here.
    target.btnCancelarSolicitud = Utils.findRequiredViewAsType(source, R.id.btnCancelarSolicitud, "field 'btnCancelarSolicitud'", ProgressCancelButton.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TimeView.class);
    target.driverView = Utils.findRequiredViewAsType(source, R.id.driverView, "field 'driverView'", DriverView.class);
    target.rateView = Utils.findRequiredViewAsType(source, R.id.rateView, "field 'rateView'", RateView.class);
    target.tvResumenCalles = Utils.findRequiredViewAsType(source, R.id.tvResumenCalles, "field 'tvResumenCalles'", TextView.class);
    target.tvResumenBarrio = Utils.findRequiredViewAsType(source, R.id.tvResumenBarrio, "field 'tvResumenBarrio'", TextView.class);
    target.tvResumenReferencia = Utils.findRequiredViewAsType(source, R.id.tvResumenReferencia, "field 'tvResumenReferencia'", TextView.class);
    target.cardResumen = Utils.findRequiredViewAsType(source, R.id.cardResumen, "field 'cardResumen'", CardView.class);
    target.ivConexionServer = Utils.findRequiredViewAsType(source, R.id.ivConexionServer, "field 'ivConexionServer'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBarToolbar = Utils.findRequiredViewAsType(source, R.id.progressBarToolbar, "field 'progressBarToolbar'", ProgressBar.class);
    // This view is bound only for its click and the activity has no field for it. The View is kept
    // in this class so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivUbicacionUsuario, "method 'onViewClicked'");
    ivUbicacionUsuarioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes no argument, so the activity cannot tell from the call which view was
        // clicked; only this one view is wired to it here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapaTaxiActivity target = this.target;
    // Throws on a second call, before the base unbind could run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llSinConexion = null;
    target.btnCancelarSolicitud = null;
    target.timeView = null;
    target.driverView = null;
    target.rateView = null;
    target.tvResumenCalles = null;
    target.tvResumenBarrio = null;
    target.tvResumenReferencia = null;
    target.cardResumen = null;
    target.ivConexionServer = null;
    target.recyclerView = null;
    target.progressBarToolbar = null;

    ivUbicacionUsuarioView.setOnClickListener(null);
    ivUbicacionUsuarioView = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
