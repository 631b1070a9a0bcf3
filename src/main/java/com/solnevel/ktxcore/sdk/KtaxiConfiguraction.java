package com.solnevel.ktxcore.sdk;

import com.solnevel.ktxcore.data.models.Position;

/**
 * What the host app tells the SDK at start: the default map position and the app id that every
 * server call sends.
 */
public class KtaxiConfiguraction {

    private Position position;
    private int idAplicativo;

    public void setPosition(Position position) {
        this.position = position;
    }

    public int getIdAplicativo() {
        return idAplicativo;
    }

    public void setIdAplicativo(int idAplicativo) {
        this.idAplicativo = idAplicativo;
    }
}
