package com.solnevel.ktxcore.sdk.interfaces;

/**
 * Called when a step (e.g. a phone or e-mail verification) has finished.
 */
public interface OnCompleteListener {

    void onComplete();
}
