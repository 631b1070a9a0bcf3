/*
 * Shows one image full screen from the URL passed in the "imagen" extra, with a progress bar until
 * it arrives. Loading goes through the shared ImageLoader with disk caching enabled. A failed load
 * shows a message and closes the screen, and a tap on the image or the background also closes it.
 */
package com.solnevel.ktxcore.modulos.otros;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class DetalleImagen extends BaseActivity {

    @BindView(R.id.pbCargandoImagen)
    ProgressBar pbCargandoImagen;

    /**
     * Looked up by hand in onCreate because it has no binding annotation of its own.
     */
    ImageView gridItemImage;

    String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_imagen);
        ButterKnife.bind(this);
        gridItemImage = findViewById(R.id.grid_item_image);
        // getExtras is assumed to be non-null; the activity expects to be started with an "imagen"
        // extra.
        img = getIntent().getExtras().getString("imagen");
        cargarFoto(img, gridItemImage);
    }

    /**
     * Overrides the base activity's cargarFoto to also drive this screen's progress bar and close
     * on failure.
     */
    @Override
    public void cargarFoto(String url, final ImageView imageView) {
        ImageLoader antImageLoad = ImageLoader.getInstance();
        DisplayImageOptions antOption = new DisplayImageOptions.Builder().cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // A null URL, the literal text "null" in any case, or an empty string skips loading, so
        // the progress bar stays as laid out.
        if (url != null && !url.equalsIgnoreCase("null") && !url.equalsIgnoreCase("")) {
            antImageLoad.displayImage(url, imageView, antOption, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(final String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(final String imageUri, View view, FailReason failReason) {
                    // Failure ends the screen, since there is nothing else to show.
                    showToast(getString(R.string.msg_error_cargar_imagen));
                    finish();
                }

                @Override
                public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                    // The spinner is hidden only on success; start and cancel leave it as it is.
                    imageView.setImageBitmap(loadedImage);
                    pbCargandoImagen.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(final String imageUri, View view) {

                }
            });
        }
    }

    /**
     * Both ids share one handler, so a tap anywhere on the screen dismisses it.
     */
    @OnClick({R.id.grid_item_image, R.id.main_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.grid_item_image:
            case R.id.main_background:
                finish();
                break;
        }
    }
}
