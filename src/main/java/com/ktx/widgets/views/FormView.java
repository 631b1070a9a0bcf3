package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ktx.widgets.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The home screen's request form: the origin's streets, neighbourhood and reference, the
 * destination with its cost, time and distance once one is chosen, the company and the payment
 * method (buttons btnSeleccionarEmpresa and btnFormaPago), the service's description and extras,
 * the places of the area (a pager that the app fills and shows), the agenda and the request
 * button. Its listener hears the user's actions; a field taking the focus opens the keyboard.
 * For a purchase it also asks what to buy.
 */
public class FormView extends BaseView {
    /** Form types (getTipoForm): origin only, or origin and destination. */
    public static final int TIPO_SIN_DESTINO = 0;
    public static final int TIPO_CON_DESTINO = 1;

    public interface FormViewListener {
        void onDestinoClosed();

        void onSolicitar();

        void onAgregarDestino();

        void onAceptarProximamente();

        void onAbrirTeclado();

        void onClickEditText();

        void onSeleccionarEmpresa();

        void onDescripcionServicio();

        void onServiciosAdicionales();
    }

    private final EditText txtCallePrincipal;
    private final EditText txtCalleSecundaria;
    private final EditText txtBarrio;
    private final EditText txtReferencia;
    private final EditText txtPedido;
    private final EditText[] campos;
    private final Button btnEmpresa;
    private final Button btnFormaPago;
    private final ExpandableLayout llLugares;
    private FormViewListener listener;
    private int tipoForm = TIPO_SIN_DESTINO;

    public FormView(Context context) {
        this(context, null);
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflar(R.layout.ktx_view_form);
        txtCallePrincipal = findViewById(R.id.ktx_form_calle_principal);
        txtCalleSecundaria = findViewById(R.id.ktx_form_calle_secundaria);
        txtBarrio = findViewById(R.id.ktx_form_barrio);
        txtReferencia = findViewById(R.id.ktx_form_referencia);
        txtPedido = findViewById(R.id.ktx_form_pedido);
        btnEmpresa = findViewById(R.id.btnSeleccionarEmpresa);
        btnFormaPago = findViewById(R.id.btnFormaPago);
        llLugares = findViewById(R.id.ktx_form_lugares);
        // The places show and hide by visibility alone: expanded once, and hidden until the app shows them.
        llLugares.toggle(false);
        llLugares.setVisibility(GONE);
        campos = new EditText[]{txtCallePrincipal, txtCalleSecundaria, txtBarrio, txtReferencia, txtPedido};
        for (EditText campo : campos) {
            campo.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && listener != null) listener.onAbrirTeclado();
            });
            campo.setOnClickListener(v -> {
                if (listener != null) listener.onClickEditText();
            });
        }
        accion(R.id.ktx_form_quitar_destino, () -> {
            cerrarDestino();
            listener.onDestinoClosed();
        });
        accion(R.id.ktx_form_agregar_destino, () -> listener.onAgregarDestino());
        accion(R.id.btnSeleccionarEmpresa, () -> listener.onSeleccionarEmpresa());
        accion(R.id.ktx_form_descripcion, () -> listener.onDescripcionServicio());
        accion(R.id.ktx_form_adicionales, () -> listener.onServiciosAdicionales());
        accion(R.id.ktx_form_solicitar, () -> listener.onSolicitar());
        resetDefaultEmpresa();
        resetDefaultFormaPago();
    }

    private void accion(int id, Runnable aviso) {
        findViewById(id).setOnClickListener(v -> {
            if (listener != null) aviso.run();
        });
    }

    public void setFormViewListener(FormViewListener listener) {
        this.listener = listener;
    }

    /** Shows the chosen destination and its cost, time and distance; the form becomes TIPO_CON_DESTINO. */
    public void setDestino(String costo, String tiempo, String distancia, String callePrincipal, String calleSecundaria, String barrio) {
        // Without a barrio (a route sent by the host) the text ends at the streets.
        String destino = getContext().getString(R.string.ktx_destino, callePrincipal, calleSecundaria, barrio);
        ((TextView) findViewById(R.id.ktx_form_destino_calles)).setText(barrio == null || barrio.isEmpty() ? destino.substring(0, destino.lastIndexOf(',')) : destino);
        ((TextView) findViewById(R.id.ktx_form_destino_detalle)).setText(getContext().getString(R.string.ktx_detalle_destino, costo, tiempo, distancia));
        findViewById(R.id.ktx_form_destino).setVisibility(VISIBLE);
        findViewById(R.id.ktx_form_agregar_destino).setVisibility(GONE);
        tipoForm = TIPO_CON_DESTINO;
    }

    /** Takes the destination off the form. */
    public void cerrarDestino() {
        findViewById(R.id.ktx_form_destino).setVisibility(GONE);
        findViewById(R.id.ktx_form_agregar_destino).setVisibility(VISIBLE);
        tipoForm = TIPO_SIN_DESTINO;
    }

    public int getTipoForm() {
        return tipoForm;
    }

    public void setEmpresa(String empresa) {
        btnEmpresa.setText(empresa);
    }

    public void resetDefaultEmpresa() {
        btnEmpresa.setText(R.string.ktx_empresa_defecto);
    }

    public void setFormaPago(String formaPago) {
        btnFormaPago.setText(formaPago);
    }

    public void resetDefaultFormaPago() {
        btnFormaPago.setText(R.string.ktx_forma_pago_defecto);
    }

    public void showFavorito() {
        findViewById(R.id.ktx_form_favorito).setVisibility(VISIBLE);
    }

    public void hideFavorito() {
        findViewById(R.id.ktx_form_favorito).setVisibility(GONE);
    }

    public void setCallePrincipal(String callePrincipal) {
        txtCallePrincipal.setText(callePrincipal);
    }

    public void setCalleSecundaria(String calleSecundaria) {
        txtCalleSecundaria.setText(calleSecundaria);
    }

    public void setBarrio(String barrio) {
        txtBarrio.setText(barrio);
    }

    public void setReferencia(String referencia) {
        txtReferencia.setText(referencia);
    }

    /** The pickup's streets, barrio and reference as the user left them. */
    public String getCallePrincipal() {
        return txtCallePrincipal.getText().toString();
    }

    public String getCalleSecundaria() {
        return txtCalleSecundaria.getText().toString();
    }

    public String getBarrio() {
        return txtBarrio.getText().toString();
    }

    public String getReferencia() {
        return txtReferencia.getText().toString();
    }

    /** The field for what to buy, shown for a purchase service. */
    public void showPedido(boolean mostrar) {
        txtPedido.setVisibility(mostrar ? VISIBLE : GONE);
    }

    public String getPedido() {
        return txtPedido.getText().toString();
    }

    /** Takes the focus off the fields and closes the keyboard. */
    public void removeFocus() {
        for (EditText campo : campos) campo.clearFocus();
        InputMethodManager teclado = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (teclado != null) teclado.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /** While a field has the focus the keyboard is open: the listener hears it again. */
    public void verificarFocus() {
        for (EditText campo : campos) {
            if (campo.hasFocus() && listener != null) listener.onAbrirTeclado();
        }
    }

    public ExpandableLayout getLlLugares() {
        return llLugares;
    }

    public ViewPager getViewPagerLugares() {
        return findViewById(R.id.ktx_form_viewpager_lugares);
    }

    public void showCargandoAgenda() {
        findViewById(R.id.ktx_form_cargando_agenda).setVisibility(VISIBLE);
    }

    public void hideCargandoAgenda() {
        findViewById(R.id.ktx_form_cargando_agenda).setVisibility(GONE);
    }

    public RecyclerView getRecyclerViewAgenda() {
        return findViewById(R.id.ktx_form_agenda);
    }
}
