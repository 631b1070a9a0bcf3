/*
 * Shows driver bids in a RecyclerView, and each row counts down until its bid expires. Each bind
 * fills the row, loads the driver and vehicle images, and starts a thread in the holder. That
 * thread lowers the progress bar one step per second, starting from the bid value. At the end it
 * reports onTimeFinish, then removes the row and reports onClickRechazar on the UI thread. Accept
 * reports onClick and clears the whole list. Reject reports onClickRechazar and removes only its
 * row. Both interrupt that holder's countdown. The list passed in is changed in place, so the
 * caller shares its contents.
 */
package com.solnevel.ktxcore.modulos.servicios.solicitud_taxi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ConductorPuja;
import com.solnevel.ktxcore.sdk.Constantes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class ConductorAdapter extends RecyclerView.Adapter<ConductorAdapter.DataObjectHolder> {
    /**
     * The caller's list: add, the buttons and the countdowns all change it directly.
     */
    private List<ConductorPuja> mDataset;
    private ConductorListener conductorListener;
    /**
     * Used to post the timeout removal to the UI thread and to build the image loader
     * configuration.
     */
    private Activity context;

    /**
     * Inserting at index 0 shows the newest bid first and moves every existing row down by one
     * position.
     */
    public void add(ConductorPuja ConductorPuja) {
        mDataset.add(0, ConductorPuja);
        notifyItemInserted(0);
    }

    /**
     * The holder is also its own countdown Runnable; pujaActual and hiloCuenta tie it to the bid
     * it currently shows.
     */
    class DataObjectHolder extends RecyclerView.ViewHolder implements Runnable {
        TextView tvNombres, tvTiempo, tvDistancia, tvCosto;
        ImageView ivImagenConductor, ivImagenVehiculo;
        RatingBar ratingBarCalificacion;
        Button btnAceptar, btnRechazar;
        ProgressBar progressBar;
        ConductorPuja pujaActual;
        Thread hiloCuenta;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvNombres = itemView.findViewById(R.id.tvNombres);
            tvTiempo = itemView.findViewById(R.id.tvTiempo);
            tvDistancia = itemView.findViewById(R.id.tvDistancia);
            tvCosto = itemView.findViewById(R.id.tvCosto);
            ivImagenConductor = itemView.findViewById(R.id.ivImagenConductor);
            ivImagenVehiculo = itemView.findViewById(R.id.ivImagenVehiculo);
            ratingBarCalificacion = itemView.findViewById(R.id.ratingBarCalificacion);
            btnAceptar = itemView.findViewById(R.id.btnAceptar);
            btnRechazar = itemView.findViewById(R.id.btnRechazar);
            progressBar = itemView.findViewById(R.id.progressBar);
            // Max and progress start at 30; onBindViewHolder replaces both with the bid value.
            progressBar.setSecondaryProgress(0);
            progressBar.setMax(30);
            progressBar.setProgress(30);

            btnAceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or laid
                    // out, and the click is then ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (hiloCuenta != null) hiloCuenta.interrupt();
                    ConductorPuja ConductorPuja = mDataset.get(position);
                    // The listener gets the accepted bid before the list is emptied; then every
                    // row, including the other bids, is dropped.
                    conductorListener.onClick(ConductorPuja);
                    mDataset.clear();
                    notifyDataSetChanged();

                }
            });

            btnRechazar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (hiloCuenta != null) hiloCuenta.interrupt();
                    ConductorPuja conductorPuja = mDataset.get(position);
                    conductorListener.onClickRechazar(conductorPuja);
                    // Only this row is removed, and the rows below it move up by one position.
                    mDataset.remove(position);
                    notifyItemRemoved(position);
                }
            });
        }

        // Counts down the bid time on the progress bar and then removes the driver from the list
        @Override
        public void run() {
            // Runs on a background thread started in onBindViewHolder. It reads the bid that
            // onBindViewHolder set before the thread started.
            ConductorPuja conductorPuja = pujaActual;
            final int puja = conductorPuja.getPuja();
            // Counts progress down from puja to 1, one step per second. For example, puja 30 lasts
            // about 30 seconds. An interrupt is printed and ends the countdown.
            for (int i = puja; i > 0; i--) {
                progressBar.setProgress(i);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Catches an interrupt that arrives after the last sleep, when no InterruptedException
            // was thrown.
            if (Thread.currentThread().isInterrupted()) return;
            // onTimeFinish is called on the background thread; only the removal and
            // onClickRechazar run on the UI thread.
            conductorListener.onTimeFinish(conductorPuja);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The position is read again on the UI thread because rows may have moved
                    // during the countdown; NO_POSITION (-1) fails the bounds check, so nothing is
                    // removed.
                    int position = getAdapterPosition();
                    if (mDataset.size() > position && (position >= 0)) {
                        mDataset.remove(position);
                        notifyItemRemoved(position);
                        conductorListener.onClickRechazar(conductorPuja);
                    }
                }
            });
        }
    }

    public ConductorAdapter(List<ConductorPuja> mDataset, Activity context, ConductorListener conductorListener) {
        this.mDataset = mDataset;
        this.conductorListener = conductorListener;
        this.context = context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conductor, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        ConductorPuja conductorPuja = mDataset.get(position);
        holder.tvNombres.setText(conductorPuja.getNombres() + " " + conductorPuja.getApellidos());
        // String.format uses the device locale, so a cost of 3.5 may show as "3.50 USD" or "3,50
        // USD".
        holder.tvCosto.setText(String.format("%.2f", conductorPuja.getCosto()) + " USD");
        holder.tvDistancia.setText(String.format("%.2f", conductorPuja.getDistancia()) + " Km");
        holder.tvTiempo.setText(conductorPuja.getTiempo() + " min");
        // The rating shown is 6 minus the stored score. For example, a score of 1.5 shows 4.5
        // stars. The string round trip turns the double into a float.
        holder.ratingBarCalificacion.setRating(Float.parseFloat((6.0 - conductorPuja.getInfo().getCalificacion()) + ""));
        // Max and progress both equal the bid, so the bar starts full. For example, a bid of 20
        // starts at 20 of 20 and empties over about 20 seconds.
        holder.progressBar.setMax(conductorPuja.getPuja());
        holder.progressBar.setProgress(conductorPuja.getPuja());
        cargarImagen(holder.ivImagenConductor, (Constantes.urlBaseImagenes + Constantes.urlRutaPerfilTaxista) + conductorPuja.getImagen(), R.drawable.ic_perfil_conductor_default);
        cargarImagen(holder.ivImagenVehiculo, (Constantes.urlBaseImagenes + Constantes.urlRutaVehiculos) + conductorPuja.getInfo().getImagen(), R.drawable.img_taxi_default);

        // A new thread starts on every bind, including rebinds of recycled holders. The holder's
        // earlier countdown is interrupted first.
        if (holder.hiloCuenta != null) holder.hiloCuenta.interrupt();
        holder.pujaActual = conductorPuja;
        holder.hiloCuenta = new Thread(holder);
        holder.hiloCuenta.start();

    }

    /**
     * A separate countdown tied to the position passed in when it was called. An interrupt here is
     * printed and the loop keeps going, and at the end the removal checks that position only
     * against the list size.
     */
    public void cronometro(final ProgressBar progressBar, final ConductorPuja conductor, final int position) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int puja = conductor.getPuja();
                for (int i = puja; i > 0; i--) {
                    progressBar.setProgress(i);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                conductorListener.onTimeFinish(conductor);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mDataset.size() > position) {
                            mDataset.remove(position);
                            notifyItemRemoved(position);
                            conductorListener.onClickRechazar(conductor);
                        }

                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Loads with RGB_565 bitmaps and disk caching; on success the listener sets the bitmap itself,
     * and on failure it shows imagenDefecto.
     */
    private void cargarImagen(final ImageView imageView, String url, final int imagenDefecto) {
        DisplayImageOptions opciones = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .build();

        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        imageLoader.displayImage(url, imageView, opciones, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                imageView.setImageResource(imagenDefecto);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * onClick fires on accept; onClickRechazar fires on reject and after a bid expires;
     * onTimeFinish fires on expiry from the countdown thread.
     */
    public interface ConductorListener {
        void onClick(ConductorPuja ConductorPuja);

        void onClickRechazar(ConductorPuja ConductorPuja);

        void onTimeFinish(ConductorPuja ConductorPuja);
    }


}
