/*
 * Connects MainActivity's view fields and click handling to the inflated layout, extending the
 * base map binding so that binding runs first. The constructor looks up each view by id, casts it
 * to the field's declared type, and attaches a debouncing listener that forwards clicks on seven
 * views to target.onClickOptions. References to those seven views are kept so unbind can later
 * detach their listeners. unbind may run only once; afterwards every activity field assigned here
 * is null and the base binding is released.
 */
package com.solnevel.ktxcore.modulos.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseMapOsmActivity_ViewBinding;
import com.solnevel.ktxcore.util.CustomAppBarLayout;
import com.ktx.widgets.discretescrollview.DiscreteScrollView;
import com.ktx.widgets.views.FormView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MainActivity_ViewBinding extends BaseMapOsmActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Views that get click listeners are kept here separately because three of them (payment,
   * company and close-place buttons) have no activity field, yet unbind still needs each one to
   * remove its listener.
   */
  private View viewIbtnComponentesPublicitarios;

  private View viewIbtnUbicacionUsuarioGps;

  private View viewIvLogo;

  private View viewContDestino;

  private View viewBtnFormaPago;

  private View viewBtnSeleccionarEmpresa;

  private View viewIvCerrarSeleccionLugar;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The content
   * view must already be set, because a missing required view makes the lookup throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id below that is absent from source, or whose view isn't of the requested class, makes the
   * Utils lookup throw. The quoted description names the field or method in the error message.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base map binding runs before any lookup here, so its views are bound first.
    super(target, source);

    this.target = target;

    // Reused for each view that gets a listener: it is looked up untyped, cast for the field,
    // stored for unbind, then wired.
    View view;
    target.tvCallePrincipal = Utils.findRequiredViewAsType(source, R.id.tvCallePrincipal, "field 'tvCallePrincipal'", TextView.class);
    target.tvBarrioCiudad = Utils.findRequiredViewAsType(source, R.id.tvBarrioCiudad, "field 'tvBarrioCiudad'", TextView.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtnComponentesPublicitarios, "field 'ibtnComponentesPublicitarios' and method 'onClickOptions'");
    target.ibtnComponentesPublicitarios = Utils.castView(view, R.id.ibtnComponentesPublicitarios, "field 'ibtnComponentesPublicitarios'", ImageView.class);
    viewIbtnComponentesPublicitarios = view;
    // DebouncingOnClickListener blocks further clicks on debounced views until the main thread has
    // handled the previous one, so a quick double tap reaches onClickOptions once. All seven
    // listeners call the same method, which must tell views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    target.ibtnUbicacionUsuario = Utils.findRequiredViewAsType(source, R.id.ibtnUbicacionUsuario, "field 'ibtnUbicacionUsuario'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtnUbicacionUsuarioGps, "field 'ibtnUbicacionUsuarioGps' and method 'onClickOptions'");
    target.ibtnUbicacionUsuarioGps = Utils.castView(view, R.id.ibtnUbicacionUsuarioGps, "field 'ibtnUbicacionUsuarioGps'", ImageView.class);
    viewIbtnUbicacionUsuarioGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    target.cardDetalle = Utils.findRequiredViewAsType(source, R.id.cardDetalle, "field 'cardDetalle'", CardView.class);
    target.llSinConexion = Utils.findRequiredViewAsType(source, R.id.llSinConexion, "field 'llSinConexion'", LinearLayout.class);
    target.llDetalleDestino = Utils.findRequiredViewAsType(source, R.id.llDetalleDestino, "field 'llDetalleDestino'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", CustomAppBarLayout.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.formView, "field 'formView'", FormView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onClickOptions'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    viewIvLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.llVerLugares = Utils.findRequiredViewAsType(source, R.id.llVerLugares, "field 'llVerLugares'", ExpandableLayout.class);
    target.llDetalleLugar = Utils.findRequiredViewAsType(source, R.id.llDetalleLugar, "field 'llDetalleLugar'", LinearLayout.class);
    target.rlDireccion = Utils.findRequiredViewAsType(source, R.id.rlDireccion, "field 'rlDireccion'", RelativeLayout.class);
    target.tvDetalleLugar = Utils.findRequiredViewAsType(source, R.id.tvDetalleLugar, "field 'tvDetalleLugar'", TextView.class);
    target.tvDescripcionLugar = Utils.findRequiredViewAsType(source, R.id.tvDescripcionLugar, "field 'tvDescripcionLugar'", TextView.class);
    target.tvTituloLugar = Utils.findRequiredViewAsType(source, R.id.tvTituloLugar, "field 'tvTituloLugar'", TextView.class);
    target.serviciosPicker = Utils.findRequiredViewAsType(source, R.id.servicios_picker, "field 'serviciosPicker'", DiscreteScrollView.class);
    target.llFormulario = Utils.findRequiredViewAsType(source, R.id.llFormulario, "field 'llFormulario'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cont_destino, "field 'contDestino' and method 'onClickOptions'");
    target.contDestino = Utils.castView(view, R.id.cont_destino, "field 'contDestino'", LinearLayout.class);
    viewContDestino = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    target.icIconoDireccion = Utils.findRequiredViewAsType(source, R.id.icIconoDireccion, "field 'icIconoDireccion'", ImageView.class);
    target.icIconoDireccionGps = Utils.findRequiredViewAsType(source, R.id.icIconoDireccionGps, "field 'icIconoDireccionGps'", ImageView.class);
    // bottomSheet is bound as a plain View, so no type check applies to it.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomsheet_map, "field 'bottomSheet'");
    target.llTopPartBs = Utils.findRequiredViewAsType(source, R.id.ll_top_part_bs, "field 'llTopPartBs'", LinearLayout.class);
    target.llContDirConexDetDest = Utils.findRequiredViewAsType(source, R.id.ll_cont_dir_conex_detDest, "field 'llContDirConexDetDest'", LinearLayout.class);
    target.svFormulario = Utils.findRequiredViewAsType(source, R.id.sv_formulario, "field 'svFormulario'", NestedScrollView.class);
    target.clBottomsheet = Utils.findRequiredViewAsType(source, R.id.cl_bottomsheet, "field 'clBottomsheet'", CoordinatorLayout.class);
    // From here on, views are looked up only to attach their click listener; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.btnFormaPago, "method 'onClickOptions'");
    viewBtnFormaPago = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSeleccionarEmpresa, "method 'onClickOptions'");
    viewBtnSeleccionarEmpresa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCerrarSeleccionLugar, "method 'onClickOptions'");
    viewIvCerrarSeleccionLugar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the activity.
    MainActivity target = this.target;
    // A second unbind call fails here instead of reaching a null target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallePrincipal = null;
    target.tvBarrioCiudad = null;
    target.ivPin = null;
    target.ibtnComponentesPublicitarios = null;
    target.ibtnUbicacionUsuario = null;
    target.ibtnUbicacionUsuarioGps = null;
    target.cardDetalle = null;
    target.llSinConexion = null;
    target.llDetalleDestino = null;
    target.appbar = null;
    target.formView = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.ivLogo = null;
    target.nestedScrollview = null;
    target.llVerLugares = null;
    target.llDetalleLugar = null;
    target.rlDireccion = null;
    target.tvDetalleLugar = null;
    target.tvDescripcionLugar = null;
    target.tvTituloLugar = null;
    target.serviciosPicker = null;
    target.llFormulario = null;
    target.contDestino = null;
    target.icIconoDireccion = null;
    target.icIconoDireccionGps = null;
    target.bottomSheet = null;
    target.llTopPartBs = null;
    target.llContDirConexDetDest = null;
    target.svFormulario = null;
    target.clBottomsheet = null;

    // Listeners are removed before the references are dropped. Otherwise each view would keep its
    // anonymous listener, and through it the activity, reachable.
    viewIbtnComponentesPublicitarios.setOnClickListener(null);
    viewIbtnComponentesPublicitarios = null;
    viewIbtnUbicacionUsuarioGps.setOnClickListener(null);
    viewIbtnUbicacionUsuarioGps = null;
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewContDestino.setOnClickListener(null);
    viewContDestino = null;
    viewBtnFormaPago.setOnClickListener(null);
    viewBtnFormaPago = null;
    viewBtnSeleccionarEmpresa.setOnClickListener(null);
    viewBtnSeleccionarEmpresa = null;
    viewIvCerrarSeleccionLugar.setOnClickListener(null);
    viewIvCerrarSeleccionLugar = null;

    // Base-class fields are cleared last, after this class has released everything it set.
    super.unbind();
  }
}
