/*
 * Introduction screen of slides with skip, next and done buttons. onCreate inflates the layout,
 * sets an adapter that reads the shared slides list live, and hooks up the pager and the three
 * buttons. Subclasses then call addSlide after super.onCreate, because addSlide uses the pager.
 * The field actual holds the index of the slide on show: page changes update it and call
 * actualizar, which rebuilds the dots and chooses between next and done from it. Each button press
 * first vibrates, when that is enabled, and then calls its hook.
 */
package com.ktx.widgets.slider;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ktx.widgets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An introduction made of slides (fragments) that the user swipes through. Below them stand a
 * skip button, one dot per slide (the current one in the selected colour) and the "next" button,
 * which becomes "done" on the last slide. Subclasses add the slides in onCreate and hear the
 * buttons and slide changes through onSkipPressed, onDonePressed and onSlideChanged.
 */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private LinearLayout indicador;
    private Button omitir;
    private Button siguiente;
    private Button listo;
    private boolean botonesProgreso = true;
    private boolean vibrar;
    private int intensidad = 20;
    private int colorSeleccionado = Color.DKGRAY;
    private int colorNoSeleccionado = Color.LTGRAY;
    /**
     * Index of the slide on show; it starts at 0 and changes only in onPageSelected.
     */
    private int actual;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ktx_app_intro);
        pager = findViewById(R.id.ktx_intro_pager);
        indicador = findViewById(R.id.ktx_intro_indicador);
        omitir = findViewById(R.id.ktx_intro_omitir);
        siguiente = findViewById(R.id.ktx_intro_siguiente);
        listo = findViewById(R.id.ktx_intro_listo);
        // With this behaviour only the slide on show reaches the resumed state; the others stop at
        // started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The previous slide is read before actual is overwritten; slide() gives null when
                // that index is out of range.
                Fragment anterior = slide(actual);
                actual = position;
                actualizar();
                onSlideChanged(anterior, slide(position));
            }
        });
        omitir.setOnClickListener(v -> {
            vibrar();
            onSkipPressed(slide(actual));
        });
        siguiente.setOnClickListener(v -> {
            vibrar();
            // Moving the pager fires onPageSelected, which updates actual, the dots and the
            // buttons.
            pager.setCurrentItem(actual + 1);
        });
        listo.setOnClickListener(v -> {
            vibrar();
            onDonePressed(slide(actual));
        });
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        // The pager reads slides live, so it must be told the count changed; actualizar then
        // redraws the dots for the new count and may switch next and done, because the last index
        // moved.
        pager.getAdapter().notifyDataSetChanged();
        actualizar();
    }

    public void setSeparatorColor(int color) {
        findViewById(R.id.ktx_intro_separador).setBackgroundColor(color);
    }

    public void showSkipButton(boolean show) {
        omitir.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows or hides the next and done buttons. */
    public void setProgressButtonEnabled(boolean enabled) {
        botonesProgreso = enabled;
        actualizar();
    }

    public void setVibrate(boolean vibrate) {
        vibrar = vibrate;
    }

    /** How long (ms) the device vibrates when a button is pressed. */
    public void setVibrateIntensity(int intensity) {
        // The value is passed to Vibrator.vibrate as a duration in milliseconds.
        intensidad = intensity;
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        colorSeleccionado = selectedIndicatorColor;
        colorNoSeleccionado = unselectedIndicatorColor;
        actualizar();
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }

    private Fragment slide(int posicion) {
        // Returns null outside the list, for example before any slide is added, so the hooks can
        // receive null.
        return posicion >= 0 && posicion < slides.size() ? slides.get(posicion) : null;
    }

    private void actualizar() {
        // Example: with 3 slides, actual 2 is the last and shows done. With no slides, size - 1 is
        // -1, so next shows.
        boolean ultimo = actual == slides.size() - 1;
        siguiente.setVisibility(botonesProgreso && !ultimo ? View.VISIBLE : View.GONE);
        listo.setVisibility(botonesProgreso && ultimo ? View.VISIBLE : View.GONE);
        // The dots are rebuilt from scratch on every call, so their count always matches slides.
        indicador.removeAllViews();
        // One dimension gives both the dot size and the gap: each dot is lado px wide, with lado /
        // 2 px on each side.
        int lado = getResources().getDimensionPixelSize(R.dimen.ktx_margen);
        for (int i = 0; i < slides.size(); i++) {
            GradientDrawable punto = new GradientDrawable();
            punto.setShape(GradientDrawable.OVAL);
            punto.setColor(i == actual ? colorSeleccionado : colorNoSeleccionado);
            View vista = new View(this);
            vista.setBackground(punto);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lado, lado);
            lp.setMargins(lado / 2, 0, lado / 2, 0);
            indicador.addView(vista, lp);
        }
    }

    private void vibrar() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrar && vibrator != null) vibrator.vibrate(intensidad);
    }
}
