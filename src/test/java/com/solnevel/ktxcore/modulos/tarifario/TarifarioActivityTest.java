/*
 * Opens the fares screen for the city with id 2 and checks the day per-km, night start and day
 * minimum figures it shows once they are loaded.
 */
package com.solnevel.ktxcore.modulos.tarifario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.solnevel.ktxcore.R;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The fares of a city of the stand-in. */
@RunWith(AppRunner.class)
public class TarifarioActivityTest {

    @Test
    public void theFaresOfTheCityAreShownByDayAndByNight() {
        TarifarioActivity activity = Robolectric.buildActivity(TarifarioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TarifarioActivity.class).putExtra("idCiudad", 2)).setup().get();
        TextView km = activity.findViewById(R.id.tvKmDiurno);
        // The fields are still empty when setup returns, so the test polls for up to 5000 ms until
        // the day per-km field has text, and only then reads the other two fields.
        assertTrue(AppRunner.esperar(() -> km.getText().length() > 0, 5000));
        assertEquals("0.45", km.getText().toString());
        assertEquals("0.50", ((TextView) activity.findViewById(R.id.tvArranqueNocturno)).getText().toString());
        assertEquals("1.50", ((TextView) activity.findViewById(R.id.tvMinimaDiurno)).getText().toString());
    }
}
