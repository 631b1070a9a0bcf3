/*
 * Binds MapaDestino's detail card, texts, pin, search box, buttons, containers and two
 * RecyclerViews into its fields, on top of what the base map activity binding sets up. The
 * constructor lets the base class bind first and then fills the subclass fields. unbind clears the
 * subclass fields and then calls the base unbind, so both levels are released in one call. No
 * click listeners are attached at this level.
 */
package com.solnevel.ktxcore.modulos.destino;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseMapActivity_ViewBinding;

public class MapaDestino_ViewBinding extends BaseMapActivity_ViewBinding {
  /**
   * Kept apart from the base class's own reference, so this level can detect a second unbind by
   * itself.
   */
  private MapaDestino target;

  public MapaDestino_ViewBinding(MapaDestino target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapaDestino_ViewBinding(MapaDestino target, View source) {
    // Java requires super to run first; it binds the base activity's views from the same source.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view is not of the given class. A layout change therefore breaks at
    // bind time rather than later with a null.
    target.cardDetalle = Utils.findRequiredViewAsType(source, R.id.cardDetalle, "field 'cardDetalle'", CardView.class);
    target.tvCallePrincipal = Utils.findRequiredViewAsType(source, R.id.tvCallePrincipal, "field 'tvCallePrincipal'", TextView.class);
    target.tvBarrioCiudad = Utils.findRequiredViewAsType(source, R.id.tvBarrioCiudad, "field 'tvBarrioCiudad'", TextView.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
    target.editBuscador = Utils.findRequiredViewAsType(source, R.id.edit_buscador, "field 'editBuscador'", EditText.class);
    target.contFiltroBuscador = Utils.findRequiredViewAsType(source, R.id.cont_filtro_buscador, "field 'contFiltroBuscador'", LinearLayout.class);
    target.btnConfirmarDestino = Utils.findRequiredViewAsType(source, R.id.btn_confirmar_destino, "field 'btnConfirmarDestino'", Button.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_atras, "field 'btnAtras'", ImageView.class);
    target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancelar, "field 'btnCancelar'", Button.class);
    target.contIrMapa = Utils.findRequiredViewAsType(source, R.id.cont_ir_mapa, "field 'contIrMapa'", LinearLayout.class);
    target.contVerTodos = Utils.findRequiredViewAsType(source, R.id.cont_ver_todos, "field 'contVerTodos'", LinearLayout.class);
    target.recyclerFiltro = Utils.findRequiredViewAsType(source, R.id.recycler_filtro, "field 'recyclerFiltro'", RecyclerView.class);
    target.recyclerUltimos = Utils.findRequiredViewAsType(source, R.id.recycler_ultimos, "field 'recyclerUltimos'", RecyclerView.class);
    target.contVerFavoritos = Utils.findRequiredViewAsType(source, R.id.cont_ver_favoritos, "field 'contVerFavoritos'", LinearLayout.class);
    target.contVerHistorial = Utils.findRequiredViewAsType(source, R.id.cont_ver_historial, "field 'contVerHistorial'", LinearLayout.class);
    target.contUltimosRegistros = Utils.findRequiredViewAsType(source, R.id.cont_ultimos_registros, "field 'contUltimosRegistros'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapaDestino target = this.target;
    // A second call throws here, before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardDetalle = null;
    target.tvCallePrincipal = null;
    target.tvBarrioCiudad = null;
    target.ivPin = null;
    target.editBuscador = null;
    target.contFiltroBuscador = null;
    target.btnConfirmarDestino = null;
    target.btnAtras = null;
    target.btnCancelar = null;
    target.contIrMapa = null;
    target.contVerTodos = null;
    target.recyclerFiltro = null;
    target.recyclerUltimos = null;
    target.contVerFavoritos = null;
    target.contVerHistorial = null;
    target.contUltimosRegistros = null;

    // Runs last, so the subclass fields are cleared before the base class releases its own views.
    super.unbind();
  }
}
