package com.ktx.widgets.discretescrollview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ktx.widgets.discretescrollview.transform.ScaleTransformer;
import com.solnevel.start.AppRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class DiscreteScrollViewTest {

    /** Five items of 100 px, each showing its number. */
    static class Adaptador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView vista = new TextView(parent.getContext());
            vista.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
            return new RecyclerView.ViewHolder(vista) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    private static void tocar(RecyclerView vista, int accion, long inicio, long momento, float x) {
        MotionEvent evento = MotionEvent.obtain(inicio, momento, accion, x, 50, 0);
        vista.dispatchTouchEvent(evento);
        evento.recycle();
    }

    @Test
    public void aSwipeMakesTheNextItemCurrentAndTheWrapperGivesItsRealPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiscreteScrollView carrusel = new DiscreteScrollView(activity);
        activity.setContentView(carrusel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        List<String> actuales = new ArrayList<>();
        List<String> desplazamientos = new ArrayList<>();
        InfiniteScrollAdapter<RecyclerView.ViewHolder> adaptador = InfiniteScrollAdapter.wrap(new Adaptador());
        carrusel.setSlideOnFling(true);
        carrusel.setAdapter(adaptador);
        carrusel.addOnItemChangedListener((DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>) (holder, posicion) ->
                actuales.add(((TextView) holder.itemView).getText() + "@" + adaptador.getRealCurrentPosition()));
        carrusel.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder holder, int posicion) {
                desplazamientos.add("inicio " + ((TextView) holder.itemView).getText());
            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder holder, int posicion) {
                desplazamientos.add("fin " + ((TextView) holder.itemView).getText());
            }

            @Override
            public void onScroll(float scrollPosition, int actual, int nueva, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
            }
        });
        carrusel.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.5f).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The wrapper starts on item 0, centred and full size, its neighbours at half size.
        assertEquals(List.of("0@0"), actuales);
        RecyclerView.ViewHolder centrado = carrusel.findViewHolderForAdapterPosition(carrusel.getCurrentItem());
        assertEquals(carrusel.getWidth() / 2, (centrado.itemView.getLeft() + centrado.itemView.getRight()) / 2);
        assertEquals(1f, centrado.itemView.getScaleX(), 0.01f);
        assertEquals(0.5f, carrusel.findViewHolderForAdapterPosition(carrusel.getCurrentItem() + 1).itemView.getScaleX(), 0.01f);

        // A slow swipe to the left by a little more than one item.
        long inicio = SystemClock.uptimeMillis();
        tocar(carrusel, MotionEvent.ACTION_DOWN, inicio, inicio, 250);
        for (int paso = 1; paso <= 12; paso++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            tocar(carrusel, MotionEvent.ACTION_MOVE, inicio, SystemClock.uptimeMillis(), 250 - 10 * paso);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        tocar(carrusel, MotionEvent.ACTION_UP, inicio, SystemClock.uptimeMillis(), 130);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of("0@0", "1@1"), actuales);
        assertEquals(List.of("inicio 0", "fin 1"), desplazamientos);
        centrado = carrusel.findViewHolderForAdapterPosition(carrusel.getCurrentItem());
        assertTrue(Math.abs(carrusel.getWidth() / 2 - (centrado.itemView.getLeft() + centrado.itemView.getRight()) / 2) <= 1);
    }
}
