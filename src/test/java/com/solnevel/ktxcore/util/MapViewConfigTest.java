/*
 * Stores a map source in the session preferences, then lets MapViewConfig set up a new MapView and
 * checks the tile source it chose: the custom Mapnik source for OSM and a MapBox source for the
 * Google choice.
 */
package com.solnevel.ktxcore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource;
import org.osmdroid.views.MapView;
import org.robolectric.RuntimeEnvironment;

/** The map screens' osmdroid map takes its tiles from the stored map source. */
@RunWith(AppRunner.class)
public class MapViewConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The preference is saved before configure runs, so configure reads this choice; the callback
     * passed in does nothing.
     */
    private MapView configurar(int fuenteMapa) {
        SesionManager sesion = new SesionManager(app);
        Preferencia preferencia = sesion.getPreferencia();
        preferencia.setFuenteMapa(fuenteMapa);
        sesion.savePreferencia(preferencia);
        return new MapViewConfig().configure(app, false, new MapView(app), valido -> {
        });
    }

    @Test
    public void osmTilesWhenOsmIsChosenElseMapBox() {
        // assertEquals against MapViewConfig.MAPNIK_CUSTOM, so the map must use that same source.
        assertEquals(MapViewConfig.MAPNIK_CUSTOM, configurar(Preferencia.MAPA_OSM).getTileProvider().getTileSource());

        MapView mapa = configurar(Preferencia.MAPA_GOOGLE);
        // Choosing Google gives a MapBox tile source, not Google tiles.
        assertTrue(mapa.getTileProvider().getTileSource() instanceof MapBoxTileSource);
    }
}
