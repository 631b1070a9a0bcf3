/*
 * Applies each incoming JSON message for a client's service request to the state kept in a
 * BaseSolicitudService, then updates that service's activity, its notifications and its cache. The
 * payment fields are handled first. Then the datosSolicitud object is read, and its keys choose
 * the path: idSolicitud runs a ride state machine switched on estado, and idPedido runs an order
 * state machine switched on the same field. The request, assigned Taxi, company, role, times, cost
 * and estadoSolicitud all live in the service, so each branch depends on what earlier messages
 * left there. The static flags EmitService.isRunning and isActivityMapaStarted decide whether the
 * activity is called or a notification is posted.
 */
package com.solnevel.ktxcore.modulos.servicios.service;

import android.util.Log;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.sdk.util.NotificationAdmin;
import com.solnevel.ktxcore.sdk.util.Player;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any service. Everything it reads or changes goes
 * through the BaseSolicitudService passed to the method.
 */
public class EstadoSolicitudHandler {
    /**
     * Handles one received message from top to bottom: payment status, then nearby vehicles, then
     * the id filter and shared fields, then the ride or order switch. Any JSONException from a
     * missing key or a wrong type is caught at the end, which stops processing partway. Whatever
     * was written before the failing read stays in the service.
     */
    public void procesarMensajeRecivido(BaseSolicitudService service, JSONObject mensaje) {
        // Later steps call methods on this request without null checks, for example
        // getIdSolicitud(), so the request must exist before anything else runs.
        if (service.getSolicitudServicioCliente() == null) {
            service.setSolicitudServicioCliente(new SolicitudServicio());
        }
        try {

            // Payment is handled independently of datosSolicitud. A message can carry both, and
            // processing goes on to the request part afterwards unless datosSolicitud is absent.
            if (mensaje.has("idS") && mensaje.has("estadoPago")) {
                // estadoPago 1 shows the charge; 5 to 8 show payment progress messages.
                switch (mensaje.getInt("estadoPago")) {
                    // The charge is shown only when the message has c, an activity exists, the
                    // value is not the text "null", and idS equals the held request id.
                    case 1:
                        if (mensaje.has("c")) {
                            if (service.getActivity() != null) {
                                // The cost is stored before the idS check, so with an activity
                                // present a charge for another request still overwrites
                                // getCosto(). Only the display is limited to the matching id.
                                // getString renders a JSON null as "null", hence the text
                                // comparison.
                                service.setCosto(mensaje.getString("c"));
                                if (service.getCosto() != null && !service.getCosto().equals("null")) {
                                    if (mensaje.getInt("idS") == service.getSolicitudServicioCliente().getIdSolicitud()) {
                                        // Reformats to two decimals in the default locale: "12.5"
                                        // becomes "12.50", or "12,50" where the locale uses a
                                        // comma. Double.parseDouble throws NumberFormatException
                                        // on non-numeric text, and the JSONException handler does
                                        // not catch that.
                                        service.setCosto(String.format("%.2f", Double.parseDouble(service.getCosto())));
                                        Player player = new Player();
                                        player.vibrar(service, 2000);
                                        service.getActivity().mostrarCobroSolicitud(service.getCosto());
                                    }
                                }
                            }
                        }
                        break;
                    // States 5 to 8 each show one fixed string through
                    // mostrarMensajeTransaccionPago when an activity exists. They change no stored
                    // state and do not compare idS with the held request.
                    case 5:
                        if(service.getActivity() != null){
                            service.getActivity().mostrarMensajeTransaccionPago(service.getString(R.string.msg_transaccion_en_proceso));
                        }
                        break;
                    case 6:
                        if(service.getActivity() != null){
                            service.getActivity().mostrarMensajeTransaccionPago(service.getString(R.string.msg_pago_correcto));
                        }
                        break;
                    case 7:
                        if(service.getActivity() != null){
                            service.getActivity().mostrarMensajeTransaccionPago(service.getString(R.string.msg_problema_pago));
                        }
                        break;
                    case 8:
                        if(service.getActivity() != null){
                            service.getActivity().mostrarMensajeTransaccionPago(service.getString(R.string.msg_problema_pago_espere));
                        }
                        break;
                }

            }
            // A message with only payment fields ends here. Everything below needs datosSolicitud.
            if (!mensaje.has("datosSolicitud"))
                return;
            // Uses get plus a cast rather than getJSONObject, so a non-object value raises
            // ClassCastException instead of JSONException.
            JSONObject datos = (JSONObject) mensaje.get("datosSolicitud");
                /*
                * VALIDAR EL ESTADO DE LA SOLICITUD EN LA QUE SE ENCUENTRA EL TAXIS
                * */
            if (datos.has("estado")) {
                int estado = datos.getInt("estado");
                // Nearby vehicles (estado 20) are published here whatever the request id or stored
                // state. When the message also has idSolicitud or idPedido, the matching switch
                // below may publish the same list again, filtered by estadoSolicitud.
                if (estado == 20) {
                    ArrayList<Position> list = new ArrayList<>();
                    JSONArray ja = datos.getJSONArray("vehiculos");
                    int lenght = ja.length();
                    for (int i = 0; i < lenght; i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        // Every entry needs latitud, longitud and d. One missing key throws and
                        // aborts the whole message, so none of the vehicles are shown.
                        Position position = new Position(jo.getDouble("latitud"), jo.getDouble("longitud"), jo.getDouble("d"));
                        list.add(position);
                    }
                    if (service.getActivity() != null) {
                        service.getActivity().vehiculosCercanos(list);
                    }
                }
            }
            // Filters by request id before anything else is written. Once this client holds an id
            // above 0, messages for any other id are dropped.
            if (datos.has("idSolicitud")) {
                Log.e("ESTADO", "------------>" + service.getSolicitudServicioCliente().getIdSolicitud());
                // With a held id of 42, a message for 43 returns here. With a held id of 0, any id
                // passes and is adopted just below.
                if (service.getSolicitudServicioCliente().getIdSolicitud() > 0 && datos.getInt("idSolicitud") != service.getSolicitudServicioCliente().getIdSolicitud()) {
                    return;
                }

                if (datos.has("estado")) {

                    int estadoPermitido = datos.getInt("estado");
                    // While no id is held, states 6, 7, 8 and 11 are ignored, so they cannot adopt
                    // an id or run the closing cases of the switch below.
                    if (service.getSolicitudServicioCliente().getIdSolicitud() == 0 &&
                            (estadoPermitido == 6 || estadoPermitido == 7 || estadoPermitido == 8 || estadoPermitido == 11)) {
                        Log.e("RECHAZAR", "OK");
                        return;
                    }

                }


                // The message's id is adopted here, so from now on the filter above rejects
                // messages for other ids.
                service.getSolicitudServicioCliente().setIdSolicitud(datos.getInt("idSolicitud"));
                if (service.getSolicitudServicioCliente().getIdSolicitud() > 0) {
                    // Applies only while the stored estadoSolicitud is 0. The id has already been
                    // written at this point, so the early return below still leaves the new id in
                    // place.
                    if (service.getEstadoSolicitud() == 0) {
                        // estado is read only when fechaHoraRegistro is present. If estado is then
                        // missing, the read throws and the message ends here too.
                        if (mensaje.has("fechaHoraRegistro") && datos.getInt("estado") == 9) {
                            // abordaje recibido sin estado local de solicitud: se ignora
                            return;
                        }
                    }
                }
            }

            // Any message with latitud, longitud and estado moves the request's own position,
            // except estado 12. State 12's coordinates are applied to the assigned Taxi in the
            // tracking case instead.
            if (datos.has("latitud") && datos.has("longitud") && datos.has("estado")) {
                if (datos.getInt("estado") != 12) {
                    service.getSolicitudServicioCliente().setLatitud(datos.getDouble("latitud"));
                    service.getSolicitudServicioCliente().setLongitud(datos.getDouble("longitud"));
                }
            }

            // pin and username are read from the outer message, not from datosSolicitud.
            if (mensaje.has("pin")) {
                service.setPinSolictud(mensaje.getString("pin"));
            }

            // Saving here persists the operator name even if the switch below returns early or
            // throws.
            if (mensaje.has("username")) {
                service.setOperadorAtendio(mensaje.getString("username"));
                service.getSolicitudServicioCliente().setUsernameAtendio(mensaje.getString("username"));
                if (service.getCache() != null) {
                    service.getCache().save(service.getSolicitudServicioCliente());
                }
            }
            // The chat value is compared later with "0" to decide whether chat is enabled on
            // screen.
            if (datos.has("chat") & (service.getSolicitudServicioCliente() != null)) {
                service.getSolicitudServicioCliente().setChat(datos.getString("chat"));
            }
            // Second pass over the same keys. By now the held id was copied from the message, so
            // the 6/7/8/11 guard below returns only when the message itself carries idSolicitud 0.
            if (datos.has("idSolicitud")) {
                if (datos.has("estado")) {
                    int estadoPermitido = datos.getInt("estado");
                    if (service.getSolicitudServicioCliente().getIdSolicitud() == 0 &&
                            (estadoPermitido == 6 || estadoPermitido == 7 || estadoPermitido == 8 || estadoPermitido == 11)) {
                        Log.e("RECHAZAR", "OK");
                        return;
                    }


                    // Each case sees the incoming estado while getEstadoSolicitud() still holds
                    // the previous one. The stored value is overwritten only after the switch,
                    // which is how cases detect repeats (7 after 7) or order (9 only after 5). A
                    // return inside a case skips that update.
                    switch (datos.getInt("estado")) {
                        case 0:
                            // Passes the id adopted above to notificarNuevaCarrera. No other field
                            // is touched.
                            service.notificarNuevaCarrera(service.getSolicitudServicioCliente().getIdSolicitud());
                            break;
                        case 1:
                            // Copies the signed-in user's name and id from SesionManager onto the
                            // request before telling the activity.
                            SesionManager sesionManager = new SesionManager(service.getApplicationContext());
                            DatosCliente.Usuario user = sesionManager.getUser();
                            service.getSolicitudServicioCliente().setUsername(user.getUsuario());
                            service.getSolicitudServicioCliente().setIdCliente(user.getId());
                            if (service.getActivity() != null) {
                                service.getActivity().onSolicitudNotificada();
                            }
                            break;
                        case 2:
                            // empresa is read with getString, so a state 2 without it throws. That
                            // skips the rest of the case and the estadoSolicitud update.
                            service.setEmpresaAtendio(datos.getString("empresa"));
                            // Raises the wait to a minimum of 60: a stored 30 becomes 60, and a
                            // stored 90 stays 90.
                            if (service.getTiempoEspera() < 60) {
                                service.setTiempoEspera(60);
                            }
                            // When EmitService is not running, a notification built from
                            // msg_pregunta_retomar_solicitud and getClientClass() is posted. The
                            // activity call below is still tried either way.
                            if (!EmitService.isRunning) {
                                NotificationAdmin notificationAdmin = new NotificationAdmin(service, service.getIconNotificaction(), service.getServiceName());
                                String msg = service.getString(R.string.msg_pregunta_retomar_solicitud);
                                notificationAdmin.notificacionRetomar(msg, service.getClientClass());
                            }
                            if (service.getActivity() != null) {
                                // Skips the text "null", which is how getString renders a JSON
                                // null empresa.
                                if (service.getEmpresaAtendio() != null && !service.getEmpresaAtendio().equals("null"))
                                    service.getActivity().onAtendiendoSolicitud(service.getEmpresaAtendio());
                            }
                            break;
                        case 3:
                            // The role set here is read in state 4 to choose the last argument of
                            // onAsignacionTiempo: 0 for Callcenter, 1 for anything else.
                            service.setRolAtendio("Callcenter");
                            if (datos.has("empresa")) {
                                service.setEmpresaAtendio(datos.getString("empresa"));
                            }
                            // A change of unit is reported only when a taxi is already held with a
                            // non-zero idVehiculo that differs from the message's, an activity
                            // exists and EmitService is running. A first assignment, with no taxi
                            // or id 0, raises no change.
                            if (service.getTaxiAsignado() != null) {
                                if (service.getActivity() != null && EmitService.isRunning)
                                    if (datos.has("idVehiculo")) {
                                        if (service.getTaxiAsignado().getIdVehiculo() != 0) {
                                            if (service.getTaxiAsignado().getIdVehiculo() != datos.getInt("idVehiculo")) {
                                                service.getActivity().onCambioUnidad();
                                            }
                                        }
                                    }
                            }
                            // Replaces the held taxi unconditionally, so the unit comparison above
                            // must run first while the old taxi is still held. The company name
                            // comes from this message's empresa if present, otherwise from an
                            // earlier message.
                            service.setTaxiAsignado(Taxi.fromJSON(datos));
                            service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());
                            Log.e("asignacion_", service.getTaxiAsignado().toString());

                            if (service.getTaxiAsignado() != null) {
                                // The activity is told and the phone vibrates only while
                                // EmitService is running. The request and cache receive the taxi
                                // either way.
                                if (service.getActivity() != null && EmitService.isRunning) {
                                    service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 0);
                                    Player player = new Player();
                                    player.vibrar(service, 2000);
                                }
                                if (service.getSolicitudServicioCliente() != null) {
                                    Log.e("asignacion_", service.getTaxiAsignado().toString());
                                    service.getSolicitudServicioCliente().setTaxiAsignado(service.getTaxiAsignado());
                                    if (service.getCache() != null) {
                                        service.getCache().save(service.getSolicitudServicioCliente());
                                    }
                                }
                            }
                            break;
                        case 4:
                            if (datos.has("empresa")) {
                                service.setEmpresaAtendio(datos.getString("empresa"));
                            }
                            // When the stored state is already 5, a late 4 reassigns nothing and
                            // calls aceptarTiempo(). After the switch the stored state is kept at
                            // 5 rather than dropped back to 4.
                            if (service.getEstadoSolicitud() == 5) {
                                service.aceptarTiempo();
                            } else {
                                // A taxi is built from this message only if none is held. One
                                // assigned in state 3 is kept, and so is its Callcenter role.
                                if (service.getTaxiAsignado() == null) {
                                    service.setTaxiAsignado(Taxi.fromJSON(datos));
                                    service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());
                                    if (service.getTaxiAsignado() != null) {
                                        // Unlike state 3, the request and cache get the new taxi
                                        // only when an activity exists and the map activity is
                                        // started.
                                        if (service.getActivity() != null && EmitService.isActivityMapaStarted) {
                                            service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 1);
                                            if (service.getSolicitudServicioCliente() != null) {
                                                service.getSolicitudServicioCliente().setTaxiAsignado(service.getTaxiAsignado());
                                                if (service.getCache() != null) {
                                                    service.getCache().save(service.getSolicitudServicioCliente());
                                                }
                                            }
                                        }
                                    }
                                    // The role becomes Taxista only when the taxi came from this
                                    // message.
                                    service.setRolAtendio("Taxista");
                                }

                                // The offered time is taken once. tiempoAceptado is set true at
                                // the end, so later 4 messages skip this block while the flag
                                // stays true.
                                if (!service.isTiempoAceptado()) {


                                    // tiempo is required here. If it is missing, the exception
                                    // ends the message before tiempoAceptado or estadoSolicitud
                                    // change.
                                    service.setTiempoAsignadoCentral(datos.getInt("tiempo"));
                                    if (EmitService.isRunning) {
                                        Player player = new Player();
                                        player.vibrar(service, 1000);
                                    }
                                    // This key is Costo with a capital C, unlike the payment
                                    // message's c. The same "null" check and two-decimal
                                    // formatting apply: "8" becomes "8.00".
                                    if (datos.has("Costo")) {
                                        service.setCosto(datos.getString("Costo"));
                                        if (service.getCosto() != null && !service.getCosto().equals("null")) {
                                            service.setCosto(String.format("%.2f", Double.parseDouble(service.getCosto())));
                                        }
                                    }
                                    // Outside the map activity the time goes into a notification
                                    // with the incoming estado and the tone. Inside it,
                                    // onAsignacionTiempo is called only while isActividadActiva()
                                    // is true; otherwise nothing is shown.
                                    if (!EmitService.isActivityMapaStarted) {
                                        NotificationAdmin notificationAdmin = new NotificationAdmin(service, service.getIconNotificaction(), service.getServiceName());
                                        String msg = service.getString(R.string.msg_tiempo_asiganado, "" + service.getTiempoAsignadoCentral());
                                        notificationAdmin.notificacionTiempo(service, service.getClientClass(), 3, msg, estadoPermitido, service.getTonoNotificaction());
                                    } else {
                                        if (service.getActivity() != null && service.getActivity().isActividadActiva()) {
                                            // Passes 0 when the role is Callcenter and 1 for
                                            // Taxista or any other value.
                                            if (service.getRolAtendio().equals("Callcenter"))
                                                service.getActivity().onAsignacionTiempo(service.getTiempoAsignadoCentral(), service.getCosto(), 0);
                                            else
                                                service.getActivity().onAsignacionTiempo(service.getTiempoAsignadoCentral(), service.getCosto(), 1);
                                        }
                                    }
                                    service.setTiempoAceptado(true);
                                    SesionManager sesion = new SesionManager(service.getApplicationContext());
                                    // After acceptance, the wait is replaced by the auto-accept
                                    // time from the saved preferences. This overrides the minimum
                                    // of 60 set in state 2.
                                    service.setTiempoEspera(sesion.getPreferencia().getTiempoAutoAceptado());
                                }
                            }
                            break;
                        case 5:
                            // An acceptance builds the taxi only on the first 5. A repeated 5 goes
                            // straight to the screen updates below. A 5 after the client boarded
                            // means the boarding was missed: it is sent again and the ride stays
                            // boarded.
                            if (service.getEstadoSolicitud() != 5 && service.getEstadoSolicitud() != 9) {
                                service.setRolAtendio("Callcenter");
                                if (datos.has("empresa")) {
                                    service.setEmpresaAtendio(datos.getString("empresa"));
                                }
                                if (service.getTaxiAsignado() != null) {
                                    if (service.getActivity() != null && EmitService.isRunning)
                                        if (datos.has("idVehiculo")) {
                                            if (service.getTaxiAsignado().getIdVehiculo() != 0) {
                                                if (service.getTaxiAsignado().getIdVehiculo() != datos.getInt("idVehiculo")) {
                                                    service.getActivity().onCambioUnidad();
                                                }
                                            }
                                        }
                                }
                                // Same replacement as state 3, but here the new taxi is not copied
                                // onto the request or saved to the cache.
                                service.setTaxiAsignado(Taxi.fromJSON(datos));
                                service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());

                                if (service.getTaxiAsignado() != null) {
                                    if (service.getActivity() != null && EmitService.isRunning) {
                                        service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 0);
                                        Player player = new Player();
                                        player.vibrar(service, 2000);
                                    }
                                }
                            } else if (service.getEstadoSolicitud() == 9) {
                                // Returning here also skips onTiempoAceptado and the chat toggle
                                // below, so the screen is not reset to the accepted view.
                                service.abordarTaxi();
                                return;
                            }
                            if (EmitService.isRunning && service.getActivity() != null) {

                                service.getActivity().onTiempoAceptado();
                                // Chat is disabled only when getChat() equals "0"; every other
                                // value enables it. This runs for both a first and a repeated 5.
                                if (service.getSolicitudServicioCliente() != null
                                        && service.getSolicitudServicioCliente().getChat().equals("0")) {
                                    service.getActivity().activarChat(false);
                                } else {
                                    service.getActivity().activarChat(true);
                                }
                            }
                            break;
                        case 6:
                            // Past the id guard, the operator is cleared and the cache is emptied
                            // in every case. The reset and the cancelNotification(100) happen only
                            // when EmitService is not running.
                            if (service.getSolicitudServicioCliente().getIdSolicitud() == 0) return;
                            service.setOperadorAtendio("");
                            if (!EmitService.isRunning) {
                                // This reiniciarVariables plus cancelNotification(100) pair is the
                                // reset used by each closing state when EmitService is not
                                // running.
                                service.reiniciarVariables();
                                service.cancelNotification(100);
                            }
                            service.getCache().clear();
                            break;
                        // Vibration and notices run only on the first 7, when the stored state is
                        // not yet 7, so a repeat does not alert again.
                        // finalizarConexionSocket(true) and the cache clear at the end run for
                        // every 7 past the id guard.
                        case 7:
                            if (service.getSolicitudServicioCliente().getIdSolicitud() == 0) return;
                            if (service.getEstadoSolicitud() != 7) {
                                service.setOperadorAtendio("");
                                if (EmitService.isRunning) {
                                    Player player = new Player();
                                    player.vibrar(service, 2000);
                                    if (!EmitService.isActivityMapaStarted) {
                                        // tipo 6 is also passed for the state 8 and state 9
                                        // notices; state 11 passes 5.
                                        int tipo = 6;
                                        String msg = service.getString(R.string.msg_taxista_cancela_solicitud);
                                        service.NotificacionConIntent(service.getBaseContext(), 1, msg, service.getClientClass(), tipo, true);
                                    } else {
                                        if (service.getActivity() != null) {

                                            service.getActivity().onCanceladaPorConductor("", service.getString(R.string.msg_solicitud_cancelada_por_conductor),
                                                    service.getSolicitudServicioCliente().getIdSolicitud(), service.getTaxiAsignado());
                                        } else {
                                            Log.e("BaseService", "taxista cancelo  activity null");
                                        }
                                    }
                                    service.cancelNotification(3);
                                } else {
                                    service.reiniciarVariables();
                                    service.cancelNotification(100);
                                    service.finalizarConexionSocket(true);
                                }
                            }
                            service.finalizarConexionSocket(true);
                            service.getCache().clear();
                            break;
                        // Notices need both a held id and a stored state other than 0. A cancel
                        // that arrives before any other state was recorded only closes the
                        // connection and clears the cache.
                        case 8:
                            if (service.getSolicitudServicioCliente().getIdSolicitud() == 0)
                                return;
                            if (service.getEstadoSolicitud() != 0) {
                                if (service.getEstadoSolicitud() != 8) {
                                    service.setOperadorAtendio("");
                                    if (EmitService.isRunning) {
                                        Player player = new Player();
                                        player.vibrar(service, 2000);
                                        if (!EmitService.isActivityMapaStarted) {
                                            int tipo = 6;
                                            String msg = service.getString(R.string.msg_solicitud_cancelada_por_central);
                                            service.NotificacionConIntent(service.getBaseContext(), 1, msg, service.getClientClass(), tipo, true);
                                        } else {
                                            if (service.getActivity() != null)
                                                service.getActivity().onCanceladaPorCentral();
                                        }
                                        service.cancelNotification(3);
                                    } else {
                                        service.reiniciarVariables();
                                        service.cancelNotification(100);
                                    }
                                    service.finalizarConexionSocket(true);
                                }
                            }
                            service.finalizarConexionSocket(true);
                            service.getCache().clear();
                            break;
                        // Clears the operator and resets only when EmitService is not running. The
                        // connection and cache are left as they are, and the stored state still
                        // becomes 10.
                        case 10:
                            service.setOperadorAtendio("");
                            if (!EmitService.isRunning) {
                                service.cancelNotification(100);
                                service.reiniciarVariables();
                            }
                            break;
                        // There is no id guard here, but the check before the switch already
                        // returns for 11 while the id is 0. Notices run only when the stored state
                        // is neither 0 nor 11; the cache is cleared regardless.
                        case 11:
                            if (service.getEstadoSolicitud() != 0) {
                                if (service.getEstadoSolicitud() != 11) {
                                    service.setOperadorAtendio("");
                                    if (EmitService.isRunning) {
                                        Player player = new Player();
                                        player.vibrar(service, 2000);
                                        if (!EmitService.isActivityMapaStarted) {
                                            int tipo = 5;
                                            String msg = service.getString(R.string.msg_intente_nuevamennte);
                                            service.NotificacionConIntent(service.getBaseContext(), 1, msg, service.getClientClass(), tipo, true);
                                        } else {
                                            if (service.getActivity() != null) {
                                                // Inside the map activity the cache is cleared
                                                // before onFinalizadoPorServidor(), and it is
                                                // cleared again after this block.
                                                service.getCache().clear();
                                                service.getActivity().onFinalizadoPorServidor();
                                            }

                                        }
                                        service.cancelNotification(3);
                                    } else {
                                        service.reiniciarVariables();
                                        service.cancelNotification(100);
                                    }
                                }
                            }
                            service.getCache().clear();
                            break;
                        case 9:
                            // Boarding is acted on only when the stored state is 5. A 9 arriving
                            // at stored 4 does nothing here, yet after the switch the stored state
                            // still becomes 9.
                            if (service.getEstadoSolicitud() != 9 && service.getEstadoSolicitud() == 5) {

                                if (service.getSolicitudServicioCliente() != null) {
                                    service.getSolicitudServicioCliente().setAbordadoPor(1);
                                }
                                // The activity handles the boarding only if the map activity is
                                // started and isTaxiAbordado() is false. Otherwise a notification
                                // is posted, even when an activity exists.
                                if (service.getActivity() != null && !service.isTaxiAbordado() && EmitService.isActivityMapaStarted) {
                                    service.getActivity().AbordadoPorTaxista();
                                } else {
                                    String msg = service.getString(R.string.msg_informe_abordado);
                                    int tipo = 6;
                                    service.NotificacionConIntent(service.getBaseContext(), 1, msg, service.getClientClass(), tipo, true);
                                }
                            }
                            break;
                        case 12:/*
                                 * LOS DATOS PARA REALIZAR RASTREO DEL TAXI
                                 * */
                            Log.e("ESTADO 12", "" + datos.toString());
                            if (datos.has("latitud") && datos.has("longitud")) {
                                double lat = datos.getDouble("latitud");
                                double lng = datos.getDouble("longitud");
                                // Drops -1 or 0 in either coordinate, so a ride tracking point
                                // with latitud 0 is ignored. The order branch rejects only -1.
                                if (lat != -1 && lng != -1 && lat != 0 && lng != 0) {
                                    if (service.getActivity() != null) {
                                        String dia = "";
                                        String hora = "";
                                        if (datos.has("fecha")) {
                                            String fecha = datos.getString("fecha");
                                            // fecha is split on '-': "A-B" gives dia "A" and hora
                                            // "B", and "A-B-C" gives hora "B". Without a '-',
                                            // index 1 is out of range, which the JSONException
                                            // handler does not catch.
                                            dia = fecha.split("-")[0];
                                            hora = fecha.split("-")[1];
                                        }
                                        service.getActivity().onRastreoUnidad(new Position(lat, lng), dia, hora);
                                        if (service.getTaxiAsignado() != null) {
                                            Log.e("ESTADO 12", "RASTREO OK");
                                            service.getTaxiAsignado().setLatitud(lat);
                                            service.getTaxiAsignado().setLongitud(lng);
                                            service.getTaxiAsignado().setFechaHora(dia + " " + hora);
                                            // tv is required once a taxi is held. If it is
                                            // missing, the exception comes after onRastreoUnidad
                                            // and the coordinate setters have already run.
                                            service.getTaxiAsignado().setTv(datos.getInt("tv"));
                                            service.getActivity().onRastreoTaxi(service.getTaxiAsignado());

                                        } else {
                                            Log.e("ESTADO 12", "ERROR TAXI NULL");
                                        }
                                    }
                                }
                            }
                            break;
                        // Shown only while the stored state is below 6 or is 10 or 11: a list
                        // arriving at stored 3 is shown, one at 9 is not. The same list may
                        // already have been published by the unfiltered block before the id
                        // checks.
                        case 20:
                            /*
                            * VEHICULOS CERCANOS
                            * */
                            if (service.getEstadoSolicitud() < 6 || service.getEstadoSolicitud() == 11 || service.getEstadoSolicitud() == 10) {
                                ArrayList<Position> list = new ArrayList<>();
                                JSONArray ja = datos.getJSONArray("vehiculos");
                                int lenght = ja.length();
                                for (int i = 0; i < lenght; i++) {
                                    JSONObject jo = ja.getJSONObject(i);
                                    Position position = new Position(jo.getDouble("latitud"), jo.getDouble("longitud"), jo.getDouble("d"));
                                    list.add(position);
                                }
                                if (service.getActivity() != null) {
                                    service.getActivity().vehiculosCercanos(list);
                                }
                            }
                            break;
                        case 21:
                            // Passes the mensaje text to alerta only when both the key and an
                            // activity exist.
                            if (datos.has("mensaje")) {
                                if (service.getActivity() != null) {
                                    service.getActivity().alerta(datos.getString("mensaje"));
                                }
                            }
                            break;
                        // Only logged here, but since 110 is not excluded below, the stored state
                        // becomes 110.
                        case 110:
                            Log.e("ESTADO 110", "ok" + datos.toString());
                            break;
                    }
                    // States 12, 20, 21 and 16 do not replace the stored estadoSolicitud: a
                    // tracking update during state 5 leaves it at 5. Every other value, including
                    // ones no case handles, is stored.
                    if (datos.getInt("estado") != 12 && datos.getInt("estado") != 20 && datos.getInt("estado") != 21 && datos.getInt("estado") != 16) {

                        // Keeps 5 when a 4 arrives after it, matching the aceptarTiempo path in
                        // state 4.
                        if (service.getEstadoSolicitud() == 5 && datos.getInt("estado") == 4) {
                            service.setEstadoSolicitud(5);
                        } else {
                            service.setEstadoSolicitud(datos.getInt("estado"));
                        }
                    }

                    Log.e("ESTADO", "estadoSolicitud" + service.getEstadoSolicitud());
                }

            } else if (datos.has("idPedido")) {

                // Order messages have no id filter. idPedido overwrites the held id on every
                // message in this branch.
                service.getSolicitudServicioCliente().setIdSolicitud(datos.getInt("idPedido"));
                if (datos.has("pedido")) {
                    service.getSolicitudServicioCliente().setPedido(datos.getString("pedido"));
                }
                // The price is taken from the first message that carries one while the stored
                // price is 0, and datosCompra is called once for it. State 2 below overwrites the
                // price regardless.
                if (service.getPrecioPedido() == 0) {
                    if (datos.has("precio")) {
                        service.setPrecioPedido(datos.getDouble("precio"));
                        if (service.getSolicitudServicioCliente() != null) {
                            service.getSolicitudServicioCliente().setPrecioPedido(service.getPrecioPedido());
                        }
                        if (service.getActivity() != null) {
                            service.getActivity().datosCompra(service.getSolicitudServicioCliente().getPedido(), service.getPrecioPedido(), service.getSolicitudServicioCliente().getTipo(), false);
                        }
                    }
                }
                // A request with tipo 0 calls onCompraPendiente on every order message while an
                // activity exists.
                if (service.getSolicitudServicioCliente().getTipo() == 0) {
                    if (service.getActivity() != null) {
                        service.getActivity().onCompraPendiente();
                    }
                }
                if (datos.has("estado")) {
                    int estado = datos.getInt("estado");
                    switch (estado) {
                        // Requires precio and idPedido. Sets the wait to exactly 60, unlike the
                        // ride's minimum of 60, and passes the state and order id to
                        // confirmarRecibido before any screen work.
                        case 2: {
                            service.setTiempoEspera(60);
                            service.confirmarRecibido(estado, datos.getInt("idPedido"));
                            service.setPrecioPedido(datos.getDouble("precio"));
                            Player player = new Player();
                            player.vibrar(service, 2000);
                            if (service.getSolicitudServicioCliente() != null) {
                                service.getSolicitudServicioCliente().setPrecioPedido(service.getPrecioPedido());
                            }
                            if (!EmitService.isActivityMapaStarted) {
                                if (service.getSolicitudServicioCliente() != null) {
                                    // Only tipo 1 and tipo 2 produce a notification; any other
                                    // tipo posts nothing.
                                    switch (service.getSolicitudServicioCliente().getTipo()) {
                                        case 1:
                                            // Appends the price with two decimals: 7.5 gives
                                            // "7.50" in a dot-decimal locale.
                                            String msg = service.getString(R.string.msg_valor_servicio_compra) + String.format("%.2f", service.getPrecioPedido());
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                        case 2:
                                            msg = service.getString(R.string.msg_valor_servicio_encomienda) + String.format("%.2f", service.getPrecioPedido());
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                    }
                                }
                            } else {
                                if (service.getActivity() != null) {
                                    if (service.getActivity().isActividadActiva()) {
                                        service.getActivity().estadoPedidoAtendido(service.getPrecioPedido(), service.getSolicitudServicioCliente().getPedido(), service.getSolicitudServicioCliente().getTipo());
                                    }
                                }
                            }
                            if (datos.has("empresa")) {
                                service.setEmpresaAtendio(datos.getString("empresa"));
                            }
                            if (service.getTaxiAsignado() != null) {
                                if (service.getActivity() != null && EmitService.isRunning)
                                    if (datos.has("idVehiculo")) {
                                        if (service.getTaxiAsignado().getIdVehiculo() != 0) {
                                            if (service.getTaxiAsignado().getIdVehiculo() != datos.getInt("idVehiculo")) {
                                                service.getActivity().onCambioUnidad();
                                            }
                                        }
                                    }
                            }

                            service.setTaxiAsignado(new Taxi());
                            service.setTaxiAsignado(Taxi.fromJSON(datos));
                            service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());

                            if (service.getTaxiAsignado() != null) {
                                // The taxi reaches the request and cache only when an activity
                                // exists and EmitService is running. It vibrates again after the
                                // earlier vibration in this case.
                                if (service.getActivity() != null && EmitService.isRunning) {
                                    service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 1);
                                    player.vibrar(service, 2000);
                                    if (service.getSolicitudServicioCliente() != null) {
                                        service.getSolicitudServicioCliente().setTaxiAsignado(service.getTaxiAsignado());
                                        if (service.getCache() != null) {
                                            service.getCache().save(service.getSolicitudServicioCliente());
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Order acceptance replaces the taxi as in the ride's state 3, but passes
                        // 1 to onAsignacionTaxi and never saves the taxi to the cache.
                        case 3:
                            if (datos.has("empresa")) {
                                service.setEmpresaAtendio(datos.getString("empresa"));
                            }
                            if (service.getTaxiAsignado() != null) {
                                if (service.getActivity() != null && EmitService.isRunning)
                                    if (datos.has("idVehiculo")) {
                                        if (service.getTaxiAsignado().getIdVehiculo() != 0) {
                                            if (service.getTaxiAsignado().getIdVehiculo() != datos.getInt("idVehiculo")) {
                                                service.getActivity().onCambioUnidad();
                                            }
                                        }
                                    }
                            }
                            service.setTaxiAsignado(Taxi.fromJSON(datos));
                            service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());
                            if (service.getTaxiAsignado() != null) {
                                if (service.getActivity() != null && EmitService.isRunning) {
                                    service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 1);
                                    Player player = new Player();
                                    player.vibrar(service, 2000);
                                }
                            }
                            // setFinalizaCronometro(true) is set only when an activity exists,
                            // while states 4 and 5 set it regardless. Chat follows the same "0"
                            // rule as the ride's state 5.
                            if (service.getActivity() != null) {
                                service.setFinalizaCronometro(true);
                                service.getActivity().onPedidoAceptado(service.getSolicitudServicioCliente().getTipo());
                                if (service.getSolicitudServicioCliente() != null
                                        && service.getSolicitudServicioCliente().getChat().equals("0")) {
                                    service.getActivity().activarChat(false);
                                } else {
                                    service.getActivity().activarChat(true);
                                }
                            }
                            break;
                        case 4:
                            // This player is declared in the switch's shared scope. States 5, 6
                            // and 7 reuse the variable by reassigning it, so bracing or moving
                            // this case would stop those cases from compiling. State 2 declares
                            // its own player inside braces.
                            Player player = new Player();
                            player.vibrar(service, 2000);
                            service.confirmarRecibido(estado, datos.getInt("idPedido"));
                            if (!EmitService.isActivityMapaStarted) {
                                if (service.getSolicitudServicioCliente() != null) {
                                    switch (service.getSolicitudServicioCliente().getTipo()) {
                                        case 1:
                                            String msg = service.getString(R.string.msg_compra_en_proceso);
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                        case 2:
                                            msg = service.getString(R.string.msg_recogiendo_encmineda);
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                    }
                                }
                            } else {
                                if (service.getActivity() != null) {
                                    // Inside the map activity a sound is played through
                                    // playAudioEvento. The screen state changes only while
                                    // isActividadActiva() is true.
                                    player.playAudioEvento(service.getApplicationContext());
                                    if (service.getActivity().isActividadActiva()) {
                                        service.getActivity().estadoPedidoEnCompra(service.getSolicitudServicioCliente().getTipo());
                                    }
                                }
                            }
                            // A taxi is built only if none is held, which happens when no earlier
                            // message assigned one. In that case the request and cache are updated
                            // only with an activity present and EmitService running.
                            if (service.getTaxiAsignado() == null) {
                                service.setTaxiAsignado(new Taxi());
                                service.setTaxiAsignado(Taxi.fromJSON(datos));
                                service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());

                                if (service.getTaxiAsignado() != null) {
                                    if (service.getActivity() != null && EmitService.isRunning) {
                                        service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 1);
                                        player.vibrar(service, 2000);
                                        if (service.getSolicitudServicioCliente() != null) {
                                            service.getSolicitudServicioCliente().setTaxiAsignado(service.getTaxiAsignado());
                                            if (service.getCache() != null) {
                                                service.getCache().save(service.getSolicitudServicioCliente());
                                            }
                                        }
                                    }
                                }
                            }
                            // The state is stored before restaurarDatos() runs. The common block
                            // after the switch stores it again, together with the request's estado
                            // and a cache save.
                            service.setEstadoSolicitud(estado);
                            if (service.getActivity() != null) {
                                service.restaurarDatos();
                            }
                            service.setFinalizaCronometro(true);
                            break;
                        case 5:
                            player = new Player();
                            player.vibrar(service, 2000);
                            // Same flow as state 4, with the messages for tipo 1 and 2 and
                            // estadoPedidoAdquirido on screen.
                            service.confirmarRecibido(estado, datos.getInt("idPedido"));
                            if (!EmitService.isActivityMapaStarted) {
                                if (service.getSolicitudServicioCliente() != null) {
                                    switch (service.getSolicitudServicioCliente().getTipo()) {
                                        case 1:
                                            String msg = service.getString(R.string.msg_compra_realizada);
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                        case 2:
                                            msg = service.getString(R.string.msg_encomienda_recogida);
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                    }
                                }
                            } else {
                                if (service.getActivity() != null) {
                                    player.playAudioEvento(service.getApplicationContext());
                                    if (service.getActivity().isActividadActiva()) {
                                        service.getActivity().estadoPedidoAdquirido(service.getSolicitudServicioCliente().getTipo());
                                    }
                                }
                            }
                            if (service.getTaxiAsignado() == null) {
                                service.setTaxiAsignado(new Taxi());
                                service.setTaxiAsignado(Taxi.fromJSON(datos));
                                service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());
                                if (service.getTaxiAsignado() != null) {
                                    if (service.getActivity() != null && EmitService.isRunning) {
                                        service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 1);
                                        player.vibrar(service, 2000);
                                        if (service.getSolicitudServicioCliente() != null) {
                                            service.getSolicitudServicioCliente().setTaxiAsignado(service.getTaxiAsignado());
                                            if (service.getCache() != null) {
                                                service.getCache().save(service.getSolicitudServicioCliente());
                                            }
                                        }
                                    }
                                }
                            }
                            service.setEstadoSolicitud(estado);
                            if (service.getActivity() != null) {
                                service.restaurarDatos();
                            }
                            service.setFinalizaCronometro(true);
                            break;
                        // Unlike 4 and 5, no confirmarRecibido, restaurarDatos or cronometro call
                        // is made. The state is stored only by the common block after the switch.
                        case 6:
                            player = new Player();
                            player.vibrar(service, 2000);
                            if (!EmitService.isActivityMapaStarted) {
                                if (service.getSolicitudServicioCliente() != null) {
                                    switch (service.getSolicitudServicioCliente().getTipo()) {
                                        case 1:
                                            String msg = service.getString(R.string.msg_compra_entregada);
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                        case 2:
                                            msg = service.getString(R.string.msg_encomienda_entregada);
                                            service.NotificacionConIntent(service.getBaseContext(), 3, msg, service.getClientClass(), estado, false);
                                            break;
                                    }
                                }
                            } else {
                                if (service.getActivity() != null) {
                                    player.playAudioEvento(service.getApplicationContext());
                                    if (service.getActivity().isActividadActiva()) {
                                        service.getActivity().estadoPedidoEntregado(service.getSolicitudServicioCliente().getTipo());
                                    }
                                }
                            }
                            if (service.getTaxiAsignado() == null) {
                                service.setTaxiAsignado(new Taxi());
                                service.setTaxiAsignado(Taxi.fromJSON(datos));
                                service.getTaxiAsignado().setNombreEmpresa(service.getEmpresaAtendio());
                                if (service.getTaxiAsignado() != null) {
                                    if (service.getActivity() != null && EmitService.isRunning) {
                                        service.getActivity().onAsignacionTaxi(service.getTaxiAsignado(), 1);
                                        player.vibrar(service, 2000);
                                        if (service.getSolicitudServicioCliente() != null) {
                                            service.getSolicitudServicioCliente().setTaxiAsignado(service.getTaxiAsignado());
                                            if (service.getCache() != null) {
                                                service.getCache().save(service.getSolicitudServicioCliente());
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        // In the order branch, a cancel always vibrates and clears the cache.
                        // After the switch it is stored as the state but, being 7, is not saved to
                        // the cache.
                        case 7: /*
                                 * LA SOLICITUD FUE CANCELADA POR EL TAXISTA
                                 * */
                            player = new Player();
                            player.vibrar(service, 2000);
                            if (datos.has("idPedido")) {
                                if (!EmitService.isActivityMapaStarted) {
                                    if (service.getSolicitudServicioCliente() != null) {
                                        switch (service.getSolicitudServicioCliente().getTipo()) {
                                            case 1:
                                                String msg = service.getString(R.string.msg_compra_cancelada_por_conductor);
                                                service.NotificacionConIntent(service.getBaseContext(), 1, msg, service.getClientClass(), 6, true);
                                                break;
                                            case 2:
                                                msg = service.getString(R.string.msg_encomienda_cancelada_por_conductor);
                                                service.NotificacionConIntent(service.getBaseContext(), 1, msg, service.getClientClass(), 6, true);
                                                break;
                                        }
                                    }
                                } else {
                                    // Inside the map activity, tipo 1 uses the purchase message
                                    // and any other tipo the parcel message. After the callback
                                    // the service is reset and the connection ended. Outside the
                                    // map activity only a notification is posted and no reset
                                    // happens here.
                                    if (service.getSolicitudServicioCliente() != null) {
                                        String msg;
                                        if (service.getSolicitudServicioCliente().getTipo() == 1) {
                                            msg = service.getString(R.string.msg_compra_cancelada_por_conductor);
                                            service.getActivity().onCanceladaPorConductor("", msg, service.getSolicitudServicioCliente().getIdSolicitud(), service.getTaxiAsignado());
                                        } else {
                                            msg = service.getString(R.string.msg_encomienda_cancelada_por_conductor);
                                            service.getActivity().onCanceladaPorConductor("", msg, service.getSolicitudServicioCliente().getIdSolicitud(), service.getTaxiAsignado());
                                        }
                                        service.reiniciarVariables();
                                        service.cancelNotification(100);
                                        service.finalizarConexionSocket(true);
                                    }
                                }
                            }
                            service.getCache().clear();
                            break;

                        case 12:/*
                             * LOS DATOS PARA REALIZAR RASTREO DEL TAXI
                             * */
                            Log.e("ESTADO 12", "" + datos.toString());
                            if (datos.has("latitud") && datos.has("longitud")) {
                                double lat = datos.getDouble("latitud");
                                double lng = datos.getDouble("longitud");
                                // Only -1 is rejected, so a 0 coordinate is passed on, unlike the
                                // ride branch. The fecha split and the tv requirement work as in
                                // the ride case.
                                if (lat != -1 && lng != -1) {
                                    if (service.getActivity() != null) {
                                        String dia = "";
                                        String hora = "";
                                        if (datos.has("fecha")) {
                                            String fecha = datos.getString("fecha");
                                            dia = fecha.split("-")[0];
                                            hora = fecha.split("-")[1];
                                        }
                                        service.getActivity().onRastreoUnidad(new Position(lat, lng), dia, hora);
                                        if (service.getTaxiAsignado() != null) {
                                            Log.e("ESTADO 12", "rastreo ok");
                                            service.getTaxiAsignado().setLatitud(lat);
                                            service.getTaxiAsignado().setLongitud(lng);
                                            service.getTaxiAsignado().setFechaHora(dia + " " + hora);
                                            service.getTaxiAsignado().setTv(datos.getInt("tv"));
                                            service.getActivity().onRastreoTaxi(service.getTaxiAsignado());
                                        } else {
                                            Log.e("ESTADO 12", "ERROR RASTREO TAXI NULL");
                                        }
                                    }
                                }
                            }
                            break;
                        case 20:
                            // Shown while the stored state is below 4, rather than below 6 as for
                            // rides, or is 10 or 11.
                            if (service.getEstadoSolicitud() < 4 || service.getEstadoSolicitud() == 11 || service.getEstadoSolicitud() == 10) {
                                ArrayList<Position> list = new ArrayList<>();
                                JSONArray ja = datos.getJSONArray("vehiculos");
                                int lenght = ja.length();
                                for (int i = 0; i < lenght; i++) {
                                    JSONObject jo = ja.getJSONObject(i);
                                    Position position = new Position(jo.getDouble("latitud"), jo.getDouble("longitud"), jo.getDouble("d"));
                                    list.add(position);
                                }
                                if (service.getActivity() != null) {
                                    service.getActivity().vehiculosCercanos(list);
                                }
                            }
                            break;
                        case 21:
                            if (datos.has("mensaje") && service.getActivity() != null) {
                                service.getActivity().alerta(datos.getString("mensaje"));
                            }
                    }
                    // Apart from tracking, nearby vehicles and alerts, the order state is set on
                    // both the service and the request, and, except for a cancellation (7), the
                    // request is written to the cache.
                    if (estado != 12 && estado != 20 && estado != 21) {
                        // This stores the order state even for values no case handles.
                        service.setEstadoSolicitud(estado);
                        if (service.getSolicitudServicioCliente() != null) {
                            service.getSolicitudServicioCliente().setEstado(estado);
                            if (estado != 7)
                                service.getCache().save(service.getSolicitudServicioCliente());
                        }
                    }
                }

            }
        } catch (JSONException e) {
            // Only a stack trace is printed. The caller gets no signal, and any fields written
            // before the failing read remain in the service and, where already saved, in the
            // cache.
            e.printStackTrace();
        }
    }
}
