package com.solnevel.ktxcore.util;

/**
 * Checks of what the client types in the registration, profile and contact forms.
 */
public class ValidadorCampos {

    private static final int MINIMO_CLAVE = 6;

    /** Letters only (accents and ñ included), words separated by single spaces. */
    public boolean isNameValido(String nombre) {
        return nombre.matches("^\\p{L}+( \\p{L}+)*$");
    }

    /** An Ecuadorian mobile number: 09 and eight more digits. */
    public boolean validarNumeroTelefono(String celular) {
        return celular.matches("^09\\d{8}$");
    }

    /** At least six characters and no spaces. */
    public boolean isPasswordValido(String clave) {
        return clave.length() >= MINIMO_CLAVE && !clave.contains(" ");
    }

    public boolean isMailValido(String correo) {
        return correo.matches("^[\\w.+-]+@([\\w-]+\\.)+[A-Za-z]{2,}$");
    }

    /** A reason or message: at least three characters, with some letter. */
    public boolean isMotivoCorreto(String texto) {
        return texto.trim().length() >= 3 && texto.matches("(?s).*\\p{L}.*");
    }

    /**
     * An Ecuadorian identity number: ten digits, a province code 01 to 24 (or 30), a third digit
     * below 6 and the modulo 10 check digit.
     */
    public boolean verificarCedula(String cedula) {
        if (!cedula.matches("^\\d{10}$")) {
            return false;
        }
        int provincia = Integer.parseInt(cedula.substring(0, 2));
        if ((provincia < 1 || provincia > 24) && provincia != 30) {
            return false;
        }
        if (cedula.charAt(2) - '0' >= 6) {
            return false;
        }
        int suma = 0;
        for (int i = 0; i < 9; i++) {
            int producto = (cedula.charAt(i) - '0') * (i % 2 == 0 ? 2 : 1);
            suma += producto > 9 ? producto - 9 : producto;
        }
        return (10 - suma % 10) % 10 == cedula.charAt(9) - '0';
    }
}
