package bus.suining.systech.com.gj.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.business.CertificationBusiness;
import bus.suining.systech.com.gj.business.LoginBusiness;
import stub.server.Backend;

/** The backend stand-in, waiting for its answers on the main looper, and a logged-in (certified) user. */
abstract class ServicesTestBase {
    static final String USER = "13800000000";
    static final String NAME = "张三";
    static final String ID = "110101199003071233";
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        backend.reset();
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        // dialogs a test leaves open (e.g. the static forced-logout dialog) would stay added to the window manager
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap as a user makes it: after ButterKnife's and the app's double-tap guards have passed. */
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

    /** The screen the activity started next, running. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Handler handler(int[] what) {
        what[0] = -1;
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        };
    }

    /** Logs in through the app's login business. */
    static void logIn() {
        int[] what = new int[1];
        LoginBusiness.login(RuntimeEnvironment.getApplication(),
                new LoginBodyReq(USER, null, "login", "", "test-device", "test1234"), handler(what));
        await(() -> what[0] != -1);
        assertEquals(0, what[0]);
    }

    /** Logs in and passes real-name certification through the app's certification business. */
    static void logInCertified() {
        logIn();
        int[] what = new int[1];
        CertificationBusiness.certify(RuntimeEnvironment.getApplication(), new IdInfo(NAME, ID, "20150101-20350101"), handler(what));
        await(() -> what[0] != -1);
        assertEquals(0, what[0]);
    }
}
