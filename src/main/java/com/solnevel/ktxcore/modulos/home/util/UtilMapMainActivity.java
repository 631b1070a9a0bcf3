/*
 * Draws and clears the trip on the home map for two map engines. When getFuenteMapa() returns 2 it
 * works on the activity's Google Maps objects; otherwise it uses the osmdroid MapView. trazado
 * draws the route and, on Google Maps, frames it through animarDestino. marcadorInicial and
 * marcadorFinal add the origin and destination pins and store them on the activity. limpiarDestino
 * resets the destination panel, while limpiarDestinoMapa removes the stored polyline, markers and
 * route, so it depends on the draw methods having saved those objects first. The class keeps no
 * state of its own; everything lives on the MainActivity passed in.
 */
package com.solnevel.ktxcore.modulos.home.util;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.home.MainActivity;

import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class UtilMapMainActivity {


    /**
     * Metodo para trazar el destino
     */
    public void trazado(MainActivity activity, List<LatLng> items) {
        // Google branch: each point goes into a black polyline of width 10. The polyline handle is
        // kept on the activity so limpiarDestinoMapa can remove it.
        if (activity.getPreferencia().getFuenteMapa() == 2) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            PolylineOptions rectOptions = new PolylineOptions();
            for (int z = 0; z < items.size(); z++) {
                rectOptions.add(items.get(z));
                builder.include(items.get(z));
            }
            rectOptions.color(Color.BLACK);
            rectOptions.width(10);
            activity.setPolyline(activity.getGoogleMap().addPolyline(rectOptions));
            animarDestino(activity);
        } else {
            // osmdroid branch: the list is copied into an array and stored on the activity before
            // drawing, because limpiarDestinoMapa reads the same array to undo the route. A null
            // or empty list draws nothing.
            if (items != null && !items.isEmpty()) {
                LatLng[] mLatLngs = new LatLng[items.size()];
                for (int z = 0; z < items.size(); z++) {
                    mLatLngs[z] = items.get(z);
                }
                activity.setPuntosArray(mLatLngs);
                activity.getMapViewConfig().trazarOrigenDestino(activity.getMapView(), activity.getPuntosArray(), true);
            }
        }
    }

    /**
     * Metodo para mostrar el destino completo de manera progresiva
     */
    public void animarDestino(MainActivity activity) {
        // Uses the activity's decoded points, not a list argument, and does nothing unless there
        // are at least three of them.
        if (activity.getPreferencia().getFuenteMapa() == 2) {
            if (activity.getDecoded().size() > 2) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : activity.getDecoded()) {
                    builder.include(latLng);
                }
                LatLngBounds bounds = builder.build();
                // Despite its name, this value is passed to newLatLngBounds as the width of the
                // area that must contain the bounds, which is the full screen width.
                int padding = (int) (activity.getResources().getDisplayMetrics().widthPixels);
                double tamaño_pantalla_maps = activity.getResources().getDisplayMetrics().heightPixels * 0.85;
                // Passed as that area's height. For a 1920 px tall screen, 1920 * 0.85 = 1632 and
                // 1632 / 1.5 = 1088 px.
                int margen_superior = (int) (tamaño_pantalla_maps / 1.5);
                // This is the actual padding argument, 15 percent of the screen width: 162 px on a
                // 1080 px wide screen.
                int margen_inferior = (int) (padding * 0.15);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding, margen_superior, margen_inferior);
                activity.getGoogleMap().animateCamera(cameraUpdate);
                // After one second, the camera scrolls vertically by minus the height of the
                // destination detail panel plus 30 px. This shifts the framed route by the size of
                // that panel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        float dy = -(activity.getLlDetalleDestino().getHeight() + 30);
                        activity.getGoogleMap().animateCamera(CameraUpdateFactory.scrollBy(0, dy));
                    }
                }, 1000);
                // The stored centre is the middle of the bounds at a fixed zoom of 16, not the
                // zoom the animation ends at.
                activity.setCenterPosition(new CameraPosition(bounds.getCenter(), 16, 0, 0));
            }
        }
    }

    /**
     * Metodo para mostrar el marcador de origen en el mapa
     */
    public void marcadorInicial(MainActivity activity, double latitud, double longitud) {
        // The Google branch only adds the marker and keeps its handle; unlike the osmdroid branch,
        // it does not move the camera.
        if (activity.getPreferencia().getFuenteMapa() == 2) {
            LatLng fromLatLng = new LatLng(latitud, longitud);
            activity.setMarcadorInicial(activity.getGoogleMap().addMarker(new MarkerOptions()
                    .position(fromLatLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_marker_usuario))
                    .title("Origen")
                    .snippet("")));
        } else {
            final GeoPoint geoPoint = new GeoPoint(latitud, longitud);
            final Marker markerOrigen = new Marker(activity.getMapView());
            markerOrigen.setTitle("Origen");

            // The osmdroid branch centres at once, then animates to the same point and sets the
            // zoom to 14.
            activity.getMapView().getController().setCenter(geoPoint);
            activity.getMapView().getController().animateTo(geoPoint);
            markerOrigen.setPosition(geoPoint);
            activity.getMapView().getController().setZoom(14.0);
            // Anchoring at bottom centre puts the tip of the pin image on the coordinate.
            markerOrigen.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            markerOrigen.setIcon(activity.getResources().getDrawable(R.drawable.ic_marker_usuario));
            // The tap handler records which marker was tapped so limpiarDestinoMapa can close its
            // info window. Returning true marks the tap as handled.
            markerOrigen.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    activity.setMarkerClick(markerOrigen);
                    markerOrigen.showInfoWindow();
                    return true;
                }
            });
            // Added to the overlays and kept on the activity, so limpiarDestinoMapa can remove
            // this exact object.
            activity.getMapView().getOverlays().add(markerOrigen);
            activity.setMarkerOrigen(markerOrigen);
        }
    }

    /**
     * Metodo para mostrar el marcador de destino en el mapa
     */
    public void marcadorFinal(MainActivity activity, double latitud, double longitud) {
        // Works like marcadorInicial but uses the destination icon. On Google Maps, the info
        // window snippet is the activity's main street.
        if (activity.getPreferencia().getFuenteMapa() == 2) {
            LatLng toLatLng = new LatLng(latitud, longitud);
            activity.setMarcadorFinal(activity.getGoogleMap().addMarker(new MarkerOptions()
                    .position(toLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_destino))
                    .title("Destino")
                    .snippet(activity.getCallePrincipal())));
        } else {
            final GeoPoint geoPoint = new GeoPoint(latitud, longitud);
            final Marker markerDestino = new Marker(activity.getMapView());
            markerDestino.setTitle("Destino");

            activity.getMapView().getController().setCenter(geoPoint);
            activity.getMapView().getController().animateTo(geoPoint);
            markerDestino.setPosition(geoPoint);
            activity.getMapView().getController().setZoom(14.0);
            markerDestino.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            markerDestino.setIcon(activity.getResources().getDrawable(R.drawable.ic_marker_destino));
            markerDestino.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    activity.setMarkerClick(markerDestino);
                    markerDestino.showInfoWindow();
                    return true;
                }
            });
            // Kept in a separate field from the origin marker, so both pins can exist and be
            // removed independently.
            activity.getMapView().getOverlays().add(markerDestino);
            activity.setMarkerDestino(markerDestino);
        }
    }

    /**
     * Metodo para eliminar el destino realizado anteriormente
     */
    public void limpiarDestino(MainActivity activity) {
        // Resets only the destination flag and panel; the map objects are removed by
        // limpiarDestinoMapa.
        activity.setDestinoActivo(false);
        TextView tvCallePrincipalDestino = activity.findViewById(R.id.tvCallePrincipalDestino);
        TextView tvBarrioCiudadDestino = activity.findViewById(R.id.tvBarrioCiudadDestino);
        ImageView ibtnCerrarDestino = activity.findViewById(R.id.ibtnCerrarDestino);
        // The close button is made visible here and hidden a few lines below, so it ends up gone.
        ibtnCerrarDestino.setVisibility(View.VISIBLE);
        tvCallePrincipalDestino.setText(activity.getString(R.string.str_buscar_destino));
        tvBarrioCiudadDestino.setText(activity.getString(R.string.str_esperando_accion));
        ibtnCerrarDestino.setVisibility(View.GONE);
        // Drops the decoded route points that animarDestino frames.
        activity.setDecoded(null);
        // Brings back the centre pin and GPS icon, and hides the plain address icon and the
        // destination detail panel.
        activity.getIvPin().setVisibility(View.VISIBLE);
        activity.getIcIconoDireccionGps().setVisibility(View.VISIBLE);
        activity.getIcIconoDireccion().setVisibility(View.GONE);
        activity.getLlDetalleDestino().setVisibility(View.GONE);
    }

    public void limpiarDestinoMapa(MainActivity activity) {
        // Each stored Google object is null-checked, so objects that were never drawn are skipped.
        if (activity.getPreferencia().getFuenteMapa() == 2) {
            if (activity.getPolyline() != null) {
                activity.getPolyline().remove();
            }
            if (activity.getMarcadorInicial() != null) {
                activity.getMarcadorInicial().remove();
            }
            if (activity.getMarcadorFinal() != null) {
                activity.getMarcadorFinal().remove();
            }
        } else {
            // invalidate makes the osmdroid view redraw without the removed overlay.
            if (activity.getMapView() != null && activity.getMarkerOrigen() != null) {
                activity.getMapView().getOverlays().remove(activity.getMarkerOrigen());
                activity.getMapView().invalidate();
            }
            if (activity.getMapView() != null && activity.getMarkerDestino() != null) {
                activity.getMapView().getOverlays().remove(activity.getMarkerDestino());
                activity.getMapView().invalidate();
            }
            // Closes the info window of the last tapped marker, if it is open.
            if (activity.getMarkerClick() != null)
                if (activity.getMarkerClick().isInfoWindowShown())
                    activity.getMarkerClick().getInfoWindow().close();
            // Passes false with the points array stored by trazado; it is the counterpart of the
            // true call made when the route was drawn.
            activity.getMapViewConfig().trazarOrigenDestino(activity.getMapView(), activity.getPuntosArray(), false);
        }
    }

    //Metodo para eliminar toda la lista de favoritos en el mapa
    public void limpiarFavoritosMapaGoogle(MainActivity activity) {
        // Each marker is removed from the map, then the list is emptied and the field set to null.
        // A second call finds null and does nothing.
        if (activity.getListMarkerFavorito() != null) {
            for (com.google.android.gms.maps.model.Marker marker : activity.getListMarkerFavorito()) {
                marker.remove();
            }
            activity.getListMarkerFavorito().clear();
            activity.setListMarkerFavorito(null);
        }
    }

}
