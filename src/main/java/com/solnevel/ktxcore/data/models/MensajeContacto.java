/*
 * Carries a contact-form message together with the sender's details and a snapshot of the device,
 * network, app versions and position. Callers fill it one setter at a time, and the class never
 * reads a field back, so each value stays as last set. Any field never set keeps its default: 0
 * for an int, null for a String and 0.0 for a double.
 */
package com.solnevel.ktxcore.data.models;

/**
 * The contact form's message with the device data that goes with it.
 */
public class MensajeContacto {

    /**
     * tipo, idSolicitud and the other int fields have no separate unset marker, so 0 is both a
     * possible value and what a field holds when its setter is never called.
     */
    private int tipo;
    private int idSolicitud;
    private int idClienteUsuario;
    private int idPlataformaKtaxi;
    /**
     * persona, correo and telefono are kept exactly as given; nothing here trims, checks or
     * rejects them.
     */
    private String persona;
    private String correo;
    private String telefono;
    private String motivo;
    private String mensaje;
    private String paisSeleccionado;
    private int usandoGps;
    private int APP;
    private String marca;
    private String modelo;
    private String operadora;
    private String versionApp;
    private String versionSo;
    private int tipoConexion;
    private int tipoRed;
    private String imei;
    /**
     * Left unset, latitud and longitud stay 0.0, which is also a real point, so a missing position
     * looks the same as one at 0, 0.
     */
    private double latitud;
    private double longitud;

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setIdSolicitud(int idSolicitud) {
        this.idSolicitud = idSolicitud;
    }

    public void setIdClienteUsuario(int idClienteUsuario) {
        this.idClienteUsuario = idClienteUsuario;
    }

    public void setIdPlataformaKtaxi(int idPlataformaKtaxi) {
        this.idPlataformaKtaxi = idPlataformaKtaxi;
    }

    public void setPersona(String persona) {
        this.persona = persona;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setPaisSeleccionado(String paisSeleccionado) {
        this.paisSeleccionado = paisSeleccionado;
    }

    public void setUsandoGps(int usandoGps) {
        this.usandoGps = usandoGps;
    }

    public void setAPP(int APP) {
        this.APP = APP;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public void setOperadora(String operadora) {
        this.operadora = operadora;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public void setVersionSo(String versionSo) {
        this.versionSo = versionSo;
    }

    public void setTipoConexion(int tipoConexion) {
        this.tipoConexion = tipoConexion;
    }

    public void setTipoRed(int tipoRed) {
        this.tipoRed = tipoRed;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }
}
