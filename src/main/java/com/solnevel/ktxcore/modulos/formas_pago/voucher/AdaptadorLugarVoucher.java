/*
 * Binds a list of LugarVoucher items to RecyclerView rows, each a single TextView showing the
 * place's building. A tap on a row passes the item at the holder's current adapter position to the
 * OnClicklistener given to the constructor, if it is not null.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.data.models.LugarVoucher;

import java.util.List;

/**
 * The buildings where a company's voucher can be used, one row each; a tap hands the place on
 * (no listener: taps do nothing).
 */
public class AdaptadorLugarVoucher extends RecyclerView.Adapter<AdaptadorLugarVoucher.ViewHolder> {

    private final List<LugarVoucher> lugares;
    private final OnClicklistener onClicklistener;

    public AdaptadorLugarVoucher(List<LugarVoucher> lugares, OnClicklistener onClicklistener) {
        this.lugares = lugares;
        this.onClicklistener = onClicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why the cast works and the row
        // itself serves as the holder's text view.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvEdificio.setText(lugares.get(position).getEdificio());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return lugares == null ? 0 : lugares.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEdificio;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvEdificio = itemView;
            itemView.setOnClickListener(v -> {
                // NO_POSITION is skipped so that a tap on a row being removed or not yet bound
                // does not index the list. A null listener makes taps do nothing.
                if (onClicklistener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onClicklistener.onClic(lugares.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnClicklistener {
        void onClic(LugarVoucher lugarVoucher);
    }
}
