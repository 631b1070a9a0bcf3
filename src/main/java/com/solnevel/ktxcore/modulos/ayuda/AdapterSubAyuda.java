/*
 * Rows use the platform simple_list_item_1 layout, whose root is a TextView, so the inflated view
 * is cast directly and shows each subcategory's getT text. The click listener is set once per
 * holder and reads the adapter position at tap time, so it stays correct after the holder is
 * rebound to another row.
 */
package com.solnevel.ktxcore.modulos.ayuda;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.data.models.ModelSubCategory;

import java.util.ArrayList;

/**
 * The questions of a help category, one row each; a tap hands the question on.
 */
public class AdapterSubAyuda extends RecyclerView.Adapter<AdapterSubAyuda.ViewHolder> {

    private final ArrayList<ModelSubCategory> preguntas;
    private final OnClicklistener onClicklistener;

    public AdapterSubAyuda(ArrayList<ModelSubCategory> preguntas, OnClicklistener onClicklistener) {
        this.preguntas = preguntas;
        this.onClicklistener = onClicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvPregunta.setText(preguntas.get(position).getT());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return preguntas == null ? 0 : preguntas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPregunta;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvPregunta = itemView;
            // The listener receives the model itself rather than its position.
            itemView.setOnClickListener(v -> onClicklistener.onClic(preguntas.get(getAdapterPosition())));
        }
    }

    public interface OnClicklistener {
        void onClic(ModelSubCategory modelSubCategory);
    }
}
