/*
 * Shows a settings screen of switches backed by one Preferencia object that SesionManager loads in
 * onCreate. Each switch is first set from the stored values, and only then gets its listener.
 * Every later toggle changes the shared preferencia and saves the whole object at once through a
 * new SesionManager. The three map-type switches act as one exclusive group that stores 0, 1 or 2.
 * The help switch also resets or fills the ShotStateStore.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.ktx.widgets.showcaseview.ShotStateStore;

public class PreferenciaActivity extends BaseActivity {

    public static final int REQUEST_PREFERENCIA = 1088;

    @BindView(R.id.swAyuda)
    Switch swAyuda;
    @BindView(R.id.swMapaNormal)
    Switch swMapaNormal;
    @BindView(R.id.swMapaNocturno)
    Switch swMapaNocturno;
    @BindView(R.id.swMapaAutomatico)
    Switch swMapaAutomatico;
    @BindView(R.id.swAutoaceptado)
    Switch swAutoaceptado;
    @BindView(R.id.swOsm)
    Switch swOsm;
    @BindView(R.id.swFavoritosMapa)
    Switch swFavoritosMapa;


    /**
     * Single instance that all listeners mutate and save whole, so each save also carries the
     * latest values set by the other switches.
     */
    Preferencia preferencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferencia);
        ButterKnife.bind(this);

        SesionManager sesionManager = new SesionManager(getApplicationContext());
        preferencia = sesionManager.getPreferencia();
        // Maps the stored map type onto the exclusive group: 0 checks normal, 1 checks night, and
        // any other value (2, or an unexpected 7) falls to automatic.
        switch (preferencia.getTipoMapa()) {
            case 0:
                swMapaNormal.setChecked(true);
                break;
            case 1:
                swMapaNocturno.setChecked(true);
                break;
            default:
                swMapaAutomatico.setChecked(true);
                break;
        }
        swAutoaceptado.setChecked(preferencia.isAutoAceptadoCarrera());
        // Checked only when the source equals 1, so a stored 2 or any other value shows unchecked;
        // the listener below writes back only 1 or 2.
        swOsm.setChecked(preferencia.getFuenteMapa() == 1);
        swFavoritosMapa.setChecked(preferencia.getFavoritosMapa());
        swAyuda.setChecked(preferencia.isMostrarAyuda());
        // Listeners are attached after the initial setChecked calls, so loading the screen neither
        // saves nor touches ShotStateStore.
        swAyuda.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ShotStateStore shotStateStore = new ShotStateStore(getApplicationContext());
                if (isChecked) {
                    // Turning help on wipes the shared shot state; turning it off records shots 1
                    // to 4 instead.
                    shotStateStore.clearShared();
                } else {
                    // Marca como vistas las guías de ayuda 1 a 4
                    shotStateStore.storeShot(1);
                    shotStateStore.storeShot(2);
                    shotStateStore.storeShot(3);
                    shotStateStore.storeShot(4);
                }
                // The flag is saved after the shot store is updated, so both reflect the same
                // choice.
                preferencia.setMostrarAyuda(isChecked);
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                sesionManager.savePreferencia(preferencia);
            }
        });

        swMapaNormal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the check event acts, and unchecking a map switch directly changes nothing
                // stored.
                if (isChecked) {
                    preferencia.setTipoMapa(0);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                    // Unchecking the siblings fires their listeners with false, which do nothing,
                    // so the group does not loop back into this handler.
                    swMapaNocturno.setChecked(false);
                    swMapaAutomatico.setChecked(false);
                }
            }
        });
        swMapaNocturno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    preferencia.setTipoMapa(1);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                    swMapaNormal.setChecked(false);
                    swMapaAutomatico.setChecked(false);
                }
            }
        });
        swMapaAutomatico.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    preferencia.setTipoMapa(2);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                    swMapaNocturno.setChecked(false);
                    swMapaNormal.setChecked(false);
                }
            }
        });

        swAutoaceptado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the switch state and save, the same as
                // setAutoAceptadoCarrera(isChecked).
                if (isChecked) {
                    preferencia.setAutoAceptadoCarrera(true);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                } else {
                    preferencia.setAutoAceptadoCarrera(false);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                }
            }
        });

        swOsm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    preferencia.setFuenteMapa(1);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                } else {
                    preferencia.setFuenteMapa(2);
                    SesionManager sesionManager = new SesionManager(getApplicationContext());
                    sesionManager.savePreferencia(preferencia);
                }
            }
        });

        swFavoritosMapa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored and saved directly from the switch state, with no extra side effects.
                preferencia.setFavoritosMapa(isChecked);
                SesionManager sesionManager = new SesionManager(getApplicationContext());
                sesionManager.savePreferencia(preferencia);
            }
        });
    }
}
