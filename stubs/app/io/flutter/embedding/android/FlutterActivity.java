/*
 * Stand-in for the Flutter embedding (the host program, which no registry serves). It creates the
 * engine, lets the subclass configure it (its method channels), shows the splash screen that the
 * subclass provides over an empty view that stands for the Dart UI, and then asks the splash
 * screen to transition away, as the real embedding does after the first Flutter frame.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);

        final FrameLayout root = new FrameLayout(this);
        root.addView(new View(this));
        final SplashScreen splashScreen = provideSplashScreen();
        if (splashScreen != null) {
            final View splashView = splashScreen.createSplashView(this, savedInstanceState);
            root.addView(splashView);
            root.post(new Runnable() {
                @Override
                public void run() {
                    splashScreen.transitionToFlutter(new Runnable() {
                        @Override
                        public void run() {
                            root.removeView(splashView);
                        }
                    });
                }
            });
        }
        setContentView(root);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public SplashScreen provideSplashScreen() {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
