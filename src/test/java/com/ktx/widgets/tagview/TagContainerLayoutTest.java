package com.ktx.widgets.tagview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import com.solnevel.start.AppRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class TagContainerLayoutTest {

    @Test
    public void tappedTagsAreSelectedAndATapAgainUnselectsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagContainerLayout etiquetas = new TagContainerLayout(activity);
        activity.setContentView(etiquetas);
        // As the rating screen does: a tap toggles the tag, one colour entry for all tags.
        etiquetas.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                etiquetas.toggleSelectTagView(position);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
        etiquetas.setIsTagViewSelectable(true);
        List<int[]> colores = Collections.singletonList(new int[]{Color.WHITE, Color.BLUE, Color.BLACK, Color.YELLOW});
        etiquetas.setTags(Arrays.asList("Puntualidad", "Trato al cliente", "Limpieza de vehículo"), colores);

        etiquetas.getChildAt(0).performClick();
        etiquetas.getChildAt(2).performClick();
        etiquetas.getChildAt(0).performClick();

        assertEquals(Collections.singletonList(2), etiquetas.getSelectedTagViewPositions());
        assertEquals("Limpieza de vehículo", ((TagView) etiquetas.getChildAt(2)).getText().toString());

        // New tags start unselected.
        etiquetas.setTags(Arrays.asList("Atento y cordial", "Viaje agradable"), colores);
        assertEquals(Collections.emptyList(), etiquetas.getSelectedTagViewPositions());
    }
}
