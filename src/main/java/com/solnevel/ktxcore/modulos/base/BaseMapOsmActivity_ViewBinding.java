/*
 * Binds mapView and mapViewGoogle of a BaseMapOsmActivity by their ids, taking the Google one as a
 * CustomEventMapView, and clears both on unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.solnevel.ktxcore.modulos.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.util.CustomEventMapView;

import org.osmdroid.views.MapView;

public class BaseMapOsmActivity_ViewBinding implements Unbinder {
  private BaseMapOsmActivity target;

  @UiThread
  public BaseMapOsmActivity_ViewBinding(BaseMapOsmActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMapOsmActivity_ViewBinding(BaseMapOsmActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // Fails if the view with this id is missing or is not a CustomEventMapView.
    target.mapViewGoogle = Utils.findRequiredViewAsType(source, R.id.mapViewGoogle, "field 'mapViewGoogle'", CustomEventMapView.class);
  }

  @Override
  public void unbind() {
    BaseMapOsmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapViewGoogle = null;
  }
}
