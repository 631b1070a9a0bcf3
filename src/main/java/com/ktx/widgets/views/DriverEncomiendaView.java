package com.ktx.widgets.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The driver card of a parcel order (MapaEncomiendaActivityImp).
 */
public class DriverEncomiendaView extends DriverView {

    public DriverEncomiendaView(Context context) {
        super(context);
    }

    public DriverEncomiendaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
