/*
 * Helpers for screen tests that need a client account: registrar sends a registration through
 * RegistroBaseRequest and iniciarSesion a login through SesionBaseRequest. Each one turns the
 * listener's asynchronous answer into a return value by storing it in an AtomicReference, which
 * the callback may set from another thread. It then polls that reference with AppRunner.esperar
 * for up to 5000 ms. If no answer arrives in that time, the assertTrue fails.
 */
package com.solnevel.ktxcore.data.peticiones;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.start.AppRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registration and login through the request classes as the screens call them, for the screen tests
 * that need a registered client.
 */
public class CuentaRequestTest {

    /** As TerminosActivity: the password goes as its MD5, with the device's metadata. */
    public static DatosCliente registrar(Context context, String celular, String correo) {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setNombres("Ana");
        usuario.setApellidos("Pérez");
        usuario.setCelular(celular);
        usuario.setCorreo(correo);
        usuario.setCodigoPais("EC");
        usuario.setClave("secreto1");
        usuario.setImage("sin_img.png");
        // Stays null unless onResponse runs, so any other outcome ends in the timeout below.
        AtomicReference<DatosCliente> registrado = new AtomicReference<>();
        // The password is sent as its MD5 from MetodosValidacion, not as the plain text stored in
        // usuario.
        new RegistroBaseRequest(context).registrarCliente(usuario, MetodosValidacion.MD5(usuario.getClave()), new Metadata(context),
                new RegistroBaseRequest.RegistroListener() {
                    @Override
                    public void onResponse(DatosCliente response, boolean permitirContinuarRegistro) {
                        registrado.set(response);
                    }

                    // A connection failure records nothing; the wait below then fails after 5000
                    // ms.
                    @Override
                    public void onException() {
                    }

                    @Override
                    public void onError(String mensaje) {
                        // Throws with the server's message; the reference also stays null, so the
                        // wait fails in any case.
                        throw new AssertionError(mensaje);
                    }

                    @Override
                    public void onMessage(String mensaje) {
                    }
                });
        assertTrue(AppRunner.esperar(() -> registrado.get() != null, 5000));
        return registrado.get();
    }

    /** The callback that answered and its argument. */
    public static Object[] iniciarSesion(Context context, String usuario, String clave) {
        // Records any outcome as a two-slot array: the DatosCliente for success, otherwise the
        // callback's name, with a message in the second slot only for error.
        AtomicReference<Object[]> resultado = new AtomicReference<>();
        new SesionBaseRequest(context).iniciarSesion(usuario, clave, new SesionBaseRequest.IniciarSesionListener() {
            @Override
            public void response(DatosCliente datosCliente) {
                resultado.set(new Object[]{datosCliente, null});
            }

            @Override
            public void onNoClient() {
                resultado.set(new Object[]{"onNoClient", null});
            }

            @Override
            public void onException() {
                resultado.set(new Object[]{"onException", null});
            }

            @Override
            public void error(String mensaje) {
                resultado.set(new Object[]{"error", mensaje});
            }
        });
        assertTrue(AppRunner.esperar(() -> resultado.get() != null, 5000));
        return resultado.get();
    }
}
