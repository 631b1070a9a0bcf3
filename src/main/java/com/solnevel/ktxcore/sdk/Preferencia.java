/*
 * Holds mutable display and behaviour switches plus a few numeric and text settings, each in a
 * private field with its default set at declaration. Every field has a setter that stores the
 * value as given and a getter; all getters but getFuenteMapa return the field unchanged. Integer
 * constants name the values used for map source, map style and help screen ids. Nothing here
 * checks ranges or saves values, so an instance holds only what was assigned since it was created.
 */
package com.solnevel.ktxcore.sdk;

public class Preferencia {

    /**
     * Map source codes; getFuenteMapa never reports MAPA_DEFAULT and returns MAPA_GOOGLE in its
     * place.
     */
    public static final int MAPA_OSM = 1;
    public static final int MAPA_GOOGLE = 2;
    public static final int MAPA_DEFAULT = 0;

    /**
     * Help screen identifiers, numbered 1 to 5 with no gaps or repeats; no field or method in this
     * class reads them.
     */
    public static final int ID_AYUDA_MAPA_PRINCPAL = 1;
    public static final int ID_AYUDA_MAPA_TAXI_ASIGNACION_TIEMPO = 2;
    public static final int ID_AYUDA_MAPA_TAXI_OPCIONES_SOLICITUD = 3;
    public static final int ID_AYUDA_BASE_ACTIVITY = 4;
    public static final int ID_AYUDA_EVENTOS_Y_LUGARES = 5;


    /**
     * Map style codes for tipoMapa; they also start at 0, so they overlap numerically with the map
     * source codes above, and the two sets must not be mixed.
     */
    public static final int TIPO_MAPA_NORMAL = 0;
    public static final int TIPO_MAPA_NOCTURNO = 1;
    public static final int TIPO_MAPA_AUTOMATICO = 2;
    /**
     * The setter accepts any string, including null, and the getter hands it back unchanged.
     */
    private String defaultCodigoPais = "EC";
    /**
     * Has no initializer, so it starts as false like any unset boolean field.
     */
    private boolean mostrarPreferenciaCompraIntro;
    private int tipoMapa = TIPO_MAPA_NORMAL;
    /**
     * Starts at MAPA_GOOGLE rather than MAPA_DEFAULT, so the fallback in getFuenteMapa applies
     * only after a caller sets 0 explicitly.
     */
    private int fuenteMapa = MAPA_GOOGLE;
    /**
     * This switch and the int tiempoAutoAceptado below are separate fields; changing one leaves
     * the other as it was.
     */
    private boolean autoAceptadoCarrera = true;
    private boolean favoritosMapa = true;
    private boolean mostrarAyuda = true;
    private boolean mostrarSeleccionarEmpresa = true;
    private boolean mostrarSelectorPais = true;
    private boolean mostrarLugares = true;
    /**
     * Starts false, unlike most neighbouring switches, so it stays off until its setter enables
     * it.
     */
    private boolean mostrarSeleccionDestino = false;
    private boolean mostrarTaxiSeguro = true;
    private boolean mostrarTaximetro = true;
    private boolean mostrarPinLojagas = true;
    private boolean mostrarFormaPago = true;
    private boolean mostrarSaldoKtaxi = true;
    private boolean mostrarLoginFacebook = true;
    private boolean mostrarVerificacionFacebook = true;
    private boolean mostrarMenuPreferencias = true;
    private boolean mostrarIntroApp = false;
    private boolean mostrarTerminosYCondicones = true;
    private boolean mostrarModuloAyuda = true;
    private boolean mostrarCompartir = true;
    private boolean mostrarDetalleServicio = true;
    private boolean sonidoEnAbordo = false;
    private boolean mostrarPowered = false;
    private boolean mostrarRecordatorio = false;
    private boolean mostrarIngresoIdVehiculo = false;
    /**
     * Default 30; the setter accepts any int, including zero or negatives, and stores it as is.
     */
    private int tiempoAutoAceptado = 30;
    /**
     * Default 0.3 as a double; no unit or range is enforced here.
     */
    private double distanciaAvisoArribo = 0.3;
    /**
     * formaPagoObligatorio and formaPagoDefaultEnable are stored independently, so both can be
     * true or both false at once; no code here reconciles them.
     */
    private boolean formaPagoObligatorio = false;
    private boolean formaPagoDefaultEnable = true;
    private boolean mostrarPinEnTiempoAsignado = false;
    /**
     * Starts false, so this option is off until setMostrarButonLoginNormal(true) is called.
     */
    private boolean mostrarButonLoginNormal = false;

    public boolean isMostrarButonLoginNormal() {
        return mostrarButonLoginNormal;
    }

    public void setMostrarButonLoginNormal(boolean mostrarButonLoginNormal) {
        this.mostrarButonLoginNormal = mostrarButonLoginNormal;
    }

    public boolean isMostrarPinEnTiempoAsignado() {
        return mostrarPinEnTiempoAsignado;
    }

    public void setMostrarPinEnTiempoAsignado(boolean mostrarPinEnTiempoAsignado) {
        this.mostrarPinEnTiempoAsignado = mostrarPinEnTiempoAsignado;
    }

    public boolean isFormaPagoDefaultEnable() {
        return formaPagoDefaultEnable;
    }

    public void setFormaPagoDefaultEnable(boolean formaPagoDefaultEnable) {
        this.formaPagoDefaultEnable = formaPagoDefaultEnable;
    }

    public boolean isFormaPagoObligatorio() {
        return formaPagoObligatorio;
    }

    public void setFormaPagoObligatorio(boolean formaPagoObligatorio) {
        this.formaPagoObligatorio = formaPagoObligatorio;
    }

    public boolean isMostrarRecordatorio() {
        return mostrarRecordatorio;
    }

    public void setMostrarRecordatorio(boolean mostrarRecordatorio) {
        this.mostrarRecordatorio = mostrarRecordatorio;
    }

    public boolean isMostrarPowered() {
        return mostrarPowered;
    }

    public void setMostrarPowered(boolean mostrarPowered) {
        this.mostrarPowered = mostrarPowered;
    }

    public boolean isMostrarDetalleServicio() {
        return mostrarDetalleServicio;
    }

    public void setMostrarDetalleServicio(boolean mostrarDetalleServicio) {
        this.mostrarDetalleServicio = mostrarDetalleServicio;
    }

    public boolean isMostrarCompartir() {
        return mostrarCompartir;
    }

    public void setMostrarCompartir(boolean mostrarCompartir) {
        this.mostrarCompartir = mostrarCompartir;
    }

    public boolean isMostrarSeleccionDestino() {
        return mostrarSeleccionDestino;
    }

    public void setMostrarSeleccionDestino(boolean mostrarSeleccionDestino) {
        this.mostrarSeleccionDestino = mostrarSeleccionDestino;
    }

    public boolean isMostrarLugares() {
        return mostrarLugares;
    }

    public void setMostrarLugares(boolean mostrarLugares) {
        this.mostrarLugares = mostrarLugares;
    }

    public boolean isMostrarPreferenciaCompraIntro() {
        return mostrarPreferenciaCompraIntro;
    }

    public void setMostrarPreferenciaCompraIntro(boolean mostrarPreferenciaCompraIntro) {
        this.mostrarPreferenciaCompraIntro = mostrarPreferenciaCompraIntro;
    }

    public boolean isMostrarAyuda() {
        return mostrarAyuda;
    }

    public void setMostrarAyuda(boolean mostrarAyuda) {
        this.mostrarAyuda = mostrarAyuda;
    }

    /**
     * Unlike the other boolean getters this one uses the get prefix, so callers must look it up as
     * getFavoritosMapa.
     */
    public boolean getFavoritosMapa() {
        return favoritosMapa;
    }

    public void setFavoritosMapa(boolean favoritosMapa) {
        this.favoritosMapa = favoritosMapa;
    }

    public int getTipoMapa() {
        return tipoMapa;
    }

    /**
     * Stores any int; it is not checked against the TIPO_MAPA_ constants, so an out-of-range value
     * comes back unchanged from getTipoMapa.
     */
    public void setTipoMapa(int tipoMapa) {
        this.tipoMapa = tipoMapa;
    }

    public boolean isAutoAceptadoCarrera() {
        return autoAceptadoCarrera;
    }

    public void setAutoAceptadoCarrera(boolean autoAceptadoCarrera) {
        this.autoAceptadoCarrera = autoAceptadoCarrera;
    }

    /**
     * Stores the value as given; setting MAPA_DEFAULT keeps 0 in the field, and the translation
     * happens only when reading.
     */
    public void setFuenteMapa(int fuenteMapa) {
        this.fuenteMapa = fuenteMapa;
    }

    /**
     * Resolves the default source on read: with fuenteMapa 0 it returns 2 (MAPA_GOOGLE), with 1 it
     * returns 1, and any other value, including unknown codes, is returned unchanged.
     */
    public int getFuenteMapa() {
        if (fuenteMapa == MAPA_DEFAULT)
            return MAPA_GOOGLE;
        else
            return fuenteMapa;
    }

    public boolean isMostrarSeleccionarEmpresa() {
        return mostrarSeleccionarEmpresa;
    }

    public void setMostrarSeleccionarEmpresa(boolean mostrarSeleccionarEmpresa) {
        this.mostrarSeleccionarEmpresa = mostrarSeleccionarEmpresa;
    }

    public int getTiempoAutoAceptado() {
        return tiempoAutoAceptado;
    }

    public void setTiempoAutoAceptado(int tiempoAutoAceptado) {
        this.tiempoAutoAceptado = tiempoAutoAceptado;
    }

    public boolean isMostrarSelectorPais() {
        return mostrarSelectorPais;
    }

    public void setMostrarSelectorPais(boolean mostrarSelectorPais) {
        this.mostrarSelectorPais = mostrarSelectorPais;
    }

    public String getDefaultCodigoPais() {
        return defaultCodigoPais;
    }

    /**
     * No format or length check; for example, an empty string or a lowercase code is stored and
     * returned as given.
     */
    public void setDefaultCodigoPais(String defaultCodigoPais) {
        this.defaultCodigoPais = defaultCodigoPais;
    }

    public boolean isMostrarTaxiSeguro() {
        return mostrarTaxiSeguro;
    }

    public void setMostrarTaxiSeguro(boolean mostrarTaxiSeguro) {
        this.mostrarTaxiSeguro = mostrarTaxiSeguro;
    }

    public boolean isMostrarTaximetro() {
        return mostrarTaximetro;
    }

    public void setMostrarTaximetro(boolean mostrarTaximetro) {
        this.mostrarTaximetro = mostrarTaximetro;
    }

    public boolean isMostrarPinLojagas() {
        return mostrarPinLojagas;
    }

    public void setMostrarPinLojagas(boolean mostrarPinLojagas) {
        this.mostrarPinLojagas = mostrarPinLojagas;
    }

    public boolean isMostrarFormaPago() {
        return mostrarFormaPago;
    }

    public void setMostrarFormaPago(boolean mostrarFormaPago) {
        this.mostrarFormaPago = mostrarFormaPago;
    }

    public boolean isMostrarSaldoKtaxi() {
        return mostrarSaldoKtaxi;
    }

    public void setMostrarSaldoKtaxi(boolean mostrarSaldoKtaxi) {
        this.mostrarSaldoKtaxi = mostrarSaldoKtaxi;
    }

    public boolean isMostrarLoginFacebook() {
        return mostrarLoginFacebook;
    }

    public void setMostrarLoginFacebook(boolean mostrarLoginFacebook) {
        this.mostrarLoginFacebook = mostrarLoginFacebook;
    }

    public boolean isMostrarVerificacionFacebook() {
        return mostrarVerificacionFacebook;
    }

    public void setMostrarVerificacionFacebook(boolean mostrarVerificacionFacebook) {
        this.mostrarVerificacionFacebook = mostrarVerificacionFacebook;
    }

    public boolean isMostrarMenuPreferencias() {
        return mostrarMenuPreferencias;
    }

    public void setMostrarMenuPreferencias(boolean mostrarMenuPreferencias) {
        this.mostrarMenuPreferencias = mostrarMenuPreferencias;
    }

    public boolean isMostrarIntroApp() {
        return mostrarIntroApp;
    }

    public void setMostrarIntroApp(boolean mostrarIntroApp) {
        this.mostrarIntroApp = mostrarIntroApp;
    }

    public double getDistanciaAvisoArribo() {
        return distanciaAvisoArribo;
    }

    /**
     * Stores the distance as given; zero or negative values are accepted.
     */
    public void setDistanciaAvisoArribo(double distanciaAvisoArribo) {
        this.distanciaAvisoArribo = distanciaAvisoArribo;
    }

    public boolean isMostrarTerminosYCondicones() {
        return mostrarTerminosYCondicones;
    }

    public void setMostrarTerminosYCondicones(boolean mostrarTerminosYCondicones) {
        this.mostrarTerminosYCondicones = mostrarTerminosYCondicones;
    }

    public boolean isMostrarIngresoIdVehiculo() {
        return mostrarIngresoIdVehiculo;
    }

    public void setMostrarIngresoIdVehiculo(boolean mostrarIngresoIdVehiculo) {
        this.mostrarIngresoIdVehiculo = mostrarIngresoIdVehiculo;
    }

    public boolean isMostrarModuloAyuda() {
        return mostrarModuloAyuda;
    }

    public void setMostrarModuloAyuda(boolean mostrarModuloAyuda) {
        this.mostrarModuloAyuda = mostrarModuloAyuda;
    }

    /**
     * Defaults to false; like every other option it is only a stored flag, and reading it has no
     * side effects.
     */
    public boolean isSonidoEnAbordo() {
        return sonidoEnAbordo;
    }

    public void setSonidoEnAbordo(boolean sonidoEnAbordo) {
        this.sonidoEnAbordo = sonidoEnAbordo;
    }
}
