package com.solnevel.ktxcore.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidadorCamposTest {

    @Test
    public void acceptsWhatTheFormsSendAndRefusesTheRest() {
        ValidadorCampos v = new ValidadorCampos();

        assertTrue(v.verificarCedula("1710034065"));
        assertFalse(v.verificarCedula("1710034066"));
        assertFalse(v.verificarCedula("2510034065"));
        assertFalse(v.verificarCedula("171003406"));

        assertTrue(v.validarNumeroTelefono("0991234567"));
        assertFalse(v.validarNumeroTelefono("0721234567"));
        assertFalse(v.validarNumeroTelefono("099123456"));

        assertTrue(v.isNameValido("Ana María"));
        assertFalse(v.isNameValido("Ana2"));
        assertFalse(v.isNameValido(""));

        assertTrue(v.isPasswordValido("secreto"));
        assertFalse(v.isPasswordValido("abc12"));
        assertFalse(v.isPasswordValido("mi clave"));

        assertTrue(v.isMailValido("ana.perez@example.com"));
        assertFalse(v.isMailValido("ana@example"));

        assertTrue(v.isMotivoCorreto("Cobro indebido"));
        assertFalse(v.isMotivoCorreto("123"));
    }
}
