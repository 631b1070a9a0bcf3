/*
 * Receives reverse-geocoded street names and writes them into the main activity's stored main and
 * secondary street, its header text view and its form view. Nothing changes unless the bottom
 * sheet is collapsed and the current service request, if any, has a "realizadoDesde" value other
 * than 2 or 3. Which fields get filled depends on which of the two street values are null, and
 * exactly one of the four null-combination blocks runs. The exception and error callbacks do
 * nothing.
 */
package com.solnevel.ktxcore.modulos.home.impl;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solnevel.ktxcore.data.models.DatosDireccion;
import com.solnevel.ktxcore.data.peticiones.DireccionRequest;
import com.solnevel.ktxcore.modulos.home.MainActivity;

public class DireccionRequestImpl implements DireccionRequest.DireccionListner {

    MainActivity activity;

    public DireccionRequestImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onException() {

    }

    @Override
    public void onResponseDireccion(DatosDireccion direccion) {
        // Solo se actualiza la direccion con el bottom sheet colapsado (estado 4)
        if (activity.getBottomSheetBehavior().getState() != BottomSheetBehavior.STATE_COLLAPSED)
            return;

        // With no service request at all this origin check is skipped and the update goes ahead.
        if (activity.getSolicitudServicio() != null) {
            if (activity.getSolicitudServicio().getRealizadoDesde() == 2
                    || activity.getSolicitudServicio().getRealizadoDesde() == 3) {
                return;
            }
        }

        String st1 = direccion.getSt1();
        String st2 = direccion.getSt2();

        if (st1 != null && st2 != null) {
            // A first street containing "Carrera" or "carrera" swaps roles, so st2 becomes the
            // main street; for example, st1 "Carrera 7" with st2 "Calle 10" gives main "Calle 10"
            // and secondary "Carrera 7".
            if (st1.contains("Carrera") || st1.contains("carrera")) {
                activity.setCallePrincipal(st2);
                activity.setCalleSecundaria(st1);
            } else {
                activity.setCallePrincipal(st1);
                activity.setCalleSecundaria(st2);
            }

            if (activity.getCalleSecundaria().startsWith("I") || activity.getCalleSecundaria().startsWith("i")) {
                activity.getTvCallePrincipal().setText(activity.getCallePrincipal() + " e " + activity.getCalleSecundaria());
            } else {
                if (!activity.getCalleSecundaria().isEmpty()) {
                    activity.getTvCallePrincipal().setText(activity.getCallePrincipal() + " y " + activity.getCalleSecundaria());
                } else {
                    activity.getTvCallePrincipal().setText(activity.getCallePrincipal());
                }
            }

            // The form view receives st1 and st2 in their arrival order, whatever the Carrera swap
            // above decided.
            activity.getFormView().setCallePrincipal(st1);
            activity.getFormView().setCalleSecundaria(st2);
        }


        if (st1 != null && st2 == null) {
            activity.setCallePrincipal(st1);
            activity.getTvCallePrincipal().setText(st1);
            activity.getFormView().setCallePrincipal(st1);
        }

        // Here st2 becomes the activity's main street and header text, but in the form view it
        // goes into the secondary field.
        if (st1 == null && st2 != null) {
            activity.setCallePrincipal(st2);
            activity.getTvCallePrincipal().setText(st2);
            activity.getFormView().setCalleSecundaria(st2);
        }

        // With neither street known, all street fields are cleared and the header shows a loading
        // placeholder instead.
        if (st1 == null && st2 == null) {
            activity.setCallePrincipal("");
            activity.getTvCallePrincipal().setText("Cargando dirección...");
            activity.getFormView().setCallePrincipal("");
            activity.getFormView().setCalleSecundaria("");
        }
    }

    @Override
    public void onError(String error) {

    }
}
