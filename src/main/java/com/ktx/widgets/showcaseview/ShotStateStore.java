package com.ktx.widgets.showcaseview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which single-shot showcases (ShowcaseView.Builder.singleShot) were already shown.
 */
public class ShotStateStore {
    private static final String PREFS = "ktx_showcase_internal";
    private final SharedPreferences prefs;

    public ShotStateStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    boolean hasShot(long id) {
        return prefs.getBoolean("hasShot" + id, false);
    }

    public void storeShot(long id) {
        prefs.edit().putBoolean("hasShot" + id, true).apply();
    }

    /** Forgets every shot, so each showcase shows again. */
    public void clearShared() {
        prefs.edit().clear().apply();
    }
}
