package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The price card of the purchase and parcel screens (MapaCompraActivityImp, MapaEncomiendaActivityImp).
 */
public class PriceView extends BaseView {

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
