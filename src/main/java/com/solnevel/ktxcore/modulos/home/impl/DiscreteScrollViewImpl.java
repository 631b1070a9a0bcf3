/*
 * Drives the service carousel. When scrolling starts it hides the holder's text. When an item
 * settles it shows the text again, loads the matching service from the activity's services
 * response through RequestServiceHandler, and rechecks the form's focus. onScroll and onScrollEnd
 * do nothing.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.RequestServiceHandler;
import com.solnevel.ktxcore.modulos.servicios.ServicioAdapter;
import com.ktx.widgets.discretescrollview.DiscreteScrollView;

public class DiscreteScrollViewImpl implements DiscreteScrollView.OnItemChangedListener<ServicioAdapter.ViewHolder>,
        DiscreteScrollView.ScrollStateChangeListener<ServicioAdapter.ViewHolder> {

    MainActivity activity;

    public DiscreteScrollViewImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCurrentItemChanged(ServicioAdapter.ViewHolder viewHolder, int adapterPosition) {
        // Selection is ignored until both the adapter and the services response are loaded on the
        // activity.
        if (activity.getServiciosAdapter() == null || viewHolder == null || activity.getRespuestaServicios() == null)
            return;

        viewHolder.showText();

        // The index comes from the adapter's real current position, not the adapterPosition
        // argument.
        int indiceActual = activity.getServiciosAdapter().getRealCurrentPosition();

        // A position at or past the end of the service list wraps to the first service; with 5
        // services, position 5 loads index 0.
        if (indiceActual >= activity.getRespuestaServicios().getS().size()) {
            indiceActual = 0;
        }

        new RequestServiceHandler().cargarServicio(activity,  activity.getRespuestaServicios().getS().get(indiceActual));
        activity.getFormView().verificarFocus();
    }

    @Override
    public void onScrollStart(ServicioAdapter.ViewHolder viewHolder, int adapterPosition) {
        // The text hidden here is shown again in onCurrentItemChanged once the carousel settles.
        viewHolder.hideText();
    }

//esta implementacion no la uso

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, ServicioAdapter.ViewHolder currentHolder, ServicioAdapter.ViewHolder newHolder) {

    }

    @Override
    public void onScrollEnd(ServicioAdapter.ViewHolder viewHolder, int adapterPosition) {

    }
}
