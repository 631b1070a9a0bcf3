/*
 * Stand-in for the file that the Flutter tool generates (the host program, which no registry
 * serves): it registers the Dart packages' plugins; this app's Dart side has none here.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
