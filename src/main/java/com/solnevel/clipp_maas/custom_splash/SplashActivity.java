package com.solnevel.clipp_maas.custom_splash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.android.SplashScreen;

/**
 * Flutter splash screen of the host: shows a MySplash until Flutter draws, then lets it animate
 * away.
 */
public class SplashActivity implements SplashScreen {

    private MySplash mySplash;

    @Override
    public View createSplashView(Context context, Bundle savedInstanceState) {
        mySplash = new MySplash(context);
        return mySplash;
    }

    @Override
    public void transitionToFlutter(Runnable onTransitionComplete) {
        mySplash.animateAway(onTransitionComplete);
    }
}
