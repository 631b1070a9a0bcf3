/*
 * Connects DetalleTaxiSeguroActivity's view fields to the views in its layout and disconnects them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. Utils.findRequiredViewAsType fails when an id is missing or the
 * view has a different type. unbind nulls every field and the stored target so the views can be
 * released, and it may be called only once.
 */
package com.solnevel.ktxcore.modulos.taxiseguro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class DetalleTaxiSeguroActivity_ViewBinding implements Unbinder {
  private DetalleTaxiSeguroActivity target;

  public DetalleTaxiSeguroActivity_ViewBinding(DetalleTaxiSeguroActivity target) {
    // The decor view is the window's root, so every id in the content layout can be reached from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public DetalleTaxiSeguroActivity_ViewBinding(DetalleTaxiSeguroActivity target, View source) {
    // Stored so that unbind can later reach the same activity's fields.
    this.target = target;

    target.tvNombreEmpresa = Utils.findRequiredViewAsType(source, R.id.tvNombreEmpresa, "field 'tvNombreEmpresa'", TextView.class);
    target.tvTelefonos = Utils.findRequiredViewAsType(source, R.id.tvTelefonos, "field 'tvTelefonos'", TextView.class);
    target.tvPlaca = Utils.findRequiredViewAsType(source, R.id.tvPlaca, "field 'tvPlaca'", TextView.class);
    target.tvRegistroMunicipal = Utils.findRequiredViewAsType(source, R.id.tvRegistroMunicipal, "field 'tvRegistroMunicipal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivVehiculo = Utils.findRequiredViewAsType(source, R.id.ivVehiculo, "field 'ivVehiculo'", ImageView.class);
    target.llDatosVehiculo = Utils.findRequiredViewAsType(source, R.id.llDatosVehiculo, "field 'llDatosVehiculo'", LinearLayout.class);
    target.tvMensaje = Utils.findRequiredViewAsType(source, R.id.tvMensaje, "field 'tvMensaje'", TextView.class);
  }

  @Override
  public void unbind() {
    DetalleTaxiSeguroActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNombreEmpresa = null;
    target.tvTelefonos = null;
    target.tvPlaca = null;
    target.tvRegistroMunicipal = null;
    target.recyclerView = null;
    target.ivVehiculo = null;
    target.llDatosVehiculo = null;
    target.tvMensaje = null;
  }
}
