/*
 * Keeps one process-wide configuration: initialiceSdk replaces the static instance with a new one
 * holding the given configuration, and getConfiguration returns it.
 */
package com.solnevel.ktxcore.sdk;

public class KtaxiSdk {

    public static KtaxiSdk sdk = null;

    private KtaxiConfiguraction configuraction;

    public static void initialiceSdk(KtaxiConfiguraction configuraction) {
        sdk = new KtaxiSdk();
        sdk.setConfiguraction(configuraction);
    }

    /**
     * Before initialization, each call builds a new default object, so changes made to the
     * returned object are not kept.
     */
    public static KtaxiConfiguraction getConfiguration() {
        if (sdk != null)
            return sdk.getConfiguraction();
        else
            return new KtaxiConfiguraction();
    }

    public KtaxiConfiguraction getConfiguraction() {
        return configuraction;
    }

    public void setConfiguraction(KtaxiConfiguraction configuraction) {
        this.configuraction = configuraction;
    }
}
