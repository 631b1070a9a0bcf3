/*
 * Asks the server for a vehicle's current location and hands the result to a PositionListener.
 * getLocation emits a query with the vehicle id and reads datosSolicitud from the ack: latitude,
 * longitude, heading d, the integer tv and an optional fecha. The listener is called only when
 * latitud, longitud and d are present and neither coordinate equals -1. A missing key or malformed
 * JSON ends the callback after printing the stack trace.
 */
package com.solnevel.ktxcore.sdk.socket;

import com.solnevel.ktxcore.data.models.Position;

import io.socket.client.Ack;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationTaxi {

    private Socket mSocket;
    private PositionListener positionListener;
    public static final String CONSULTAR_LOCALIZACION = "consultar_localizacion_ack";
    public LocationTaxi(Socket mSocket,PositionListener positionListener) {
        this.mSocket = mSocket;
        this.positionListener = positionListener;
    }

    /**
     * If mSocket is null, the emit throws a NullPointerException, which the outer catch prints,
     * and nothing is sent.
     */
    public void getLocation(int idTaxi) {
        JSONObject data = new JSONObject();
        try {
            data.put("idVehiculo", idTaxi);
            mSocket.emit(CONSULTAR_LOCALIZACION, data, new Ack() {
                @Override
                public void call(Object... args) {
                    try {
                        JSONObject response = (JSONObject) args[0];
                        if (response.has("datosSolicitud")) {
                            JSONObject datosSolicitud = response.getJSONObject("datosSolicitud");
                            if (datosSolicitud.has("latitud") && datosSolicitud.has("longitud") && datosSolicitud.has("d")) {
                                double latitud = datosSolicitud.getDouble("latitud");
                                double longitud = datosSolicitud.getDouble("longitud");
                                double bearing = datosSolicitud.getDouble("d");
                                // tv is not part of the presence check above, so a reply without
                                // it throws JSONException here and the position is dropped.
                                int tv = datosSolicitud.getInt("tv");
                                // Either coordinate equal to -1 suppresses the callback. For
                                // example, latitud -1 with longitud -78.5 is dropped.
                                if (latitud != -1 && longitud != -1) {
                                    if (positionListener != null) {
                                        String fecha = "", hora = "";
                                        if (datosSolicitud.has("fecha")) {
                                            String fechaHora = datosSolicitud.getString("fecha");
                                            // fecha is split on the hyphen: the part before the
                                            // first hyphen becomes fecha and the part after it
                                            // becomes hora, so x-y gives x and y. Without a fecha
                                            // key, both are left blank.
                                            fecha = fechaHora.split("-")[0];
                                            hora = fechaHora.split("-")[1];
                                        }
                                        positionListener.onPosition(new Position(latitud,longitud,bearing), fecha, hora,tv);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public interface PositionListener {
        void onPosition(Position position, String fecha, String hora, int tv);
    }
}
