/*
 * Common base for the app's screens, offering session access, dialogs, keyboard, image, clipboard
 * and card-number helpers. onCreate applies the developer theme when the saved configuration asks
 * for it. It then copies saved image and geocoder URLs into static Constantes fields before
 * subclasses set their layouts. A NetworkReceiver for connectivity changes is registered in every
 * onResume and unregistered in every onPause, and it reports to empty hooks that subclasses can
 * override. Most helpers create a new SesionManager on each call instead of holding one.
 */
package com.solnevel.ktxcore.modulos.base;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.app.BaseApplication;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ResponseDns;
import com.solnevel.ktxcore.data.peticiones.DnsRequest;
import com.solnevel.ktxcore.modulos.otros.DetalleImagen;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.urls.ConfiguracionApp;
import com.solnevel.ktxcore.sdk.util.Metadata;
import com.solnevel.ktxcore.sdk.util.NetworkReceiver;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.ktx.widgets.cooltoast.CoolToast;
import com.ktx.widgets.showcaseview.ShowcaseView;
import com.ktx.widgets.showcaseview.targets.ViewTarget;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements NetworkReceiver.ListenerConection {

    /**
     * The one progress dialog this screen tracks; each show replaces it, and ocultarProgressDialog
     * dismisses whichever is current.
     */
    private ProgressDialog pDialog;
    public static final int SOLICITUD_FINALIZADA_OK = 1210;
    public static final int REQUEST_SOLICITUD = 1211;
    /**
     * Last showcase overlay built by informacion, reachable from subclasses.
     */
    protected ShowcaseView showcaseViewBase;
    /**
     * Null until the first onResume; a new receiver replaces it on every resume.
     */
    protected NetworkReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        // The style is applied to the theme before super.onCreate, so it is in place before any
        // view is inflated with that theme.
        if (sesionManager.getConfiguracionApp().isModoDesarrollador()) {
            getTheme().applyStyle(R.style.AppThemeDev, true);
        }
        super.onCreate(savedInstanceState);
        // Runs before subclasses call setContentView, so their code already sees the saved URLs in
        // Constantes.
        cargarConfiguraciones();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // Every screen gets an up arrow; onOptionsItemSelected finishes the activity when it
            // is tapped.
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_up_action_bar));
        }
        try {
            BaseApplication baseApplication = (BaseApplication) getApplication();
        } catch (ClassCastException e) {
        }
    }

    /**
     * Listens for connectivity broadcasts, with this activity as the callback target.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver();
        networkReceiver.setListenerConection(this);
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregisterReceiver in onPause, so the receiver is live only while the screen
        // is in the foreground.
        registerReceivers();
    }

    /**
     * Returns whatever user the session stores; that can be null, as isLogin checks.
     */
    protected DatosCliente.Usuario getUsuario() {
        return new SesionManager(getApplicationContext()).getUser();

    }

    public Preferencia getPreferencia() {
        return new SesionManager(getApplicationContext()).getPreferencia();
    }

    /**
     * Before onResume has created the receiver there is no reading yet, so the connection is
     * assumed to be up.
     */
    public boolean isConexcionRedEstablecida() {
        if (networkReceiver == null) {
            return true;
        }
        return networkReceiver.isConexionEstablecida();
    }

    /**
     * Empty defaults for NetworkReceiver.ListenerConection; subclasses override them to react to
     * connection changes.
     */
    @Override
    public void conexionRedEstablecida(int type) {

    }

    @Override
    public void conexionRedPerdida() {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the event, so the default back handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; the item is still passed to super, and super's result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Waits 500 ms on a worker thread so the UI thread is not blocked, then hides the soft
     * keyboard on the UI thread. Nothing happens when no view has focus.
     */
    public void ocultarTeclado() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the wait short; the keyboard is still hidden
                    // afterwards.
                    e.printStackTrace();
                }
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            if (getCurrentFocus() != null) {
                                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);


                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Clears the field's focus and hides the keyboard from the field's window; a null field is
     * ignored.
     */
    public void cerrarTeclado(EditText editText) {
        if (editText != null) {
            editText.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    protected void mostrarTeclado() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, for example by
        // cerrarTeclado.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    /**
     * Replaces any visible dialog with a new non-cancelable one showing texto; while the activity
     * is finishing, no dialog is created.
     */
    public void mostrarProgressDiealog(String texto) {
        if (pDialog != null && pDialog.isShowing() && !isFinishing()) {
            pDialog.dismiss();
        }
        if (!isFinishing()) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage(texto);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    /**
     * Same as the one-argument form, except the caller decides whether the dialog can be
     * cancelled.
     */
    public void mostrarProgressDiealog(String texto, boolean cancelable) {
        if (pDialog != null && pDialog.isShowing() && !isFinishing()) {
            pDialog.dismiss();
        }
        if (!isFinishing()) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage(texto);
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(cancelable);
            pDialog.show();
        }
    }

    public void ocultarProgressDialog() {
        // Does nothing while the activity is finishing or before any dialog has been shown.
        if (pDialog != null && !this.isFinishing()) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Copies three saved URLs into static Constantes fields; when no configuration is saved, those
     * fields keep their previous values.
     */
    private void cargarConfiguraciones() {
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        ConfiguracionApp configuracionApp = sesionManager.getConfiguracionApp();
        if (configuracionApp != null) {
            Constantes.urlBaseImagenes = configuracionApp.getUrlImg();
            Constantes.url_imagenPerfilUpload = configuracionApp.getUrlUploadImg();
            Constantes.urlServerDireccion = configuracionApp.getUrlServerGeodecoder();
        }
    }

    /**
     * Chooses the development or production server from the saved developer flag, then asks the
     * DNS service for the app's endpoints and saves them. Unlike cargarConfiguraciones, it reads
     * isModoDesarrollador without a null check, so a saved configuration must exist.
     */
    protected void descargarConfiguraciones() {
        final SesionManager sesionManager = new SesionManager(getApplicationContext());
        final ConfiguracionApp configuracionApp = sesionManager.getConfiguracionApp();
        if (configuracionApp.isModoDesarrollador()) {
            Constantes.urlServer = Constantes.urlServerDesarrollo;
        } else {
            Constantes.urlServer = Constantes.urlServerProduccion;
        }
        DnsRequest dnsRequest = new DnsRequest(getApplicationContext());
        Metadata metadata = new Metadata(getApplicationContext());
        dnsRequest.obtenerConfiguracion(KtaxiSdk.getConfiguration().getIdAplicativo(),
                Constantes.IDPLATAFORMA, 1, metadata.getVersionApp(),
                new DnsRequest.DnsListenr() {
                    @Override
                    public void onResponse(ResponseDns dns) {
                        // A getEn of 1 or 2 both count as a usable reply; the five URLs are then
                        // written into the same ConfiguracionApp object and saved. This callback
                        // does not touch Constantes; cargarConfiguraciones copies from the saved
                        // configuration in onCreate.
                        if (dns != null && (dns.getEn() == 1 || dns.getEn() == 2)) {
                            ResponseDns.Dns d = dns.getDns();
                            configuracionApp.setUrlImg(d.getImg());
                            configuracionApp.setUrlServerGeodecoder(d.getDnsD());
                            configuracionApp.setUrlServerEspejo(d.getDnsE());
                            configuracionApp.setUrlUploadImg(d.getsImgU());
                            configuracionApp.setUrlServerNotificaciones(d.getDnsN());
                            sesionManager.saveConfig(configuracionApp);
                        }
                    }

                    @Override
                    public void onError(String error) {

                        // Failures are only logged, and onException does nothing, so the stored
                        // configuration stays as it was.
                        Log.e("DNS", error);
                    }

                    @Override
                    public void onException() {

                    }
                });
    }

    /**
     * Builds a showcase overlay pointing at the view with id idinfo, with a title and text, that
     * closes when the user touches outside it.
     */
    protected void informacion(String titulo, String textoInfo, int idinfo) {
        ViewTarget viewTargetInfo = new ViewTarget(idinfo, this);

        ShowcaseView.Builder builder = new ShowcaseView.Builder(this);
        builder.setTarget(viewTargetInfo);
        builder.hideOnTouchOutside();
        builder.setContentTitle(titulo);
        builder.setContentText(textoInfo);
        builder.singleShot(4);
        builder.setStyle(R.style.styleInfo);
        showcaseViewBase = builder.build();
    }


    /**
     * Shows text in a long, dark CoolToast at the top of the screen.
     */
    public void showToast(String text) {
        int duration = CoolToast.LONG;
        int icon = CoolToast.DARK;
        CoolToast coolToast = new CoolToast(this);
        coolToast.setPosition(CoolToast.TOP);
        coolToast.make(text, icon, duration);


    }

    /**
     * Opens DetalleImagen with the URL passed in the imagen extra.
     */
    public void showImage(final String urlFoto) {
        Intent intent = new Intent(this, DetalleImagen.class);
        intent.putExtra("imagen", urlFoto);
        startActivity(intent);
    }


    /**
     * Parses a yyyy-MM-dd date and formats it as weekday, day, short month and year with a
     * trailing space, in the device's default locale. Malformed input throws ParseException to the
     * caller; a formatting failure is logged and a single space is returned.
     */
    public static String cambiarFecha(String fecha) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date converted = simpleDateFormat.parse(fecha);
        SimpleDateFormat sdf = new SimpleDateFormat("E d MMM yyyy ");
        String fechaEspaniol = " ";
        try {
            fechaEspaniol = sdf.format(converted);
        } catch (Exception e) {
            Log.e("BaseActivity", "cambiarFecha", e);
        }
        return fechaEspaniol;
    }


    /**
     * Loads url into imageView unless it is null, empty or the text null in any letter case.
     * Images are cached on disk and decoded as RGB_565, which takes two bytes per pixel instead of
     * four for ARGB_8888.
     */
    public void cargarFoto(String url, final ImageView imageView) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions;
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        if (url != null) {
            if (!url.equalsIgnoreCase("null") && !url.equalsIgnoreCase("")) {
                imageLoader.displayImage(url, imageView, defaultOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Sets the loaded bitmap on the view explicitly once loading completes.
                        imageView.setImageBitmap(loadedImage);
                    }
                });
            }
        }
    }

    /**
     * Same filtering and options as the two-argument form, but the caller's listener receives the
     * loading events instead of the built-in one.
     */
    public void cargarFoto(String url, final ImageView imageView, SimpleImageLoadingListener simpleImageLoadingListener) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions defaultOptions;
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        if (url != null) {
            if (!url.equalsIgnoreCase("null") && !url.equalsIgnoreCase("")) {
                imageLoader.displayImage(url, imageView, defaultOptions, simpleImageLoadingListener);
            }
        }
    }


    @SuppressWarnings("deprecation")
    protected void setClipboard(String text) {
        // Before Honeycomb only the text clipboard exists; newer versions get a ClipData labelled
        // Copied Text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }


    /**
     * Plain non-cancelable notice; Aceptar just closes it.
     */
    public void mensaje(String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Aviso")
                .setMessage(mensaje)
                .setCancelable(false)
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * Non-cancelable confirm dialog; the caller's listeners run for Aceptar and Cancelar.
     */
    public void mensaje(String msg, DialogInterface.OnClickListener listenerAccept, DialogInterface.OnClickListener listenerCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Aviso")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Aceptar", listenerAccept)
                .setNegativeButton("Cancelar", listenerCancel)
                .show();
    }


    /**
     * Like mensaje(String), except that Aceptar also finishes the activity when finishActivity is
     * true.
     */
    public void mensaje(String mensaje, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Aviso")
                .setMessage(mensaje)
                .setCancelable(false)
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (finishActivity) {
                            finish();
                        }
                    }
                })
                .show();
    }


    /**
     * Luhn check on the digits of numero, ignoring every non-digit. Walking from the rightmost
     * digit, every second digit is doubled and reduced mod 9, and a nonzero multiple of 9 is kept
     * as 9. This equals summing the digits of the product: 7 doubles to 14, and 14 % 9 = 5 = 1 +
     * 4; 9 doubles to 18 and becomes 9. For example, with 18 the 8 is kept and the 1 doubles to 2,
     * giving a sum of 10, which is valid.
     */
    public boolean validarNumeroTarjeta(String numero) {
        try {
            int sum = 0;
            numero = numero.replaceAll("\\D", "");
            char[] digitos = numero.toCharArray();
            for (int i = digitos.length - 1; i >= 0; i--) {
                char c = digitos[i];
                int ix = Character.getNumericValue(c);
                if ((digitos.length - i) % 2 == 0) {
                    ix = ix * 2;
                    if ((ix % 9) == 0 && ix !=0) {
                        ix = 9;
                    } else {
                        ix = ix % 9;
                    }
                }
                sum += ix;
            }
            // A zero sum is rejected, so an empty or all-zero input is not valid; a null input
            // throws inside the try and returns false.
            return sum != 0 && sum % 10 == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Logged in means the session stores a user and that user's id is nonzero.
     */
    protected boolean isLogin() {
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        DatosCliente.Usuario usuario = sesionManager.getUser();
        if (usuario == null) {
            return false;
        }
        if (sesionManager.getUser().getId() != 0) {
            return true;
        }
        return false;
    }
}
