/*
 * Performs process-wide setup once when the Flutter-hosted app starts. The Ktaxi SDK gets a fixed
 * default position and application id, and the shared image loader is sized from device memory and
 * started. osmdroid gets a user agent and app-private storage folders, the initial URL check runs,
 * and Google Maps is initialized. All of this happens in onCreate, before any activity is created,
 * so ImageLoader and the SDK are ready by the time screens use them.
 */
package com.solnevel.clipp_maas;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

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

import io.flutter.app.FlutterApplication;

import java.io.File;

import org.osmdroid.config.Configuration;

public class CustomApplication  extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        DiscreteScrollViewOptions.init(this);
        //APP KTAXI
        KtaxiConfiguraction ktaxiConfiguraction = new KtaxiConfiguraction();
        // Fixed coordinate pair handed to the SDK as its starting position, sent together with
        // application id 1 on the next line.
        ktaxiConfiguraction.setPosition(new Position(-0.950693, -78.200578));
        ktaxiConfiguraction.setIdAplicativo(1);
        KtaxiSdk.initialiceSdk(ktaxiConfiguraction);

        initImageLoader();
        // osmdroid sends this user agent with its tile requests, so the package name identifies
        // the app to tile servers.
        Configuration.getInstance().setUserAgentValue(getPackageName());
        Configuration.getInstance().setOsmdroidBasePath(new File(getFilesDir(), "osmdroid"));
        // The tile cache is a subfolder of the base path set above, and both live in internal
        // storage.
        Configuration.getInstance().setOsmdroidTileCache(new File(getFilesDir(), "osmdroid/tiles"));
        UrlConfigManager urlConfigManager = new UrlConfigManager(getApplicationContext());
        urlConfigManager.verificarUrlInicial();

        MapsInitializer.initialize(getApplicationContext());

    }


    private void initImageLoader() {
        int memoryCacheSize;
        // The cache budget is one eighth of the app's memory class, counted in whole MiB. For
        // example, memClass 192 gives 192 / 8 = 24, so 24 MiB, and integer division drops
        // remainders, so 100 / 8 = 12.
        if (Build.VERSION.SDK_INT >= 5) {
            int memClass = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            memoryCacheSize = (1024 * 1024) * (memClass / 8);
        } else {
            memoryCacheSize = 2 * 1024 * 1024;
        }
        // The FIFO cache holds 1,000,000 bytes less than the budget, so 24 MiB (25,165,824) leaves
        // 24,165,824. LIFO serves the newest requests first, and the lowered thread priority (5 -
        // 2 = 3) keeps decoding behind UI work.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCacheSize(memoryCacheSize)
                .memoryCache(new FIFOLimitedMemoryCache(memoryCacheSize - 1000000))
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        // Turns off the image library's own logging.
        L.writeLogs(false);
    }


}
