/*
 * Stand-in for the Flutter embedding (the host program, which no registry serves): the
 * application class that a Flutter host app extends. Nothing of Flutter runs here.
 */
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
