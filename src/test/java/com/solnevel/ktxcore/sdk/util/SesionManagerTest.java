package com.solnevel.ktxcore.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class SesionManagerTest {

    @Test
    public void savedUserAndChangedPreferenciaComeBackUntilTheSessionIsCleared() {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(new SesionManager(app).getUser());

        // As the host app's openApp hands the user over.
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setId(7);
        usuario.setNombres("Ana");
        usuario.setCedula("1710034065");
        usuario.setCodigoPais("EC");
        usuario.setPin("4821");
        new SesionManager(app).saveUser(usuario);

        DatosCliente.Usuario guardado = new SesionManager(app).getUser();
        assertEquals(7, guardado.getId());
        assertEquals("Ana", guardado.getNombres());
        assertEquals("1710034065", guardado.getCedula());
        assertEquals("EC", guardado.getCodigoPais());
        assertEquals("4821", guardado.getPinCliente());
        assertEquals("", guardado.getPasaporte());

        // As the preferences screen switches the map.
        Preferencia preferencia = new SesionManager(app).getPreferencia();
        preferencia.setTipoMapa(Preferencia.TIPO_MAPA_NOCTURNO);
        preferencia.setAutoAceptadoCarrera(false);
        new SesionManager(app).savePreferencia(preferencia);
        Preferencia leida = new SesionManager(app).getPreferencia();
        assertEquals(Preferencia.TIPO_MAPA_NOCTURNO, leida.getTipoMapa());
        assertFalse(leida.isAutoAceptadoCarrera());

        // Logging out forgets the user but keeps the preferences.
        new SesionManager(app).clear();
        assertNull(new SesionManager(app).getUser());
        assertEquals(Preferencia.TIPO_MAPA_NOCTURNO, new SesionManager(app).getPreferencia().getTipoMapa());
    }
}
