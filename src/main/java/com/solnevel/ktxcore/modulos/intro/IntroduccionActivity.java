/*
 * Runs the first-launch introduction as a swipeable slider of layout-only pages, then records that
 * it was finished and hands off to the next screen. onCreate builds three or four Slide pages,
 * adding the second only when the session's preferences ask for it, and then styles the slider.
 * Finishing writes the "slider" flag into the extra preferences file, which Splash reads to decide
 * whether to show this screen again. It then opens the home screen for a signed-in user or the
 * start screen otherwise.
 */
package com.solnevel.ktxcore.modulos.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.cuenta.registro.InicioActivity;
import com.solnevel.ktxcore.modulos.home.MainActivity;
import com.solnevel.ktxcore.sdk.Preferencia;
import com.solnevel.ktxcore.sdk.util.SesionManager;
import com.ktx.widgets.slider.AppIntro;

public class IntroduccionActivity extends AppIntro{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SesionManager sesionManager = new SesionManager(getApplicationContext());
        Preferencia preferencia = sesionManager.getPreferencia();
        addSlide(Slide.newInstance(R.layout.layout_intro1));
        // Slide order follows the call order, so when this preference is false the pager holds
        // layouts 1, 3 and 4 only.
        if(preferencia.isMostrarPreferenciaCompraIntro()){
            addSlide(Slide.newInstance(R.layout.layout_intro2));
        }
        addSlide(Slide.newInstance(R.layout.layout_intro3));
        addSlide(Slide.newInstance(R.layout.layout_intro4));


        setSeparatorColor(Color.parseColor("#ffffff"));
        showSkipButton(false);
        setProgressButtonEnabled(true);
        setVibrate(true);
        setVibrateIntensity(30);
        setIndicatorColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        SharedPreferences.Editor editor = getSharedPreferences("com.solnevel.ktaxi.preferencias_extra", Context.MODE_PRIVATE).edit();
        editor.putBoolean("slider", true);
        editor.apply();
      // The flag is applied before leaving so that a later launch of Splash skips the
      // introduction, and finish keeps this screen out of the back stack.
      if (isLogin()) {
            startActivity(new Intent(IntroduccionActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(IntroduccionActivity.this, InicioActivity.class));
        }
        finish();
    }



    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }


    /**
     * Uses the same rule as Splash: a user counts as signed in only when the session has a user
     * and its id is nonzero.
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
}
