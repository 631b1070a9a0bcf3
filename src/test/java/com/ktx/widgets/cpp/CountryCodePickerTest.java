package com.ktx.widgets.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppRunner.class)
public class CountryCodePickerTest {
    private int cambios;

    /** Set up as the registration screen does, with Ecuador as the default country. */
    private CountryCodePicker selector(Activity activity) {
        CountryCodePicker ccp = new CountryCodePicker(activity);
        activity.setContentView(ccp);
        ccp.changeDefaultLanguage(CountryCodePicker.Language.SPANISH);
        ccp.setDefaultCountryUsingNameCode("EC");
        ccp.setCountryForNameCode("EC");
        ccp.setShowPhoneCode(true);
        ccp.setAutoDetectedCountry(true);
        ccp.setCountryPreference("EC,CO,PE,BO,AR");
        ccp.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.SIM_LOCALE_NETWORK);
        ccp.setOnCountryChangeListener(() -> cambios++);
        return ccp;
    }

    @Test
    public void aPickedCountryOrAFullNumberSelectsTheCountryWithItsCode() {
        CountryCodePicker ccp = selector(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("EC", ccp.getSelectedCountryNameCode());
        assertEquals("EC +593 \u25BE", ccp.getText().toString());

        // The list starts with the preferred countries, in their order.
        ccp.performClick();
        AlertDialog lista = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ecuador (EC) +593", lista.getListView().getAdapter().getItem(0));
        assertEquals("Bolivia (BO) +591", lista.getListView().getAdapter().getItem(3));
        shadowOf(lista).clickOnItem(2);
        assertEquals("PE", ccp.getSelectedCountryNameCode());
        assertEquals("Perú", ccp.getSelectedCountryName());
        assertEquals("PE +51 \u25BE", ccp.getText().toString());
        assertEquals(1, cambios);

        // A verified number selects its country by its phone code; the default stays.
        ccp.setFullNumber("+593 99 123 4567");
        assertEquals("EC", ccp.getSelectedCountryNameCode());
        ccp.setFullNumber("591");
        assertEquals("BO", ccp.getSelectedCountryNameCode());
        assertEquals(3, cambios);
        assertEquals("EC", ccp.getDefaultCountryNameCode());

        // A country the picker does not have falls back to the default one.
        ccp.setCountryForNameCode("ZZ");
        assertEquals("EC", ccp.getSelectedCountryNameCode());
    }

    @Test
    public void theSimCountryComesBeforeTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("co");
        CountryCodePicker ccp = selector(activity);
        assertEquals("CO", ccp.getSelectedCountryNameCode());
        assertTrue(ccp.getText().toString().startsWith("CO +57"));
    }
}
