package com.ktx.widgets.cpp;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ktx.widgets.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Country picker of the registration, profile and contact screens. It shows the selected
 * country's code (and its phone code if asked); a tap opens the list of countries, the preferred
 * ones first, and picking one selects it. Every change of the selected country is told to the
 * OnCountryChangeListener.
 */
public class CountryCodePicker extends AppCompatTextView {

    /** Language of the country names. */
    public enum Language {
        SPANISH("es");

        final String codigo;

        Language(String codigo) {
            this.codigo = codigo;
        }
    }

    /** Where setAutoDetectedCountry looks, in order: S the SIM, L the device locale, N the network. */
    public enum AutoDetectionPref {
        SIM_LOCALE_NETWORK("SLN");

        final String orden;

        AutoDetectionPref(String orden) {
            this.orden = orden;
        }
    }

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    /** Name code to phone code of the countries the picker offers. */
    private static final Map<String, String> CODIGOS = new LinkedHashMap<>();

    static {
        String[] paises = {"AR", "54", "BO", "591", "BR", "55", "CL", "56", "CO", "57", "CR", "506", "CU", "53",
                "EC", "593", "SV", "503", "ES", "34", "GT", "502", "HN", "504", "MX", "52", "NI", "505",
                "PA", "507", "PY", "595", "PE", "51", "UY", "598", "VE", "58"};
        for (int i = 0; i < paises.length; i += 2) CODIGOS.put(paises[i], paises[i + 1]);
    }

    private Language idioma = Language.SPANISH;
    private AutoDetectionPref deteccion = AutoDetectionPref.SIM_LOCALE_NETWORK;
    private String paisDefecto = "EC";
    private String paisSeleccionado = paisDefecto;
    private List<String> preferidos = new ArrayList<>();
    private boolean mostrarCodigoTelefono = true;
    private boolean mostrarCodigoTelefonoEnLista = true;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> mostrarLista());
        mostrar();
    }

    public void changeDefaultLanguage(Language language) {
        idioma = language;
        mostrar();
    }

    public void setDefaultCountryUsingNameCode(String nameCode) {
        if (conocido(nameCode)) paisDefecto = nameCode.toUpperCase(Locale.ROOT);
    }

    /** Selects the country; an unknown code selects the default country. */
    public void setCountryForNameCode(String nameCode) {
        seleccionar(conocido(nameCode) ? nameCode.toUpperCase(Locale.ROOT) : paisDefecto);
    }

    /** Selects the country whose phone code begins the given number, such as "+593991234567" or "593". */
    public void setFullNumber(String fullNumber) {
        String digitos = fullNumber == null ? "" : fullNumber.replaceAll("\\D", "");
        for (Map.Entry<String, String> pais : CODIGOS.entrySet()) {
            if (digitos.startsWith(pais.getValue())) {
                seleccionar(pais.getKey());
                return;
            }
        }
    }

    public void setShowPhoneCode(boolean show) {
        mostrarCodigoTelefono = show;
        mostrar();
    }

    public void setCcpDialogShowPhoneCode(boolean show) {
        mostrarCodigoTelefonoEnLista = show;
    }

    /** Name codes separated by commas, listed first and in this order. */
    public void setCountryPreference(String nameCodes) {
        preferidos = new ArrayList<>();
        for (String codigo : nameCodes.toUpperCase(Locale.ROOT).split(",")) {
            if (conocido(codigo.trim())) preferidos.add(codigo.trim());
        }
    }

    public void setCountryAutoDetectionPref(AutoDetectionPref pref) {
        deteccion = pref;
    }

    /**
     * Selects the country of the SIM, the device locale or the network, tried in the order of the
     * detection preference; when none is a country of the list, the default one if asked.
     */
    public void setAutoDetectedCountry(boolean loadDefaultWhenFails) {
        TelephonyManager telefonia = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        for (char fuente : deteccion.orden.toCharArray()) {
            String codigo = null;
            if (fuente == 'L') {
                codigo = getResources().getConfiguration().locale.getCountry();
            } else if (telefonia != null) {
                codigo = fuente == 'S' ? telefonia.getSimCountryIso() : telefonia.getNetworkCountryIso();
            }
            if (conocido(codigo)) {
                seleccionar(codigo.toUpperCase(Locale.ROOT));
                return;
            }
        }
        if (loadDefaultWhenFails) seleccionar(paisDefecto);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getSelectedCountryNameCode() {
        return paisSeleccionado;
    }

    public String getSelectedCountryName() {
        return nombre(paisSeleccionado);
    }

    private static boolean conocido(String nameCode) {
        return nameCode != null && CODIGOS.containsKey(nameCode.toUpperCase(Locale.ROOT));
    }

    private String nombre(String nameCode) {
        return new Locale("", nameCode).getDisplayCountry(new Locale(idioma.codigo));
    }

    private void seleccionar(String nameCode) {
        boolean cambio = !nameCode.equals(paisSeleccionado);
        paisSeleccionado = nameCode;
        mostrar();
        if (cambio && listener != null) listener.onCountrySelected();
    }

    private void mostrar() {
        setText(paisSeleccionado + (mostrarCodigoTelefono ? " +" + CODIGOS.get(paisSeleccionado) : "") + " \u25BE");
    }

    /** The list of countries: preferred ones first, then the rest by name. */
    private void mostrarLista() {
        List<String> codigos = new ArrayList<>(preferidos);
        List<String> resto = new ArrayList<>(CODIGOS.keySet());
        resto.removeAll(preferidos);
        resto.sort((a, b) -> nombre(a).compareTo(nombre(b)));
        codigos.addAll(resto);
        String[] filas = new String[codigos.size()];
        for (int i = 0; i < filas.length; i++) {
            String codigo = codigos.get(i);
            filas[i] = nombre(codigo) + " (" + codigo + ")" + (mostrarCodigoTelefonoEnLista ? " +" + CODIGOS.get(codigo) : "");
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.ktx_elegir_pais)
                .setItems(filas, (dialog, which) -> seleccionar(codigos.get(which)))
                .show();
    }
}
