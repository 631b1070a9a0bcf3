/*
 * Delegates every adapter call to the wrapped adapter, mapping positions through real, the
 * position modulo the item count. An observer on the wrapped adapter forwards each change as a
 * full refresh and, after a structural change, scrolls back to the middle. The held RecyclerView
 * is set while attached; it is used for that recentring and to read the carousel's current item.
 */
package com.ktx.widgets.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter so that a DiscreteScrollView goes round its items without end: with more than
 * one item it counts Integer.MAX_VALUE positions, position p standing for item p modulo the real
 * count, and it starts in the middle, on item 0.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> wrapped;
    /**
     * Null while detached, so changes then only refresh.
     */
    private RecyclerView recyclerView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Positions repeat without end, so a single range can't be mapped and the whole
                // set is refreshed.
                notifyDataSetChanged();
                // The count may have changed, and the modulo mapping with it, so the view is
                // recentred on item 0.
                if (recyclerView != null && infinito()) recyclerView.scrollToPosition(centro());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Content changed but the count did not, so no recentring.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    /**
     * The only way to construct the adapter.
     */
    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position of the carousel's current item. */
    public int getRealCurrentPosition() {
        // NO_POSITION (-1), or a view other than DiscreteScrollView, counts as position 0.
        int actual = recyclerView instanceof DiscreteScrollView ? ((DiscreteScrollView) recyclerView).getCurrentItem() : 0;
        return real(Math.max(actual, 0));
    }

    private boolean infinito() {
        return wrapped.getItemCount() > 1;
    }

    private int centro() {
        int mitad = Integer.MAX_VALUE / 2;
        // Rounded down to a multiple of the count, so the middle maps to item 0. Example with 3
        // items: 1073741823 % 3 is 0, so the centre is 1073741823 and real gives 0.
        return mitad - mitad % wrapped.getItemCount();
    }

    private int real(int posicion) {
        // With one item or none, positions pass through unchanged.
        return infinito() ? posicion % wrapped.getItemCount() : posicion;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        wrapped.onAttachedToRecyclerView(recyclerView);
        // DiscreteScrollView keeps this as pending and centres it at the next layout.
        if (infinito()) recyclerView.scrollToPosition(centro());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, real(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(real(position));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE is the largest count an int allows.
        return infinito() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }
}
