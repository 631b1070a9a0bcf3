package com.solnevel.ktxcore.modulos.favoritos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ItemFavorito;

import java.util.List;

/**
 * The rows of FavoritosActivity: alias, streets, barrio and reference of each favourite. A tap on
 * the row hands the favourite to the listener; the Dashbutton entry opens DashbuttonActivity for
 * it. The list is kept by reference, so the activity's reorders show after a notify call.
 */
public class FavoritosAdapter extends RecyclerView.Adapter<FavoritosAdapter.ViewHolder> {

    private List<ItemFavorito> favoritos;
    private final FavoritosActionListener listener;

    public interface FavoritosActionListener {
        void onClick(ItemFavorito favorito);
    }

    public FavoritosAdapter(List<ItemFavorito> favoritos, FavoritosActionListener listener) {
        this.favoritos = favoritos;
        this.listener = listener;
    }

    /** Shows the filtered list in place of the current one. */
    public void setFilter(List<ItemFavorito> filtrados) {
        favoritos = filtrados;
        notifyDataSetChanged();
    }

    public void delete(int position) {
        favoritos.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorito, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemFavorito favorito = favoritos.get(position);
        holder.txtAlias.setText(favorito.getAlias());
        holder.txtDireccion.setText(favorito.getCallePrincipal() + " y " + favorito.getCalleSecundaria());
        holder.txtBarrio.setText(favorito.getBarrioCliente() + " - " + favorito.getReferenciaCliente());
    }

    @Override
    public int getItemCount() {
        return favoritos == null ? 0 : favoritos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtAlias, txtDireccion, txtBarrio;

        ViewHolder(View itemView) {
            super(itemView);
            txtAlias = itemView.findViewById(R.id.txtAlias);
            txtDireccion = itemView.findViewById(R.id.txtDireccion);
            txtBarrio = itemView.findViewById(R.id.txtBarrio);
            itemView.setOnClickListener(v -> listener.onClick(favoritos.get(getAdapterPosition())));
            itemView.findViewById(R.id.btnDashbutton).setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), DashbuttonActivity.class);
                intent.putExtra("idFavorito", favoritos.get(getAdapterPosition()).getIdItem());
                v.getContext().startActivity(intent);
            });
        }
    }
}
