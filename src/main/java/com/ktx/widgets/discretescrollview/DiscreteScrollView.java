/*
 * A RecyclerView fixed to a horizontal LinearLayoutManager, plus an end-padding decoration, a snap
 * helper and one scroll listener. The state they share is currentItem (the centred adapter
 * position), pendiente (a position to centre at the next layout) and desplazando (set between the
 * start and end callbacks). setAdapter and scrollToPosition set pendiente, and onLayout then snaps
 * that item to the centre and makes it current. The scroll listener reports the start, the
 * fractional progress and the end, and updates the current item once the scroll is idle.
 * transformar reshapes the children on every layout and scroll.
 */
package com.ktx.widgets.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.ktx.widgets.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal carousel whose items come to rest in its centre. The centred item is the current
 * one: its listeners hear when a scroll starts, goes on and ends, and when another item becomes
 * current. An item transformer shapes the items by their distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * The holder is null when the new position has no view bound at that moment.
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        /**
         * Sent only when the current item's holder can be found; otherwise the start goes
         * unreported.
         */
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /** scrollPosition runs from 0 to 1 towards the next item and to -1 towards the previous one. */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newHolder);
    }

    /**
     * Listeners are called in the order they were added.
     */
    private final List<OnItemChangedListener> itemListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener> scrollListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private ScaleTransformer transformer;
    /**
     * Stays NO_POSITION until a first item is centred.
     */
    private int currentItem = NO_POSITION;
    /**
     * Consumed by onLayout once the item's view exists.
     */
    private int pendiente = NO_POSITION;
    /**
     * Keeps onScrollStart from repeating when the state moves from dragging to settling within one
     * scroll.
     */
    private boolean desplazando;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // The first and the last item get room to come to the centre too.
                int posicion = parent.getChildAdapterPosition(view);
                // Example: a parent 1080 px wide and an item 600 px wide give 240, so item 0's
                // centre lands at 240 + 300 = 540. Items wider than the parent get 0.
                int margen = (parent.getWidth() - ancho(view)) / 2;
                if (posicion == 0) outRect.left = Math.max(margen, 0);
                if (posicion == state.getItemCount() - 1) outRect.right = Math.max(margen, 0);
            }
        });
        // This creates the first snap helper and registers the scroll listener.
        setSlideOnFling(false);
    }

    /** Follows the scroll; it must hear a stop after the snap helper, which may scroll on to the centre. */
    private final OnScrollListener oyente = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState != SCROLL_STATE_IDLE && !desplazando) {
                desplazando = true;
                ViewHolder actual = findViewHolderForAdapterPosition(currentItem);
                if (actual != null) {
                    for (ScrollStateChangeListener l : scrollListeners) l.onScrollStart(actual, currentItem);
                }
            } else if (newState == SCROLL_STATE_IDLE && getScrollState() == SCROLL_STATE_IDLE) {
                int nuevo = centrado();
                // With no children there is nothing snapped, so nothing ends and the current item
                // stays.
                if (nuevo == NO_POSITION) return;
                if (desplazando) {
                    desplazando = false;
                    ViewHolder holder = findViewHolderForAdapterPosition(nuevo);
                    for (ScrollStateChangeListener l : scrollListeners) l.onScrollEnd(holder, nuevo);
                }
                cambiarActual(nuevo);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            transformar();
            View vista = getLayoutManager().findViewByPosition(currentItem);
            if (!desplazando || vista == null || vista.getWidth() == 0) return;
            // The fraction is the item's offset from the centre in item widths. Example: view 1080
            // wide, item 400 wide with its centre moved from 540 to 340 gives (540 - 340) / 400 =
            // 0.5, heading to the next item.
            float fraccion = (getWidth() / 2f - (vista.getLeft() + vista.getRight()) / 2f) / vista.getWidth();
            fraccion = Math.max(-1f, Math.min(1f, fraccion));
            // A fraction of exactly 0 counts as heading to the next item.
            int nueva = currentItem + (fraccion >= 0 ? 1 : -1);
            for (ScrollStateChangeListener l : scrollListeners) {
                l.onScroll(fraccion, currentItem, nueva, findViewHolderForAdapterPosition(currentItem),
                        findViewHolderForAdapterPosition(nueva));
            }
        }
    };

    /** With true a fling may pass several items; with false it moves one item at most. */
    public void setSlideOnFling(boolean slideOnFling) {
        // The old helper is detached so that only one snap helper acts. Re-adding the listener
        // before the new helper attaches keeps a single registration that is heard after the
        // helper's.
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        // RecyclerView calls its scroll listeners last added first: this one must come before the snap helper's.
        removeOnScrollListener(oyente);
        addOnScrollListener(oyente);
        // PagerSnapHelper stops a fling at the neighbouring item.
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemListeners.add(listener);
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollListeners.add(listener);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        // Applies the new transformer at once to the children already laid out.
        transformar();
    }

    /**
     * Package-private so that InfiniteScrollAdapter can read it.
     */
    int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // With pendiente at 0, the first layout centres item 0 and reports it as current, even
        // when it is the same index as before.
        currentItem = NO_POSITION;
        pendiente = 0;
        super.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        // The item is centred at the next layout; the plain scroll only brings it into view.
        pendiente = position;
        super.scrollToPosition(position);
    }

    /** Scrolls until the item at position stands in the centre. */
    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // This aligns the centres. Example: a box 0..1080 (centre 540) and a view
                // 800..1200 (centre 1000) give -460, so the view moves 460 px left.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // densityDpi is pixels per inch, so this is 100 ms per inch of travel.
                return 100f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        // pendiente is not used here; the current item changes when the scroll settles idle,
        // through the listener.
        getLayoutManager().startSmoothScroll(scroller);
    }

    /** Items measured while the list was lower (opening it from nothing) are measured again. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < getChildCount(); i++) {
            // forceLayout makes the next layout pass measure each child again.
            getChildAt(i).forceLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformar();
        // If the view is not there yet, pendiente stays and a later layout tries again.
        View vista = pendiente == NO_POSITION ? null : getLayoutManager().findViewByPosition(pendiente);
        if (vista != null) {
            // The item asked for first is brought to the centre and becomes current.
            int posicion = pendiente;
            pendiente = NO_POSITION;
            // Posted so that the scroll runs after the layout pass instead of inside it.
            post(() -> {
                // The snap helper's distance puts the item exactly where a snap would stop.
                int[] distancia = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), vista);
                scrollBy(distancia[0], distancia[1]);
                cambiarActual(posicion);
            });
        }
    }

    private int centrado() {
        // findSnapView gives null when there are no children.
        View vista = snapHelper.findSnapView(getLayoutManager());
        return vista == null ? NO_POSITION : getChildAdapterPosition(vista);
    }

    private void cambiarActual(int posicion) {
        // Setting the same position again notifies no one.
        if (posicion == currentItem) return;
        currentItem = posicion;
        ViewHolder holder = findViewHolderForAdapterPosition(posicion);
        for (OnItemChangedListener l : itemListeners) l.onCurrentItemChanged(holder, posicion);
    }

    private void transformar() {
        if (transformer == null) return;
        float centro = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View hijo = getChildAt(i);
            if (hijo.getWidth() == 0) continue;
            // The offset is in item widths: 0 when centred, 1 when one width to the right, -1 when
            // one width to the left.
            transformer.transformItem(hijo, ((hijo.getLeft() + hijo.getRight()) / 2f - centro) / hijo.getWidth());
        }
    }

    private static int ancho(View vista) {
        // A fixed width is used as it stands; MATCH_PARENT and WRAP_CONTENT are negative, so those
        // views are measured instead.
        if (vista.getLayoutParams().width >= 0) return vista.getLayoutParams().width;
        // An unmeasured view is measured without limits, so the decoration works on the first
        // layout.
        if (vista.getMeasuredWidth() == 0) vista.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return vista.getMeasuredWidth();
    }
}
