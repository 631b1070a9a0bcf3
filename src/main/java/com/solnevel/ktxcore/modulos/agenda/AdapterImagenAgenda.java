/*
 * Each row inflates item_imagen_agenda and has Universal Image Loader fill its ImageView. The URL
 * is the Constantes image base plus the agenda path plus the name at that position. The loader is
 * a process-wide singleton, initialised here with the default configuration only if it has not
 * been initialised before.
 */
package com.solnevel.ktxcore.modulos.agenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.sdk.Constantes;

import java.util.List;

/**
 * The horizontal image list of an agenda card: each of the entry's image names (Agenda.getlI),
 * loaded from the agenda images' path of the image server.
 */
public class AdapterImagenAgenda extends RecyclerView.Adapter<AdapterImagenAgenda.ViewHolder> {

    private final Context context;
    private final List<String> imagenes;

    public AdapterImagenAgenda(Context context, List<String> imagenes) {
        this.context = context;
        this.imagenes = imagenes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imagen_agenda, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The guard keeps any configuration set up elsewhere and avoids re-initialising on every
        // bind.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        }
        // The placeholder is set first, so a recycled row does not show the previous entry's image
        // while the new one loads.
        holder.imgAgenda.setImageResource(R.drawable.ic_eventos_lugares_default);
        imageLoader.displayImage(Constantes.urlBaseImagenes + Constantes.urlRutaAgenda + imagenes.get(position), holder.imgAgenda);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return imagenes == null ? 0 : imagenes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAgenda;

        ViewHolder(View itemView) {
            super(itemView);
            imgAgenda = itemView.findViewById(R.id.imgAgenda);
        }
    }
}
