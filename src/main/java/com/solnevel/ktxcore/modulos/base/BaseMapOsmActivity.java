/*
 * Like BaseMapActivity, hosts an osmdroid MapView and a Google map view of type
 * CustomEventMapView. Lifecycle events reach the Google view only while the session's map source
 * preference is 2. Its resume, pause and destroy calls are wrapped so that a NullPointerException
 * is logged rather than ending the callback, but onLowMemory has no such guard. Here centrarMapa
 * picks the engine itself from the preference, and googleMap is supplied from outside through
 * setGoogleMap.
 */
package com.solnevel.ktxcore.modulos.base;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.CustomEventMapView;
import com.solnevel.ktxcore.util.MapViewConfig;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class BaseMapOsmActivity extends BaseActivity {


    @BindView(R.id.mapView)
    protected MapView mapView;

    @BindView(R.id.mapViewGoogle)
    protected CustomEventMapView mapViewGoogle;

    /**
     * Null until setGoogleMap is called; while it is null, centrarMapa does nothing on the Google
     * path.
     */
    protected GoogleMap googleMap;
    protected MapViewConfig mapViewConfig;

    protected abstract void onMapInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        SesionManager  sesionManager = new SesionManager(this);

        // map source 2: Google Maps
        if(sesionManager.getPreferencia().getFuenteMapa()== 2){
            if(this.mapViewGoogle!= null) {
                try {
                    this.mapViewGoogle.onResume();
                }catch (NullPointerException e){
                    Log.e("BaseMapOsmActivity","onResume",e);
                }
            }
        }

        super.onResume();
        if (mapView != null) mapView.onResume();

    }

    @Override
    protected void onPause() {
        SesionManager  sesionManager = new SesionManager(this);
        if(sesionManager.getPreferencia().getFuenteMapa()== 2){
            if(this.mapViewGoogle != null){
                try{
                    this.mapViewGoogle.onPause();
                }catch (NullPointerException e){
                    Log.e("BaseMapOsmActivity","onPause",e);
                }
            }
        }
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // As in the other callbacks, only the Google view is forwarded, and only after the
        // superclass has been destroyed.
        super.onDestroy();
        SesionManager  sesionManager = new SesionManager(this);
        if(sesionManager.getPreferencia().getFuenteMapa()== 2){
            if(this.mapViewGoogle != null){
                try{
                    this.mapViewGoogle.onDestroy();
                }catch (NullPointerException e){
                    Log.e("BaseMapOsmActivity","onDestroy",e);
                }

            }
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SesionManager  sesionManager = new SesionManager(this);
        if(sesionManager.getPreferencia().getFuenteMapa()== 2) {
            if(this.mapViewGoogle != null){
                this.mapViewGoogle.onLowMemory();
            }
        }
    }

    public void centrarMapa(IGeoPoint geoPoint){

        // A preference of 2 selects Google Maps, and any other value uses the osmdroid view, which
        // must then be bound. Both paths use zoom 18.
        if(getPreferencia().getFuenteMapa()== 2) {
            if (this.googleMap != null) {
                // Zoom and position are set by two separate instant camera moves, with no
                // animation on this path.
                this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude())));
            }
        }else{
            IMapController  mapController =this.mapView.getController();

            GeoPoint centro = new GeoPoint(geoPoint.getLatitude(), geoPoint.getLongitude());

            mapController.setZoom(18d);
            // Unlike the Google path, the osmdroid path animates the pan after setting the zoom
            // instantly.
            mapController.animateTo(centro);
        }

    }



    @Override
    public void conexionRedPerdida() {
       super.conexionRedPerdida();
    }

    protected void enableTouchMap(){
    }

    protected void disableTouchMap(){
    }

    /**
     * Empty here, so unlike BaseMapActivity.initMap it does not call onMapInit unless a subclass
     * overrides it.
     */
    protected void initMap(){
    }

    public MapView getMapView() {
        return mapView;
    }


    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    public CustomEventMapView getMapViewGoogle() {
        return mapViewGoogle;
    }

    public MapViewConfig getMapViewConfig() {
        return mapViewConfig;
    }

    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }
}
