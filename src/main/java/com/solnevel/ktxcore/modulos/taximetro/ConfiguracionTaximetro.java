package com.solnevel.ktxcore.modulos.taximetro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.TarifaTaximetro;
import com.solnevel.ktxcore.sdk.Constantes;

import java.util.ArrayList;
import java.util.List;

/**
 * The taximeter's tariff per city, from the data file res/values/tarifas_taximetro.xml. Loading a
 * city's tariff stores it in the "datosTaximetro" preferences, under the keys that
 * TaximetroActivity.cargarTarifaTaximetro writes and TaximetroService reads.
 */
public class ConfiguracionTaximetro {

    /** The preference keys, in the order of a city's figures after its name and id. */
    static final String[] CLAVES = {"tarifaKmRecorridoDiurno", "tarifaMinEspDiurno", "tarifaArraDiurno", "tarifaCarMinDiurno",
            "tarifaKmRecorridoNocturno", "tarifaMinEspNocturno", "tarifaArraNocturno", "tarifaCarMinNocturno"};

    private final Context context;

    public ConfiguracionTaximetro(Context context) {
        this.context = context;
    }

    public void cargarTarifaLoja() {
        cargarTarifa("Loja");
    }

    public void cargarTarifaQuito() {
        cargarTarifa("Quito");
    }

    public void cargarTarifaIbarra() {
        cargarTarifa("Ibarra");
    }

    public void cargarTarifaMachala() {
        cargarTarifa("Machala");
    }

    public void cargarTarifaStoDomingo() {
        cargarTarifa("Santo Domingo");
    }

    public void cargarTarifaTulcan() {
        cargarTarifa("Tulcán");
    }

    public void cargarTarifaCali() {
        cargarTarifa("Cali");
    }

    /** The tariffs of the cities named, in the same order (the screen's city list). */
    public List<TarifaTaximetro> obtenerTarifas(String[] ciudades) {
        List<TarifaTaximetro> tarifas = new ArrayList<>();
        for (String ciudad : ciudades) {
            String[] d = datos(ciudad);
            tarifas.add(new TarifaTaximetro(Integer.parseInt(d[1]), Double.parseDouble(d[2]), Double.parseDouble(d[3]),
                    Double.parseDouble(d[4]), Double.parseDouble(d[5]), Double.parseDouble(d[6]), Double.parseDouble(d[7]),
                    Double.parseDouble(d[8]), Double.parseDouble(d[9])));
        }
        return tarifas;
    }

    private void cargarTarifa(String ciudad) {
        String[] d = datos(ciudad);
        SharedPreferences.Editor editor = context.getSharedPreferences(Constantes.DATOS_TAXIMETRO, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < CLAVES.length; i++) {
            editor.putString(CLAVES[i], d[i + 2]);
        }
        editor.putBoolean("taximetroConfigOk", true);
        editor.putInt("idCiudad", Integer.parseInt(d[1]));
        editor.apply();
    }

    /** The city's row of the data file: name, id, then the figures in the order of CLAVES. */
    private String[] datos(String ciudad) {
        Resources res = context.getResources();
        TypedArray tabla = res.obtainTypedArray(R.array.tarifas_taximetro);
        try {
            for (int i = 0; i < tabla.length(); i++) {
                String[] fila = res.getStringArray(tabla.getResourceId(i, 0));
                if (fila[0].equals(ciudad)) {
                    return fila;
                }
            }
        } finally {
            tabla.recycle();
        }
        throw new IllegalArgumentException("Sin tarifa de taxímetro para " + ciudad);
    }
}
