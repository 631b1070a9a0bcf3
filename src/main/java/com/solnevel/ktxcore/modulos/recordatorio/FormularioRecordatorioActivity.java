/*
 * Optionally receives a Recordatorio under the "recordatorio" extra and prefills the name,
 * calendar day and time from its sonara string. A location can be copied in from the history
 * (request 1111) or favorites screens. Saving builds a "yyyy-MM-dd HH:mm:ss" string and requires a
 * non-empty name and a non-zero city id. It then calls the edit endpoint if the reminder already
 * has a server id, otherwise the add endpoint. On success the updated reminder is returned with
 * RESULT_OK and the screen finishes.
 */
package com.solnevel.ktxcore.modulos.recordatorio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ItemFavorito;
import com.solnevel.ktxcore.data.models.ItemHistorialSolicitud;
import com.solnevel.ktxcore.data.models.Recordatorio;
import com.solnevel.ktxcore.data.peticiones.RecordatoriosRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.favoritos.FavoritosActivity;
import com.solnevel.ktxcore.modulos.historial.HistorialActivity;
import com.solnevel.ktxcore.sdk.KtaxiSdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formulario para crear o editar un recordatorio del usuario
 */

public class FormularioRecordatorioActivity extends BaseActivity {

    public static final int REQUEST_ADD_RECORDATORIO = 2181;

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.timePicker)
    TimePicker timePicker;
    @BindView(R.id.txtNombre)
    AutoCompleteTextView txtNombre;

    /**
     * The default object is replaced in onCreate by the intent extra, which is null when none is
     * passed, so every later use checks for null and creates one on demand.
     */
    private Recordatorio recordatorio = new Recordatorio();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_recordatorio);
        ButterKnife.bind(this);
        timePicker.setIs24HourView(true);
        recordatorio = getIntent().getParcelableExtra("recordatorio");
        if (recordatorio != null) {
            txtNombre.setText(recordatorio.getNombre());
            // stringToDate returns null when sonara does not parse, and then the widgets keep
            // their current date and time.
            Date sonara = stringToDate(recordatorio.getSonara());
            if (sonara != null) {
                calendarView.setDate(sonara.getTime());
                timePicker.setCurrentHour(sonara.getHours());
                timePicker.setCurrentMinute(sonara.getMinutes());
            }
        }
    }

    @OnClick(R.id.btnGuardarRecordatorio)
    public void onViewClicked() {
        int hora = timePicker.getCurrentHour();
        int minuto = timePicker.getCurrentMinute();
        // Calls this class's own getString(Date) overload, not the resource lookup, and yields
        // only the day part in the local time zone.
        String date = getString(new Date(calendarView.getDate()));
        // Pads each field to two digits: hour 7 and minute 5 give "07:05:00", which joins the date
        // as "yyyy-MM-dd 07:05:00", the same pattern stringToDate parses.
        String time = (hora < 10 ? "0" + hora : hora) + ":" +
                (minuto < 10 ? "0" + minuto : minuto)
                + ":00";
        String nombre = txtNombre.getText().toString().trim();
        // An empty or whitespace-only name only shows a field error; nothing is saved.
        if (nombre.isEmpty()) {
            txtNombre.setError(getString(R.string.str_ingrese_nombre_alarma));
        } else {
            if (recordatorio == null) {
                recordatorio = new Recordatorio();
            }
            recordatorio.setSonara(date + " " + time);
            recordatorio.setNombre(nombre);
            // The date and name are written into the object before validation, so a rejected save
            // still keeps them for the next attempt.
            guardarRecordatorio(recordatorio);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 matches the request started from the history button; the picked item arrives under
        // the "solicitud" extra.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            if (recordatorio == null) {
                recordatorio = new Recordatorio();
            }
            ItemHistorialSolicitud solicitud = data.getParcelableExtra("solicitud");
            recordatorio.setLatitud(solicitud.getLatitud());
            recordatorio.setLongitud(solicitud.getLongitud());
            recordatorio.setCallePrincipal(solicitud.getCallePrincipal());
            recordatorio.setCalleSecundaria(solicitud.getCalleSecundaria());
            recordatorio.setBarrio(solicitud.getBarrioCliente());
            recordatorio.setReferencia(solicitud.getReferenciaCliente());
            recordatorio.setIdCiudad(solicitud.getIdCiudad());
            recordatorio.setIdCliente(solicitud.getIdCliente());
            // The application id is not taken from the picked item but from the global SDK
            // configuration.
            recordatorio.setIdAplicativo(KtaxiSdk.getConfiguration().getIdAplicativo());
        }
        // Favorites use the same "solicitud" extra key but carry an ItemFavorito, so the same
        // fields are copied from a different type.
        if (requestCode == FavoritosActivity.REQUEST_FAVORITO && resultCode == RESULT_OK) {
            if (recordatorio == null) {
                recordatorio = new Recordatorio();
            }
            ItemFavorito solicitud = data.getParcelableExtra("solicitud");
            recordatorio.setLatitud(solicitud.getLatitud());
            recordatorio.setLongitud(solicitud.getLongitud());
            recordatorio.setCallePrincipal(solicitud.getCallePrincipal());
            recordatorio.setCalleSecundaria(solicitud.getCalleSecundaria());
            recordatorio.setBarrio(solicitud.getBarrioCliente());
            recordatorio.setReferencia(solicitud.getReferenciaCliente());
            recordatorio.setIdCiudad(solicitud.getIdCiudad());
            recordatorio.setIdCliente(solicitud.getIdCliente());
            recordatorio.setIdAplicativo(KtaxiSdk.getConfiguration().getIdAplicativo());
        }
    }

    /**
     * One handler for both location buttons, routed by view id to start the matching picker for a
     * result.
     */
    @OnClick({R.id.btnHistorial, R.id.btnFavorito})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnHistorial) {
            Intent historial = new Intent(this, HistorialActivity.class);
            startActivityForResult(historial, 1111);
        } else if (id == R.id.btnFavorito) {
            Intent favoritos = new Intent(this, FavoritosActivity.class);
            startActivityForResult(favoritos, FavoritosActivity.REQUEST_FAVORITO);
        }
    }

    /**
     * A null reminder, or a city id of 0 (no location picked yet), shows the select-location
     * message and sends no request.
     */
    private void guardarRecordatorio(final Recordatorio recordatorio) {
        if (recordatorio == null) {
            mensaje(getString(R.string.msg_seleccionar_ubicacacion_recordatorio));
            return;
        }
        if (recordatorio.getIdCiudad() == 0) {
            mensaje(getString(R.string.msg_seleccionar_ubicacacion_recordatorio));
            return;
        }
        // Every callback branch below hides this dialog before showing its toast.
        mostrarProgressDiealog(getString(R.string.msg_dialog_espere_por_favor));
        RecordatoriosRequest request = new RecordatoriosRequest(getApplicationContext());
        // A positive idClienteAlarma means the reminder already exists on the server, so it is
        // edited; 0 or less means it is new and added.
        if (recordatorio.getIdClienteAlarma() > 0) {
            request.editarRecordatorio(recordatorio, new RecordatoriosRequest.RecordatorioListener() {
                @Override
                public void showRequestError(String message) {
                    ocultarProgressDialog();
                    showToast(message);
                }

                @Override
                public void onException() {
                    ocultarProgressDialog();
                    showToast(getString(R.string.msg_intente_mas_tarde));
                }

                @Override
                public void editarSuccess(String message) {
                    ocultarProgressDialog();
                    showToast(message);
                    Intent intent = new Intent();
                    intent.putExtra("recordatorio", recordatorio);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            request.agregarRecordatorio(recordatorio, new RecordatoriosRequest.AgregarRecordatorioListener() {
                @Override
                public void showRequestError(String message) {
                    ocultarProgressDialog();
                    showToast(message);
                }

                @Override
                public void onException() {
                    ocultarProgressDialog();
                    showToast(getString(R.string.msg_intente_mas_tarde));
                }

                @Override
                public void agregarSuccess(int idClienteAlarma, String message) {
                    ocultarProgressDialog();
                    showToast(message);
                    // The server-assigned id is stored before returning, so the caller gets an
                    // object that a later save will edit, not duplicate.
                    recordatorio.setIdClienteAlarma(idClienteAlarma);
                    Intent intent = new Intent();
                    intent.putExtra("recordatorio", recordatorio);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Formats only the calendar day, using the default locale and time zone.
     */
    public String getString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    /**
     * Parses the same "yyyy-MM-dd HH:mm:ss" layout the save builds; a ParseException is swallowed
     * and null is returned.
     */
    public Date stringToDate(String date) {
        Date formatted_date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            formatted_date = format.parse(date);
        } catch (ParseException ignored) {
        }
        return formatted_date;
    }
}
