package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The price card of the purchase and parcel screens (MapaCompraActivityImp, MapaEncomiendaActivityImp):
 * the price a driver asks for the order, which the user accepts or rejects as an offered time.
 */
public class PriceView extends TimeView {

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
