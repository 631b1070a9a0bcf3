package com.solnevel.ktxcore.modulos.home.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Configuracion;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.util.EtiquetaCliente;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.CustomMarker;
import com.solnevel.ktxcore.util.UtilDrawable;
import com.solnevel.ktxcore.util.UtilMap;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker.OnMarkerClickListener;

/**
 * The home screen's map and menu helpers: favourites and nearby vehicles on the map, the drawer
 * entries that depend on the client's role, the client's labels and the messages badge.
 */
public class UtilMainActivity {

    /** Marks a nearby vehicle's Google marker; a tap on it does nothing (MapAsyncImpl). */
    private static final String TAXI_CERCANO = "Taxi cercano";
    /** The plain client's role; any other role (an operator of the company) sees the administration entry. */
    private static final int ROL_CLIENTE = 1;

    /** The client's favourites on the Google map, tagged with their id; a tap picks one (result 1112). */
    public void cargarFavoritosMapaGoogle(MainActivity activity) {
        new UtilMapMainActivity().limpiarFavoritosMapaGoogle(activity);
        if (activity.getGoogleMap() == null || !activity.getPreferencia().getFavoritosMapa()) {
            return;
        }
        List<Marker> marcadores = new ArrayList<>();
        for (ItemFavorito favorito : favoritos(activity)) {
            Marker marker = activity.getGoogleMap().addMarker(new MarkerOptions()
                    .position(new LatLng(favorito.getLatitud(), favorito.getLongitud()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_favorito))
                    .title(favorito.getAlias()));
            marker.setTag(favorito.getIdItem());
            marcadores.add(marker);
        }
        activity.setListMarkerFavorito(marcadores);
    }

    /** The client's favourites on the osmdroid map; a tap picks one as on the Google map. */
    public void cargarFavoritosMapa(MainActivity activity) {
        if (!activity.getPreferencia().getFavoritosMapa()) {
            return;
        }
        List<CustomMarker> marcadores = new ArrayList<>();
        for (ItemFavorito favorito : favoritos(activity)) {
            CustomMarker marker = new CustomMarker(activity.getMapView());
            marker.setPosition(new GeoPoint(favorito.getLatitud(), favorito.getLongitud()));
            marker.setTitle(favorito.getAlias());
            marker.setIcon(activity.getResources().getDrawable(R.drawable.ic_pin_favorito));
            marker.setOnMarkerClickListener((m, mapView) -> {
                elegirFavorito(activity, favorito);
                return true;
            });
            activity.getMapView().getOverlays().add(marker);
            marcadores.add(marker);
        }
        activity.setListCustomMarker(marcadores);
        activity.getMapView().invalidate();
    }

    private List<ItemFavorito> favoritos(MainActivity activity) {
        DatosCliente.Usuario usuario = new SesionManager(activity.getApplicationContext()).getUser();
        return usuario == null ? new ArrayList<>() : ItemFavorito.getAll(usuario.getId());
    }

    private void elegirFavorito(MainActivity activity, ItemFavorito favorito) {
        Intent data = new Intent();
        data.putExtra("solicitud", favorito);
        data.putExtra("centerMap", false);
        activity.onActivityResult(1112, Activity.RESULT_OK, data);
    }

    /** The nearby vehicles on the map in use, each turned to its heading; they replace the last ones. */
    public void mostrarVehiculos(MainActivity activity, List<Position> vehiculos) {
        ocultarView(activity);
        if (vehiculos == null) {
            return;
        }
        Bitmap icono = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_taxi_cerca);
        UtilMap utilMap = new UtilMap();
        for (Position v : vehiculos) {
            Bitmap girado = utilMap.rotateBitmapMarker(icono, (float) v.getD());
            if (activity.getPreferencia().getFuenteMapa() == 2) {
                if (activity.getGoogleMap() == null) {
                    return;
                }
                Marker marker = activity.getGoogleMap().addMarker(new MarkerOptions()
                        .position(new LatLng(v.getLt(), v.getLg()))
                        .icon(BitmapDescriptorFactory.fromBitmap(girado))
                        .anchor(0.5f, 0.5f));
                marker.setTag(TAXI_CERCANO);
                activity.getVehiculos().add(marker);
            } else {
                org.osmdroid.views.overlay.Marker marker = new org.osmdroid.views.overlay.Marker(activity.getMapView());
                marker.setPosition(new GeoPoint(v.getLt(), v.getLg()));
                marker.setAnchor(org.osmdroid.views.overlay.Marker.ANCHOR_CENTER, org.osmdroid.views.overlay.Marker.ANCHOR_CENTER);
                marker.setIcon(new BitmapDrawable(activity.getResources(), girado));
                marker.setOnMarkerClickListener((OnMarkerClickListener) (m, mapView) -> true);
                activity.getMapView().getOverlays().add(marker);
                activity.getVehiculos().add(marker);
            }
        }
        activity.getMapView().invalidate();
    }

    /** Takes the nearby vehicles off the map (no service at the point: no vehicles to show). */
    public void ocultarView(MainActivity activity) {
        for (Object vehiculo : activity.getVehiculos()) {
            if (vehiculo instanceof Marker) {
                ((Marker) vehiculo).remove();
            } else {
                activity.getMapView().getOverlays().remove(vehiculo);
            }
        }
        activity.getVehiculos().clear();
    }

    /** The administration entry of the drawer shows for a role other than the plain client's. */
    public void comprobarRol(MainActivity activity, int rol) {
        activity.getNavigationView().getMenu().findItem(R.id.nav_admin).setVisible(rol != ROL_CLIENTE);
    }

    /**
     * Keeps the client's label that asks for the ride's cost at its end (the one whose value has
     * the cost form's five or six parts, as MapaTaxiActivity reads it); without one it is dropped.
     */
    public void verificarEtiquetas(MainActivity activity, List<Configuracion.DatoConfiguracion> etiquetas) {
        EtiquetaCliente etiquetaCliente = new EtiquetaCliente(activity.getApplicationContext());
        if (etiquetas != null) {
            for (Configuracion.DatoConfiguracion etiqueta : etiquetas) {
                if (etiqueta.getVd() != null && etiqueta.getVd().split("&").length >= 5) {
                    etiquetaCliente.guardarEtiquetaRegistroCosto(etiqueta);
                    return;
                }
            }
        }
        etiquetaCliente.eliminarEtiquetaRegistroCosto();
    }

    /** The unread messages on the toolbar's notification icon, which shows while there are any. */
    public void setBadgeCount(MainActivity activity, int cuenta) {
        if (activity.getItemNotificacion() == null) {
            return;
        }
        new UtilDrawable().setBadgeCount(activity.getItemNotificacion().getIcon(), cuenta);
        activity.getItemNotificacion().setVisible(cuenta > 0);
    }
}
