package com.solnevel.ktxcore.sdk.urls;

import com.solnevel.ktxcore.sdk.Constantes;

/**
 * The addresses that the server's DNS answer gives the app (images, image upload, geocoder,
 * mirror, notifications) and the developer mode. Kept by SesionManager; BaseActivity copies them
 * into Constantes. The defaults are those of Constantes.
 */
public class ConfiguracionApp {

    private boolean modoDesarrollador;
    private String urlImg = Constantes.urlBaseImagenes;
    private String urlUploadImg = Constantes.url_imagenPerfilUpload;
    private String urlServerGeodecoder = Constantes.urlServerDireccion;
    private String urlServerEspejo = Constantes.urlServerEspejo;
    private String urlServerNotificaciones = Constantes.urlServerNotificaciones;

    public boolean isModoDesarrollador() {
        return modoDesarrollador;
    }

    public void setModoDesarrollador(boolean modoDesarrollador) {
        this.modoDesarrollador = modoDesarrollador;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getUrlUploadImg() {
        return urlUploadImg;
    }

    public void setUrlUploadImg(String urlUploadImg) {
        this.urlUploadImg = urlUploadImg;
    }

    public String getUrlServerGeodecoder() {
        return urlServerGeodecoder;
    }

    public void setUrlServerGeodecoder(String urlServerGeodecoder) {
        this.urlServerGeodecoder = urlServerGeodecoder;
    }

    public void setUrlServerEspejo(String urlServerEspejo) {
        this.urlServerEspejo = urlServerEspejo;
    }

    public void setUrlServerNotificaciones(String urlServerNotificaciones) {
        this.urlServerNotificaciones = urlServerNotificaciones;
    }
}
