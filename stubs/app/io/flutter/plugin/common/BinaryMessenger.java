/*
 * Stand-in for the Flutter embedding (the host program, which no registry serves): the messenger
 * between Dart and the platform, here reduced to the method channels that the app registers.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
