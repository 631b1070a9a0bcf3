/*
 * Stand-in for the Flutter embedding (the host program, which no registry serves): the splash
 * screen that a FlutterActivity shows until the Dart UI draws its first frame.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface SplashScreen {

    View createSplashView(Context context, Bundle savedInstanceState);

    void transitionToFlutter(Runnable onTransitionComplete);
}
