package com.solnevel.ktxcore.modulos.servicios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;
import com.solnevel.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * A ride screen under test, with the parts that Android does and Robolectric does not: the ride
 * service the screen starts is created and its binder handed to bindService; the screens the app
 * opens are built from the intents it sent. The back-end stand-in's console plays the driver.
 */
public class ViajeEnPrueba {

    public final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<BaseSolicitudService> servicio;
    private final List<ActivityController<?>> pantallas = new ArrayList<>();
    /** The stand-in's id of the request the screen sent. */
    public int id;

    /** A signed-in client in Ecuador. */
    public ViajeEnPrueba() {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(100000 + (int) (System.nanoTime() % 800000));
        usuario.setNombres("Ana");
        usuario.setApellidos("Pérez");
        usuario.setCodigoPais("EC");
        new SesionManager(app).saveUser(usuario);
    }

    /** The client becomes one of the stand-in's seeded clients (stubs/server/datos/clientes.json). */
    public void comoCliente(int idCliente) {
        DatosCliente.Usuario usuario = new SesionManager(app).getUser();
        usuario.setId(idCliente);
        new SesionManager(app).saveUser(usuario);
    }

    /** The home screen at a served point of Quito, once its services are in. */
    public MainActivity home() {
        MainActivity home = abrir(MainActivity.class, new Intent().putExtra("isOrigenDestino", 0)
                .putExtra("ltPosicion", -0.2).putExtra("lgPosicion", -78.49).putExtra("zoom", 16.0));
        esperar(() -> home.getServicioActual() != null);
        return home;
    }

    /** A request at a served point of Quito, as the home form fills it. */
    public static SolicitudServicio solicitud(int tipo, int tipoAlgoritmo) {
        SolicitudServicio solicitud = new SolicitudServicio();
        solicitud.setTipo(tipo);
        solicitud.setTipoAlgoritmo(tipoAlgoritmo);
        solicitud.setLatitud(-0.2);
        solicitud.setLongitud(-78.49);
        solicitud.setCallePrincipal("Av. Amazonas");
        solicitud.setCalleSecundaria("Colón");
        solicitud.setBarrio("La Mariscal");
        solicitud.setReferencia("Casa azul");
        return solicitud;
    }

    /** Opens a ride screen for a new request, as the home screen does, and waits until the stand-in has it. */
    public <T extends Activity> T nueva(Class<T> pantalla, SolicitudServicio solicitud) {
        return nueva(pantalla, new Intent().putExtra("nuevaSolicitud", true).putExtra("solicitarcarrera", solicitud)
                .putExtra("tipoInterfaz", solicitud.getTipoAlgoritmo()));
    }

    /** Opens the ride screen that the intent of a new request names and waits until the stand-in has the request. */
    public <T extends Activity> T nueva(Class<T> pantalla, Intent intent) {
        T activity = abrir(pantalla, intent);
        esperar(() -> servicio().getSolicitud() != null && servicio().getSolicitud().getIdSolicitud() > 0);
        id = servicio().getSolicitud().getIdSolicitud();
        return activity;
    }

    /** Builds and shows the screen an intent names; a ride screen's service is started on the way. */
    public <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
        ActivityController<T> controlador = Robolectric.buildActivity(pantalla, intent.setClass(app, pantalla)).setup();
        pantallas.add(controlador);
        Intent inicio = shadowOf(app).getNextStartedService();
        if (inicio != null) {
            if (servicio == null) {
                servicio = Robolectric.buildService(BaseSolicitudService.class, inicio).create();
                shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BaseSolicitudService.class), servicio.get().onBind(inicio));
            }
            servicio.startCommand(0, 1);
        }
        AppRunner.esperar(() -> true, 0);
        return controlador.get();
    }

    /** The next screen the app opened, built and shown. */
    public Activity siguiente(Class<? extends Activity> pantalla) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !pantalla.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(pantalla.getSimpleName() + " was not opened");
        }
        return abrir(pantalla, intent);
    }

    /** Every screen opened so far goes away, as when the app's task is closed; the service stays. */
    public void cerrarPantallas() {
        for (ActivityController<?> pantalla : pantallas) {
            pantalla.pause().stop().destroy();
        }
        pantallas.clear();
    }

    public BaseSolicitudService servicio() {
        return servicio.get();
    }

    /** The driver or operator acts on this request (consola/viajes/{id}/{accion}), or reads it. */
    public JsonObject consola(String accion) {
        return get("consola/viajes/" + id + (accion.isEmpty() ? "" : "/" + accion));
    }

    public static JsonObject get(String ruta) {
        try (InputStream in = new URL(StubServer.iniciar().getUrl() + ruta).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void esperar(java.util.function.BooleanSupplier condicion) {
        if (!AppRunner.esperar(condicion, 8000)) {
            throw new AssertionError("timed out");
        }
    }

    public void terminar() {
        if (servicio != null) {
            servicio.destroy();
        }
    }
}
