package com.solnevel.ktxcore.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hashes for the passwords and request signatures sent to the server, and the reading of a
 * vehicle's phone field.
 */
public class MetodosValidacion {

    /** The MD5 hash of the UTF-8 text, as 32 lower-case hex digits; null for no text (a Facebook account has no password). */
    public static String MD5(String texto) {
        return texto == null ? null : hash("MD5", texto);
    }

    /** The SHA-256 hash of the UTF-8 text, as 64 lower-case hex digits. */
    public static String SHA256(String texto) {
        return hash("SHA-256", texto);
    }

    /**
     * The numbers of a phone field that holds several separated by ';', each labelled as a
     * mobile (Ecuador's 09 numbers) or a landline; empty for no number.
     */
    public static List<String> definirTipoTelefono(String telefonos) {
        List<String> lista = new ArrayList<>();
        if (telefonos != null) {
            for (String telefono : telefonos.split(";")) {
                telefono = telefono.trim();
                if (!telefono.isEmpty()) {
                    lista.add((telefono.matches("^(\\+593|0)9\\d{8}$") ? "Celular: " : "Fijo: ") + telefono);
                }
            }
        }
        return lista;
    }

    private static String hash(String algoritmo, String texto) {
        try {
            byte[] digest = MessageDigest.getInstance(algoritmo).digest(texto.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
