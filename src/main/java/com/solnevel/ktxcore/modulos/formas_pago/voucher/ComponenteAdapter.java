/*
 * Shows a list of ComponenteBase items in a RecyclerView, one row per item with a title, a
 * description and an image fetched through Universal Image Loader. The adapter keeps the list it
 * is given, not a copy. The owner changes that list in place and then calls updateAdapter to
 * redraw. Each row's holder is its own click listener and passes the row's adapter position to the
 * OnItemClick given to the constructor, so the caller looks the item up in its own list.
 */
package com.solnevel.ktxcore.modulos.formas_pago.voucher;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ComponenteBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ComponenteAdapter extends RecyclerView.Adapter<ComponenteAdapter.DataObjectHolder> {
    /**
     * Shared with the caller by reference. A null list reports zero rows, so onBindViewHolder is
     * never reached for it.
     */
    private List<ComponenteBase> mDataset;
    private SparseBooleanArray selectedItems;
    private OnItemClick onItemClick;
    /**
     * Used only to build the image loader's default configuration on each bind.
     */
    private Context context;

    public ComponenteAdapter(List<ComponenteBase> mDataset, Context context, OnItemClick onItemClick) {
        this.mDataset = mDataset;
        this.selectedItems = new SparseBooleanArray();
        this.onItemClick = onItemClick;
        this.context = context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_componente, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view, this.onItemClick);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final ComponenteBase componenteBase = mDataset.get(position);
        holder.txtTitulo.setText(componenteBase.getT());
        holder.txtDescripcion.setText(componenteBase.getdC());
        //Mostrar o descargar imagen
        final DisplayImageOptions opts = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The loader is a shared singleton that must be initialised before displayImage runs,
        // which is why init comes first here on every bind.
        final ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Images are decoded as RGB_565, two bytes per pixel with no alpha channel, half the
        // memory of ARGB_8888. The listener drives this row's placeholder and progress bar through
        // the holder captured above.
        imageLoader.displayImage(componenteBase.getImg(), holder.img, opts, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                // While an image loads, the default drawable stands in and the progress bar shows.
                // The bar is hidden again on complete, failure or cancel.
                holder.img.setImageResource(R.drawable.ic_eventos_lugares_default);
                holder.pbCargandoImagen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // The default drawable stays in place of the image that could not be loaded.
                holder.pbCargandoImagen.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The bitmap is set explicitly because onLoadingStarted replaced the view's image
                // with the placeholder.
                holder.pbCargandoImagen.setVisibility(View.GONE);
                holder.img.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                holder.pbCargandoImagen.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Redraws every row after the shared list has been changed in place, since the adapter cannot
     * detect such changes itself.
     */
    public void updateAdapter() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mDataset == null) ? 0 : mDataset.size();
    }

    /**
     * Static, so it keeps its own reference to the click listener instead of reaching back into
     * the adapter.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTitulo, txtDescripcion;
        ProgressBar pbCargandoImagen;
        ImageView img;
        OnItemClick onItemClick;

        public DataObjectHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            txtTitulo = itemView.findViewById(R.id.txtTitulo);
            txtDescripcion = itemView.findViewById(R.id.txtDescripcion);
            pbCargandoImagen = itemView.findViewById(R.id.pbCargandoImagen);
            img = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position at click time, which follows any moves since the row was bound;
            // the receiver indexes its own list with it.
            onItemClick.OnClickItem(getAdapterPosition());
        }

    }

    /**
     * Callback supplied by the screen that builds the adapter; it receives only an index, not the
     * item.
     */
    public interface OnItemClick {
        void OnClickItem(int position);
    }
}
