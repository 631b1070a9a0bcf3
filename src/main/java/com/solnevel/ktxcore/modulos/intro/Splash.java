/*
 * Shows the launch screen and decides where the app goes next. It first shows the custom splash
 * image, if there is one, and shows or hides the powered image based on session preferences. If
 * the request service is running and a cached request exists, it jumps straight to the matching
 * map screen. Otherwise a background thread routes to the introduction, the start screen, the
 * password-change screen or the home screen. That routing depends on the "slider" flag that
 * IntroduccionActivity writes to the extra preferences file and on the signed-in user held by
 * SesionManager.
 */
package com.solnevel.ktxcore.modulos.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.SolicitudServicio;
import com.solnevel.ktxcore.modulos.cuenta.perfil.CambiarClaveActivity;
import com.solnevel.ktxcore.modulos.cuenta.registro.InicioActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;
import com.solnevel.ktxcore.modulos.servicios.solicitud_compra.MapaCompraActivityImp;
import com.solnevel.ktxcore.modulos.servicios.solicitud_encomienda.MapaEncomiendaActivityImp;
import com.solnevel.ktxcore.modulos.servicios.solicitud_taxi.MapaTaxiActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.CacheManager;
import com.solnevel.ktxcore.sdk.util.EtiquetaCliente;
import com.solnevel.ktxcore.sdk.util.SesionManager;

public class Splash extends AppCompatActivity {
    @BindView(R.id.ivSplash)
    ImageView ivSplash;
    @BindView(R.id.powered)
    ImageView powered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_app);
        ButterKnife.bind(this);

        EtiquetaCliente etiquetaCliente = new EtiquetaCliente(getApplicationContext());
        // The layout's own image stays when no bitmap is returned.
        Bitmap bitmap = etiquetaCliente.obtenerImagenSplash();
        if (bitmap != null) {
            ivSplash.setImageBitmap(bitmap);
        }
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        Preferencia preferencia = sesionManager.getPreferencia();
        if (preferencia.isMostrarPowered()) {
            powered.setVisibility(View.VISIBLE);
        } else {
            powered.setVisibility(View.GONE);
        }
        // The routing sits in finally so it runs even if the sleep is interrupted.
        Thread clock = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The intro is skipped when it was completed before or when the preferences
                    // turn it off. For example, on a first run with no "slider" key and the intro
                    // turned on, both tests fail and IntroduccionActivity opens.
                    if(isSliderShow() || !preferencia.isMostrarIntroApp()){
                        if (isLogin()) {
                            // A signed-in user with a temporary password is sent to
                            // CambiarClaveActivity first, with the isSplash extra set to true.
                            if(isCambiarClave()){
                                Intent i = new Intent(Splash.this, CambiarClaveActivity.class);
                                i.putExtra("isSplash" , true);
                                startActivity(i);
                            }else {
                                Intent intent = new Intent(Splash.this, MainActivity.class);
                                // When the launching intent has no isOrigenDestino, -1 is
                                // forwarded and neither branch below copies any extras.
                                int  isOrigenDestino = getIntent().getIntExtra("isOrigenDestino", -1);
                                intent.putExtra("isOrigenDestino", isOrigenDestino);
                                // Value 1 carries the origin's coordinates (doubles, as the host puts
                                // them), its street names and a serialized response. Value 0 carries
                                // a map position and zoom as doubles, each defaulting to 0.
                                if (isOrigenDestino == 1) {
                                    intent.putExtra("lt0", getIntent().getDoubleExtra("lt0", 0));
                                    intent.putExtra("lg0", getIntent().getDoubleExtra("lg0", 0));
                                    intent.putExtra("callePrincipal", getIntent().getStringExtra("callePrincipal"));
                                    intent.putExtra("calleSecundaria" ,getIntent().getStringExtra("calleSecundaria"));
                                    intent.putExtra("response" ,getIntent().getSerializableExtra("response"));
                                } else if (isOrigenDestino == 0) {
                                    intent.putExtra("ltPosicion", getIntent().getDoubleExtra("ltPosicion", 0));
                                    intent.putExtra("lgPosicion", getIntent().getDoubleExtra("lgPosicion", 0));
                                    intent.putExtra("zoom", getIntent().getDoubleExtra("zoom", 0));

                                }
                                startActivity(intent);
                            }
                        } else {
                            startActivity(new Intent(Splash.this, InicioActivity.class));
                        }

                    } else {
                        Intent intent = new Intent(Splash.this, IntroduccionActivity.class);
                        startActivity(intent);
                    }
                    // Every routing branch ends here, so the splash does not stay in the back
                    // stack.
                    finish();
                }
            }
        });

        // A live request takes priority over the normal routing. The clock thread is started only
        // when no request is resumed, so the two paths never both open screens.
        if (BaseSolicitudService.isRunning) {
            CacheManager cacheManager = new CacheManager(getApplicationContext());
            SolicitudServicio solicitudServicio = cacheManager.get(SolicitudServicio.class);
            if (solicitudServicio != null) {
                // The taxi screen is the default; type 1 switches to MapaCompraActivityImp and
                // type 2 to MapaEncomiendaActivityImp. Because those branches replace the intent,
                // only the taxi intent carries tipoInterfaz: with type 2,
                // MapaEncomiendaActivityImp opens without it.
                Intent intent = new Intent(getApplicationContext(), MapaTaxiActivity.class);
                intent.putExtra("tipoInterfaz", solicitudServicio.getTipoAlgoritmo());
                if(solicitudServicio.getTipo() == 1){
                    intent = new Intent(getApplicationContext(), MapaCompraActivityImp.class);
                }
                if(solicitudServicio.getTipo() == 2){
                    intent = new Intent(getApplicationContext(), MapaEncomiendaActivityImp.class);
                }
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from this activity. REORDER_TO_FRONT brings an existing instance of
                // the map forward instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                finish();
            } else {
                clock.start();
            }
        } else {
            clock.start();
        }


    }

    /**
     * Signed in means the session has a user whose id is nonzero; a null user and id 0 both count
     * as signed out.
     */
    private boolean isLogin() {
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        if (sesionManager.getUser() == null) {
            return false;
        } else if (sesionManager.getUser().getId() == 0) {
            return false;
        }
        return true;
    }
    /**
     * Returns the user's temporary-password state, or false when no user is stored.
     */
    private boolean isCambiarClave() {
        SesionManager sesionManager = new SesionManager(getApplicationContext());
        if (sesionManager.getUser() == null) {
            return false;
        } else {
            return sesionManager.getUser().isEstadoClaveTemporal();
        }
    }
    /**
     * A missing key and a stored false both yield false, so only a completed intro counts as
     * shown.
     */
    private boolean isSliderShow() {
        SharedPreferences sharedPreferences = getSharedPreferences("com.solnevel.ktaxi.preferencias_extra", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("slider")) {
            return sharedPreferences.getBoolean("slider", false);
        } else {
            return false;
        }
    }
}
