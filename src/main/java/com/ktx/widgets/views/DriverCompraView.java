package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The driver card of a purchase order (MapaCompraActivityImp).
 */
public class DriverCompraView extends DriverView {

    public DriverCompraView(Context context) {
        super(context);
    }

    public DriverCompraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
