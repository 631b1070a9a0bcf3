/*
 * Lets the passenger rate a finished ride on the assigned driver and returns the result to the
 * calling activity. onCreate reads the driver and the request id from the launching Intent,
 * optionally shows a PIN dialog, and loads the driver's photo. Each move of the rating bar
 * rebuilds the selectable tags through getTags. Aceptar turns the selected tag positions into
 * text, checks the rating, comment and tags, and finishes with the extras califico, comentario and
 * calificacion; the star count is inverted through valoracion.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.R2;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.Taxi;
import com.solnevel.ktxcore.modulos.contactenos.ContactoActivity;
import com.solnevel.ktxcore.modulos.otros.DetalleImagen;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.ktx.widgets.tagview.TagContainerLayout;
import com.ktx.widgets.tagview.TagView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ValorarCarreraActivity extends Activity{

    @BindView(R2.id.imgPerfil)
    ImageView imgPerfil;
    @BindView(R2.id.txtComentario)
    EditText txtComentario;
    @BindView(R2.id.txtTaxista)
    TextView txtTaxista;
    @BindView(R2.id.tvCalificacion)
    TextView tvCalificacion;
    @BindView(R2.id.tagcontainer)
    TagContainerLayout tagcontainer;
    @BindView(R2.id.rbValoracion)
    RatingBar rbValoracion;
    private boolean carreraValorada;
    private AlertDialog dialogoPin;
    /**
     * Maps the star count, used as the index, to the value returned as calificacion. Index 0 gives
     * 0, 1 star gives 5 and 5 stars give 1; for example 4 stars read valoracion[4] = 2.
     */
    private int valoracion[] = {0, 5, 4, 3, 2, 1};
    /**
     * Recomputed only at startup and on a successful Aceptar, which then finishes the screen.
     * Omitir therefore returns the startup value.
     */
    private int calificacion = 0;
    private int idSolicitud;
    private Taxi taxiAsignado = new Taxi();
    /**
     * Selected tag texts joined as " - a - b". It is rebuilt on every Aceptar press, even when
     * validation then refuses, and is appended to the comment in both result paths.
     */
    private String tags = "";
    /**
     * The tags currently on screen. getTags clears and refills this same list, and Aceptar indexes
     * it with the selected tag positions, so the list and the displayed tags must stay in step.
     */
    private List<String> listTags = new ArrayList<>();
    public static final int REQUEST_VALORAR_SOLICITUD=2243;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valorar_carrera);
        ButterKnife.bind(this);

        tagcontainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Tapping a tag only toggles its selection; the selected positions are read back
                // when Aceptar is pressed.
                tagcontainer.toggleSelectTagView(position);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        List<int[]> colors = new ArrayList<>();
        colors.add(new int[]{Color.parseColor("#ffffff"), getResources().getColor(R.color.backgroundColor), Color.parseColor("#000000"), getResources().getColor(R.color.backgroundColor)});

        tagcontainer.setIsTagViewSelectable(true);
        rbValoracion.setRating(0);
        // Each rating change makes the tag container visible and replaces its tags with the list
        // for the new value, passing the single color set built above.
        rbValoracion.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                carreraValorada = true;
                tagcontainer.setVisibility(View.VISIBLE);
                tagcontainer.setTags(getTags(v), colors);
            }
        });

        // getSerializableExtra returns null when the extra is absent, which leaves taxiAsignado
        // null. The field's initial value is overwritten here in every case.
        taxiAsignado = (Taxi) getIntent().getSerializableExtra("taxi");
        idSolicitud = getIntent().getIntExtra("idSolicitud", 0);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The PIN dialog appears only when a non-empty pin extra is present.
            if(extras.containsKey("pin")){
                String pin = extras.getString("pin");
                if(!pin.equals("")){
                    mostrarPin(pin);
                }
            }
        }

        // A NullPointerException anywhere in the driver display is logged and ends the rest of
        // this block, but it does not close the screen.
        try{
            if (taxiAsignado != null) {
                txtTaxista.setText(taxiAsignado.getPrimerNombreConductor());
                // A blank image name skips loading and leaves the profile image without a click
                // handler.
                if (!taxiAsignado.getImagen().trim().equalsIgnoreCase("")) {
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                            .showImageForEmptyUri(R.mipmap.ic_taxista_default).cacheOnDisk(true)
                            .bitmapConfig(Bitmap.Config.RGB_565).build();
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
                    // The URL is the base URL, the profile path and the stored file name joined
                    // together. The same URL is passed to DetalleImagen when the photo is tapped.
                    imageLoader.displayImage(Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxiAsignado.getImagen(), imgPerfil, options, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                        }

                    });
                    imgPerfil.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ValorarCarreraActivity.this, DetalleImagen.class);
                            intent.putExtra("imagen", Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + taxiAsignado.getImagen());
                            ValorarCarreraActivity.this.startActivity(intent);
                        }

                    });
                }
            }
        }catch (NullPointerException e){
            Log.e("ValorarCarreraActivity","onCreate",e);
        }


        // The rating bar was just set to 0, so calificacion starts as valoracion[0] = 0.
        calificacion = valoracion[(int) rbValoracion.getRating()];
    }

    /**
     * The rating listener calls this with the bar's float value. Exact comparisons with 1 through
     * 5 pick one of five fixed tag sets and a matching prompt. Any other value, such as 0 or a
     * fractional rating, leaves the list empty and the prompt at its default text. The method
     * returns listTags itself.
     */
    public List<String> getTags(float valorCalificacion) {
        tvCalificacion.setText("-- Sin calificar --");
        listTags.clear();

        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();

        if (valorCalificacion == 1) {
            listTags.add("Velocidad excesiva");
            listTags.add("Llevó otro cliente");
            listTags.add("Vehículo incorrecto");
            listTags.add("Actitud desagradable");
            listTags.add("Canceló solicitud");
            listTags.add("Nunca llegó");
            // Without an assigned taxi the default prompt stays, but the tags are still offered.
            if (taxiAsignado != null)
                tvCalificacion.setText(usuario.getNombres() + " " + usuario.getApellidos() + ", cuéntanos lo ocurrido con " + taxiAsignado.getNombreConductor() + " " + taxiAsignado.getApellidoConductor());
        }
        if (valorCalificacion == 2) {
            listTags.add("Canceló solicitud");
            listTags.add("Actitud desagradable");
            listTags.add("Cobro inadecuado");
            listTags.add("Mal estado de vehículo");
            listTags.add("Uso teléfono hablo/chat");
            if (taxiAsignado != null)
                tvCalificacion.setText("¿" + usuario.getNombres() + " " + usuario.getApellidos() + " qué ocurrió con " + taxiAsignado.getNombreConductor() + " " + taxiAsignado.getApellidoConductor() + "?");
        }
        if (valorCalificacion == 3) {
            listTags.add("Que se guíe mejor en el mapa");
            listTags.add("Que cobre lo justo");
            listTags.add("Puntualidad");
            listTags.add("Limpieza de vehículo");
            listTags.add("Trato al cliente");
            if (taxiAsignado != null)
                tvCalificacion.setText("¿" + usuario.getNombres() + " " + usuario.getApellidos() + " qué podemos mejorar en el servicio que brinda " + taxiAsignado.getNombreConductor() + " " + taxiAsignado.getApellidoConductor() + "?");
        }
        if (valorCalificacion == 4) {
            listTags.add("Música/Volumen");
            listTags.add("Presentación personal");
            listTags.add("Evitar el claxon");
            listTags.add("Tener cambio (sueltos)");
            listTags.add("Wifi/carga de celulares");
            if (taxiAsignado != null)
                tvCalificacion.setText("¿" + usuario.getNombres() + " " + usuario.getApellidos() + " qué podemos mejorar en el servicio brindado por " + taxiAsignado.getNombreConductor() + " " + taxiAsignado.getApellidoConductor() + "?");
        }
        if (valorCalificacion == 5) {
            listTags.add("Atento y cordial");
            listTags.add("Viaje agradable");
            listTags.add("Puntualidad");
            listTags.add("Wifi/carga de celulares");
            listTags.add("Servicio de llamadas");
            if (taxiAsignado != null)
                tvCalificacion.setText("¿" + usuario.getNombres() + " " + usuario.getApellidos() + " qué te gusto en el servicio brindado por " + taxiAsignado.getNombreConductor() + " " + taxiAsignado.getApellidoConductor() + "?");
        }
        return listTags;
    }

    @OnClick({R2.id.btnOmitir, R2.id.btnAceptar, R2.id.btnAtras,R2.id.btnContactenos})
    public void onClick(View view) {

        // Atras finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // extras.
        if (view.getId() == R.id.btnAtras) {
            finish();
        } else if (view.getId() == R.id.btnOmitir) {
            // Omitir skips validation and reports califico true together with the comment, any
            // tags collected by an earlier Aceptar press, and the stored calificacion.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("califico", true);
            returnIntent.putExtra("comentario",txtComentario.getText().toString()+" "+tags);
            returnIntent.putExtra("calificacion",calificacion);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else if (view.getId() == R.id.btnAceptar){

            // Selected positions index listTags, which holds the tags for the current rating. The
            // contains() check skips text that is already in tags. For example, positions 0 and 4
            // at 3 stars give " - Que se guíe mejor en el mapa - Trato al cliente".
            List<Integer> listaTags = tagcontainer.getSelectedTagViewPositions();
            tags = "";
            for (Integer tag : listaTags) {
                if (!tags.contains(listTags.get(tag)))
                    tags = tags.concat(" - " + listTags.get(tag));
            }

            // With no rating and no comment, the rating is refused. A rating of 2 or less needs a
            // comment or at least one tag, and anything else is accepted. For example, 2 stars
            // with only "Cobro inadecuado" selected passes and sends valoracion[2] = 4, and 0
            // stars with a comment passes with 0.
            if (rbValoracion.getRating()==0 && txtComentario.getText().toString().trim().isEmpty() ){
                Toast.makeText(getApplicationContext(),getString(com.ktx.widgets.R.string.msg_valore_servicio), Toast.LENGTH_LONG).show();
            }else if (rbValoracion.getRating()<=2 && txtComentario.getText().toString().trim().isEmpty() && tags.isEmpty()){
                Toast.makeText(getApplicationContext(),getString(com.ktx.widgets.R.string.msg_motivo_calificacion), Toast.LENGTH_LONG).show();
            }else{
                // The cast truncates a fractional rating, so 3.5 stars reads valoracion[3] = 3.
                calificacion = valoracion[(int) rbValoracion.getRating()];
                Intent returnIntent = new Intent();
                returnIntent.putExtra("califico", true);
                // The comment and the tags are joined with one space, so an empty comment still
                // produces a leading space.
                returnIntent.putExtra("comentario",txtComentario.getText().toString()+" "+tags);
                returnIntent.putExtra("calificacion",calificacion);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }else if (view.getId() == R.id.btnContactenos){
            // Opens the contact screen for this request with the fixed tipo value and idSolicitud.
            // This screen stays open underneath.
            Intent intent = new Intent(this,ContactoActivity.class);
            intent.putExtra("tipo", 6);
            intent.putExtra("idSolicitud", idSolicitud);
            startActivity(intent);
        }
    }

    public void mostrarPin(String pin) {
        // A PIN dialog that is still showing is dismissed first, so only one is on screen. The
        // isFinishing check skips the dismissal while the activity is closing.
        if (dialogoPin != null && dialogoPin.isShowing() && !isFinishing()) {
            dialogoPin.dismiss();
            dialogoPin = null;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialoglayout = inflater.inflate(R.layout.dialogo_mostrar_pin, null, false);

        TextView lblPin = dialoglayout.findViewById(R.id.lblPin);
        Button btnAceptar = dialoglayout.findViewById(R.id.btnAceptar);

        lblPin.setText(pin);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time. The show call below assigns it before any click
                // can happen.
                dialogoPin.dismiss();
            }
        });

        // The Material dialog theme exists only from API 21, so older devices use the default
        // builder.
        AlertDialog.Builder builder = Build.VERSION.SDK_INT >= 21 ? new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert) : new AlertDialog.Builder(this);
        builder.setView(dialoglayout);
        // The dialog is not cancelable, so only Aceptar dismisses it.
        builder.setCancelable(false);
        builder.create();
        // show() builds and displays the dialog, and the dialog it returns is the one kept for
        // later dismissal.
        dialogoPin = builder.show();
    }
}
