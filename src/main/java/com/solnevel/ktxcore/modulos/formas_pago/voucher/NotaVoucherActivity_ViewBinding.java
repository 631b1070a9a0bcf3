/*
 * Binds the views of NotaVoucherActivity's layout to its fields and sends clicks on four of them
 * to its onViewClicked method. The two-argument constructor looks up each required view by
 * resource id inside a root view and casts it to the field's type. The one-argument form uses the
 * activity window's decor view as that root. The four clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners later. unbind clears the activity's
 * view fields and those listeners, and it may succeed only once per binding.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class NotaVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks this binding as cleared.
     */
    private NotaVoucherActivity target;
    /**
     * Clickable views are held here, apart from the activity's typed fields, so unbind can still
     * reach them after it has nulled those fields.
     */
    private View viewBtnAceptar;
    private View viewImgRegresar;
    private View viewBtnSeleccionarOrigen;
    private View viewBtnSeleccionarDestino;

    public NotaVoucherActivity_ViewBinding(NotaVoucherActivity notaVoucherActivity) {
        // The decor view is the window's top-level view, so lookups search the whole window and
        // the content view must already be set.
        this(notaVoucherActivity, notaVoucherActivity.getWindow().getDecorView());
    }

    public NotaVoucherActivity_ViewBinding(final NotaVoucherActivity notaVoucherActivity, View view) {
        this.target = notaVoucherActivity;
        // If the id is absent from the root view, this throws IllegalStateException naming the
        // field and method. A removed or renamed view therefore fails at bind time, not later as a
        // null field.
        View findRequiredView = Utils.findRequiredView(view, R.id.imgRegresar, "field 'imgRegresar' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, which catches a layout type that
        // disagrees with the field.
        notaVoucherActivity.imgRegresar = Utils.castView(findRequiredView, R.id.imgRegresar, "field 'imgRegresar'", ImageView.class);
        this.viewImgRegresar = findRequiredView;
        // The clicked view is passed on, so onViewClicked tells the four clickable views apart by
        // the view it receives. The debouncing base class ignores rapid repeat clicks.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notaVoucherActivity.onViewClicked(view2);
            }
        });
        // Views that need only a field and no listener are found and cast in a single call.
        notaVoucherActivity.tvEmpresa = Utils.findRequiredViewAsType(view, R.id.tvEmpresa, "field 'tvEmpresa'", TextView.class);
        notaVoucherActivity.tvSucursal = Utils.findRequiredViewAsType(view, R.id.tvSucursal, "field 'tvSucursal'", TextView.class);
        notaVoucherActivity.llHeader = Utils.findRequiredViewAsType(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        notaVoucherActivity.tvCosto = Utils.findRequiredViewAsType(view, R.id.tvCosto, "field 'tvCosto'", TextView.class);
        notaVoucherActivity.tvCredito = Utils.findRequiredViewAsType(view, R.id.tvCredito, "field 'tvCredito'", TextView.class);
        notaVoucherActivity.tvDesde = Utils.findRequiredViewAsType(view, R.id.tvDesde, "field 'tvDesde'", TextView.class);
        notaVoucherActivity.tvHasta = Utils.findRequiredViewAsType(view, R.id.tvHasta, "field 'tvHasta'", TextView.class);
        notaVoucherActivity.txtRazonVoucher = Utils.findRequiredViewAsType(view, R.id.txtRazonVoucher, "field 'txtRazonVoucher'", AutoCompleteTextView.class);
        // Same find, cast, keep and listen sequence as the back image. Only the id, type and
        // stored field differ.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btnAceptar, "field 'btnAceptar' and method 'onViewClicked'");
        notaVoucherActivity.btnAceptar = Utils.castView(findRequiredView2, R.id.btnAceptar, "field 'btnAceptar'", Button.class);
        this.viewBtnAceptar = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notaVoucherActivity.onViewClicked(view2);
            }
        });
        notaVoucherActivity.llNota = Utils.findRequiredViewAsType(view, R.id.llNota, "field 'llNota'", LinearLayout.class);
        notaVoucherActivity.llDestino = Utils.findRequiredViewAsType(view, R.id.llDestino, "field 'llDestino'", LinearLayout.class);
        // Origin and destination buttons share the same handler as the others and are told apart
        // only by the view passed in.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btnSeleccionarOrigen, "field 'btnSeleccionarOrigen' and method 'onViewClicked'");
        notaVoucherActivity.btnSeleccionarOrigen = Utils.castView(findRequiredView3, R.id.btnSeleccionarOrigen, "field 'btnSeleccionarOrigen'", Button.class);
        this.viewBtnSeleccionarOrigen = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notaVoucherActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btnSeleccionarDestino, "field 'btnSeleccionarDestino' and method 'onViewClicked'");
        notaVoucherActivity.btnSeleccionarDestino = Utils.castView(findRequiredView4, R.id.btnSeleccionarDestino, "field 'btnSeleccionarDestino'", Button.class);
        this.viewBtnSeleccionarDestino = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notaVoucherActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        NotaVoucherActivity notaVoucherActivity = this.target;
        // A second unbind throws instead of doing nothing, because target is nulled just below.
        if (notaVoucherActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the views be collected while the activity object lives on. Any
        // later use of them fails with a NullPointerException.
        notaVoucherActivity.imgRegresar = null;
        notaVoucherActivity.tvEmpresa = null;
        notaVoucherActivity.tvSucursal = null;
        notaVoucherActivity.llHeader = null;
        notaVoucherActivity.tvCosto = null;
        notaVoucherActivity.tvCredito = null;
        notaVoucherActivity.tvDesde = null;
        notaVoucherActivity.tvHasta = null;
        notaVoucherActivity.txtRazonVoucher = null;
        notaVoucherActivity.btnAceptar = null;
        notaVoucherActivity.llNota = null;
        notaVoucherActivity.llDestino = null;
        notaVoucherActivity.btnSeleccionarOrigen = null;
        notaVoucherActivity.btnSeleccionarDestino = null;
        // Listeners are removed through the views kept here because each anonymous listener
        // captures the activity, and the view would otherwise keep it reachable.
        this.viewImgRegresar.setOnClickListener(null);
        this.viewImgRegresar = null;
        this.viewBtnAceptar.setOnClickListener(null);
        this.viewBtnAceptar = null;
        this.viewBtnSeleccionarOrigen.setOnClickListener(null);
        this.viewBtnSeleccionarOrigen = null;
        this.viewBtnSeleccionarDestino.setOnClickListener(null);
        this.viewBtnSeleccionarDestino = null;
    }
}
