/*
 * Opens ComponentesActivity for city 1 and waits for its two entries to load. The first entry's
 * picture must load and hide its spinner. Tapping it starts DetalleImagen with the image path;
 * tapping the second entry starts a VIEW intent on that entry's web link.
 */
package com.solnevel.ktxcore.modulos.componentes_publicitarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.otros.DetalleImagen;
import com.solnevel.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The events and places of a city of the stand-in. */
@RunWith(AppRunner.class)
public class ComponentesActivityTest {

    @Test
    public void theEventsOfTheCityAreListedAndATapOpensTheLinkOrTheImage() {
        // The "idCiudad" extra picks the city whose entries are fetched.
        ComponentesActivity activity = Robolectric.buildActivity(ComponentesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComponentesActivity.class).putExtra("idCiudad", 1)).setup().get();
        RecyclerView lista = activity.findViewById(R.id.recyclerComponentes);
        assertTrue(AppRunner.esperar(() -> lista.getChildCount() == 2, 5000));
        View mamaNegra = lista.getChildAt(0);
        assertEquals("Fiesta de la Mama Negra", ((TextView) mamaNegra.findViewById(R.id.txtTitulo)).getText().toString());
        // The event's picture replaces the placeholder and the spinner stops.
        assertTrue(AppRunner.esperar(() -> mamaNegra.findViewById(R.id.pbCargandoImagen).getVisibility() == View.GONE, 5000));
        assertTrue(((ImageView) mamaNegra.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);

        mamaNegra.performClick();
        Intent imagen = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalleImagen.class.getName(), imagen.getComponent().getClassName());
        // Only the end of the path is checked, so the test holds whatever image server base comes
        // before it.
        assertTrue(imagen.getStringExtra("imagen").endsWith("img/uploads/publicidades/mama-negra.png"));
        lista.getChildAt(1).performClick();
        Intent enlace = shadowOf(activity).getNextStartedActivity();
        // The second entry has a link, so tapping it opens a browser intent instead of the image
        // screen.
        assertEquals(Intent.ACTION_VIEW, enlace.getAction());
        assertEquals("https://example.com/eventos/vicente-leon", enlace.getDataString());
    }
}
