/*
 * Applies the server's services response for the map center to MainActivity's views and state. An
 * en of -1 first folds the picker and form when the sheet is not collapsed, and the response is
 * then filtered by sheet state and by how the request was made. When en is 1 it stores the
 * response and fills the neighbourhood and city labels. It also rebuilds the service picker when
 * the city id changes, shows or hides the sheet by service count, and draws or clears the place
 * (L) boundary. Any other en hides the sheet and clears the stored service and company responses.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnevel.ktxcore.data.models.Lugar;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.data.peticiones.ServiciosBaseRequest;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.home.RequestServiceHandler;
import com.solnevel.ktxcore.modulos.home.util.UtilMainActivity;
import com.solnevel.ktxcore.modulos.home.util.UtilRequestMainActivity;
import com.solnevel.ktxcore.modulos.servicios.ServicioAdapter;
import com.solnevel.ktxcore.util.UtilAnim;
import com.solnevel.ktxcore.util.UtilMap;
import com.ktx.widgets.discretescrollview.InfiniteScrollAdapter;
import com.ktx.widgets.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class ServiciosListenerImpl implements ServiciosBaseRequest.ServiciosListener {

    MainActivity activity;

    public ServiciosListenerImpl(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(RespuestaServicios data) {
        UtilAnim utilAnim = new UtilAnim();
        // This runs before the filter below, so an en of -1 folds the picker even when the rest of
        // the response is then dropped.
        if (data.getEn() == -1) {
            if (activity.getBottomSheetBehavior().getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                activity.getAppbar().setExpanded(true, true);
                utilAnim.expandOrCollapse(activity.getServiciosPicker(), "collapse");
                activity.getLlFormulario().setVisibility(View.GONE);
                activity.getFormView().hide();
            }
        }
        // The response is applied only when the sheet is collapsed, or half-expanded with a stored
        // response that has an L, or opened by a favourite or history pick (realizadoDesde 2 or 3),
        // whose point's services come back after. Otherwise it is dropped and the progress dialog
        // stays.
        boolean eleccion = activity.getSolicitudServicio() != null && (activity.getSolicitudServicio().getRealizadoDesde() == 2
                || activity.getSolicitudServicio().getRealizadoDesde() == 3);
        if (eleccion || activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED
                || activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                if (activity.getRespuestaServicios() == null) {
                    return;
                }
                if (activity.getRespuestaServicios().getL() == null) {
                    return;
                }
            }
        } else {
            return;
        }
        // The progress dialog is hidden only for responses that pass the filter.
        activity.ocultarProgressDialog();
        final UtilRequestMainActivity utilRequestMainActivity = new UtilRequestMainActivity();
        final UtilMainActivity utilMainActivity = new UtilMainActivity();
        final RequestServiceHandler requestServiceHandler = new RequestServiceHandler();
        UtilMap map = new UtilMap();
        if (data.getEn() == 1) {
            activity.getBottomSheet().setVisibility(View.VISIBLE);
            activity.setRespuestaServicios(data);
            utilMainActivity.comprobarRol(activity, data.getrC());
            activity.getCardDetalle().setVisibility(View.VISIBLE);
            // An expanded sheet is collapsed after a pan but stays open when the request came from
            // a favourite or history pick.
            if (!eleccion && activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            if (data.getnB() != null) {
                activity.getTvCallePrincipal().setVisibility(View.VISIBLE);
                // For picks (realizadoDesde 2 or 3) the neighbourhood label and barrio keep what
                // the pick set; with no request object the response always overwrites them.
                if (activity.getSolicitudServicio() != null) {
                    if (activity.getSolicitudServicio().getRealizadoDesde() != 2 && activity.getSolicitudServicio().getRealizadoDesde() != 3) {
                        activity.getTvBarrioCiudad().setText(data.getnB() + ".");
                        activity.setBarrio(data.getnB());
                        activity.getFormView().setBarrio(activity.getBarrio());
                    }
                } else {
                    activity.getTvBarrioCiudad().setText(data.getnB() + ".");
                    activity.setBarrio(data.getnB());
                    activity.getFormView().setBarrio(activity.getBarrio());
                }

            }

            if (data.getnC() != null) {
                int tmpIdCiudad = data.getIdC();
                // The notification check, payment methods and picker are rebuilt only when the
                // city id is positive and differs from the current one, so moving within a city
                // keeps the existing adapter and selection. The id is stored afterwards even when
                // it is 0 or less.
                if (tmpIdCiudad > 0) {
                    if (tmpIdCiudad != activity.getIdCiudad()) {
                        utilRequestMainActivity.verificarNotificacion(activity, tmpIdCiudad);
                        utilRequestMainActivity.cargarFormasDePago(activity, tmpIdCiudad);

                        // Removes the first service whose t is 4, and the break ends the loop
                        // right after the removal. When getS is not null this is data's own list,
                        // so the later loop over getS finds that entry already gone and removes
                        // only a second t 4 entry. When getS is null an empty list is used and the
                        // sheet is hidden.
                        List<RespuestaServicios.Servicio> listaServiciosTmp = data.getS() != null ? data.getS() : new ArrayList<>();
                        for (RespuestaServicios.Servicio item : listaServiciosTmp) {
                            if (item.getT() == 4) {
                                listaServiciosTmp.remove(item);
                                break;
                            }
                        }
                        activity.getServiciosPicker().setSlideOnFling(true);
                        // Tapping a service card cycles the sheet from collapsed to half-expanded,
                        // then to expanded, then back to collapsed, and folds the app bar each
                        // time.
                        ServicioAdapter adapter = new ServicioAdapter(listaServiciosTmp, activity.getApplicationContext(), new ServicioAdapter.OnClickItem() {
                            @Override
                            public void onClick(RespuestaServicios.Servicio item) {
                                if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                                    activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                                } else if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                    activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                } else if (activity.getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                    activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }
                                activity.getAppbar().setExpanded(false);
                            }
                        });
                        activity.setServicioAdapter(adapter);
                        // The first service becomes the current one; with none left the sheet is
                        // hidden.
                        if (listaServiciosTmp.size() > 0) {
                            activity.getBottomSheet().setVisibility(View.VISIBLE);
                            requestServiceHandler.cargarServicio(activity, listaServiciosTmp.get(0));
                        } else {
                            activity.getBottomSheet().setVisibility(View.GONE);
                        }

                        // InfiniteScrollAdapter wraps the adapter so the picker scrolls endlessly,
                        // and item changes and scroll-state changes are each handled by a separate
                        // DiscreteScrollViewImpl.
                        activity.setServiciosAdapter(InfiniteScrollAdapter.wrap(adapter));
                        activity.getServiciosPicker().setAdapter(activity.getServiciosAdapter());
                        activity.getServiciosPicker().addOnItemChangedListener(new DiscreteScrollViewImpl(activity));
                        activity.getServiciosPicker().addScrollStateChangeListener(new DiscreteScrollViewImpl(activity));
                        activity.getServiciosPicker().setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.5f).build());

                    }
                }
                activity.setIdCiudad(tmpIdCiudad);

                // The city label reads "nB, nC." when the neighbourhood is not blank, so Centro
                // and Lima give "Centro, Lima.", and otherwise just "nC."; it is skipped for
                // picks, like the label above.
                if (activity.getSolicitudServicio() != null) {
                    if (activity.getSolicitudServicio().getRealizadoDesde() != 2 && activity.getSolicitudServicio().getRealizadoDesde() != 3) {
                        if (data.getnB() != null && !data.getnB().trim().equals(""))
                            activity.getTvBarrioCiudad().setText(data.getnB() + ", " + data.getnC() + ".");
                        else
                            activity.getTvBarrioCiudad().setText(data.getnC() + ".");
                    }
                } else {
                    if (data.getnB() != null && !data.getnB().trim().equals(""))
                        activity.getTvBarrioCiudad().setText(data.getnB() + ", " + data.getnC() + ".");
                    else
                        activity.getTvBarrioCiudad().setText(data.getnC() + ".");
                }
            }

            if (data.getS() != null) {
                // An empty service list hides the sheet and folds a visible picker and form. A
                // non-empty list unfolds them only if the picker is hidden and the center is not
                // inside an enabled place.
                if (data.getS().size() == 0) {
                    activity.getBottomSheet().setVisibility(View.GONE);
                    if (activity.getServiciosPicker().getVisibility() == View.VISIBLE) {
                        utilAnim.expandOrCollapse(activity.getServiciosPicker(), "collapse");
                        activity.getLlFormulario().setVisibility(View.GONE);
                        activity.getFormView().hide();
                    }
                } else {
                    if (activity.getServiciosPicker().getVisibility() == View.GONE && !activity.isEnLugarHabilitado()) {
                        utilAnim.expandOrCollapse(activity.getServiciosPicker(), "expand");
                        activity.getLlFormulario().setVisibility(View.VISIBLE);
                        activity.getFormView().show();
                    }
                }
                List<RespuestaServicios.Servicio> listaServicios = data.getS();
                for (RespuestaServicios.Servicio item : listaServicios) {
                    if (item.getT() == 4) {
                        listaServicios.remove(item);
                        break;
                    }
                }
                // The list is stored after the t 4 removal.
                activity.setListaServiciosDisponibles(listaServicios);
            } else {
                activity.getBottomSheet().setVisibility(View.GONE);
                if (activity.getServiciosPicker().getVisibility() == View.VISIBLE) {
                    utilAnim.expandOrCollapse(activity.getServiciosPicker(), "collapse");
                    activity.getLlFormulario().setVisibility(View.GONE);
                    activity.getFormView().hide();
                }
            }
            utilMainActivity.verificarEtiquetas(activity, data.getCnf());

            // With a place in the response and places enabled in preferences, the place is drawn
            // only on entry, because enGeocerca stays true while the center remains inside. In
            // every other case all place state is reset and both maps are cleared.
            if (data.getL() != null && activity.getPreferencia().isMostrarLugares()) {
                if (!activity.isEnGeocerca()) {
                    utilRequestMainActivity.cargarLugares(activity, data.getL().getlP());
                    activity.setEnGeocerca(true);
                    Lugar lugar = data.getL();
                    activity.getTvDetalleLugar().setText(lugar.getDescripcion());
                    activity.getTvDescripcionLugar().setText(lugar.getDescripcion());
                    activity.getTvTituloLugar().setText(lugar.getDetalle());
                    activity.getLlVerLugares().toggle(true);
                    activity.getFormView().getLlLugares().setVisibility(View.VISIBLE);
                    // Both map layers are cleared, then the boundary is drawn on Google Maps when
                    // the map source preference is 2 and on the osmdroid view otherwise.
                    map.limpiarMapa(activity.getMapView());
                    map.limpiarMapaGoogle();
                    if (activity.getPreferencia().getFuenteMapa() == 2) {
                        map.graficarLugarGoogle(lugar.getLimite(), lugar.getlP(), activity.getGoogleMap(), lugar.getColor(), activity.getApplicationContext());
                    } else {
                        map.graficarLugar(lugar.getLimite(), lugar.getlP(), activity.getMapView(), lugar.getColor(), activity.getApplicationContext());
                    }
                    // While this stays true, later responses do not unfold the picker, per the
                    // check on isEnLugarHabilitado above.
                    activity.setEnLugarHabilitado(true);
                    activity.setLugar(lugar);
                }
            } else {
                activity.setEnGeocerca(false);
                activity.setEnLugarHabilitado(false);
                activity.setLugar(null);
                activity.setDireccionsLugar(new ArrayList<>());
                activity.getLlDetalleLugar().setVisibility(View.GONE);
                activity.getToolbar().setVisibility(View.VISIBLE);
                activity.getFormView().getLlLugares().setVisibility(View.GONE);
                activity.getLlVerLugares().collapse(true);
                map.limpiarMapa(activity.getMapView());
                map.limpiarMapaGoogle();
                activity.getMapView().invalidate();
            }
        } else {
            // Any en other than 1, including -1, lands here. The message m replaces the location
            // label and both stored responses are cleared, so later half-expanded checks on the
            // stored response return early.
            utilMainActivity.ocultarView(activity);
            activity.getBottomSheet().setVisibility(View.GONE);
            activity.getTvBarrioCiudad().setText(data.getM());
            activity.getTvCallePrincipal().setVisibility(View.GONE);
            if (activity.getServiciosPicker().getVisibility() == View.VISIBLE) {
                utilAnim.expandOrCollapse(activity.getServiciosPicker(), "collapse");
                activity.getLlFormulario().setVisibility(View.GONE);
                activity.getFormView().hide();
            }
            activity.setRespuestaServicios(null);
            activity.setRespuestaEmpresas(null);
        }
    }

    /**
     * Exceptions are ignored, leaving the progress dialog and views as they were.
     */
    @Override
    public void onException() {

    }

    @Override
    public void onError(String error) {
        // Errors are only logged under the tag ERROR, and the views and dialog are left as they
        // are.
        Log.e("ERROR", error);
    }
}
