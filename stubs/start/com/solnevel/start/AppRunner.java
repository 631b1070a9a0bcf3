/*
 * Part of the start command's stand-in for the Flutter host (stubs/start): runs the app under
 * Robolectric, the Android host here. The back-end stand-in (com.solnevel.stubserver) stays
 * outside the Robolectric sandbox, so one server serves the whole JVM. The tests run the app
 * through it too.
 */
package com.solnevel.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.solnevel.stubserver")
                .build();
    }

    /**
     * Android creates the manifest's content providers when the process starts; Robolectric only when asked.
     * ButterKnife takes a click once the last one is done on the main looper; Robolectric drops that turn
     * when a test ends, so each test starts with clicks taken, as the app does.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object entorno = ((AndroidSandbox) sandbox).getTestEnvironment();
        entorno.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(entorno, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field clics = sandbox.bootstrappedClass(DebouncingOnClickListener.class).getDeclaredField("enabled");
        clics.setAccessible(true);
        clics.setBoolean(null, true);
    }

    /** Lets the main looper run what the app posts (server answers come that way) until the condition holds. */
    public static boolean esperar(BooleanSupplier condicion, long milisegundos) {
        long fin = System.currentTimeMillis() + milisegundos;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > fin) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
