/*
 * Attaches DetalleImagen's progress bar field and routes clicks on the image and the background to
 * onViewClicked. Views are found by id under the given root, or under the activity's decor view,
 * and a missing one fails during construction. unbind nulls the field and removes both listeners,
 * and may run once only.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class DetalleImagen_ViewBinding implements Unbinder {
    private DetalleImagen target;

    /**
     * Both clickable views are kept so unbind can remove their listeners; neither is a field on
     * the target.
     */
    private View gridItemImageView;
    private View mainBackgroundView;

    public DetalleImagen_ViewBinding(DetalleImagen target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetalleImagen_ViewBinding(final DetalleImagen target, View source) {
        this.target = target;

        View view;
        target.pbCargandoImagen = Utils.findRequiredViewAsType(source, R.id.pbCargandoImagen, "field 'pbCargandoImagen'", ProgressBar.class);
        // Only a click target here; the activity finds this view itself for image loading.
        view = Utils.findRequiredView(source, R.id.grid_item_image, "method 'onViewClicked'");
        gridItemImageView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same handler gets the clicked view, which onViewClicked switches on by id.
        view = Utils.findRequiredView(source, R.id.main_background, "method 'onViewClicked'");
        mainBackgroundView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DetalleImagen target = this.target;
        // A null target means the bindings were already cleared, and a repeated call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pbCargandoImagen = null;

        // Each listener holds the activity through its captured target, so both are removed.
        gridItemImageView.setOnClickListener(null);
        gridItemImageView = null;
        mainBackgroundView.setOnClickListener(null);
        mainBackgroundView = null;
    }
}
