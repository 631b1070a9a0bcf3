/*
 * Hosts two map views, an osmdroid MapView and a Google Maps MapView, and passes activity
 * lifecycle events on to them. Each lifecycle callback builds a new SesionManager and reads the
 * map source preference. The Google view is driven only while that value is 2, but the osmdroid
 * view is resumed and paused either way. The centrarMapa overloads split by point type: IGeoPoint
 * versions move the osmdroid controller, and LatLng versions move googleMap. Subclasses supply
 * onMapInit, which is reached through initMap.
 */
package com.solnevel.ktxcore.modulos.base;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class BaseMapActivity extends BaseActivity {

    @BindView(R.id.mapView)
    protected MapView mapView;
    @BindView(R.id.mapViewGoogle)
    protected com.google.android.gms.maps.MapView mapViewGoogle;

    /**
     * Not assigned in this class, yet the LatLng centering overloads dereference it, so it must be
     * set before they are called.
     */
    protected GoogleMap googleMap;


    protected abstract void onMapInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The preference is read anew on every call, so a change of map source takes effect at the
        // next lifecycle event.
        SesionManager  sesionManager = new SesionManager(this);

        // map source 2: Google Maps
        if(sesionManager.getPreferencia().getFuenteMapa()== 2){

            if(this.mapViewGoogle!= null) {
                this.mapViewGoogle.onResume();
            }
        }

        // The Google view is resumed before super.onResume and the osmdroid view after it.
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        SesionManager  sesionManager = new SesionManager(this);
        if(sesionManager.getPreferencia().getFuenteMapa()== 2){
            if(this.mapViewGoogle != null){
                this.mapViewGoogle.onPause();
            }
        }
        // Mirrors onResume: the Google view is paused before super.onPause and the osmdroid view
        // after it.
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SesionManager  sesionManager = new SesionManager(this);
        // Only the Google view receives onDestroy, and only after super.onDestroy has run.
        if(sesionManager.getPreferencia().getFuenteMapa()== 2){
            if(this.mapViewGoogle != null){
                this.mapViewGoogle.onDestroy();
            }
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SesionManager  sesionManager =new SesionManager(this);
        if(sesionManager.getPreferencia().getFuenteMapa()== 2) {
            if(this.mapViewGoogle != null){
                this.mapViewGoogle.onLowMemory();
            }
        }
    }

    public void centrarMapa(IGeoPoint geoPoint){
        // The call is skipped only when both coordinates are exactly zero: (0, 0) returns without
        // moving, but (0, 12.5) still centers.
        if(geoPoint.getLatitude()==0 && geoPoint.getLongitude()==0 ) return;

        IMapController controller = mapView.getController();
        // The fixed zoom of 17 applies at once, and only the pan is animated.
        controller.setZoom(17d);
        controller.animateTo(new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude()));
    }

    public void centrarMapa(IGeoPoint geoPoint, boolean animacion){
        if(geoPoint.getLatitude()==0 && geoPoint.getLongitude()==0 ) return;
        IMapController controller = mapView.getController();
        controller.setZoom(17d);
        GeoPoint point = new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude());
        // When animacion is true the map pans smoothly; when false it jumps straight to the point.
        if (animacion) controller.animateTo(point);
        else controller.setCenter(point);
    }

    public void centrarMapa(LatLng latLng){
        if(latLng.latitude==0 && latLng.longitude==0 ) return;
        // The zoom is set to 15 as its own camera move, and the second move then recenters while
        // keeping that zoom.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public void centrarMapa(LatLng latLng, boolean animacion){
        if(latLng.latitude==0 && latLng.longitude==0 ) return;
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // The zoom change is instant even when animacion is true; only the recentering is
        // animated.
        if (animacion) googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        else googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Same as the animated IGeoPoint version, but the caller chooses the zoom instead of the fixed
     * 17.
     */
    public void centrarMapa(IGeoPoint geoPoint, double zoom){
        if(geoPoint.getLatitude()==0 && geoPoint.getLongitude()==0 ) return;
        IMapController controller = mapView.getController();
        controller.setZoom(zoom);
        GeoPoint point = new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude());

        controller.animateTo(point);
    }

    public void centrarMapa(LatLng latLng, float zoom){
        if(latLng.latitude==0 && latLng.longitude==0 ) return;

        // For example, a zoom of 12f shows a wider area than the 15 used by the other LatLng
        // overloads.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Delegates straight to the subclass hook; nothing here checks that the map views are bound.
     */
    protected void initMap(){
        onMapInit();
    }

    @Override
    public void conexionRedPerdida() {
        super.conexionRedPerdida();
    }

    public MapView getMapView() {
        return mapView;
    }

    public com.google.android.gms.maps.MapView getMapViewGoogle() {
        return mapViewGoogle;
    }
}
