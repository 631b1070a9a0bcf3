/*
 * Turns toolbar menu and navigation drawer selections on MainActivity into launches of other
 * screens. Each Intent is built from state the activity exposes, such as the city id, the list of
 * available services, the map center and the payment-form response. onCreateOptionsMenu must run
 * before onOptionsItemSelected handles the notification item, because it hands the notification
 * and events items to the activity, and the handler later reads them back. The two options-menu
 * methods are not listener callbacks, so they run only when called directly. abrirAppExtra and
 * isAppInstalled open a separate app by package name, or its store page.
 */
package com.solnevel.ktxcore.modulos.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.modulos.administrador.ConfiguracionActivity;
import com.solnevel.ktxcore.modulos.ayuda.AyudaActivity;
import com.solnevel.ktxcore.modulos.componentes_publicitarios.ComponentesActivity;
import com.solnevel.ktxcore.modulos.contactenos.ContactoActivity;
import com.solnevel.ktxcore.modulos.cuenta.perfil.PerfilActivity;
import com.solnevel.ktxcore.modulos.favoritos.FavoritosActivity;
import com.solnevel.ktxcore.modulos.formas_pago.SaldoActivity;
import com.solnevel.ktxcore.modulos.historial.HistorialActivity;
import com.solnevel.ktxcore.modulos.mensajes.MensajesNotificacionActivity;
import com.solnevel.ktxcore.modulos.otros.AcercaDeActivity;
import com.solnevel.ktxcore.modulos.otros.PreferenciaActivity;
import com.solnevel.ktxcore.modulos.recordatorio.RecordatorioActivity;
import com.solnevel.ktxcore.modulos.referido.CodigoReferidoCompartirActivity;
import com.solnevel.ktxcore.modulos.tarifario.TarifarioActivity;
import com.solnevel.ktxcore.modulos.taximetro.TaximetroActivity;
import com.solnevel.ktxcore.modulos.taximetro.TaximetroProximamenteActivity;
import com.solnevel.ktxcore.modulos.taxiseguro.TaxiSeguroActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.util.UtilDrawable;

import java.io.Serializable;

import org.osmdroid.api.IGeoPoint;

public class NavigationItemSelectedImpl implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Activity whose getters supply the Intent extras and which starts every launched screen; this
     * object holds it for its whole lifetime.
     */
    MainActivity activity;

    public NavigationItemSelectedImpl(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the notification and events items on the activity for later badge and visibility
     * changes, then tints three toolbar icons with one shared color.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        activity.getMenuInflater().inflate(R.menu.main, menu);
        Menu menuNav=menu;
        activity.setItemNotificacion(menuNav.findItem(R.id.menu_notificacion));
        activity.setItemEventosLugaresMenu(menuNav.findItem(R.id.action_eventos));
        // wrap makes the icon tintable through DrawableCompat on older platform versions. The
        // wrapped drawable is set back on the item so the tinted one is what shows.
        Drawable drawableCompat = DrawableCompat.wrap(menu.findItem(R.id.action_eventos).getIcon());
        DrawableCompat.setTint(drawableCompat, ContextCompat.getColor(activity, R.color.colorTintToolbarIcons));
        menu.findItem(R.id.action_eventos).setIcon(drawableCompat);


        //theming
        Drawable drawableHistorial = DrawableCompat.wrap(menu.findItem(R.id.action_historial).getIcon());
        DrawableCompat.setTint(drawableHistorial, ContextCompat.getColor(activity, R.color.colorTintToolbarIcons));
        menu.findItem(R.id.action_historial).setIcon(drawableHistorial);

        Drawable drawableFavoritos = DrawableCompat.wrap(menu.findItem(R.id.action_favoritos).getIcon());
        DrawableCompat.setTint(drawableFavoritos, ContextCompat.getColor(activity, R.color.colorTintToolbarIcons));
        menu.findItem(R.id.action_favoritos).setIcon(drawableFavoritos);

        return true;
    }

    /**
     * Returns true for the four ids it handles and false for any other, so the caller can pass
     * unknown items on.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent i;

        if (id == R.id.menu_notificacion) {
            // The badge count is reset to zero and the item hidden before the messages screen
            // starts.
            Drawable drawable = activity.getItemNotificacion().getIcon();
            UtilDrawable utilDrawable = new UtilDrawable();
            utilDrawable.setBadgeCount(drawable, 0);
            activity.getItemNotificacion().setVisible(false);
            i = new Intent(activity, MensajesNotificacionActivity.class);
            activity.startActivity(i);
            return true;
        }else if (id == R.id.action_favoritos) {
            // A null service list only triggers the toast; the screen still opens, with a null
            // listaServicios extra.
            if(activity.getListaServiciosDisponibles() == null ){
                activity.showToast(activity.getString(R.string.msg_cargando_servicios));
            }
            i = new Intent(activity, FavoritosActivity.class);
            i.putExtra("listaServicios", (Serializable) activity.getListaServiciosDisponibles());
            // Request code 1112 identifies this launch when its result returns to the activity;
            // history uses 1111.
            activity.startActivityForResult(i,1112);
            return true;
        } else if (id == R.id.action_historial) {
            if(activity.getListaServiciosDisponibles() == null ){
                activity.showToast(activity.getString(R.string.msg_cargando_servicios));
            }
            i = new Intent(activity, HistorialActivity.class);
            i.putExtra("listaServicios",(Serializable)activity.getListaServiciosDisponibles());
            activity.startActivityForResult(i,1111);
            return true;
        }
        else if (id == R.id.action_eventos) {
            // The events screen needs the network. Without it, only a toast is shown, but the item
            // still counts as handled.
            if(!activity.isConexcionRedEstablecida())
                activity.showToast(activity.getString(R.string.msg_sin_conexcion_internet));
            else{
                i = new Intent(activity, ComponentesActivity.class);
                i.putExtra("idCiudad", activity.getIdCiudad());
                activity.startActivity(i);
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each branch either leaves an Intent in i to be started plainly at the end, or starts its
        // own screen for a result and sets i back to null so it isn't launched a second time.
        Intent i = null;

        if (id == R.id.nav_tarifario) {
            i = new Intent(activity, TarifarioActivity.class);
            i.putExtra("idCiudad", activity.getIdCiudad());
        } else if (id == R.id.nav_app) {
            // Launches on its own and leaves i null.
            abrirAppExtra();
        } else if (id == R.id.nav_saldo) {
            // The map's current center is sent as two double extras, so the balance screen gets
            // the coordinates the user is viewing.
            IGeoPoint geoCenter = activity.getMapView().getMapCenter();
            i = new Intent(activity, SaldoActivity.class);
            i.putExtra("idCiudad", activity.getIdCiudad());
            i.putExtra("latitud", geoCenter.getLatitude());
            i.putExtra("longitud", geoCenter.getLongitude());
        } else if (id == R.id.nav_contacto) {
            i = new Intent(activity, ContactoActivity.class);
        }
        else if (id == R.id.nav_cuenta) {

            i = new Intent(activity, PerfilActivity.class);
            i.putExtra("action", PerfilActivity.EDITAR_CUENTA);
            // The payment-form response is attached only when the activity already has one.
            if(activity.getResposeFormasPago()!=null) {
                i.putExtra("resposeFormasPago", activity.getResposeFormasPago());
            }

            activity.startActivityForResult(i, PerfilActivity.EDITAR_CUENTA);
            i = null;

        }
        else if (id == R.id.nav_favoritos) {
            // As in the options menu, a missing service list warns but doesn't stop the launch.
            // The request code here is REQUEST_FAVORITO instead of 1112.
            if(activity.getListaServiciosDisponibles() == null ){
                activity.showToast(activity.getString(R.string.msg_cargando_servicios));
            }
            i = new Intent(activity, FavoritosActivity.class);
            i.putExtra("listaServicios", (Serializable) activity.getListaServiciosDisponibles());
            activity.startActivityForResult(i, FavoritosActivity.REQUEST_FAVORITO);
            i = null;
        }
        else if (id == R.id.nav_historial) {
            if(activity.getListaServiciosDisponibles() == null ){
                activity.showToast(activity.getString(R.string.msg_cargando_servicios));
            }
            i = new Intent(activity, HistorialActivity.class);
            i.putExtra("listaServicios",(Serializable)activity.getListaServiciosDisponibles());
            activity.startActivityForResult(i, 1111);
            i = null;
        }
        else if (id == R.id.nav_acerca_de) {
            i = new Intent(activity, AcercaDeActivity.class);
        }else if (id == R.id.nav_taximetro) {
            // The country code decides which taximeter screen opens: EC or CO get
            // TaximetroActivity, and any other code, e.g. PE, gets the coming-soon screen.
            DatosCliente.Usuario usuario = new SesionManager(activity.getApplicationContext()).getUser();
            if(usuario.getCodigoPais().equals("EC") || usuario.getCodigoPais().equals("CO") )
                i = new Intent(activity, TaximetroActivity.class);
            else
                i = new Intent(activity, TaximetroProximamenteActivity.class);

        }else if (id == R.id.nav_taxi_seguro) {
            i = new Intent(activity, TaxiSeguroActivity.class);
        } else if (id == R.id.nav_mensajes) {
            // With no network, a toast replaces the launch and i stays null, so nothing is started
            // below.
            if(!activity.isConexcionRedEstablecida()){
                activity.showToast(activity.getString(R.string.msg_sin_conexcion_internet));
                i = null;
            }

            else{
                i = new Intent(activity, MensajesNotificacionActivity.class);
                i.putExtra("idCiudad", activity.getIdCiudad());
            }
        } else if (id == R.id.nav_eventos_lugares) {
            if(!activity.isConexcionRedEstablecida()){
                activity.showToast(activity.getString(R.string.msg_sin_conexcion_internet));
                i = null;
            }
            else{
                i = new Intent(activity, ComponentesActivity.class);
                i.putExtra("idCiudad", activity.getIdCiudad());
            }
        } else if (id == R.id.nav_preferencia) {

            i = new Intent(activity, PreferenciaActivity.class);
            // The preferences and admin screens are started for a result with codes 1088 and 1022;
            // i is then nulled for the reason given above.
            activity.startActivityForResult(i,1088);

            i = null;

        } else if (id == R.id.nav_admin) {
            i = new Intent(activity, ConfiguracionActivity.class);
            activity.startActivityForResult(i,1022);
            i = null;

        }else if (id == R.id.nav_ayuda) {
            i = new Intent(activity, AyudaActivity.class);
        }else if (id == R.id.nav_codigo_referido) {
            i = new Intent(activity, CodigoReferidoCompartirActivity.class);
        }else if (id == R.id.nav_recordatorio) {
            i = new Intent(activity, RecordatorioActivity.class);
        }else if (id == R.id.nav_salir) {
            // The activity finishes, but the drawer is still closed below and true returned, as in
            // every other branch.
            this.activity.finish();
        }

        if(i!=null) {
            activity.startActivity(i);
        }

        // Runs for every id, including unmatched ones. Returning true marks the item as selected
        // in the drawer.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Acts on the package name the activity exposes. A null name hides the drawer entry; an
     * installed app is launched in a new task; otherwise its store page is opened through whatever
     * handles the web link.
     */
    public void abrirAppExtra(){
        if(activity.getAppExtraPakage()!=null){
            if(isAppInstalled(activity.getAppExtraPakage())) {
                // abrir la app por su nombre de paquete
                Intent launchIntent =  activity.getPackageManager().getLaunchIntentForPackage(activity.getAppExtraPakage());
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//null pointer check in case package name was not found
                    activity.startActivity(launchIntent);
                }
            }else{
                // sin la app instalada se abre su ficha en Google Play
                try {
                    // ActivityNotFoundException, thrown when no app can handle the link, is
                    // swallowed, so the tap simply does nothing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+activity.getAppExtraPakage())));
                }catch (ActivityNotFoundException anfe){
                }
            }
        }else{
            // Hiding the entry keeps the user from picking an app link that has no target package.
            activity.getNavigationView().getMenu().findItem(R.id.nav_app).setVisible(false);
        }
    }

    /**
     * Checks presence by asking PackageManager for the package's info. getPackageInfo throws
     * NameNotFoundException when the package isn't found, which becomes false; the returned info
     * itself is never used.
     */
    private boolean isAppInstalled(String packagename) {
        PackageManager pm = activity.getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
