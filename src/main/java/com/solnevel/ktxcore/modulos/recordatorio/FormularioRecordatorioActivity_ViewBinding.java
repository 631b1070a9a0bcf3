/*
 * Wires the form's CalendarView, TimePicker and name field into FormularioRecordatorioActivity,
 * and routes three buttons to its two onViewClicked overloads. The save button calls the
 * no-argument version. The history and favorites buttons call the View version, which tells them
 * apart by id. Views are found under the decor view when created through the one-argument
 * constructor. The three button views are kept so unbind can detach their listeners along with
 * nulling the widget fields.
 */
package com.solnevel.ktxcore.modulos.recordatorio;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class FormularioRecordatorioActivity_ViewBinding implements Unbinder {
  private FormularioRecordatorioActivity target;

  /**
   * Held only so unbind can remove the click listeners it set.
   */
  private View viewGuardar, viewHistorial, viewFavorito;

  public FormularioRecordatorioActivity_ViewBinding(FormularioRecordatorioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormularioRecordatorioActivity_ViewBinding(final FormularioRecordatorioActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    target.txtNombre = Utils.findRequiredViewAsType(source, R.id.txtNombre, "field 'txtNombre'", AutoCompleteTextView.class);
    // findRequiredView throws if the id is absent; the description string names the bound method
    // in that error.
    viewGuardar = Utils.findRequiredView(source, R.id.btnGuardarRecordatorio, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on save does not send
    // two requests.
    viewGuardar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    viewHistorial = Utils.findRequiredView(source, R.id.btnHistorial, "method 'onViewClicked'");
    viewHistorial.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the shared handler can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    viewFavorito = Utils.findRequiredView(source, R.id.btnFavorito, "method 'onViewClicked'");
    viewFavorito.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FormularioRecordatorioActivity target = this.target;
    // A second unbind throws rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.timePicker = null;
    target.txtNombre = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    viewGuardar.setOnClickListener(null);
    viewGuardar = null;
    viewHistorial.setOnClickListener(null);
    viewHistorial = null;
    viewFavorito.setOnClickListener(null);
    viewFavorito = null;
  }
}
