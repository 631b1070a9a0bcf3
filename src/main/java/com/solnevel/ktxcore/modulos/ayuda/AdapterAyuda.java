/*
 * A ListView adapter for help categories. Each row shows a category name and a collapsible section
 * holding a nested RecyclerView of the category's subcategories, filled by AdapterSubAyuda. A
 * subcategory tap is passed on to the OnItemClicklistener. Tapping the row header expands or
 * collapses the section with an animated arrow and label, and getView resets recycled rows to
 * collapsed. The fields imageViewExpand, linearLayoutDetails, recyclerView and adapterSubAyuda
 * point to whichever row was bound or toggled last. rotate relies on desplegarLista having just
 * set imageViewExpand.
 */
package com.solnevel.ktxcore.modulos.ayuda;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ModelCategory;
import com.solnevel.ktxcore.data.models.ModelSubCategory;
import com.solnevel.ktxcore.util.ExpandAndCollapseViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterAyuda extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<ModelCategory> feedItems;
    private OnItemClicklistener onClicklistener;
    private AdapterSubAyuda adapterSubAyuda;
    private static final int DURATION = 250;
    private ImageView imageViewExpand;
    private ViewGroup linearLayoutDetails;
    private RecyclerView recyclerView;

    public AdapterAyuda(Activity activity, List<ModelCategory> feedItems,
                        OnItemClicklistener onClicklistener) {
        this.activity = activity;
        this.feedItems = feedItems;
        this.onClicklistener = onClicklistener;

    }

    public int getCount() {
        // A null list yields zero rows instead of throwing.
        if (feedItems == null) return 0;
        return feedItems.size();
    }

    public Object getItem(int location) {
        return feedItems.get(location);
    }

    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null) inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) convertView = inflater.inflate(R.layout.adapter_category, null);
        // A recycled row may still be expanded for its previous category, so it is shown collapsed.
        ViewGroup details = convertView.findViewById(R.id.linearLayoutDetails);
        if (details.getVisibility() != View.GONE) {
            ExpandAndCollapseViewUtil.collapse(details, 0);
            details.setVisibility(View.GONE);
            ImageView icon = convertView.findViewById(R.id.imageViewExpand);
            icon.setImageResource(R.mipmap.less);
            // Duration 0 applies the collapsed 180-degree arrow instantly, and fillAfter keeps it,
            // so the arrow matches the collapsed state.
            Animation animation = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setFillAfter(true);
            animation.setDuration(0);
            icon.startAnimation(animation);
            ((TextView) convertView.findViewById(R.id.txtOption)).setText("Ver más");
        }
        recyclerView = convertView.findViewById(R.id.card_recycler_view);
        // A new sub-adapter is made on every bind. The cast requires getlC() to return an
        // ArrayList, otherwise it throws ClassCastException.
        adapterSubAyuda = new AdapterSubAyuda((ArrayList<ModelSubCategory>) feedItems.get(position).getlC(), new AdapterSubAyuda.OnClicklistener() {

            @Override
            public void onClic(ModelSubCategory modelSubCategory) {
                onClicklistener.onClic(modelSubCategory);
            }

        });
        recyclerView.setAdapter(adapterSubAyuda);
        TextView txt_view = convertView.findViewById(R.id.txtNameCategory);
        final ModelCategory categorias = feedItems.get(position);
        txt_view.setText(categorias.getL());
        // The row view is copied into a final local so the anonymous click listener can capture
        // it.
        final View finalConvertView = convertView;
        LinearLayout ll=convertView.findViewById(R.id.lista);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // total is the category's subcategory count, so categories with none ignore header
            // taps.
            desplegarLista(categorias.getlC().size(), finalConvertView);
            }
        });
        return convertView;
    }
    public void desplegarLista(int total,View convertView){
        // With zero subcategories nothing changes. The nested list gets its LinearLayoutManager
        // only here, and a RecyclerView without a layout manager lays out nothing until its row is
        // first expanded.
        if (total > 0) {
            final TextView textView = convertView.findViewById(R.id.txtOption);
            linearLayoutDetails = convertView.findViewById(R.id.linearLayoutDetails);
            imageViewExpand = convertView.findViewById(R.id.imageViewExpand);
            RecyclerView recyclerView = convertView.findViewById(R.id.card_recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);

            // GONE means collapsed. The section then expands, shows the "more" icon, rotates the
            // arrow -180 and reads "Opciones". Otherwise every step is reversed.
            if (linearLayoutDetails.getVisibility() == View.GONE) {
                ExpandAndCollapseViewUtil.expand(linearLayoutDetails, DURATION);
                imageViewExpand.setImageResource(R.mipmap.more);
                rotate(-180.0F);
                textView.setText("Opciones");
            } else {
                ExpandAndCollapseViewUtil.collapse(linearLayoutDetails, DURATION);
                imageViewExpand.setImageResource(R.mipmap.less);
                rotate(180.0F);
                textView.setText("Ver más");
            }
        }

    }
    private void rotate(float angle) {
        // RELATIVE_TO_SELF with 0.5 pivots on the icon's centre. fillAfter keeps the final
        // angle once the animation ends.
        Animation animation = new RotateAnimation(0.0F, angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setFillAfter(true);
        animation.setDuration(DURATION);
        imageViewExpand.startAnimation(animation);
    }

    public interface OnItemClicklistener {
        void onClic(ModelSubCategory modelSubCategory);
    }

}
