package com.solnevel.ktxcore.util;

import android.content.Context;

/**
 * Process-wide options of the service carousel, set up once by the application.
 */
public class DiscreteScrollViewOptions {

    private static DiscreteScrollViewOptions instance;

    private final Context context;

    private DiscreteScrollViewOptions(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new DiscreteScrollViewOptions(context.getApplicationContext());
    }
}
