/*
 * Binds a list of Conductor records to RecyclerView rows, one row per record, showing the record's
 * role, names and a profile photo. RecyclerView asks for a row through onCreateViewHolder, which
 * inflates list_item_conductor and caches its three views in a DataObjectHolder. It then fills the
 * row in onBindViewHolder for each visible position. The photo URL is built from two Constantes
 * prefixes plus the record's image name, and Universal Image Loader loads it asynchronously and
 * writes the bitmap back into the holder's image view.
 */
package com.solnevel.ktxcore.modulos.taxiseguro;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.Conductor;
import com.solnevel.ktxcore.sdk.Constantes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class CondutorAdapter extends RecyclerView.Adapter<CondutorAdapter.DataObjectHolder> {
    private Context context;
    /**
     * Held by reference exactly as it is passed in. It may be null, and getItemCount treats null
     * as an empty list.
     */
    private List<Conductor> mDataset;

    public CondutorAdapter(Context context, List<Conductor> datos) {
        this.context = context;
        mDataset = datos;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_conductor, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        Conductor conductor = mDataset.get(position);
        holder.txtRol.setText(conductor.getRol());
        holder.txtNombre.setText(conductor.getNombres());
        // RGB_565 decodes to two bytes per pixel instead of the four used by ARGB_8888, which
        // halves photo memory but gives up transparency.
        DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // The URL is the base image URL, then the driver-profile route, then the record's file
        // name; no separator is added here.
        imageLoader.displayImage(Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista + conductor.getImgConductor(), holder.img, mOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // Sets the decoded bitmap on the holder that was captured when this row was bound.
                holder.img.setImageBitmap(loadedImage);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks onBindViewHolder for a
        // position in it.
        if (mDataset == null) {
            return 0;
        } else {
            return mDataset.size();
        }
    }

    /**
     * Looks up the row's role, name and photo views once per inflated row, so rebinding the row to
     * another record reuses them without another findViewById.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtRol;
        TextView txtNombre;
        ImageView img;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txtRol = itemView.findViewById(R.id.txtRol);
            txtNombre = itemView.findViewById(R.id.txtNombre);
            img = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

        }
    }

}
