/*
 * A ViewPager adapter that builds one page per Agenda entry. Each page has a location button, a
 * description, a detail text, an "n/total" counter, a vertical list of contacts and a horizontal
 * strip of images. A contact tap either opens the dialer or a WhatsApp link. Both cases report the
 * action to the server through marcarLecturaAgenda, with action 1 for a call and 2 for WhatsApp.
 * The report includes the map point given at construction, the device's last location and device
 * metadata. The location button sends the agenda's coordinates back to the host through
 * AgendaListener. adapter_lista_contacto_agenda and adapterImagenAgenda are overwritten on each
 * instantiateItem, so they only ever hold the adapters of the most recently built page.
 */
package com.solnevel.ktxcore.modulos.agenda;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Agenda;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseApiCorto;
import com.solnevel.ktxcore.data.peticiones.AgendaRequest;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.solnevel.ktxcore.sdk.util.Util;
import com.solnevel.ktxcore.util.Gps;

import java.util.List;

import org.osmdroid.api.IGeoPoint;

public class AgendaPagerAdapter extends PagerAdapter {

    private List<Agenda> agendaList;
    private LayoutInflater layoutInflater;
    private Context context;
    private AdapterListaContactoAgenda adapter_lista_contacto_agenda;
    private AdapterImagenAgenda adapterImagenAgenda;
    private AgendaListener agendaListener;

    public interface AgendaListener {
        void centrarAgenda(double latitud, double longitud);
    }

    @Override
    public int getCount() {
        return agendaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, because instantiateItem returns the view
        // and destroyItem removes it. An identity comparison is therefore enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_agenda, container, false);

        ImageView ivUbicacion = view.findViewById(R.id.ivUbicacionAgenda);
        TextView txtPosicion = view.findViewById(R.id.txt_posicion);
        TextView txt_descripcion = view.findViewById(R.id.txt_descripcion);
        TextView txt_detalle = view.findViewById(R.id.txt_detalle);

        RecyclerView rv_agenda = view.findViewById(R.id.recycler_contacto);
        // A span count of 1 makes the GridLayoutManager behave as a single-column vertical list.
        // The image strip below uses the same setup horizontally.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        rv_agenda.setLayoutManager(gridLayoutManager);

        RecyclerView recyclerViewImagen = view.findViewById(R.id.recycler_img_agenda);
        GridLayoutManager gridLayoutManagerImagen = new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        recyclerViewImagen.setNestedScrollingEnabled(false);
        recyclerViewImagen.setLayoutManager(gridLayoutManagerImagen);

        // PagerAdapter requires instantiateItem to add the page view to the container itself
        // before returning its key.
        container.addView(view);

        Agenda agenda = agendaList.get(position);

        // A coordinate of exactly 0.0 on either axis counts as "no location". For example,
        // latitude -2.9 with longitude 0.0 still hides the button.
        if(agenda.getLatitud() == 0.0 || agenda.getLongitud() == 0.0){
            ivUbicacion.setVisibility(View.GONE);
        } else{
            ivUbicacion.setVisibility(View.VISIBLE);
        }

        ivUbicacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agenda is read again from the captured position when the click happens, and
                // its coordinates are handed to the host to centre on.
                Agenda agenda = agendaList.get(position);
                agendaListener.centrarAgenda(agenda.getLatitud(), agenda.getLongitud());
            }
        });

        txt_descripcion.setText(agenda.getDescripcion());
        txt_detalle.setText(agenda.getDetalle());

        // position is zero-based, so the first of five pages shows "1/5".
        txtPosicion.setText((position + 1) + "/" + agendaList.size());

        adapter_lista_contacto_agenda = new AdapterListaContactoAgenda(agenda, new AdapterListaContactoAgenda.OnClicklistener() {
            @Override
            public void onClic(Agenda.Contacto contacto, Agenda agenda) {
                sendCall(contacto.getContacto());
                // The read is reported with action 1 right after the dialer is requested.
                marcarLecturaAgenda(agenda, contacto, 1);
            }
        }, new AdapterListaContactoAgenda.OnClicklistenerWhatsapp() {
            @Override
            public void onClic(Agenda.Contacto contacto, Agenda agenda) {
                // Either the consumer or the business WhatsApp package counts as installed. The
                // raw getWatzap() value is appended to the link's phone parameter.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                if (estaInstaladaAplicacion("com.whatsapp", context)
                        || estaInstaladaAplicacion("com.whatsapp.w4b", context)) {
                    String url = "https://api.whatsapp.com/send?phone=".concat(contacto.getWatzap());
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } else {
                    Toast.makeText(context, "No tiene Whatsapp instalado", Toast.LENGTH_SHORT).show();
                }
                // Action 2 is reported even when WhatsApp is not installed and only the toast was
                // shown.
                marcarLecturaAgenda(agenda, contacto, 2);
            }
        });

        rv_agenda.setAdapter(adapter_lista_contacto_agenda);

        adapterImagenAgenda = new AdapterImagenAgenda(context, agenda.getlI());
        recyclerViewImagen.setAdapter(adapterImagenAgenda);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void sendCall(String phone) {
        // An empty string shows a toast. ACTION_DIAL only opens the dialer with the number filled
        // in and places no call. If no dialer exists, the error is logged and the user sees
        // nothing.
        if (phone.isEmpty()) {
            Toast.makeText(context, "No se ha registrado un número de contacto", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("AgendaPagerAdapter", "sendCall", e);
            }
        }
    }

    public boolean estaInstaladaAplicacion(String appName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the call
            // serves as an existence test. Each negative check is logged at error level.
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AgendaPagerAdapter", "estaInstaladaAplicacion", e);
            return false;
        }
    }

    /**
     * The map point passed in at construction. It is sent with every read report as the first
     * latitude/longitude pair.
     */
    private IGeoPoint geoPointMapa;

    public AgendaPagerAdapter(List<Agenda> agendaList, IGeoPoint geoPointMapa, Context context, AgendaListener agendaListener) {
        this.agendaList = agendaList;
        this.context = context;
        this.agendaListener = agendaListener;
        this.geoPointMapa = geoPointMapa;
    }

    /**
     * This builds and sends a read report for one contact of one agenda. The report includes the
     * session user's id, both coordinate pairs, app and device metadata, the device id, and accion
     * (1 for a call, 2 for WhatsApp). usuario and geoPointMapa are dereferenced without checks.
     */
    private void marcarLecturaAgenda(Agenda agenda, Agenda.Contacto contacto, int accion) {
        DatosCliente.Usuario usuario = new SesionManager(context).getUser();
        Gps gps = new Gps(context);
        Util util = new Util();
        Location location = gps.getLastLocation(context);
        // With no last known location, an empty Location is used, whose latitude and longitude
        // default to 0.0.
        if (location == null) {
            location = new Location("");
        }
        Metadata metadata = new Metadata(context);
        AgendaRequest agendaRequest = new AgendaRequest(context);
        agendaRequest.marcarLecturaAgenda(
                usuario.getId(),
                contacto.getIdAgendaContacto(),
                agenda.getIdAgenda(),
                geoPointMapa.getLatitude(),
                geoPointMapa.getLongitude(),
                location.getLatitude(),
                location.getLongitude(),
                metadata.getVersionApp(),
                metadata.getVersionSO(),
                metadata.getMarcaDispositivo(),
                metadata.getModeloDispositivo(),
                metadata.getProveedorRed(),
                metadata.getNivelBateria(),
                metadata.getTipoRed(),
                metadata.getIsGps(),
                metadata.getConeccionActiva(),
                util.getIdDispositivo(context),
                accion, new AgendaRequest.MarcarLecturaAgendaListerner() {
                    // The outcome is only logged. On success, on a server message and on an
                    // exception alike, the user gets no feedback.
                    @Override
                    public void onSuccess(ResponseApiCorto response) {
                        Log.e("AGENDA", "Lectura de agenda realizada correctamente.");
                    }

                    @Override
                    public void onMessage(String message) {
                        Log.e("AGENDA", message);
                    }

                    @Override
                    public void onException() {
                        Log.e("AGENDA", "Lectura de agenda error.");
                    }
                }
        );
    }
}
