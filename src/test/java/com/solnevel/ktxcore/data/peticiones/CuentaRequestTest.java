package com.solnevel.ktxcore.data.peticiones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.MetodosValidacion;
import com.solnevel.start.AppRunner;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Registration, login and the phone check against the back-end stand-in, as the screens call them. */
@RunWith(AppRunner.class)
public class CuentaRequestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A phone and e-mail that no other test uses (the stand-in lives as long as the JVM). */
    private static final String CELULAR = "09" + (10000000 + System.nanoTime() % 89999999);

    @Test
    public void aRegisteredClientLogsInWithItsPasswordOnly() {
        DatosCliente registro = registrar(CELULAR, "ana" + CELULAR + "@example.com");
        assertTrue(registro.getId() > 0);

        Object[] correcta = iniciarSesion(context, "ana" + CELULAR + "@example.com", "secreto1");
        assertTrue(String.valueOf(correcta[1]), correcta[0] instanceof DatosCliente);
        assertEquals(registro.getId(), ((DatosCliente) correcta[0]).getUsuario().getId());
        assertEquals("Ana", ((DatosCliente) correcta[0]).getUsuario().getNombres());

        Object[] otra = iniciarSesion(context, "ana" + CELULAR + "@example.com", "secreto2");
        assertEquals("error", otra[0]);
        assertEquals("Usuario o contraseña incorrectos.", otra[1]);
    }

    @Test
    public void verificarDatosRefusesAPhoneAlreadyRegistered() {
        String celular = "0" + (Long.parseLong(CELULAR) + 1);
        assertEquals(1, verificarCelular(celular).getEn());
        registrar(celular, "luis" + celular + "@example.com");
        ResponseApiCorto repetido = verificarCelular(celular);
        assertEquals(0, repetido.getEn());
        assertEquals("El número celular ya está registrado con otra cuenta.", repetido.getM());
    }

    private DatosCliente registrar(String celular, String correo) {
        return registrar(context, celular, correo);
    }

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
        AtomicReference<DatosCliente> registrado = new AtomicReference<>();
        new RegistroBaseRequest(context).registrarCliente(usuario, MetodosValidacion.MD5(usuario.getClave()), new Metadata(context),
                new RegistroBaseRequest.RegistroListener() {
                    @Override
                    public void onResponse(DatosCliente response, boolean permitirContinuarRegistro) {
                        registrado.set(response);
                    }

                    @Override
                    public void onException() {
                    }

                    @Override
                    public void onError(String mensaje) {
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

    /** As FormCelularActivity. */
    private ResponseApiCorto verificarCelular(String celular) {
        AtomicReference<ResponseApiCorto> respuesta = new AtomicReference<>();
        new RegistroBaseRequest(context).verificarDatos(RegistroBaseRequest.TIPO_VERIFICACION_CELULAR, celular,
                new RegistroBaseRequest.OnResponseVerificarDatos() {
                    @Override
                    public void setResponse(ResponseApiCorto response) {
                        respuesta.set(response);
                    }

                    @Override
                    public void onException() {
                    }
                });
        assertTrue(AppRunner.esperar(() -> respuesta.get() != null, 5000));
        return respuesta.get();
    }
}
