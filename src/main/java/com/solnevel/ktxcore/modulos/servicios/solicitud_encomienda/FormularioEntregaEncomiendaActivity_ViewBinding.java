/*
 * Binds the delivery-request form activity's view fields to views found by id and sends clicks on
 * four controls to the activity's one onClick method. The constructor searches the source view, by
 * default the window's decor view, assigns each match to a field on the target, and attaches a
 * debounced listener to each clickable view. It keeps those four clickable views in its own fields
 * so that unbind can detach their listeners later. unbind nulls every bound field and listener,
 * and may run once per instance; a second call throws IllegalStateException.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;

public class FormularioEntregaEncomiendaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and later calls use that null
   * to detect that the bindings were already released.
   */
  private FormularioEntregaEncomiendaActivity target;

  /**
   * The activity gets no field for the four clickable views, so they are held here only so unbind
   * can remove their listeners.
   */
  private View decrementarPropinaView;

  private View incrementarPropinaView;

  private View mapaDestinoView;

  private View solicitarEncomiendaView;

  public FormularioEntregaEncomiendaActivity_ViewBinding(
      FormularioEntregaEncomiendaActivity target) {
    // The lookups start from the decor view, so the activity's content view must already hold
    // every required id when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FormularioEntregaEncomiendaActivity_ViewBinding(final FormularioEntregaEncomiendaActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that error message.
    target.tvPanelDireccion = Utils.findRequiredViewAsType(source, R.id.tvPanelDireccion, "field 'tvPanelDireccion'", TextView.class);
    target.txtCallePrincipal = Utils.findRequiredViewAsType(source, R.id.txtCallePrincipal, "field 'txtCallePrincipal'", TextInputEditText.class);
    target.tilCallePrincipal = Utils.findRequiredViewAsType(source, R.id.tilCallePrincipal, "field 'tilCallePrincipal'", TextInputLayout.class);
    target.txtCalleSecundaria = Utils.findRequiredViewAsType(source, R.id.txtCalleSecundaria, "field 'txtCalleSecundaria'", TextInputEditText.class);
    target.tilCalleSecundaria = Utils.findRequiredViewAsType(source, R.id.tilCalleSecundaria, "field 'tilCalleSecundaria'", TextInputLayout.class);
    target.txtBarrio = Utils.findRequiredViewAsType(source, R.id.txtBarrio, "field 'txtBarrio'", TextInputEditText.class);
    target.tilBarrio = Utils.findRequiredViewAsType(source, R.id.tilBarrio, "field 'tilBarrio'", TextInputLayout.class);
    target.txtReferencia = Utils.findRequiredViewAsType(source, R.id.txtReferencia, "field 'txtReferencia'", TextInputEditText.class);
    target.tilReferencia = Utils.findRequiredViewAsType(source, R.id.tilReferencia, "field 'tilReferencia'", TextInputLayout.class);
    target.tvPanelExtra = Utils.findRequiredViewAsType(source, R.id.tvPanelExtra, "field 'tvPanelExtra'", TextView.class);
    target.tvPropina = Utils.findRequiredViewAsType(source, R.id.tvPropina, "field 'tvPropina'", TextView.class);
    target.txtPropina = Utils.findRequiredViewAsType(source, R.id.txtPropina, "field 'txtPropina'", TextView.class);
    target.llDestino = Utils.findRequiredViewAsType(source, R.id.llDestino, "field 'llDestino'", LinearLayout.class);
    // The local view is reused for each of the four buttons, and each one is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnDecrementarPropina, "method 'onClick'");
    decrementarPropinaView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // debounced click has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four controls call the same target.onClick, so that method has to tell them apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIncrementarPropina, "method 'onClick'");
    incrementarPropinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMapaDestino, "method 'onClick'");
    mapaDestinoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSolicitarEncomienda, "method 'onClick'");
    solicitarEncomiendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FormularioEntregaEncomiendaActivity target = this.target;
    // A second unbind fails here and does not silently null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so any later call hits the guard above even
    // if something below throws.
    this.target = null;

    target.tvPanelDireccion = null;
    target.txtCallePrincipal = null;
    target.tilCallePrincipal = null;
    target.txtCalleSecundaria = null;
    target.tilCalleSecundaria = null;
    target.txtBarrio = null;
    target.tilBarrio = null;
    target.txtReferencia = null;
    target.tilReferencia = null;
    target.tvPanelExtra = null;
    target.tvPropina = null;
    target.txtPropina = null;
    target.llDestino = null;

    // Removing each listener drops the anonymous listener that still refers to the activity, so
    // the views no longer reach it.
    decrementarPropinaView.setOnClickListener(null);
    decrementarPropinaView = null;
    incrementarPropinaView.setOnClickListener(null);
    incrementarPropinaView = null;
    mapaDestinoView.setOnClickListener(null);
    mapaDestinoView = null;
    solicitarEncomiendaView.setOnClickListener(null);
    solicitarEncomiendaView = null;
  }
}
