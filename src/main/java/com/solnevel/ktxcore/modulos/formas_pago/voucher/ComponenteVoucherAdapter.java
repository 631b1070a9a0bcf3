/*
 * Fills a RecyclerView with voucher departments, one row per DepartamentoVoucher showing company,
 * branch with department, and the first available balance with its validity range. The list is
 * kept by reference and its length sets the row count, with null counting as zero. Each holder is
 * an inner class, so a tap looks up the tapped department in the adapter's list and hands the
 * whole object to OnItemClick.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DepartamentoVoucher;
import com.solnevel.ktxcore.data.models.SaldoVoucher;

import java.util.List;

public class ComponenteVoucherAdapter extends RecyclerView.Adapter<ComponenteVoucherAdapter.DataObjectHolder> {
    /**
     * Shared with the caller by reference; a null list reports zero rows.
     */
    private List<DepartamentoVoucher> mDataset;
    private OnItemClick onItemClick;

    public ComponenteVoucherAdapter(List<DepartamentoVoucher> mDataset, Context context, OnItemClick onItemClick) {
        this.mDataset = mDataset;
        this.onItemClick = onItemClick;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_empresa_voucher, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view, this.onItemClick);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final DepartamentoVoucher departamentoVoucher = mDataset.get(position);
        holder.tvEmpresa.setText(departamentoVoucher.getCompania());
        // Shows branch and department joined by " / ".
        holder.tvSucursal.setText(departamentoVoucher.getSucursal() + " / " + departamentoVoucher.getDepartamento());
        // Only the first balance in getlS() is shown. An empty list shows the no-credit text and
        // clears the date and balance views.
        if (departamentoVoucher.getlS().size() == 0) {
            holder.tvCredito.setText("Sin crédito disponible.");
            holder.tvDesde.setText("");
            holder.tvHasta.setText("");
            holder.tvSaldo.setText("");
        } else {
            holder.tvCredito.setText("Crédito disponible:");
            SaldoVoucher saldoVoucher = departamentoVoucher.getlS().get(0);
            holder.tvDesde.setText(saldoVoucher.getDesde());
            holder.tvHasta.setText(saldoVoucher.getHasta());
            // Two decimals in the device locale: a credit of 12.5 in currency "USD" shows as
            // "12.50 USD".
            holder.tvSaldo.setText(String.format("%.2f", saldoVoucher.getCredito()) + " " + saldoVoucher.getMoneda());
        }
    }

    @Override
    public int getItemCount() {
        return (mDataset == null) ? 0 : mDataset.size();
    }

    /**
     * Not static, so onClick can read mDataset directly.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvEmpresa, tvSucursal, tvDesde, tvHasta, tvDetalle, tvSaldo, tvCredito;
        OnItemClick onItemClick;

        public DataObjectHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            tvEmpresa = itemView.findViewById(R.id.tvEmpresa);
            tvSucursal = itemView.findViewById(R.id.tvSucursal);
            tvDesde = itemView.findViewById(R.id.tvDesde);
            tvHasta = itemView.findViewById(R.id.tvHasta);
            tvDetalle = itemView.findViewById(R.id.tvDetalle);
            tvSaldo = itemView.findViewById(R.id.tvSaldo);
            tvCredito = itemView.findViewById(R.id.tvCredito);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Resolves the position to the department at click time, so the callback gets the
            // object rather than an index.
            onItemClick.OnClickItem(mDataset.get(getAdapterPosition()));
        }

    }

    /**
     * Receives the full department, so the caller needs no list of its own.
     */
    public interface OnItemClick {
        void OnClickItem(DepartamentoVoucher departamentoVoucher);
    }
}
