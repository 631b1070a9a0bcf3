package com.solnevel.ktxcore.data.models;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class DatosClienteTest {

    @Test
    public void usuarioSurvivesAnIntentBetweenRegistrationScreens() {
        DatosCliente.Usuario usuario = new DatosCliente.Usuario();
        usuario.setNombres("Ana");
        usuario.setApellidos("Pérez");
        usuario.setCelular("0991234567");
        usuario.setIsPhoneValido(true);
        usuario.setCorreo("ana@example.com");
        usuario.setClave("secreto");
        usuario.setPasaporte("A1234567");
        usuario.setCodigoPais("EC");
        usuario.setIdFacebook("0");
        usuario.setIdCodigoReferido(12);
        Intent intent = new Intent().putExtra("usuario", usuario);

        // Marshalled as when the next screen is started.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent recibido = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        recibido.setExtrasClassLoader(DatosCliente.Usuario.class.getClassLoader());
        DatosCliente.Usuario leido = recibido.getParcelableExtra("usuario");

        assertEquals("Ana", leido.getNombres());
        assertEquals("Pérez", leido.getApellidos());
        assertEquals("0991234567", leido.getCelular());
        assertEquals(1, leido.getCelularValidado());
        assertEquals(0, leido.getCorreoValidado());
        assertEquals("ana@example.com", leido.getCorreo());
        assertEquals("secreto", leido.getClave());
        assertEquals("A1234567", leido.getPasaporte());
        assertEquals("", leido.getCedula());
        assertEquals("EC", leido.getCodigoPais());
        assertEquals("0", leido.getIdFacebook());
        assertEquals(12, leido.getIdCodigoReferido());
    }
}
