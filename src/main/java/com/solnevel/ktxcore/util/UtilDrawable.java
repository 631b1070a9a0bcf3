/*
 * Adds a count badge to a layer-list icon. setBadgeCount finds the ic_badge layer, reuses the
 * BadgeDrawable already there or makes a new one, sets its count and puts it back in that layer.
 * BadgeDrawable draws a red disc with the number at the top right of its bounds. Calling it again
 * on the same icon updates that one badge instead of adding another.
 */
package com.solnevel.ktxcore.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.solnevel.ktxcore.R;

/**
 * Puts a count badge on a menu icon. The icon must be a layer list with a layer of id ic_badge
 * (as res/drawable/ic_menu_notificacion).
 */
public class UtilDrawable {

    /**
     * Shows the count at the icon's top right corner; 0 takes the badge away.
     */
    public void setBadgeCount(Drawable icono, int cuenta) {
        LayerDrawable capas = (LayerDrawable) icono;
        Drawable actual = capas.findDrawableByLayerId(R.id.ic_badge);
        // On the first call the layer holds the resource's own drawable, which gets replaced.
        // Later calls find the BadgeDrawable put there before and reuse it.
        BadgeDrawable badge = actual instanceof BadgeDrawable ? (BadgeDrawable) actual : new BadgeDrawable();
        badge.setCount(cuenta);
        // mutate keeps the swapped layer from showing on other drawables built from the same
        // resource, since those share constant state.
        capas.mutate();
        capas.setDrawableByLayerId(R.id.ic_badge, badge);
        capas.invalidateSelf();
    }

    /**
     * A red disc with the count in white; it draws nothing for 0.
     */
    static class BadgeDrawable extends Drawable {

        private final Paint fondo = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint texto = new Paint(Paint.ANTI_ALIAS_FLAG);
        private String cuenta = "";

        BadgeDrawable() {
            fondo.setColor(Color.RED);
            texto.setColor(Color.WHITE);
            texto.setFakeBoldText(true);
            texto.setTextAlign(Paint.Align.CENTER);
        }

        void setCount(int cuenta) {
            // Zero and negative counts both become the empty string, which draw treats as no
            // badge. For example, 3 gives "3" and -1 gives "".
            this.cuenta = cuenta > 0 ? String.valueOf(cuenta) : "";
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (cuenta.isEmpty()) {
                return;
            }
            Rect limites = getBounds();
            // The radius is a quarter of the shorter side, so the disc spans half of it. For 48 by
            // 48 bounds the radius is 12 and the centre is at right minus 12, top plus 12.
            float radio = Math.min(limites.width(), limites.height()) / 4f;
            float x = limites.right - radio;
            float y = limites.top + radio;
            canvas.drawCircle(x, y, radio, fondo);
            // With the 12 px radius of that example, the text size is 18.
            texto.setTextSize(radio * 1.5f);
            Rect medida = new Rect();
            texto.getTextBounds(cuenta, 0, cuenta.length(), medida);
            // drawText places the baseline at its y, so adding half the measured glyph height
            // roughly centres the digits vertically on the disc. CENTER alignment already centres
            // them on x.
            canvas.drawText(cuenta, x, y + medida.height() / 2f, texto);
        }

        @Override
        public void setAlpha(int alpha) {
            fondo.setAlpha(alpha);
            texto.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fondo.setColorFilter(colorFilter);
            texto.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because everything outside the disc is left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
