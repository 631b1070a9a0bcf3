/*
 * Tutorial overlay that dims the screen around a target. The Builder creates and fills the view,
 * and build() adds it full size to the activity's decor view unless its single-shot id is already
 * stored; hide() removes it and stores the id. Drawing uses an even-odd path made of a full
 * rectangle plus a circle around the target, so the circle stays undimmed. Both onLayout and
 * onDraw ask the target for its window point and convert it to local coordinates, so the hole and
 * the panel follow the target on every pass. Touches that reach the overlay itself are consumed.
 */
package com.ktx.widgets.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ktx.widgets.R;
import com.ktx.widgets.showcaseview.targets.Target;

/**
 * A tutorial overlay over the whole activity: it dims the screen except a circle around its
 * target and shows a title, a text and a button, on the half of the screen away from the target.
 * The button hides it unless a click listener was given. A showcase built with singleShot(id)
 * shows only once for that id (ShotStateStore). Its style may set android:colorBackground (the
 * dimming) and android:textColor.
 */
public class ShowcaseView extends FrameLayout {
    /**
     * Holds the dimming colour: taken from a resource, and replaced by setStyle when the style
     * sets colorBackground.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt on every draw; the EVEN_ODD fill makes the circle inside the rectangle a hole.
     */
    private final Path velo = new Path();
    private final ViewGroup panel;
    private final TextView tvTitulo;
    private final TextView tvTexto;
    private Button boton;
    private Target target;
    /**
     * -1 means the showcase is not single-shot; an id of 0 or more is checked in build and stored
     * in hide.
     */
    private long idShot = -1;
    private boolean ocultarAlTocarFuera;
    /**
     * True only from a build that attached the view until hide.
     */
    private boolean mostrando;

    public ShowcaseView(Context context) {
        this(context, null);
    }

    public ShowcaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the dimming would never be painted.
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.ktx_velo));
        velo.setFillType(Path.FillType.EVEN_ODD);
        LayoutInflater.from(context).inflate(R.layout.ktx_showcase, this, true);
        panel = findViewById(R.id.ktx_showcase_panel);
        tvTitulo = findViewById(R.id.ktx_showcase_titulo);
        tvTexto = findViewById(R.id.ktx_showcase_texto);
        boton = findViewById(R.id.ktx_showcase_boton);
        // Default action of the button; setOnClickListener and replaceEndButton can replace it.
        boton.setOnClickListener(v -> hide());
    }

    public void setShowcase(Target target, boolean animate) {
        this.target = target;
        // Layout is requested so the panel moves to the side away from the new target; invalidate
        // redraws the hole.
        requestLayout();
        invalidate();
    }

    public void setContentTitle(CharSequence titulo) {
        tvTitulo.setText(titulo);
        // A null or whitespace-only title is hidden so it takes no room in the panel.
        tvTitulo.setVisibility(titulo == null || titulo.toString().trim().isEmpty() ? GONE : VISIBLE);
    }

    public void setContentText(CharSequence texto) {
        tvTexto.setText(texto);
    }

    public void setButtonText(CharSequence texto) {
        boton.setText(texto);
    }

    public boolean isShowing() {
        return mostrando;
    }

    /** Takes the overlay off the screen; a single-shot showcase is then marked as shown. */
    public void hide() {
        // A second call returns here, as does a view that build never attached, so the id is
        // stored and the view removed only once.
        if (!mostrando) return;
        mostrando = false;
        if (idShot >= 0) new ShotStateStore(getContext()).storeShot(idShot);
        ((ViewGroup) getParent()).removeView(this);
    }

    private Point punto() {
        Point punto = target == null ? null : target.getPoint();
        if (punto == null) return null;
        // The target gives window coordinates; subtracting the overlay's own window offset makes
        // them local. Example: target (300, 500) with the overlay at (0, 60) gives (300, 440).
        int[] propia = new int[2];
        getLocationInWindow(propia);
        return new Point(punto.x - propia[0], punto.y - propia[1]);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Point punto = punto();
        LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        // Example: a height of 1600 and a point at y 1200 (below 800) put the panel at the TOP.
        // With no point it goes to the bottom.
        lp.gravity = (punto != null && punto.y > (bottom - top) / 2 ? Gravity.TOP : Gravity.BOTTOM);
        // Gravity is set before super.onLayout so that this same pass already places the panel
        // with it.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        velo.reset();
        velo.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Point punto = punto();
        if (punto != null) {
            // The radius is 48 dp in pixels; at density 2.5 this is 120 px.
            velo.addCircle(punto.x, punto.y, 48 * getResources().getDisplayMetrics().density, Path.Direction.CW);
        }
        canvas.drawPath(velo, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides only on a finger lift and only when hideOnTouchOutside was called; the touch is
        // consumed either way.
        if (ocultarAlTocarFuera && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    /**
     * Builds a showcase over an activity.
     */
    public static class Builder {
        private final Activity activity;
        private final ShowcaseView vista;
        private View.OnClickListener oyente;

        public Builder(Activity activity) {
            this.activity = activity;
            vista = new ShowcaseView(activity);
        }

        public Builder setTarget(Target target) {
            vista.target = target;
            return this;
        }

        public Builder hideOnTouchOutside() {
            vista.ocultarAlTocarFuera = true;
            return this;
        }

        public Builder setContentTitle(CharSequence titulo) {
            vista.setContentTitle(titulo);
            return this;
        }

        public Builder setContentText(CharSequence texto) {
            vista.setContentText(texto);
            return this;
        }

        /** Shows the showcase only if no other with this id was shown before. */
        public Builder singleShot(long id) {
            vista.idShot = id;
            return this;
        }

        public Builder setStyle(int style) {
            // The TypedArray indexes follow this array: 0 is colorBackground, 1 is textColor.
            TypedArray a = activity.obtainStyledAttributes(style,
                    new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
            // A style without colorBackground keeps the current dimming colour; without textColor
            // the texts fall back to white.
            vista.paint.setColor(a.getColor(0, vista.paint.getColor()));
            int texto = a.getColor(1, Color.WHITE);
            vista.tvTitulo.setTextColor(texto);
            vista.tvTexto.setTextColor(texto);
            a.recycle();
            return this;
        }

        /** Uses the Button of the given layout as the showcase's button. */
        public Builder replaceEndButton(int layout) {
            // The new button is inserted at the old one's index in the same parent, so it keeps
            // its place in the panel layout.
            ViewGroup padre = (ViewGroup) vista.boton.getParent();
            int indice = padre.indexOfChild(vista.boton);
            Button nuevo = (Button) LayoutInflater.from(activity).inflate(layout, padre, false);
            nuevo.setText(vista.boton.getText());
            // Uses the listener given earlier, or else hide. Because setOnClickListener acts on
            // vista.boton, the two calls work in either order.
            nuevo.setOnClickListener(oyente != null ? oyente : v -> vista.hide());
            padre.removeViewAt(indice);
            padre.addView(nuevo, indice);
            vista.boton = nuevo;
            return this;
        }

        /** The listener gets the button's clicks in place of hiding the showcase. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            oyente = listener;
            vista.boton.setOnClickListener(listener);
            return this;
        }

        public ShowcaseView build() {
            // When the id was already shown, the view is returned without being attached;
            // mostrando stays false, so isShowing is false and hide does nothing.
            if (vista.idShot >= 0 && new ShotStateStore(activity).hasShot(vista.idShot)) {
                return vista;
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(vista,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Set only after the view is attached, so hide can remove it from its parent.
            vista.mostrando = true;
            return vista;
        }
    }
}
