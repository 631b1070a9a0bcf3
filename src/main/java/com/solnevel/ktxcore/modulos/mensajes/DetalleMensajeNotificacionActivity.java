/*
 * Shows one notification message passed in as a Parcelable "mensaje" extra and lets the user
 * answer it when it is a survey. onCreate fills the title, body, link button and image, and builds
 * one RadioButton per answer option with view ids from 1000 upward. The message's tipo then
 * decides which answer controls are visible. The option click listener records the chosen option's
 * id in preguntaSeleccionada. The accept button reads that id and the typed text, sends them
 * through MensajeEncuestaRequest.responder, and closes the screen once the request succeeds.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.solnevel.ktxcore.data.models.RespuestaEncuesta;
import com.solnevel.ktxcore.data.peticiones.MensajeEncuestaRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class DetalleMensajeNotificacionActivity extends BaseActivity {
    @BindView(R.id.tvMensaje)
    TextView tvMensaje;
    @BindView(R.id.pbCargandoImagen)
    ProgressBar pbCargandoImagen;
    @BindView(R.id.txtRespuestaTexto)
    EditText txtRespuestaTexto;
    @BindView(R.id.llRespuestaTexto)
    LinearLayout llRespuestaTexto;
    @BindView(R.id.btnLink)
    Button btnLink;
    @BindView(R.id.ivMensaje)
    ImageView ivMensaje;
    @BindView(R.id.tvTitulo)
    TextView tvTitulo;
    @BindView(R.id.listaPreguntas)
    LinearLayout listaPreguntas;

    /**
     * Assigned in onCreate from the intent extra and read later by the click handlers, which
     * dereference it without a null check.
     */
    DatosNotificacion mensaje;
    /**
     * Id of the chosen answer option, taken from getlP(). It stays -1 until a radio button is
     * tapped, and it is passed unchanged to every responder call.
     */
    private int preguntaSeleccionada = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_mensaje_notificacion);
        ButterKnife.bind(this);

        Intent intet = getIntent();
        if (intet!=null){
            mensaje = intet.getParcelableExtra("mensaje");
            if (mensaje!=null){
                // Each field is copied only when present, so missing values leave the layout's
                // default text in place.
                if (mensaje.getMensaje()!=null)
                    tvMensaje.setText(mensaje.getMensaje());

                if (mensaje.getAsunto()!=null && !mensaje.getAsunto().equals(""))
                    tvTitulo.setText(mensaje.getAsunto());

                // The button's label is the vinculo text, but tapping it opens getUrl(), which is
                // a separate field.
                if (mensaje.getVinculo()!=null){
                    btnLink.setVisibility(View.VISIBLE);
                    btnLink.setText(mensaje.getVinculo());
                }

                try {
                    // RGB_565 stores 2 bytes per pixel with no alpha channel, half the memory of
                    // ARGB_8888. cacheOnDisk keeps the downloaded file so later loads of the same
                    // URL can skip the network.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .cacheOnDisk(true)
                            .build();

                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.init(ImageLoaderConfiguration.createDefault(this));
                    // The listener only drives the progress bar and sizing. The bar becomes
                    // visible when loading starts and is hidden on completion, failure or
                    // cancellation.
                    imageLoader.displayImage(mensaje.getImgMensaje(), ivMensaje, options, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {
                            pbCargandoImagen.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            pbCargandoImagen.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            pbCargandoImagen.setVisibility(View.GONE);
                            // This callback runs after an asynchronous load, so the bound field is
                            // checked again before it is used.
                            if (bitmap != null && ivMensaje != null) {
                                ivMensaje.setImageBitmap(bitmap);

                                // Obtener el ancho y alto del Bitmap y ajustar la imagen en el ImageView
                                int bitmapWidth = bitmap.getWidth();
                                int bitmapHeight = bitmap.getHeight();
                                adjustImageAspect(bitmapWidth, bitmapHeight, ivMensaje);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            pbCargandoImagen.setVisibility(View.GONE);
                        }
                    });
                }catch (NullPointerException e){}

                // The handler reads mensaje at click time and passes the same image URL that was
                // used for loading.
                ivMensaje.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImage(mensaje.getImgMensaje());
                    }
                });
                // The buttons go into a plain LinearLayout rather than a RadioGroup, so this list
                // lets the shared listener enforce single choice by hand.
                final List<RadioButton> checkTodos = new ArrayList<>();
                View.OnClickListener respuesta = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        // Subtracting 1000 turns the view id back into the option's index. For
                        // example, the third button has id 1002, which maps to getlP().get(2), and
                        // that option's getId() is stored.
                        preguntaSeleccionada = mensaje.getlP().get(id- 1000).getId();
                        // Checks only the tapped button and unchecks every other one, so at most
                        // one option is checked.
                        for (RadioButton boton: checkTodos){
                            if (boton.getId() == id){
                                boton.setChecked(true);
                            }else
                                boton.setChecked(false);
                        }
                    }
                };

                // Ids start at 1000 and go up by one per option, giving 1000..1000+n-1. The
                // listener above depends on this exact offset and order.
                int numero = 1000;
                //se crean dinamicamente los ids en función del tamaño del mensaje
                if (mensaje.getlP()!=null) {

                    for (RespuestaEncuesta opcion : mensaje.getlP()) {
                        RadioButton radioButton = new RadioButton(this);
                        radioButton.setId(numero);
                        radioButton.setOnClickListener(respuesta);
                        radioButton.setText(opcion.getPregunta());
                        radioButton.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        listaPreguntas.addView(radioButton);
                        checkTodos.add(radioButton);
                        numero++;
                    }
                }else listaPreguntas.setVisibility(View.GONE);

                // The image request has already started by this point. This only decides whether
                // the view is shown.
                if (mensaje.isImagen()==1)
                    ivMensaje.setVisibility(View.VISIBLE);
                else ivMensaje.setVisibility(View.GONE);


                // tipo 1 shows no answer controls, 2 shows the options, 3 shows options and text,
                // and 4 shows text only. Any other value keeps the visibility set above. Case 2
                // leaves the text area at its layout default.
                if (mensaje.getTipo()==1){
                    llRespuestaTexto.setVisibility(View.GONE);
                    listaPreguntas.setVisibility(View.GONE);
                }
                if (mensaje.getTipo()==2){
                    listaPreguntas.setVisibility(View.VISIBLE);
                }
                if (mensaje.getTipo()==3){
                    llRespuestaTexto.setVisibility(View.VISIBLE);
                    listaPreguntas.setVisibility(View.VISIBLE);
                }
                if (mensaje.getTipo()==4){
                    llRespuestaTexto.setVisibility(View.VISIBLE);
                    listaPreguntas.setVisibility(View.GONE);
                }
            }else finish();
        }
    }

    @OnClick(R.id.btnLink)
    public void onViewLink(){
        // Does nothing when the URL is null or empty. Otherwise the system opens it with
        // ACTION_VIEW.
        if (mensaje.getUrl()!=null && !mensaje.getUrl().equals("")){
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mensaje.getUrl()));
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {

            }
        }
    }

    @OnClick(R.id.btnAceptar)
    public void onViewClicked() {
        // The user id comes from the stored session, and every request branch below needs it.
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        MensajeEncuestaRequest requestUtil = new MensajeEncuestaRequest(getApplicationContext());
        String respuesta;
        switch (mensaje.getTipo()){
            case 1:
                finish();
                break;
            // Option-only answer. The literal "-1" is sent as the text, together with the selected
            // option id.
            case 2:

                // The wait dialog is shown before the request, and both callbacks hide it.
                mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
                requestUtil.responder(
                        usuario.getId(),
                        mensaje.getIdMensaje(),
                        preguntaSeleccionada,
                        "-1",
                        new MensajeEncuestaRequest.ResponderMensajeListener() {
                            @Override
                            public void onResponse() {
                                ocultarProgressDialog();
                                // Only a successful response closes the screen. On error a toast
                                // is shown and the user stays here to retry.
                                finish();
                            }

                            @Override
                            public void onError() {
                                ocultarProgressDialog();
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_intente_mas_tarde), Toast.LENGTH_LONG).show();
                            }
                        }
                );
                break;
            // Text plus option. Neither the trimmed text nor preguntaSeleccionada is checked here,
            // so an empty string or -1 is sent as it is.
            case 3:
                respuesta = txtRespuestaTexto.getText().toString().trim();
                mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
                requestUtil.responder(
                        usuario.getId(),
                        mensaje.getIdMensaje(),
                        preguntaSeleccionada,
                        respuesta,
                        new MensajeEncuestaRequest.ResponderMensajeListener() {
                            @Override
                            public void onResponse() {
                                ocultarProgressDialog();
                                finish();
                            }

                            @Override
                            public void onError() {
                                ocultarProgressDialog();
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_intente_mas_tarde), Toast.LENGTH_LONG).show();
                            }
                        }
                );

                break;
            case 4:
                respuesta = txtRespuestaTexto.getText().toString().trim();
                // Text-only answers require non-empty text after trimming. Otherwise a toast is
                // shown and no request is made.
                if (respuesta.isEmpty()){
                    Toast.makeText(getApplicationContext(),getString(R.string.msg_ingrese_respuesta), Toast.LENGTH_LONG).show();
                    return;
                }
                mostrarProgressDiealog(getString(R.string.msg_dialog_espera));
                requestUtil.responder(
                        usuario.getId(),
                        mensaje.getIdMensaje(),
                        preguntaSeleccionada,
                        respuesta,
                        new MensajeEncuestaRequest.ResponderMensajeListener() {
                            @Override
                            public void onResponse() {
                                ocultarProgressDialog();
                                finish();
                            }

                            @Override
                            public void onError() {
                                ocultarProgressDialog();
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_intente_mas_tarde), Toast.LENGTH_LONG).show();
                            }
                        }
                );
                break;
            // Unrecognised tipo values close the screen just like tipo 1.
            default:
                finish();
                break;
        }
    }

    /**
     * Keeps the view's current width and sets its height to match the bitmap's aspect ratio. For
     * example, an 800x600 bitmap in a 400 px wide view gives 600*400/800 = 300 px. The cast
     * assumes the view's parent is a LinearLayout.
     */
    private void adjustImageAspect(int bitmapWidth, int bitmapHeight, ImageView ivMensaje) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivMensaje.getLayoutParams();
        // Guards the division below against a zero width, and skips degenerate bitmaps.
        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return;
        }
        int imageViewWidth = ivMensaje.getWidth();
        // Integer arithmetic truncates the result. If the view has not been laid out yet,
        // getWidth() is 0 and the height becomes 0.
        int scaledHeight = bitmapHeight * imageViewWidth / bitmapWidth;
        layoutParams.width = imageViewWidth;
        layoutParams.height = scaledHeight;
        ivMensaje.setLayoutParams(layoutParams);
    }
}
