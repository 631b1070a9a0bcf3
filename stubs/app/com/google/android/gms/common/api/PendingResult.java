/*
 * Stand-in for Google Play services (common): a result that arrives later.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds a result and hands it to the callback on the main thread, after the caller returns, as
 * the real services do.
 */
public class PendingResult<R> {

    private final R resultado;

    public PendingResult(R resultado) {
        this.resultado = resultado;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(resultado));
    }
}
