/*
 * Binds the views of MapaSeleccionDestino by resource id, on top of the bindings made by
 * BaseMapActivity_ViewBinding, and releases them again in unbind. The constructor fills the
 * target's card, two text views, pin image and accept button, and each lookup fails if its id is
 * absent. Taps on the accept button go through a debouncing listener to target.onClick. unbind
 * clears those fields and that listener before handing over to the parent, and a second call
 * throws.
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

public class MapaSeleccionDestino_ViewBinding extends BaseMapActivity_ViewBinding {
  private MapaSeleccionDestino target;

  private View fabAceptarView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MapaSeleccionDestino_ViewBinding(MapaSeleccionDestino target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapaSeleccionDestino_ViewBinding(final MapaSeleccionDestino target, View source) {
    super(target, source);

    this.target = target;

    target.cardDetalle = Utils.findRequiredViewAsType(source, R.id.cardDetalle, "field 'cardDetalle'", CardView.class);
    target.tvCallePrincipal = Utils.findRequiredViewAsType(source, R.id.tvCallePrincipal, "field 'tvCallePrincipal'", TextView.class);
    target.tvBarrioCiudad = Utils.findRequiredViewAsType(source, R.id.tvBarrioCiudad, "field 'tvBarrioCiudad'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabAceptar, "field 'fabAceptar' and method 'onClick'");
    target.fabAceptar = Utils.castView(view, R.id.fabAceptar, "field 'fabAceptar'", FloatingActionButton.class);
    // Kept apart from the target's field so unbind can still detach the listener after the field
    // is nulled.
    fabAceptarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapaSeleccionDestino target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    target.cardDetalle = null;
    target.tvCallePrincipal = null;
    target.tvBarrioCiudad = null;
    target.fabAceptar = null;
    target.ivPin = null;

    fabAceptarView.setOnClickListener(null);
    fabAceptarView = null;

    super.unbind();
  }
}
