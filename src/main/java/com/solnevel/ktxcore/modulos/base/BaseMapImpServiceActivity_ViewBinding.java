/*
 * Extends the map view binding with three more views for BaseMapImpServiceActivity. The superclass
 * constructor first binds mapView and mapViewGoogle, and this one then binds webBarnner,
 * cardBanner and progressTime. Unbinding runs in reverse order, clearing these three fields before
 * the superclass clears the map views.
 */
package com.solnevel.ktxcore.modulos.base;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.ktx.widgets.views.ProgressTimeView;

public class BaseMapImpServiceActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  /**
   * Kept as its own field because the superclass field is private; it guards against a second
   * unbind at this level.
   */
  private BaseMapImpServiceActivity target;

  @UiThread
  public BaseMapImpServiceActivity_ViewBinding(BaseMapImpServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMapImpServiceActivity_ViewBinding(BaseMapImpServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webBarnner = Utils.findRequiredViewAsType(source, R.id.webBarnner, "field 'webBarnner'", WebView.class);
    target.cardBanner = Utils.findRequiredViewAsType(source, R.id.cardBanner, "field 'cardBanner'", CardView.class);
    target.progressTime = Utils.findRequiredViewAsType(source, R.id.progressTime, "field 'progressTime'", ProgressTimeView.class);
  }

  @Override
  public void unbind() {
    BaseMapImpServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webBarnner = null;
    target.cardBanner = null;
    target.progressTime = null;

    // Still has to be called so that the map view fields and the superclass target are cleared as
    // well.
    super.unbind();
  }
}
