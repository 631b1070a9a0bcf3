/*
 * The start command's stand-in for the Flutter host (stubs/start): it starts the back-end
 * stand-in, then runs the app under Robolectric from its launcher, HMMainActivity, and plays the
 * Dart side: it sends openApp on the app's method channel with the name and dataKtaxi given on the
 * command line. It follows each screen that the app opens and prints what the ones left open show,
 * from the bottom one to the one on top; it writes a picture of the top one to target/screen.png
 * and of each one below it to target/screen-<its class>.png.
 * Usage (README): mvn -B -q -Pstart test-compile exec:exec -Dapp.name=taxi -Dapp.data='{...}'
 */
package com.solnevel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevel.ktxcore.sdk.urls.UrlManager;
import com.solnevel.stubserver.StubServer;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
@Config(application = LocalApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** The channel that the Dart side calls; HMMainActivity registers its handler on it. */
    private static final String CANAL = "channel.flutter.io/clipp-app";
    private static final String LANZADOR = "com.solnevel.clipp_maas.HMMainActivity";

    public static void main(String[] args) {
        System.setProperty("start.name", args.length > 0 ? args[0] : "taxi");
        System.setProperty("start.data", args.length > 1 ? args[1] : "{}");
        System.out.println("Back-end stand-in listening on " + StubServer.iniciar().getUrl());
        org.junit.runner.Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void ejecutar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner.esperar(() -> false, 500);
        System.out.println("Application started; server address in use: " + new UrlManager(app).load().getUrlServer());

        Activity actual = null;
        Class<? extends Activity> lanzador = clase(LANZADOR);
        if (lanzador == null) {
            System.out.println("HMMainActivity is not in the build yet (it compiles once Splash and the screens it"
                    + " opens do), so no openApp call can be delivered: only the application has started.");
        } else {
            actual = Robolectric.buildActivity(lanzador).setup().get();
            AppRunner.esperar(() -> false, 800);
            System.out.println("Launcher " + LANZADOR + " shows the Flutter host.");
            Map<String, Object> argumentos = new HashMap<>();
            argumentos.put("name", System.getProperty("start.name"));
            argumentos.put("dataKtaxi", System.getProperty("start.data"));
            ((FlutterActivity) actual).getFlutterEngine().getDartExecutor().invokeMethod(CANAL, "openApp", argumentos,
                    new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            System.out.println("openApp answered " + result);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            System.out.println("openApp failed: " + errorCode + " " + errorMessage);
                        }

                        @Override
                        public void notImplemented() {
                            System.out.println("openApp is not implemented");
                        }
                    });
        }

        List<Activity> abiertas = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Under Robolectric, a started activity is only recorded, whereas on a device Android
            // creates it. This loop takes each recorded intent and builds that screen itself, for
            // at most 20 screens, and stops once none is recorded within 2 seconds.
            AppRunner.esperar(() -> shadowOf(app).peekNextStartedActivity() != null, 2000);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null || intent.getComponent() == null) {
                break;
            }
            Class<? extends Activity> clase = clase(intent.getComponent().getClassName());
            if (clase == null) {
                System.out.println("The app opens " + intent.getComponent().getClassName() + ", which is not in the build yet.");
                break;
            }
            actual = Robolectric.buildActivity(clase, intent).setup().get();
            abiertas.add(actual);
            System.out.println("Opened " + clase.getName());
            AppRunner.esperar(() -> false, 300);
        }

        if (actual == null) {
            System.out.println("No screen is showing.");
            return;
        }
        // A second of the screens' clock: their animations end and their layout settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screens that the app opened and left open, from the bottom one to the one on top.
        abiertas.removeIf(Activity::isFinishing);
        if (abiertas.isEmpty()) {
            abiertas.add(actual);
        }
        for (Activity abierta : abiertas) {
            boolean arriba = abierta == abiertas.get(abiertas.size() - 1);
            System.out.println((arriba ? "Screen showing: " : "Screen below: ") + abierta.getClass().getName());
            View decor = abierta.getWindow().getDecorView();
            imprimir(decor, "  ");
            Dialog dialogo = arriba ? ShadowDialog.getLatestDialog() : null;
            if (dialogo != null && dialogo.isShowing()) {
                System.out.println("  Dialog:");
                imprimir(dialogo.getWindow().getDecorView(), "    ");
            }
            File png = new File(arriba ? "target/screen.png" : "target/screen-" + abierta.getClass().getSimpleName() + ".png");
            dibujar(abierta, decor, dialogo != null && dialogo.isShowing() ? dialogo.getWindow().getDecorView() : null, png);
            System.out.println("Picture of the screen: " + png.getAbsolutePath());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> clase(String nombre) {
        try {
            return (Class<? extends Activity>) Class.forName(nombre);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The texts that the user sees, one visible view a line. */
    private static void imprimir(View view, String sangria) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence texto = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (texto != null && texto.length() > 0) {
                System.out.println(sangria + view.getClass().getSimpleName() + ": " + texto);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                imprimir(grupo.getChildAt(i), sangria);
            }
        }
    }

    private static void dibujar(Activity activity, View decor, View dialogo, File png) throws Exception {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int w = decor.getWidth() > 0 ? decor.getWidth() : dm.widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : dm.heightPixels;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogo != null) {
            canvas.save();
            // The dialog's window is drawn centred on the screen, whatever gravity or offsets its
            // window attributes set, whereas on a device Android places it by those attributes.
            canvas.translate((w - dialogo.getWidth()) / 2f, (h - dialogo.getHeight()) / 2f);
            dialogo.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
