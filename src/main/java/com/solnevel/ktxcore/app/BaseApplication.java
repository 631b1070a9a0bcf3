/*
 * Performs once-per-process startup on a MultiDexApplication base. The Ktaxi SDK gets a fixed
 * default position and application id 1, and the image loader is sized from the device memory
 * class and started. osmdroid gets a user agent and internal-storage paths, the initial URL check
 * runs, and Google Maps is initialized. The steps and their order match CustomApplication in the
 * Flutter app package, so a change to one usually belongs in both.
 */
package com.solnevel.ktxcore.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.maps.MapsInitializer;
import com.solnevel.ktxcore.data.models.Position;
import com.solnevel.ktxcore.sdk.KtaxiConfiguraction;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.util.DiscreteScrollViewOptions;
import com.solnevel.ktxcore.util.UrlConfigManager;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

import org.osmdroid.config.Configuration;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        DiscreteScrollViewOptions.init(this);

        //APP KTAXI
        KtaxiConfiguraction ktaxiConfiguraction = new KtaxiConfiguraction();
        ktaxiConfiguraction.setPosition(new Position(-0.950693, -78.200578));
        ktaxiConfiguraction.setIdAplicativo(1);
        // The SDK is started only after its configuration object is fully filled in.
        KtaxiSdk.initialiceSdk(ktaxiConfiguraction);

        initImageLoader();
        Configuration.getInstance().setUserAgentValue(getPackageName());
        Configuration.getInstance().setOsmdroidBasePath(new File(getFilesDir(), "osmdroid"));
        Configuration.getInstance().setOsmdroidTileCache(new File(getFilesDir(), "osmdroid/tiles"));
        UrlConfigManager urlConfigManager = new UrlConfigManager(getApplicationContext());
        // Uses the application context, which lives as long as the process, rather than any
        // activity.
        urlConfigManager.verificarUrlInicial();

        MapsInitializer.initialize(getApplicationContext());

    }

    private void initImageLoader() {
        int memoryCacheSize;
        if (Build.VERSION.SDK_INT >= 5) {
            int memClass = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            // For example, memClass 256 gives 256 / 8 = 32, so 32 MiB (33,554,432 bytes). The FIFO
            // cache below is then limited to 32,554,432 bytes.
            memoryCacheSize = (1024 * 1024) * (memClass / 8);
        } else {
            memoryCacheSize = 2 * 1024 * 1024;
        }
        // Five loader threads at priority 3. Only one decoded size per image is kept in memory,
        // and the most recently queued request is served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCacheSize(memoryCacheSize)
                .memoryCache(new FIFOLimitedMemoryCache(memoryCacheSize - 1000000))
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        // Silences the image library's internal logs.
        L.writeLogs(false);
    }

}
