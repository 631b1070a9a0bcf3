package com.ktx.widgets.discretescrollview.transform;

import android.view.View;

/**
 * Scales the carousel's items: full size in the centre, down to the minimum scale one item width
 * away from it and beyond.
 */
public class ScaleTransformer {
    private float minScale = 0.8f;

    /** position: the item's distance from the centre, in item widths (negative on the left). */
    public void transformItem(View item, float position) {
        float escala = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(escala);
        item.setScaleY(escala);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
