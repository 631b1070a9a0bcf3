/*
 * Shows a list of ItemDestino entries as rows with a title, a detail line and a type icon, and
 * hands the tapped entry to the OnClicklistener given at construction. The text and icon depend on
 * the item's tipo. The list is read both at bind time and at click time, so rows reflect whatever
 * the field holds at that moment.
 */
package com.solnevel.ktxcore.modulos.destino;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ItemDestino;

import java.util.List;

public class AdaptadorFiltroDestino extends RecyclerView.Adapter<AdaptadorFiltroDestino.ViewHolder> {

    /**
     * Public and not copied: the caller's later changes show up on the next bind, once the adapter
     * has been notified.
     */
    public List<ItemDestino> itemDestinoArrayList;
    private OnClicklistener onClicklistener;

    public AdaptadorFiltroDestino(List<ItemDestino> itemDestinoArrayList, OnClicklistener onClicklistener) {
        this.itemDestinoArrayList = itemDestinoArrayList;
        this.onClicklistener = onClicklistener;
    }

    @NonNull
    @Override
    public AdaptadorFiltroDestino.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destino, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdaptadorFiltroDestino.ViewHolder holder, int position) {
        ItemDestino destino = itemDestinoArrayList.get(position);
        holder.txt_titulo.setText(destino.getCallePrincipal() + " y " + destino.getCalleSecundario());
        // Holders are reused, so the detail is reset first; otherwise an item without a barrio
        // would show the previous row's text.
        holder.txt_detalle.setText("");
        if (destino.getBarrio() != null) {
            holder.txt_detalle.setText(destino.getBarrio() + " | " + destino.getReferencia());
        }
        // tipo 1 overrides the default: the main and secondary street go on separate lines, with
        // "No hay datos" for a missing one. tipo 2 keeps the combined title and, when an alias
        // exists, shows it with the reference. For example, streets A and B with alias Casa and
        // reference R give "A y B" and "Casa | R".
        if (destino.getTipo() == 1) {
            if (destino.getCallePrincipal() != null) {
                holder.txt_titulo.setText(destino.getCallePrincipal());
            } else {
                holder.txt_titulo.setText("No hay datos");
            }
            if (destino.getCalleSecundario() != null) {
                holder.txt_detalle.setText(destino.getCalleSecundario());
            } else {
                holder.txt_detalle.setText("No hay datos");
            }

        } else if (destino.getTipo() == 2) {
            holder.txt_titulo.setText(destino.getCallePrincipal() + " y " + destino.getCalleSecundario());
            if (destino.getAlias() != null) {
                holder.txt_detalle.setText(destino.getAlias() + " | " + destino.getReferencia());

            }
        }

        // Icons are set only for tipo 1, 2 and 3.
        if (destino.getTipo() != 0) {
            if (destino.getTipo() == 1) {
                holder.img_tipo.setImageResource(R.drawable.ic_mundo);
            } else if (destino.getTipo() == 2) {
                holder.img_tipo.setImageResource(R.drawable.ic_menu_favoritos);
            } else if (destino.getTipo() == 3) {
                holder.img_tipo.setImageResource(R.drawable.ic_menu_historial);
            }
        }

    }

    @Override
    public int getItemCount() {
        return itemDestinoArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_titulo, txt_detalle;
        private ImageView img_tipo;

        public ViewHolder(@NonNull View view) {
            super(view);
            txt_titulo = view.findViewById(R.id.txt_titulo);
            txt_detalle = view.findViewById(R.id.txt_detalle);
            img_tipo = view.findViewById(R.id.img_tipo);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or a
                    // layout is pending, so such clicks are ignored instead of indexing the list
                    // with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onClicklistener.onClic(itemDestinoArrayList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnClicklistener {
        public void onClic(ItemDestino item);
    }
}
