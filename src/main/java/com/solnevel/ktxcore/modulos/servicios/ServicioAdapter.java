/*
 * Shows each RespuestaServicios.Servicio as an item_service row with an image and a name label.
 * Each bind resets the row to a greyed placeholder, shows a bitmap decoded from the item's
 * getIcoTaxi() string when that works, and also starts a Universal Image Loader download from a
 * URL built on the same string, handing the result back to BitmapUtil. The ViewHolder's showText
 * and hideText switch a row between a scaled, full-colour state with its label visible and a
 * greyscale, unscaled state with the label hidden. A tap on the image reaches OnClickItem only
 * while the label is visible, and a tap elsewhere on the row scrolls the list to that row.
 */
package com.solnevel.ktxcore.modulos.servicios;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.RespuestaServicios;
import com.solnevel.ktxcore.sdk.Constantes;
import com.solnevel.ktxcore.util.BitmapUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class ServicioAdapter extends RecyclerView.Adapter<ServicioAdapter.ViewHolder> {

    /**
     * Set in onAttachedToRecyclerView and read by ViewHolder.onClick, so row taps can scroll only
     * after the adapter is attached.
     */
    private RecyclerView parentRecycler;
    private List<RespuestaServicios.Servicio> servicios;

    private OnClickItem onClickItem;
    private Context context;

    public ServicioAdapter(List<RespuestaServicios.Servicio> servicios, Context ctx, ServicioAdapter.OnClickItem onClickItem) {
        this.servicios = servicios;
        this.onClickItem = onClickItem;
        this.context = ctx;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The label check means only a row put in its shown state by showText reports clicks; the
        // item is looked up with the position passed to this bind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.textView.getVisibility() == View.VISIBLE) {
                    onClickItem.onClick(servicios.get(position));
                }
            }
        });

        // Holders are recycled, so the placeholder and the greyscale filter are set again on every
        // bind; otherwise a row could keep another item's bitmap or its colour.
        holder.imageView.setImageDrawable(holder.imageView.getContext().getResources().getDrawable(R.drawable.ic_servicio));
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        holder.imageView.setColorFilter(filter);

        RespuestaServicios.Servicio servicio = servicios.get(position);
        holder.textView.setText(servicio.getnS());
        // A Base64 string that decodes gives an image at once; a null result leaves the
        // placeholder in place.
        Bitmap imagen = new BitmapUtil(context).decodeBase64(servicio.getIcoTaxi());
        if (imagen != null) {
            holder.imageView.setImageBitmap(imagen);
        }
        // The download starts on every bind, even when the decode succeeded, and replaces the
        // image when it finishes.
        descargarImagenServicio(servicio.getIcoTaxi(), holder.imageView);

    }

    private void descargarImagenServicio(final String imagename, final ImageView imageView) {

        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving the memory for
        // each bitmap; the disk cache avoids fetching the same URL again.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        final String url = Constantes.urlBaseImagenes + Constantes.urlRutaServicios + imagename;
        // The URL is stored as a tag under the R.id.city_image key so the callback can tell
        // whether this view still shows the same item. Example: a holder bound to item A starts
        // A's download and is then rebound to item B; when A's bitmap arrives the tag holds B's
        // URL, so A's bitmap is not shown.
        imageView.setTag(R.id.city_image, url);
        // The loader draws into a new ImageView that is not on screen; the visible view changes
        // only through the listener below.
        imageLoader.displayImage(url,
                new ImageView(context), options,
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  final Bitmap loadedImage) {

                        super.onLoadingComplete(imageUri, view, loadedImage);
                        if (url.equals(imageView.getTag(R.id.city_image))) {
                            imageView.setImageBitmap(loadedImage);
                        }
                        // Runs for every loaded bitmap, whether or not the tag check let it be
                        // shown.
                        new BitmapUtil(context).encodeTobase64(loadedImage, imagename);

                    }
                });
    }

    @Override
    public int getItemCount() {
        return servicios.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.city_image);
            textView = itemView.findViewById(R.id.city_name);
            textView.setTextColor(context.getResources().getColor(R.color.colorItemSelector));
            itemView.findViewById(R.id.container).setOnClickListener(this);
        }

        public void showText() {
            // Scale that makes the image fill the parent's height above the label. Example: parent
            // 300 px, label 60 px, image 200 px gives (300 - 60) / 200 = 1.2.
            float scale = (float) (((View) imageView.getParent()).getHeight() - textView.getHeight()) / (float) imageView.getHeight();

            // With the pivot at the top centre, the image grows downward and equally to both
            // sides.
            imageView.setPivotX(imageView.getWidth() * 0.5f);
            imageView.setPivotY(0);
            // withEndAction needs API 16 (JELLY_BEAN); older devices skip the animation and only
            // show the label and the colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                imageView.animate().scaleX(scale).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                textView.setVisibility(View.VISIBLE);
                                imageView.setColorFilter(null);
                            }
                        }
                ).scaleY(scale).setDuration(200).start();
            } else {
                textView.setVisibility(View.VISIBLE);
                imageView.setColorFilter(null);
            }
        }

        /**
         * Reverses showText: greyscale and the hidden label take effect at once, then the image
         * animates back to scale 1.
         */
        public void hideText() {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
            textView.setVisibility(View.INVISIBLE);
            imageView.animate().scaleX(1).scaleY(1).setDuration(200).start();
        }

        @Override
        public void onClick(View v) {
            // The image has its own click listener, which takes taps on it, so this runs for taps
            // on other parts of the container.
            parentRecycler.smoothScrollToPosition(getAdapterPosition());
        }
    }

    /**
     * Receives the Servicio whose image was tapped while its label was visible.
     */
    public interface OnClickItem {
        public void onClick(RespuestaServicios.Servicio servicio);
    }
}
