package com.solnevel.ktxcore.util;

import android.view.View;

/**
 * Opens ("expand") or closes (any other value, "collapse" by the callers) a view by animating its
 * height.
 */
public class UtilAnim {

    private static final int DURACION = 300;

    public void expandOrCollapse(View view, String tipo) {
        if ("expand".equals(tipo)) {
            ExpandAndCollapseViewUtil.expand(view, DURACION);
        } else {
            ExpandAndCollapseViewUtil.collapse(view, DURACION);
        }
    }
}
