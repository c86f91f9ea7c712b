package bus.suining.systech.com.gj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bus.suining.systech.com.gj.business.FareCalculator;
import bus.suining.systech.com.gj.business.TripBusiness;
import bus.suining.systech.com.gj.dao.DatabaseHelper;
import stub.server.Backend;

/** Shared by the bus-area tests: the backend stand-in, waiting for its answers, reading the screen. */
final class BusTestSupport {
    private BusTestSupport() {
    }

    /**
     * The stand-in, started once per JVM (it points app.server.url and app.bus.server.url at itself)
     * and reset; the app's singletons that keep the database or the stored line data are dropped, so
     * each test starts as a new install.
     */
    static Backend backend() throws Exception {
        for (Class<?> singleton : new Class<?>[]{DatabaseHelper.class, TripBusiness.class, FareCalculator.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Backend backend = Backend.shared();
        backend.reset();
        return backend;
    }

    /** Idles the main looper until the condition holds (answers come from RxJava's io thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
