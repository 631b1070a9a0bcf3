/*
 * Gathers values shared across the SDK as static fields: a platform id, preference key names, a
 * storage root path, server base addresses for several environments, and relative upload folders
 * to be joined to an image base. Apart from the three final fields, each is a public mutable
 * static, so a reassignment anywhere is seen by every later reader in the process.
 */
package com.solnevel.ktxcore.sdk;

import android.os.Environment;

public class Constantes {
    /**
     * Not final, so readers get whatever value was last assigned.
     */
    public static int IDPLATAFORMA = 9;

    public static final String PREFERENCES_USER_EXTRA = "com.solnevel.ktaxi.preferencias_extra";
    public static final String DATOS_TAXIMETRO = "datosTaximetro";

    /**
     * Computed once when the class is first loaded, and ends with a slash so file names can be
     * appended directly.
     */
    public static final String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/";

    public static String urlServerDireccion = "http://research.taxiapp.example:3000/";
    public static String urlServer = "https://api.taxiapp.example/";
    public static String urlServerProduccion = "https://api.taxiapp.example/";
    public static String urlServerDesarrollo = "http://test.taxiapp.example/";
    public static String urlServerEspejo = "http://203.0.113.10:8080/";
    public static String urlServerNotificaciones = "http://test.taxiapp.example:80/";
    public static String url_imagenPerfilUpload = "http://upload.taxiapp.example/img/uploads/clientes/putImage.php";
    public static String url_imagenes = "https://images.taxiapp.example/app/img/uploads/etiquetas/cliente/";

    public static String urlProduccionSeguro = "https://api.taxiapp.example/";
    public static String urlProduccion = "http://api.taxiapp.example/";
    public static String ipProduccion = "http://203.0.113.10/";
    public static String ipNodeProduccion = "http://203.0.113.10:8080/";

    public static String urlDesarrolloSeguro = "https://test.taxiapp.example/";
    public static String urlDesarrollo = "http://test.taxiapp.example/";
    public static String ipDesarrollo = "http://203.0.113.20/";
    public static String ipNodeDesarrollo = "http://203.0.113.20:8080/";
    public static String urlDesarrolloRespaldo = "http://test.taxiapp.example/";


    /**
     * Relative folders with no leading slash and a trailing one, so base + folder + file name
     * forms a full address.
     */
    public static String urlRutaVehiculos ="uploads/vehiculos/";
    public static String urlRutaAgenda ="uploads/agenda/";
    public static String urlRutaServicios ="uploads/servicios/";
    public static String urlRutaPublicidades ="uploads/publicidades/";
    public static String urlRutaPerfil ="uploads/clientes/";
    public static String urlRutaPerfilTaxista ="uploads/people/";
    public static String urlRutaLogoEmpresa ="uploads/empresas/";
    public static String urlRutaLugares ="uploads/lugares/";
    public static String urlRutaInsignias ="uploads/insignias/";

    /**
     * Ends in a slash, matching the relative folders above.
     */
    public static String urlBaseImagenes = "http://images.taxiapp.example/app/img/";
    public static String urlBaseImagenesDesarrollo = "http://images.taxiapp.example/DES/app/img/";


}
