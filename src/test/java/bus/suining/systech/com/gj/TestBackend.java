package bus.suining.systech.com.gj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stub.server.Backend;

/**
 * Shared test helper: the backend stand-in (one per JVM; app.server.url and app.bus.server.url
 * point at it; call {@link #get()} before the app's first request) and the wait-and-idle loop.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static Backend get() {
        try {
            return Backend.shared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Idles the paused main looper (where replies from background threads land) until done holds. */
    public static void awaitOnMainLooper(BooleanSupplier done, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting on the main looper");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
