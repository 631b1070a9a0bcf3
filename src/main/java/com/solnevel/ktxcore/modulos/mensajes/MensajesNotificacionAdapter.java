/*
 * Feeds a list of notification messages into a RecyclerView, one row per DatosNotificacion. Each
 * row shows a one-based number, the subject, a read or unread marker and an image loaded
 * asynchronously, with a spinner shown while it loads. Taps on a row are passed up by adapter
 * position to the OnItemClick given to the constructor. The adapter reads the caller's list
 * directly, so changes to it appear only after the usual RecyclerView notify calls.
 */
package com.solnevel.ktxcore.modulos.mensajes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosNotificacion;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class MensajesNotificacionAdapter extends RecyclerView.Adapter<MensajesNotificacionAdapter.DataObjectHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount treats a null list as empty.
     */
    private List<DatosNotificacion> mDataset;
    private OnItemClick onItemClick;

    /**
     * Caches the row's child views once per inflated row so binding does not search the hierarchy
     * again.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtNumero, txtTitulo;
        ProgressBar pbCargandoImagen;
        ImageView ivMensaje, imgLeido, imgNoLeido;

        OnItemClick onItemClick;

        public DataObjectHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);

            this.onItemClick = onItemClick;
            txtNumero = itemView.findViewById(R.id.txtNumero);
            txtTitulo = itemView.findViewById(R.id.txtTitulo);
            ivMensaje = itemView.findViewById(R.id.ivMensaje);
            imgLeido = itemView.findViewById(R.id.imgLeido);
            imgNoLeido = itemView.findViewById(R.id.imgNoLeido);
            pbCargandoImagen = itemView.findViewById(R.id.pbCargandoImagen);

            // The whole row is clickable, not just a child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which getItem can then turn into the
            // message itself.
            onItemClick.OnClickItem(getPosition());
        }
    }

    public MensajesNotificacionAdapter(List<DatosNotificacion> myDataset, Context context, OnItemClick onItemClick) {
        this.mDataset = myDataset;
        this.onItemClick = onItemClick;
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public DatosNotificacion getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_mensaje, parent, false);
        // Aquí devolvemos una instancia de la clase DataObjectHolder
        return new DataObjectHolder(view, onItemClick);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        DatosNotificacion item = mDataset.get(position);
        // Numbers are one-based for display: position 0 shows "1".
        holder.txtNumero.setText(String.valueOf(position + 1));
        holder.txtTitulo.setText(item.getAsunto());

        // Only a value of exactly 1 counts as read; 0 or any other value shows the unread marker.
        // Both branches set both views because recycled rows keep the previous row's visibility.
        if (item.getLeido() == 1) {
            holder.imgLeido.setVisibility(View.VISIBLE);
            holder.imgNoLeido.setVisibility(View.GONE);
        } else {
            holder.imgLeido.setVisibility(View.GONE);
            holder.imgNoLeido.setVisibility(View.VISIBLE);
        }

        // RGB_565 stores two bytes per pixel instead of four, halving thumbnail memory at the cost
        // of alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton and must be initialised before displayImage is
        // called.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        imageLoader.displayImage(item.getImgMensaje(), holder.ivMensaje, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The spinner is hidden again on every terminal outcome: failure, completion or
                // cancellation.
                holder.pbCargandoImagen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                holder.pbCargandoImagen.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                holder.pbCargandoImagen.setVisibility(View.GONE);
                // Sets the bitmap explicitly as well as letting the loader display it into the
                // same view.
                holder.ivMensaje.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                holder.pbCargandoImagen.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * Callback for row taps; the receiver gets the adapter position, not the data item.
     */
    public interface OnItemClick {
        void OnClickItem(int position);
    }
}
