/*
 * Binds the map origin-selection screen's views to fields of its target, sends clicks on the
 * accept button and the user-location button to the target's onClick, and undoes all of this on
 * unbind. The constructor finds each view in the source tree and fails if a required id is
 * missing. It keeps the two clickable views so unbind can detach their listeners later. unbind
 * works once: it clears the target reference first, so a second call throws. The superclass binds
 * and unbinds the shared map views.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseMapActivity_ViewBinding;

public class MapaSeleccionOrigen_ViewBinding extends BaseMapActivity_ViewBinding {
  private MapaSeleccionOrigen target;

  private View fabAceptarView;

  private View ibtnUbicacionUsuarioView;

  public MapaSeleccionOrigen_ViewBinding(MapaSeleccionOrigen target) {
    // The one-argument form searches the activity's decor view, so every view in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MapaSeleccionOrigen_ViewBinding(final MapaSeleccionOrigen target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardDetalle = Utils.findRequiredViewAsType(source, R.id.cardDetalle, "field 'cardDetalle'", CardView.class);
    target.tvCallePrincipal = Utils.findRequiredViewAsType(source, R.id.tvCallePrincipal, "field 'tvCallePrincipal'", TextView.class);
    target.tvBarrioCiudad = Utils.findRequiredViewAsType(source, R.id.tvBarrioCiudad, "field 'tvBarrioCiudad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabAceptar, "field 'fabAceptar' and method 'onClick'");
    target.fabAceptar = Utils.castView(view, R.id.fabAceptar, "field 'fabAceptar'", FloatingActionButton.class);
    fabAceptarView = view;
    // Both clickable views call the same target.onClick and pass it the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnUbicacionUsuario, "field 'ibtnUbicacionUsuario' and method 'onClick'");
    target.ibtnUbicacionUsuario = Utils.castView(view, R.id.ibtnUbicacionUsuario, "field 'ibtnUbicacionUsuario'", ImageView.class);
    ibtnUbicacionUsuarioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapaSeleccionOrigen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardDetalle = null;
    target.tvCallePrincipal = null;
    target.tvBarrioCiudad = null;
    target.fabAceptar = null;
    target.ibtnUbicacionUsuario = null;
    target.ivPin = null;

    // Listeners are cleared through the views stored here, because the target's fields were
    // already set to null above.
    fabAceptarView.setOnClickListener(null);
    fabAceptarView = null;
    ibtnUbicacionUsuarioView.setOnClickListener(null);
    ibtnUbicacionUsuarioView = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
