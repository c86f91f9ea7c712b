package bus.suining.systech.com.gj.account;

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

import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.MsgReq;
import bus.suining.systech.com.gj.business.LoginBusiness;
import bus.suining.systech.com.gj.business.SendMsgBusiness;
import stub.server.Backend;

/** Backend stand-in, waiting for its answers on the main looper, and a logged-in start. */
abstract class AccountTestBase {
    static final String USER = "13800000000";
    static final String PASSWORD = "test1234";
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
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets answers that change nothing visible arrive. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, running. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The name of the screen the activity started last (and takes it off the list). */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** Logs in through the app's own login business. */
    void logIn(String phone, String password) {
        assertEquals(0, login(phone, password));
    }

    /** SMS-code login (sends the code, then logs in with it) through the app's own businesses. */
    void smsLogIn(String phone) {
        int[] sent = {-1};
        SendMsgBusiness.sendMsg(RuntimeEnvironment.getApplication(), new MsgReq(phone, "login"), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent[0] = msg.what;
            }
        });
        await(() -> sent[0] != -1);
        int[] what = {-1};
        LoginBodyReq body = new LoginBodyReq(phone, backend.lastSmsCode(phone), "login", "", "test-device", "");
        LoginBusiness.login(RuntimeEnvironment.getApplication(), body, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        });
        await(() -> what[0] != -1);
        assertEquals(0, what[0]);
    }

    /** The login business's answer: 0 logged in, 401 refused. */
    static int login(String phone, String password) {
        int[] what = {-1};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        };
        LoginBodyReq body = new LoginBodyReq(phone, null, "login", "", "test-device", password);
        LoginBusiness.login(RuntimeEnvironment.getApplication(), body, handler);
        await(() -> what[0] != -1);
        return what[0];
    }
}
