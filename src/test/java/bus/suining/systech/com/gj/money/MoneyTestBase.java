package bus.suining.systech.com.gj.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.business.CertificationBusiness;
import bus.suining.systech.com.gj.business.LoginBusiness;
import bus.suining.systech.com.gj.business.RechargeBusiness;
import com.alipay.sdk.app.PayTask;
import stub.server.Backend;

/** Backend stand-in, waiting for its answers on the main looper, and the user states the money jobs start from. */
abstract class MoneyTestBase {
    static final String USER = "13800000000";
    static final String PASSWORD = "test1234";
    Backend backend;
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        backend.reset();
        PayTask.answerPaidForTest(false);
    }

    @After
    public void idleMainLooper() {
        PayTask.answerPaidForTest(false);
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
            settle(10);
        }
    }

    /** Lets answers that change nothing visible arrive. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Taps as a user would: past the app's 500 ms double-tap guard (ClickDebounce). */
    static void tap(View view) {
        settle(550);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity started, running. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Runs one business call and waits for the msg.what its handler gets. */
    static int call(Consumer<Handler> business) {
        int[] what = {-1};
        business.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what[0] = msg.what;
            }
        });
        await(() -> what[0] != -1);
        return what[0];
    }

    void logIn() {
        assertEquals(0, call(h -> LoginBusiness.login(ctx, new LoginBodyReq(USER, null, "login", "", "test-device", PASSWORD), h)));
    }

    /** Logged in with the real name checked, as the certification screens leave it. */
    void logInCertified() {
        logIn();
        IdInfo id = new IdInfo();
        id.setUserName("张三");
        id.setUserIdcard("11010519491231002X");
        id.setValidDate("20200101-20400101");
        assertEquals(0, call(h -> CertificationBusiness.certify(ctx, id, h)));
        logIn();
    }

    /** An order made through the app's recharge business and paid at the stand-in. */
    void paidOrder(int cents, String type) {
        RechargeReq req = new RechargeReq(cents, "1");
        req.setRechargeType(type);
        assertEquals(0, call(h -> RechargeBusiness.recharge(ctx, req, h)));
        List<String> orders = backend.orderNumbers(USER);
        backend.markOrderPaid(orders.get(orders.size() - 1));
    }

    /** Certified, card opened and wallet topped up, then logged in again so the app knows it. */
    void logInWithCard(int balanceCents) {
        logInCertified();
        paidOrder(1000, "4");
        if (balanceCents > 0) {
            paidOrder(balanceCents, "0");
        }
        logIn();
    }

    String lastOrder() {
        List<String> orders = backend.orderNumbers(USER);
        return orders.get(orders.size() - 1);
    }
}
