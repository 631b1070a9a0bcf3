/*
 * Runs BaseSolicitudService on its own, bound through its LocalBinder. The stub server's console
 * HTTP endpoints act out the driver, and the test checks both what the server records and which
 * callbacks reach the registered client. iniciar must run first: it saves a session user, starts
 * the service, and waits for its "servicioDeFondo" broadcast. It then binds and registers a proxy
 * client that logs every callback into pantalla and every tick into cronometro. Each test places a
 * request through solicitar to get its id, drives the console with consola, and polls
 * AppRunner.esperar until the expected callback or state shows up.
 */
package com.solnevel.ktxcore.modulos.servicios.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ChatMessage;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.modulos.servicios.ViajeEnPrueba;
import com.solnevel.ktxcore.sdk.interfaces.CallbackSolicitud;
import com.solnevel.ktxcore.sdk.interfaces.ChatListener;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;
import com.solnevel.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The ride service as a ride screen starts and binds it, with the back-end stand-in's console
 * playing the driver: what the service sends reaches the stand-in, and what the driver does
 * reaches the screen's callbacks.
 */
@RunWith(AppRunner.class)
public class BaseSolicitudServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The callbacks the screen got, by name and first argument. */
    private final List<String> pantalla = new Vector<>();
    /** The wait's progress (seconds gone) that each tick showed on the screen. */
    private final List<Integer> cronometro = new Vector<>();
    /**
     * Kept so terminar can destroy the same service instance that iniciar created.
     */
    private ServiceController<BaseSolicitudService> controlador;
    private BaseSolicitudService service;

    /** As BaseMapImpServiceActivity: start the service, bind when it says so, then register the screen. */
    @Before
    public void iniciar() {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        // Varies the user id with nanoTime, so separate runs are unlikely to share a user on the
        // server. For example, a nanoTime ending in 1234567 gives 1234567 % 800000 = 434567, so
        // the id is 534567.
        usuario.setId(100000 + (int) (System.nanoTime() % 800000));
        usuario.setNombres("Ana");
        // The session user is stored before the service is created.
        new SesionManager(app).saveUser(usuario);
        // Registered before the service starts, so the service's start notice can't be missed.
        List<Intent> avisos = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                avisos.add(intent);
            }
        }, new IntentFilter("servicioDeFondo"));
        // Creates the service and delivers one start command, with flags 0 and startId 1.
        controlador = Robolectric.buildService(BaseSolicitudService.class).create().startCommand(0, 1);
        // The condition already holds, so this wait only lets queued work run, such as delivering
        // the broadcast, before the count is checked.
        AppRunner.esperar(() -> true, 0);
        // Exactly one start notice, the cue that the screen binds on.
        assertEquals(1, avisos.size());
        // Binds by calling onBind directly and taking the service from the returned LocalBinder.
        service = ((BaseSolicitudService.LocalBinder) controlador.get().onBind(new Intent())).getServicio();
        service.setIconNotificaction(R.drawable.ic_icon_notificacion);
        service.setTonoNotificaction(R.raw.tono_notificacion);
        // A dynamic proxy implements every CallbackSolicitud method. It records the method name
        // plus its first argument, such as "onAsignacionTiempo 5", or the bare name when there are
        // no arguments.
        service.registerClient((CallbackSolicitud) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CallbackSolicitud.class},
                (proxy, metodo, args) -> {
                    pantalla.add(metodo.getName() + (args == null ? "" : " " + args[0]));
                    if (metodo.getName().equals("onUpdateCronometro")) {
                        // For onUpdateCronometro, the third argument is the seconds already
                        // waited.
                        cronometro.add((Integer) args[2]);
                    }
                    // Boolean methods answer true and all other methods answer null.
                    return metodo.getReturnType() == boolean.class ? true : null;
                }));
        service.setServiceName("Clipp");
        service.setClientNotification(Activity.class);
        service.setClientClass(Activity.class);
    }

    @After
    public void terminar() {
        controlador.destroy();
    }

    /** Sends a taxi request as the ride screen does and waits until the stand-in gave it its id. */
    private int solicitar() {
        // inciarsolicitud must accept the request, returning true, before anything is sent.
        assertTrue(service.inciarsolicitud(ViajeEnPrueba.solicitud(0, 1)));
        // Allows up to ten seconds for the round trip that gives the request its id.
        assertTrue(AppRunner.esperar(() -> pantalla.contains("onSolicitudNotificada"), 10000));
        return service.getSolicitud().getIdSolicitud();
    }

    /**
     * GETs the stub server's URL plus "consola/viajes/" plus ruta and parses the body as a JSON
     * object. For example, ruta "42/asignar?idVehiculo=3301" assigns vehicle 3301 to ride 42. IO
     * failures are rethrown as AssertionError, so the test fails without declaring throws.
     */
    private static JsonObject consola(String ruta) {
        try (InputStream in = new URL(StubServer.iniciar().getUrl() + "consola/viajes/" + ruta).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aRequestIsAssignedADriverWhoseTimeTheClientAccepts() {
        int id = solicitar();
        JsonObject viaje = consola("" + id);
        assertEquals("Av. Amazonas", viaje.getAsJsonObject("solicitud").get("callePrincipal").getAsString());
        // A fresh request is in state 1 on the server.
        assertEquals(1, viaje.get("estado").getAsInt());

        // The console assigns vehicle 3301, whose plate the service must then hold.
        consola(id + "/asignar?idVehiculo=3301");
        assertTrue(AppRunner.esperar(() -> service.getTaxiAsignado() != null, 5000));
        assertEquals("PBA-1234", service.getTaxiAsignado().getPlacaVehiculo());
        assertTrue(pantalla.contains("onAsignacionTaxi " + service.getTaxiAsignado()));
        // A time of 5 and a cost of 2.5 reach the client; the service formats the cost with two
        // decimals, as "2.50".
        consola(id + "/tiempo?tiempo=5&costo=2.5");
        assertTrue(AppRunner.esperar(() -> pantalla.contains("onAsignacionTiempo 5"), 5000));
        assertEquals("2.50", service.getCosto());

        // Accepting the time moves both the server record and the service to state 5.
        service.aceptarTiempo();
        assertTrue(AppRunner.esperar(() -> pantalla.contains("onAckTiempoAceptado"), 5000));
        assertEquals(5, consola("" + id).get("estado").getAsInt());
        assertEquals(5, service.getEstadoSolicitud());
    }

    @Test
    public void cancellingSendsItsCodeAndEndsTheService() {
        int id = solicitar();
        // Cancels with code 4 and an empty reason. The test then expects the ack callback, the
        // code on the server, and the service having stopped itself.
        service.cancelarSolicitud(4, "", true);
        assertTrue(AppRunner.esperar(() -> pantalla.contains("solicitudCanceladaOk"), 5000));
        assertEquals(4, consola("" + id).get("codigoCancelacion").getAsInt());
        assertTrue(shadowOf(controlador.get()).isStoppedBySelf());

        // A new request right away: its wait counts down one second per second, not faster.
        cronometro.clear();
        long inicio = System.nanoTime();
        assertTrue(service.inciarsolicitud(ViajeEnPrueba.solicitud(0, 1)));
        assertTrue(AppRunner.esperar(() -> cronometro.contains(3), 6000));
        long milisegundos = (System.nanoTime() - inicio) / 1_000_000;
        // If the countdown ran twice as fast, the tick showing 3 would arrive near 1500 ms and
        // fail this bound.
        assertTrue("3 seconds of wait went by in " + milisegundos + " ms", milisegundos > 2500);
    }

    @Test
    public void chatMessagesGoBothWays() {
        int id = solicitar();
        // Assigns a driver, with no vehicle given, so the chat has someone to talk to.
        consola(id + "/asignar");
        ChatMessage mensaje = new ChatMessage();
        mensaje.setMessage("ya bajo");
        service.enviarMensaje(mensaje);
        // The server's chat is read as a JSON string and must hold the client's line tagged
        // "cliente: ".
        assertTrue(AppRunner.esperar(() -> consola("" + id).get("chat").toString().contains("cliente: ya bajo"), 5000));

        // With the chat closed the message is counted on the ride screen; opening it shows both.
        consola(id + "/mensaje?texto=Estoy%20afuera");
        // The first argument is the unread count, here 1.
        assertTrue(AppRunner.esperar(() -> pantalla.contains("avisoNuevoMensaje 1"), 5000));
        List<String> chat = new Vector<>();
        // A second proxy records the messages that retomarMensajes hands to the chat listener, in
        // order.
        service.registerClientChat((ChatListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ChatListener.class},
                (proxy, metodo, args) -> {
                    if (metodo.getName().equals("retomarMensajes")) {
                        for (ChatMessage m : (List<ChatMessage>) args[0]) {
                            chat.add(m.getMessage());
                        }
                    }
                    return metodo.getReturnType() == boolean.class ? true : null;
                }));
        // Replays the whole conversation to the listener, sent message first, then the received
        // one.
        service.retomarMensajes();
        assertEquals(List.of("ya bajo", "Estoy afuera"), chat);
    }
}
