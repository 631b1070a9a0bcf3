/*
 * Connects FavoritosActivity to its layout by routing clicks on the add button to the activity's
 * parameterless onClick, which opens the favorite form; unbind removes that listener and clears
 * the references.
 */
package com.solnevel.ktxcore.modulos.favoritos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class FavoritosActivity_ViewBinding implements Unbinder {
  private FavoritosActivity target;

  private View viewFabAddFavorito;

  public FavoritosActivity_ViewBinding(FavoritosActivity target) {
    // Searches the window's decor view, so binding must follow setContentView, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritosActivity_ViewBinding(final FavoritosActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no add button; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.fabAddFavorito, "method 'onClick'");
    viewFabAddFavorito = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless onClick overload, not onClick(View) from View.OnClickListener.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritosActivity target = this.target;
    // A second unbind throws because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewFabAddFavorito.setOnClickListener(null);
    viewFabAddFavorito = null;
  }
}
