/*
 * Lists the user's notification messages and keeps them in sync with the server. The list starts
 * from the locally stored DatosNotificacion.getAll(). Each resume, the refresh gesture and the
 * update button show a blocking dialog and ask MensajesNotificacionRequest for the server's
 * message count. The request reports back through the listener methods here. cargarMensajesNuevos
 * compares that count with the adapter size and asks for a page of messages, and
 * mensajesDescargados or cargarNotificacionesLocal rebuild the adapter. Tapping a row marks it
 * read if needed and opens the detail screen.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.peticiones.MensajesNotificacionRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

/**
 * Acts as the adapter's click callback, the request's result listener, and a touch listener that
 * does nothing.
 */
public class MensajesNotificacionActivity extends BaseActivity implements MensajesNotificacionAdapter.OnItemClick,MensajesNotificacionRequest.MensajesListener, RecyclerView.OnItemTouchListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private MensajesNotificacionAdapter adapter;
    private MensajesNotificacionRequest mensajePresenter;
    private SwipyRefreshLayout swipeContainer;
    /**
     * Shown by obtenerNumeroNotificaciones. Each result callback of the request dismisses it.
     */
    private ProgressDialog progress;
    private DatosCliente.Usuario usuario;

    @BindView(R.id.progressBarCargando)
    ProgressBar progressBarCargando;
    @BindView(R.id.btnActualizar)
    Button btnActualizar;
    @BindView(R.id.lyActualizar)
    LinearLayout lyActualizar;
    @BindView(R.id.txtActualizar)
    TextView txtActualizar;
    @BindView(R.id.txtCantidad)
    TextView txtCantidad;

    /**
     * Read from the "idCiudad" extra, defaulting to 0, and sent with every count and page request.
     */
    private int idCiudad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensajes);

        ButterKnife.bind(this);
        idCiudad = getIntent().getIntExtra("idCiudad", 0);
        usuario = new SesionManager(getApplicationContext()).getUser();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(mLayoutManager);


        swipeContainer = findViewById(R.id.swipyrefreshlayout);
        swipeContainer.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The swipe spinner is stopped at once because the ProgressDialog shows the
                // loading state instead.
                swipeContainer.setRefreshing(false);
                // Without a connection, a toast is shown and no request is made.
                if (!networkReceiver.isConexionEstablecida()) {
                    showToast(getString(R.string.msg_sin_conexcion_internet));
                    return;
                }
                obtenerNumeroNotificaciones(usuario.getId());

            }
        });
        // BOTTOM means the refresh is triggered by pulling up from the end of the list.
        swipeContainer.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mensajePresenter = new MensajesNotificacionRequest(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(this);

        // Locally stored messages are shown right away, before any server reply arrives.
        adapter = new MensajesNotificacionAdapter(DatosNotificacion.getAll(),getApplicationContext(),this);
        recyclerView.setAdapter(adapter);


        progress = new ProgressDialog(this);
        // Not cancelable; a listener callback or onPause dismisses it, and onResume shows it again.
        progress.setCancelable(false);
        progress.setMessage(getString(R.string.msg_dialog_cargando_mensajes));
        progress.setProgressStyle(android.R.style.Widget_DeviceDefault_Light_ProgressBar_Horizontal);

    }

    @OnClick(R.id.btnActualizar)
    void actualizarNotificaciones() {
        if (!networkReceiver.isConexionEstablecida()) {
            Snackbar.make(recyclerView,getString(R.string.msg_sin_conexcion_internet),Snackbar.LENGTH_LONG).show();
            return;
        }
        obtenerNumeroNotificaciones(usuario.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returning from the detail screen, so the count is
        // re-checked each time.
        obtenerNumeroNotificaciones(usuario.getId());
    }

    @Override
    public void mensajesDescargados(List<DatosNotificacion> mensajes) {
        // Replaces the whole adapter with only the downloaded list. The local list is not merged
        // into it.
        adapter = new MensajesNotificacionAdapter(mensajes,getApplicationContext(),this);
        recyclerView.setAdapter(adapter);
        if (adapter != null && lyActualizar != null) {
            // An empty result shows the update button and the no-messages text. Otherwise both are
            // hidden.
            if (mensajes.size() == 0) {
                btnActualizar.setVisibility(View.VISIBLE);
                lyActualizar.setVisibility(View.VISIBLE);
                txtActualizar.setVisibility(View.VISIBLE);
                txtActualizar.setText(getString(R.string.msg_sin_mensajes));
            } else {
                lyActualizar.setVisibility(View.GONE);
                btnActualizar.setVisibility(View.GONE);
            }
            progressBarCargando.setVisibility(View.GONE);
        }
            // Dismissing is skipped while the activity is finishing.
            if (!MensajesNotificacionActivity.this.isFinishing()) {
            if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        }
    }

      @Override
    public void onPause() {
        super.onPause();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }



    @Override
    public void onClick(final View view) {
        if (view == null) {
            return;
        }
        int itemPosition = 0;
        switch (view.getId()) {
            case R.id.container_list_item:
                itemPosition = recyclerView.getChildPosition(view);
                break;
        }
    }

    @Override
    public void showRequestError(String error) {
        if (!MensajesNotificacionActivity.this.isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        Snackbar.make(recyclerView,error,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void marcadoLeidoSuccess() {}

    @Override
    public void mensajesClienteSuccess() {
        if (!MensajesNotificacionActivity.this.isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        Snackbar.make(recyclerView,getString(R.string.str_mensajes_actualizados),Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void sinMensajesNuevos() {
        if (!MensajesNotificacionActivity.this.isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        cargarNotificacionesLocal();
        Snackbar.make(recyclerView,getString(R.string.str_mensajes_actualizados),Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void cargarMensajesNuevos(int mensajesNuevos) {
        if (!MensajesNotificacionActivity.this.isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        int idUsuario = usuario.getId();

        // The adapter size is used as the number of messages the client already has.
        int mensajesLocales = adapter.getItemCount();

        // The difference between the reported count and the local count. For example, a count of
        // 25 with 10 local gives 15.
        int msjsNuevos = mensajesNuevos - mensajesLocales;

        // The label hides at exactly 10. At 10 or more it shows the count minus 10, so 15 displays
        // "(5+)", and below 10 it shows the difference itself, so 4 displays "(4+)".
        if (msjsNuevos == 10) {
            txtCantidad.setVisibility(View.GONE);
        } else {
            txtCantidad.setVisibility(View.VISIBLE);
            if (msjsNuevos < 10)
                txtCantidad.setText(getString(R.string.msg_desliza_para_actualizar) + " " + "(" + msjsNuevos + "+)");
            else {
                txtCantidad.setText(getString(R.string.msg_desliza_para_actualizar) + " " + "(" + (msjsNuevos - 10) + "+)");
            }
            // With no difference, the plain hint replaces the count text set just above.
            if (msjsNuevos == 0)
                txtCantidad.setText(getString(R.string.msg_desliza_para_actualizar));
        }

        // First load with nothing stored: asks for up to 10 messages starting at offset 0.
        if (mensajesLocales == 0 && mensajesNuevos > 0)
            mensajePresenter.consularMensajesCliente(idUsuario, 0, 10, idCiudad);

        // Some stored but fewer than reported. A gap of 10 or more asks for 10 messages starting
        // after the local ones, for example offset 10 with 15 missing. A smaller gap asks for that
        // many from offset 0.
        if (mensajesLocales > 0 && mensajesLocales < mensajesNuevos) {
            if (msjsNuevos >= 10)
                mensajePresenter.consularMensajesCliente(idUsuario, mensajesLocales, 10,idCiudad);
            else
                mensajePresenter.consularMensajesCliente(idUsuario, 0, msjsNuevos,idCiudad);
        }
    }

    @Override
    public void OnClickItem(int position) {
        DatosNotificacion mensaje = adapter.getItem(position);
        // Only unread rows, where getLeido() is 0, are reported as read. The detail screen opens
        // either way.
        if (mensaje.getLeido() == 0) {
            mensajePresenter.marcarLeido(mensaje,usuario.getId(),mensaje.getIdMensaje());
        }
        Intent intent = new Intent(MensajesNotificacionActivity.this, DetalleMensajeNotificacionActivity.class);
        // The detail screen reads this Parcelable under the same "mensaje" key and closes itself
        // if it is missing.
        intent.putExtra("mensaje", mensaje);
        startActivity(intent);

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false lets touches go on to the rows, so the adapter's item clicks keep
        // working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }



    @Override
    public void onException() {
        if (!MensajesNotificacionActivity.this.isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        Snackbar.make(recyclerView,getString(R.string.msg_excepcion_general),Snackbar.LENGTH_LONG).show();
    }


    /**
     * The dialog is shown before the request is sent, and every result callback dismisses it.
     */
    private void obtenerNumeroNotificaciones(int idUsuario){
        progress.show();
        mensajePresenter.obtenerNumeroNotiticaciones(idUsuario,idCiudad);
    }

    private void cargarNotificacionesLocal(){
        // Rebuilds the list from local storage. getAll() is called again just below to test for
        // emptiness.
        adapter = new MensajesNotificacionAdapter(DatosNotificacion.getAll(),getApplicationContext(),this);
        recyclerView.setAdapter(adapter);
        if (adapter != null && lyActualizar != null) {
            // With nothing stored, the update button is shown and the message text and loading bar
            // are hidden.
            if (DatosNotificacion.getAll().size() == 0) {
                txtActualizar.setVisibility(View.GONE);
                progressBarCargando.setVisibility(View.GONE);
                lyActualizar.setVisibility(View.VISIBLE);
                btnActualizar.setVisibility(View.VISIBLE);

            } else {
                lyActualizar.setVisibility(View.GONE);
            }
        }
    }

}
