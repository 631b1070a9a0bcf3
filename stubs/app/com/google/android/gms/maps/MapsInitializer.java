/*
 * Stand-in for Google Play services maps (a renderer that needs the Play services app, which does
 * not run here). Initialising always succeeds.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
