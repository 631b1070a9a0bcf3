package com.solnevel.ktxcore.modulos.agenda;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Agenda;

import org.osmdroid.api.IGeoPoint;

import java.util.List;

/**
 * The agenda as a vertical list (the home screen's form): each row is the card that
 * AgendaPagerAdapter builds for the entry (texts, contacts with their call and WhatsApp entries,
 * images). The list has no map to centre, so the card's map icon is hidden.
 */
public class AdaptadorAgenda extends RecyclerView.Adapter<AdaptadorAgenda.ViewHolder> {

    private final AgendaPagerAdapter tarjetas;

    public AdaptadorAgenda(List<Agenda> agendaList, IGeoPoint geoPointMapa, Context context) {
        tarjetas = new AgendaPagerAdapter(agendaList, geoPointMapa, context, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout fila = new FrameLayout(parent.getContext());
        fila.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(fila);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.fila.removeAllViews();
        View tarjeta = (View) tarjetas.instantiateItem(holder.fila, position);
        tarjeta.findViewById(R.id.ivUbicacionAgenda).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return tarjetas.getCount();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout fila;

        ViewHolder(FrameLayout fila) {
            super(fila);
            this.fila = fila;
        }
    }
}
