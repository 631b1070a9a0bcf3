package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The driver card of a parcel order (MapaEncomiendaActivityImp), as a purchase order's.
 */
public class DriverEncomiendaView extends DriverCompraView {

    public DriverEncomiendaView(Context context) {
        super(context);
    }

    public DriverEncomiendaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
