/*
 * Holds the payment list, the selected position and the city, and reports back through
 * FormaPagoInterface, which the screen implements. Binding draws each radio from
 * posicionSeleccionada, so moving the selection means setting that field and redrawing every row.
 * seleccionar then branches on the type code. Methods that need a server answer show the screen's
 * dialog through the interface and hide it in each of their callbacks.
 */
package com.solnevel.ktxcore.modulos.formas_pago;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Credito;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.FormaPago;
import com.solnevel.ktxcore.data.models.ResponseListarTarjetaCredito;
import com.solnevel.ktxcore.data.models.ResponseListarTarjetas;
import com.solnevel.ktxcore.data.models.ResponseSaldo;
import com.solnevel.ktxcore.data.peticiones.SaldoRequest;
import com.solnevel.ktxcore.data.peticiones.TarjetaCreditoRequest;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.List;

/**
 * The payment methods as rows with one selected. A tap selects the row and tells the screen what
 * it needs: cash and other plain types at once, the balance after asking the server for it, a
 * voucher through the company voucher screen, a card after the user's phone and e-mail are
 * verified, through the saved-card picker (or the card-entry page while no card is saved).
 */
public class FormaPagoAdapter extends RecyclerView.Adapter<FormaPagoAdapter.ViewHolder> {

    /**
     * Cash (0) has no case of its own in seleccionar and takes the default branch, as does any
     * code other than 1, 2 and 4.
     */
    public static final int TIPO_EFECTIVO = 0;
    public static final int TIPO_VOUCHER = 1;
    public static final int TIPO_TARJETA = 2;
    public static final int TIPO_SALDO = 4;

    private final Context context;
    /**
     * -1 means nothing is selected. The starting value comes from the caller.
     */
    private int posicionSeleccionada;
    private final List<FormaPago> lista;
    /**
     * Sent with the balance query, so the balance shown is the one for this city.
     */
    private final int idCiudad;
    private final FormaPagoInterface formaPagoInterface;

    public FormaPagoAdapter(Context context, int posicionSeleccionada, List<FormaPago> lista, int idCiudad, FormaPagoInterface formaPagoInterface) {
        this.context = context;
        this.posicionSeleccionada = posicionSeleccionada;
        this.lista = lista;
        this.idCiudad = idCiudad;
        this.formaPagoInterface = formaPagoInterface;
    }

    /** Clears the selection, as after a method that could not be used. */
    public void setearPosicion() {
        // -1 matches no position, so after the redraw every radio is unchecked.
        posicionSeleccionada = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forma_pago, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FormaPago formaPago = lista.get(position);
        holder.rbFormaPago.setText(formaPago.getN());
        // The check state comes from the field, not from the click, so recycled rows always show
        // the right radio.
        holder.rbFormaPago.setChecked(position == posicionSeleccionada);
        // The link to the balance screen appears only on the balance row.
        holder.tvVerSaldo.setVisibility(formaPago.getT() == TIPO_SALDO ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    private void seleccionar(int posicion) {
        // The row is selected and redrawn before the type checks. Even when the card branch stops
        // early for verification, the row stays checked until the screen calls setearPosicion.
        posicionSeleccionada = posicion;
        notifyDataSetChanged();
        final FormaPago formaPago = lista.get(posicion);
        // The user is read from the session on each tap, so the verification flags reflect the
        // latest saved user.
        final DatosCliente.Usuario usuario = new SesionManager(context).getUser();
        switch (formaPago.getT()) {
            case TIPO_VOUCHER:
                formaPagoInterface.onItemSelected(formaPago);
                // The voucher method is reported as selected before the voucher screen is asked
                // for.
                formaPagoInterface.mostrarVoucher();
                break;
            case TIPO_SALDO:
                formaPagoInterface.mostrarDialog(context.getString(R.string.msg_consultando_saldo));
                // The balance variant of onItemSelected is called only on a successful answer. On
                // an error or exception the row stays checked, but no selection is reported.
                new SaldoRequest(context).consultarSaldo(usuario.getId(), idCiudad, new SaldoRequest.OnResponseConsultaSaldo() {
                    @Override
                    public void setResponse(ResponseSaldo responseSaldo) {
                        formaPagoInterface.ocultarDialog();
                        formaPagoInterface.onItemSelected(formaPago, responseSaldo.getSaldo());
                    }

                    @Override
                    public void showRequestError(String error) {
                        formaPagoInterface.ocultarDialog();
                        formaPagoInterface.onMensaje(error);
                    }

                    @Override
                    public void onException() {
                        formaPagoInterface.ocultarDialog();
                        formaPagoInterface.onMensaje(context.getString(R.string.msg_intente_mas_tarde));
                    }
                });
                break;
            case TIPO_TARJETA:
                // The card processor needs a verified phone and e-mail.
                if (usuario.getCelularValidado() != 1) {
                    // 1 asks for phone verification and 2 for e-mail. The phone is checked first,
                    // so a user with neither verified gets 1.
                    formaPagoInterface.onValidarUsuario(1);
                    return;
                }
                if (usuario.getCorreoValidado() != 1) {
                    formaPagoInterface.onValidarUsuario(2);
                    return;
                }
                // The card method is reported as selected before the saved cards are fetched.
                formaPagoInterface.onItemSelected(formaPago);
                formaPagoInterface.mostrarDialog(context.getString(R.string.msg_consultando_tarjetas));
                new TarjetaCreditoRequest(context).listarTarjetas(usuario, new TarjetaCreditoRequest.TarjetaListener<ResponseListarTarjetaCredito>() {
                    @Override
                    public void onResponse(ResponseListarTarjetaCredito respuesta) {
                        formaPagoInterface.ocultarDialog();
                        // An empty card list opens the card-entry page, and the row's position
                        // goes with it. Otherwise the screen shows the saved-card picker.
                        if (respuesta.getlT().isEmpty()) {
                            formaPagoInterface.onAbrirWebView(posicion);
                        } else {
                            formaPagoInterface.listarTarjetas();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        formaPagoInterface.ocultarDialog();
                        formaPagoInterface.onMensaje(error);
                    }

                    @Override
                    public void onException() {
                        formaPagoInterface.ocultarDialog();
                        formaPagoInterface.onMensaje(context.getString(R.string.msg_intente_mas_tarde));
                    }
                });
                break;
            default:
                // Plain types such as cash need no server answer and are reported at once.
                formaPagoInterface.onItemSelected(formaPago);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbFormaPago;
        TextView tvVerSaldo;

        ViewHolder(View itemView) {
            super(itemView);
            rbFormaPago = itemView.findViewById(R.id.rbFormaPago);
            tvVerSaldo = itemView.findViewById(R.id.tvVerSaldo);
            // FormaPagoActivity clicks the row itself again after a card was added.
            itemView.setOnClickListener(v -> seleccionar(getAdapterPosition()));
            // The balance link opens the balance screen without selecting the row.
            tvVerSaldo.setOnClickListener(v -> formaPagoInterface.irSaldo());
        }
    }

    /**
     * Of the four onItemSelected overloads, this adapter calls only the plain one and the one with
     * a balance.
     */
    public interface FormaPagoInterface {
        void mostrarVoucher();

        void irSaldo();

        void onItemSelected(FormaPago formaPago);

        void onItemSelected(FormaPago formaPago, Credito credito);

        void onItemSelected(FormaPago formaPago, double saldo);

        void onItemSelected(FormaPago formaPago, ResponseListarTarjetas.Tarjeta tarjeta);

        void onMensaje(String mensaje);

        void mostrarDialog(String mensaje);

        void ocultarDialog();

        void onAbrirWebView(int posicion);

        /**
         * tipoValidacion is 1 for the phone and 2 for the e-mail.
         */
        void onValidarUsuario(int tipoValidacion);

        void listarTarjetas();
    }
}
