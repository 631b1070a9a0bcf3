package com.solnevel.ktxcore.sdk.urls;

import com.solnevel.ktxcore.sdk.Constantes;

/**
 * The server addresses that the app tries, in the order of UrlConfigManager: the secure URL, the
 * last working one (urlServer), url, ip and ipNode; and the mirror (desarrolloRespaldo) that is
 * asked when none answers. nivel is the level of the address last tried.
 */
public class UrlConfig {

    private String urlServer = Constantes.urlServer;
    private String urlSeguro = Constantes.urlProduccionSeguro;
    private String url = Constantes.urlProduccion;
    private String ip = Constantes.ipProduccion;
    private String ipNode = Constantes.ipNodeProduccion;
    private String desarrolloRespaldo = Constantes.urlDesarrolloRespaldo;
    private int nivel = -1;

    public String getUrlServer() {
        return urlServer;
    }

    public void setUrlServer(String urlServer) {
        this.urlServer = urlServer;
    }

    public String getUrlSeguro() {
        return urlSeguro;
    }

    public void setUrlSeguro(String urlSeguro) {
        this.urlSeguro = urlSeguro;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpNode() {
        return ipNode;
    }

    public void setIpNode(String ipNode) {
        this.ipNode = ipNode;
    }

    public String getDesarrolloRespaldo() {
        return desarrolloRespaldo;
    }

    public void setDesarrolloRespaldo(String desarrolloRespaldo) {
        this.desarrolloRespaldo = desarrolloRespaldo;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }
}
