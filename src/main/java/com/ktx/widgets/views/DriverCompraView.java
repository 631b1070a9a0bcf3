package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

import com.ktx.widgets.R;

/**
 * The driver card of a purchase order (MapaCompraActivityImp): nobody boards an order, so the
 * finishing button comes once it is delivered (setAbordado), and there is no vehicle detail.
 */
public class DriverCompraView extends DriverView {

    public DriverCompraView(Context context) {
        this(context, null);
    }

    public DriverCompraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViewById(R.id.ktx_driver_abordar).setVisibility(GONE);
        findViewById(R.id.ktx_driver_mas).setVisibility(GONE);
    }
}
