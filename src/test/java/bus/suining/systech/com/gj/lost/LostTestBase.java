package bus.suining.systech.com.gj.lost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.TestBackend;
import bus.suining.systech.com.gj.business.CertificationBusiness;
import bus.suining.systech.com.gj.business.LoginBusiness;
import stub.server.Backend;

/** Backend stand-in, waiting for its answers on the main looper, a logged-in and certified user. */
abstract class LostTestBase {
    static final String USER = "13800000000";
    static final String NAME = "张三";
    Backend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.get();
        backend.reset();
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void await(BooleanSupplier done) {
        TestBackend.awaitOnMainLooper(done, 10_000);
    }

    /** Taps as a user would: past the app's 500 ms double-tap guard (ClickDebounce). */
    static void tap(View view) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The next screen the activity started, running. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Row {@code i} of a list, once the answer has filled it. */
    static View row(RecyclerView list, int i) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // lets layout frames run
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Runs one of the app's business calls and waits for the code it hands its handler. */
    static Message call(Consumer<Handler> business) {
        Message[] got = {null};
        business.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got[0] = Message.obtain(msg);
            }
        });
        await(() -> got[0] != null);
        return got[0];
    }

    /** Logs the test user in and certifies them, through the app's login and real-name businesses. */
    static void logInCertified() {
        LoginBodyReq body = new LoginBodyReq(USER, null, "login", "", "test-device", "test1234");
        assertEquals(0, call(h -> LoginBusiness.login(app(), body, h)).what);
        IdInfo id = new IdInfo(NAME, "510902199001011231", "20200101-20400101");
        assertEquals(0, call(h -> CertificationBusiness.certify(app(), id, h)).what);
    }
}
