package com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.servicios.solicitud_compra.MapaCompraActivityImp;
import com.ktx.widgets.views.TimeView;

/**
 * Screen of a parcel order (tipo 2): it goes as a purchase order does, and the map also marks
 * where the parcel is delivered.
 */
public class MapaEncomiendaActivityImp extends MapaCompraActivityImp {
    public TimeView timeView;

    @Override
    protected int getLayout() {
        return R.layout.activity_mapa_encomienda;
    }

    @Override
    protected void agregarMarcadores() {
        super.agregarMarcadores();
        agregarMarkerDestino(solicitarcarrera);
    }
}
