/*
 * Part of the stand-in for the taxi back end: the client's account. It registers clients (a
 * phone, e-mail, cédula, passport or Facebook account belongs to one client only; one signed up
 * through Facebook may have no password), logs them in
 * by e-mail or phone and password (kept as the MD5 that the app sends at registration) or by
 * Facebook id, edits the profile, password and PIN, sends a new password on request (the e-mail
 * is written to the console), keeps one referral code per client (seed codes in
 * datos/referidos.json) and lists those that a client can share, and stores the profile photos that it then serves under img/.
 */
package com.solnevel.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cuentas {

    /** Values of estado in the app's SesionBaseRequest. */
    private static final int SESION_INICIADA = 1;
    private static final int SIN_CLIENTE = 2;
    /** Registration went through (RegistroBaseRequest). */
    private static final int REGISTRADO = 4;

    /** The fields that only one client may have, with the message that refuses a second one. */
    private static final String[][] UNICOS = {
            {"celular", "El número celular ya está registrado con otra cuenta."},
            {"correo", "El correo ya está registrado con otra cuenta."},
            {"cedula", "La cédula ya está registrada con otra cuenta."},
            {"pasaporte", "El pasaporte ya está registrado con otra cuenta."},
            {"idFacebook", "La cuenta de Facebook ya pertenece a otro cliente."}};

    /** A client, written with the keys of the app's DatosCliente.Usuario; the password is not. */
    static class Cliente {
        int id;
        String nombres;
        String apellidos;
        String correo;
        String celular;
        String cedula = "";
        String pasaporte = "";
        String codigoPais;
        String idFacebook;
        String image;
        String pinCliente;
        int idCodigoReferido;
        int celularValidado;
        int correoValidado;
        boolean estadoClaveTemporal;
        transient String clave;
    }

    /** A referral code; idCliente is its owner (0 for a seed code). */
    static class Codigo {
        int idCodigo;
        String codigo;
        int idCliente;
    }

    private final Map<Integer, Cliente> clientes = new LinkedHashMap<>();
    private final Map<String, Codigo> codigos = new LinkedHashMap<>();
    private final Map<String, byte[]> imagenes = new ConcurrentHashMap<>();
    private int ultimoCliente;
    private int ultimoCodigo;

    public Cuentas(StubServer servidor) {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/referidos.json"), StandardCharsets.UTF_8)) {
            for (Codigo codigo : new Gson().fromJson(r, Codigo[].class)) {
                codigos.put(codigo.codigo.toUpperCase(), codigo);
                ultimoCodigo = Math.max(ultimoCodigo, codigo.idCodigo);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        servidor.ruta("registrar-cliente", this::registrar);
        servidor.ruta("verificar-datos", this::verificarDatos);
        servidor.ruta("iniciar-session", this::iniciarSesion);
        servidor.ruta("iniciar-session-facebook", this::iniciarSesionFacebook);
        servidor.ruta("vincular-cuenta-facebook", this::vincularFacebook);
        servidor.ruta("cerrar-session", p -> cliente(p) == null ? api(0, "El cliente no existe.") : api(1, "Sesión cerrada."));
        servidor.ruta("editar-cliente", this::editar);
        servidor.ruta("editar-pin", this::editarPin);
        servidor.ruta("cambiar-contrasenia", this::cambiarClave);
        servidor.ruta("recuperar-contrasenia", this::recuperarClave);
        servidor.ruta("referidos/consultar-codigo", this::consultarCodigo);
        servidor.ruta("referidos/registrar", this::registrarCodigo);
        servidor.ruta("referidos/listar-codigos", this::listarCodigos);
        servidor.ruta("img/uploads/clientes/putImage.php", this::guardarImagen);
        servidor.ruta("img/uploads/clientes/{nombre}", p -> imagenes.containsKey(p.get("nombre"))
                ? imagenes.get(p.get("nombre")) : StubServer.respuesta(-1, "No existe la imagen " + p.get("nombre")));
    }

    private synchronized Object registrar(Map<String, String> p) {
        for (String campo : new String[]{"nombres", "apellidos", "correo", "celular"}) {
            if (vacio(p.get(campo))) {
                return datos(-1, "Falta el campo " + campo + ".", null);
            }
        }
        // A Facebook account signs up without a password: it logs in by its Facebook id.
        if (vacio(p.get("clave")) && (vacio(p.get("idFacebook")) || p.get("idFacebook").trim().equals("0"))) {
            return datos(-1, "Falta el campo clave.", null);
        }
        String repetido = repetido(p, 0);
        if (repetido != null) {
            return datos(-1, repetido, null);
        }
        Cliente c = new Cliente();
        c.id = ++ultimoCliente;
        c.clave = vacio(p.get("clave")) ? null : p.get("clave").toLowerCase();
        copiar(p, c);
        clientes.put(c.id, c);
        // The client's own referral code: letters of the name and the id, e.g. ANA007.
        Codigo codigo = new Codigo();
        codigo.idCodigo = ++ultimoCodigo;
        codigo.idCliente = c.id;
        codigo.codigo = (c.nombres.toUpperCase().replaceAll("[^A-Z]", "") + "XXX").substring(0, 3) + String.format("%03d", c.id);
        codigos.put(codigo.codigo, codigo);
        return datos(REGISTRADO, "Bienvenido " + c.nombres + ", su cuenta fue creada.", c);
    }

    private synchronized Object verificarDatos(Map<String, String> p) {
        int tipo = entero(p.get("tipo"));
        if (tipo < 1 || tipo > 4) {
            return StubServer.respuesta(0, "Tipo de dato desconocido.");
        }
        if (vacio(p.get("parametro"))) {
            return StubServer.respuesta(0, "Ingrese el dato a verificar.");
        }
        String[] unico = UNICOS[tipo - 1];
        return buscar(unico[0], p.get("parametro")) != null ? StubServer.respuesta(0, unico[1])
                : StubServer.respuesta(1, "El dato está disponible.");
    }

    private synchronized Object iniciarSesion(Map<String, String> p) {
        Cliente c = buscar("correo", p.get("usuario"));
        if (c == null) {
            c = buscar("celular", p.get("usuario"));
        }
        if (c == null || p.get("clave") == null || !p.get("clave").equalsIgnoreCase(c.clave)) {
            return datos(-1, "Usuario o contraseña incorrectos.", null);
        }
        return datos(SESION_INICIADA, "Bienvenido " + c.nombres + ".", c);
    }

    private synchronized Object iniciarSesionFacebook(Map<String, String> p) {
        Cliente c = buscar("idFacebook", p.get("idFacebook"));
        return c == null ? datos(SIN_CLIENTE, "No hay un cliente con esta cuenta de Facebook.", null)
                : datos(SESION_INICIADA, "Bienvenido " + c.nombres + ".", c);
    }

    private synchronized Object vincularFacebook(Map<String, String> p) {
        Cliente c = cliente(p);
        if (c == null) {
            return datos(-1, "El cliente no existe.", null);
        }
        Cliente otro = buscar("idFacebook", p.get("idFacebook"));
        if (otro != null && otro != c || vacio(p.get("idFacebook"))) {
            return datos(-1, otro != null ? UNICOS[4][1] : "Falta la cuenta de Facebook.", null);
        }
        c.idFacebook = p.get("idFacebook");
        return datos(SESION_INICIADA, "Su cuenta quedó vinculada con Facebook.", c);
    }

    private synchronized Object editar(Map<String, String> p) {
        Cliente c = cliente(p);
        if (c == null) {
            return api(0, "El cliente no existe.");
        }
        for (String campo : new String[]{"nombres", "apellidos", "correo", "celular"}) {
            if (vacio(p.get(campo))) {
                return api(0, "Falta el campo " + campo + ".");
            }
        }
        String repetido = repetido(p, c.id);
        if (repetido != null) {
            return api(0, repetido);
        }
        copiar(p, c);
        return api(1, "Sus datos fueron actualizados.");
    }

    private synchronized Object editarPin(Map<String, String> p) {
        Cliente c = cliente(p);
        if (c == null || vacio(p.get("pin"))) {
            return StubServer.respuesta(0, c == null ? "El cliente no existe." : "Ingrese el PIN.");
        }
        c.pinCliente = p.get("pin").trim();
        return StubServer.respuesta(1, "Su PIN fue actualizado.");
    }

    /** The app sends the new password as typed; it is kept as its MD5, which login compares. */
    private synchronized Object cambiarClave(Map<String, String> p) {
        Cliente c = cliente(p);
        if (c == null || vacio(p.get("contrasenia"))) {
            return api(0, c == null ? "El cliente no existe." : "Ingrese la nueva contraseña.");
        }
        c.clave = StubServer.md5(p.get("contrasenia"));
        c.estadoClaveTemporal = false;
        return api(1, "Su contraseña fue cambiada.");
    }

    /** A new temporary password, "sent" to the client's e-mail: here written to the console. */
    private synchronized Object recuperarClave(Map<String, String> p) {
        Cliente c = buscar("correo", p.get("usuario"));
        if (c == null) {
            c = buscar("celular", p.get("usuario"));
        }
        if (c == null) {
            return api(0, "No hay una cuenta con ese correo o celular.");
        }
        String nueva = String.format("%06d", new SecureRandom().nextInt(1000000));
        c.clave = StubServer.md5(nueva);
        c.estadoClaveTemporal = true;
        System.out.println("Correo a " + c.correo + ": su nueva contraseña temporal es " + nueva);
        return api(1, "Le enviamos una nueva contraseña a " + c.correo + ".");
    }

    private synchronized Object consultarCodigo(Map<String, String> p) {
        Codigo codigo = vacio(p.get("codigo")) ? null : codigos.get(p.get("codigo").trim().toUpperCase());
        if (codigo == null) {
            return StubServer.respuesta(0, "El código de referido no existe.");
        }
        Map<String, Object> r = StubServer.respuesta(1, "Código de referido válido.");
        r.put("idCodigo", codigo.idCodigo);
        return r;
    }

    private synchronized Object registrarCodigo(Map<String, String> p) {
        Cliente c = cliente(p);
        Codigo codigo = null;
        for (Codigo k : codigos.values()) {
            if (k.idCodigo == entero(p.get("idCodigo"))) {
                codigo = k;
            }
        }
        if (c == null || codigo == null) {
            return StubServer.respuesta(0, c == null ? "El cliente no existe." : "El código de referido no existe.");
        }
        if (codigo.idCliente == c.id) {
            return StubServer.respuesta(0, "No puede usar su propio código de referido.");
        }
        if (c.idCodigoReferido != 0) {
            return StubServer.respuesta(0, "Ya registró un código de referido.");
        }
        c.idCodigoReferido = codigo.idCodigo;
        return StubServer.respuesta(1, "Se registró el código de referido " + codigo.codigo + ".");
    }

    /** The codes that a client can share: its own and the app's (the seeds, which have no owner). */
    private synchronized Object listarCodigos(Map<String, String> p) {
        Cliente c = cliente(p);
        if (c == null) {
            return StubServer.respuesta(0, "El cliente no existe.");
        }
        List<Codigo> lista = new ArrayList<>();
        for (Codigo codigo : codigos.values()) {
            if (codigo.idCliente == c.id || codigo.idCliente == 0) {
                lista.add(codigo);
            }
        }
        Map<String, Object> r = StubServer.respuesta(1, "Sus códigos de referido.");
        r.put("codigos", lista);
        return r;
    }

    /** The profile photo: JSON {nombreImage, encodedImage (Base64, with line breaks)}. */
    private Object guardarImagen(Map<String, String> p) {
        String nombre = p.get("nombreImage");
        if (vacio(nombre) || nombre.contains("/") || vacio(p.get("encodedImage"))) {
            return StubServer.respuesta(0, "Falta la imagen o su nombre.");
        }
        try {
            imagenes.put(nombre, Base64.getMimeDecoder().decode(p.get("encodedImage")));
        } catch (IllegalArgumentException e) {
            return StubServer.respuesta(0, "La imagen no está en Base64.");
        }
        return StubServer.respuesta(1, "Imagen guardada.");
    }

    /** The message that refuses p's unique fields when another client than idCliente has one. */
    private String repetido(Map<String, String> p, int idCliente) {
        for (String[] unico : UNICOS) {
            Cliente otro = buscar(unico[0], p.get(unico[0]));
            if (otro != null && otro.id != idCliente) {
                return unico[1];
            }
        }
        return null;
    }

    /** The client whose field has the value (e-mail without regard to case); "0" is no Facebook id. */
    private Cliente buscar(String campo, String valor) {
        if (vacio(valor) || valor.trim().equals("0")) {
            return null;
        }
        for (Cliente c : clientes.values()) {
            String v = campo.equals("celular") ? c.celular : campo.equals("correo") ? c.correo
                    : campo.equals("cedula") ? c.cedula : campo.equals("pasaporte") ? c.pasaporte : c.idFacebook;
            if (v != null && v.trim().equalsIgnoreCase(valor.trim())) {
                return c;
            }
        }
        return null;
    }

    /** Copies the profile fields that the form holds (the passport form has no idFacebook). */
    private static void copiar(Map<String, String> p, Cliente c) {
        c.nombres = p.getOrDefault("nombres", c.nombres);
        c.apellidos = p.getOrDefault("apellidos", c.apellidos);
        c.correo = p.getOrDefault("correo", c.correo);
        c.celular = p.getOrDefault("celular", c.celular);
        c.cedula = p.getOrDefault("cedula", c.cedula);
        c.pasaporte = p.getOrDefault("pasaporte", c.pasaporte);
        c.codigoPais = p.getOrDefault("codigoPais", c.codigoPais);
        c.idFacebook = p.getOrDefault("idFacebook", c.idFacebook);
        c.image = p.getOrDefault("image", c.image);
        c.celularValidado = entero(p.getOrDefault("celularValidado", "" + c.celularValidado));
        c.correoValidado = entero(p.getOrDefault("correoValidado", "" + c.correoValidado));
    }

    private Cliente cliente(Map<String, String> p) {
        return clientes.get(entero(p.get("idCliente")));
    }

    /** A DatosCliente answer: error 0 (the call went through), estado, mensaje, id and usuario. */
    private static Map<String, Object> datos(int estado, String mensaje, Cliente c) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error", 0);
        r.put("estado", estado);
        r.put("mensaje", mensaje);
        r.put("id", c == null ? 0 : c.id);
        r.put("usuario", c);
        return r;
    }

    /** A ResponseApi answer. */
    private static Map<String, Object> api(int estado, String mensaje) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("estado", estado);
        r.put("mensaje", mensaje);
        return r;
    }

    private static boolean vacio(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

    private static int entero(String texto) {
        try {
            return Integer.parseInt(texto.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
