/*
 * Connects the profile screen's views to fields of a PerfilActivity and routes their clicks to its
 * onClick or onViewClicked methods. The constructor looks up each view in a source view tree,
 * stores the typed fields on the activity and attaches debounced listeners. The binder keeps its
 * own reference to each clickable view, so unbind can later detach every listener. unbind then
 * clears those fields and references, and it may run only once.
 */
package com.solnevel.ktxcore.modulos.cuenta.perfil;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.solnevel.ktxcore.R;

public class PerfilActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks a binder that has already been released.
   */
  private PerfilActivity target;

  /**
   * The clickable-view references let unbind remove listeners, including from views that have no
   * activity field at all.
   */
  private View viewIvRegistro;

  private View viewCardEditarPin;

  private View viewIvEditarCorreo;

  private View viewBtnGuardarClave;

  private View viewBtnGuardarCambios;

  private View viewCardEditarClave;

  private View viewCardCerrarSesion;

  private View viewIvEditarCelular;

  public PerfilActivity_ViewBinding(PerfilActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PerfilActivity_ViewBinding(final PerfilActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler because this one view serves as both;
    // it is the text the lookup uses when reporting a missing id.
    view = Utils.findRequiredView(source, R.id.ivRegistro, "field 'ivRegistro' and method 'onClick'");
    target.ivRegistro = Utils.castView(view, R.id.ivRegistro, "field 'ivRegistro'", CircularImageView.class);
    viewIvRegistro = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs its
    // re-enable post, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so each is found and cast in a single call and needs no binder
    // reference.
    target.txtNombres = Utils.findRequiredViewAsType(source, R.id.txtNombres, "field 'txtNombres'", AutoCompleteTextView.class);
    target.txtApellidos = Utils.findRequiredViewAsType(source, R.id.txtApellidos, "field 'txtApellidos'", AutoCompleteTextView.class);
    target.txtCorreo = Utils.findRequiredViewAsType(source, R.id.txtCorreo, "field 'txtCorreo'", AutoCompleteTextView.class);
    target.txtCelular = Utils.findRequiredViewAsType(source, R.id.txtCelular, "field 'txtCelular'", AutoCompleteTextView.class);
    target.txtCedula = Utils.findRequiredViewAsType(source, R.id.txtCedula, "field 'txtCedula'", AutoCompleteTextView.class);
    target.txtClave = Utils.findRequiredViewAsType(source, R.id.txtClave, "field 'txtClave'", EditText.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", TextView.class);
    target.tilCedulaPasaporte = Utils.findRequiredViewAsType(source, R.id.tilCedulaPasaporte, "field 'tilCedulaPasaporte'", TextInputLayout.class);
    target.swIdentificacion = Utils.findRequiredViewAsType(source, R.id.swIdentificacion, "field 'swIdentificacion'", Switch.class);
    // The PIN card and email icon go to onViewClicked, unlike ivRegistro and the save buttons,
    // which go to onClick.
    view = Utils.findRequiredView(source, R.id.cardEditarPin, "field 'cardEditarPin' and method 'onViewClicked'");
    target.cardEditarPin = Utils.castView(view, R.id.cardEditarPin, "field 'cardEditarPin'", CardView.class);
    viewCardEditarPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditarCorreo, "field 'ivEditarCorreo' and method 'onViewClicked'");
    target.ivEditarCorreo = Utils.castView(view, R.id.ivEditarCorreo, "field 'ivEditarCorreo'", ImageView.class);
    viewIvEditarCorreo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only: the save-password button has no activity field, so viewBtnGuardarClave is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.btnGuardarClave, "method 'onClick'");
    viewBtnGuardarClave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuardarCambios, "method 'onClick'");
    viewBtnGuardarCambios = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardEditarClave, "method 'onViewClicked'");
    viewCardEditarClave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardCerrarSesion, "method 'onViewClicked'");
    viewCardCerrarSesion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditarCelular, "method 'onViewClicked'");
    viewIvEditarCelular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfilActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on references that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views declared as activity fields are cleared; views bound for a listener alone are
    // handled below.
    target.ivRegistro = null;
    target.txtNombres = null;
    target.txtApellidos = null;
    target.txtCorreo = null;
    target.txtCelular = null;
    target.txtCedula = null;
    target.txtClave = null;
    target.tvPin = null;
    target.tilCedulaPasaporte = null;
    target.swIdentificacion = null;
    target.cardEditarPin = null;
    target.ivEditarCorreo = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it before the binder forgets each view.
    viewIvRegistro.setOnClickListener(null);
    viewIvRegistro = null;
    viewCardEditarPin.setOnClickListener(null);
    viewCardEditarPin = null;
    viewIvEditarCorreo.setOnClickListener(null);
    viewIvEditarCorreo = null;
    viewBtnGuardarClave.setOnClickListener(null);
    viewBtnGuardarClave = null;
    viewBtnGuardarCambios.setOnClickListener(null);
    viewBtnGuardarCambios = null;
    viewCardEditarClave.setOnClickListener(null);
    viewCardEditarClave = null;
    viewCardCerrarSesion.setOnClickListener(null);
    viewCardCerrarSesion = null;
    viewIvEditarCelular.setOnClickListener(null);
    viewIvEditarCelular = null;
  }
}
