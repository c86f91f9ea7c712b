package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import bus.suining.systech.com.gj.Model.Bean.Enerty.IdInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq;
import bus.suining.systech.com.gj.business.CertificationBusiness;
import bus.suining.systech.com.gj.business.LoginBusiness;
import bus.suining.systech.com.gj.util.ClickDebounce;
import bus.suining.systech.com.gj.util.HttpClientHolder;
import okhttp3.Dispatcher;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import stub.server.Backend;

/**
 * What the app's tests share: the backend stand-in (one per JVM, reset before each test; it points
 * app.server.url and app.bus.server.url at itself), waiting on the main looper for the app's answers,
 * taps as a user makes them, reading the screen, and the test user's log-in through the app's own businesses.
 */
public abstract class AppTestBase {
    protected static final String USER = "13800000000";
    protected static final String PASSWORD = "test1234";
    protected static final String NAME = "张三";
    protected static final String ID = "110101199003071233";

    protected Backend backend;
    /** Requests on RxJava's io threads (every call the app makes through Retrofit) whose answer is not yet on the main looper. */
    private static AtomicInteger requestsOnIoThreads = new AtomicInteger();
    /** The port of the stand-in while a test has it stopped, else 0. */
    private static int stoppedBackendPort;

    @Before
    public void startBackendAndCountRequests() throws IOException {
        if (stoppedBackendPort != 0) {
            restartBackend();
        }
        backend = Backend.shared();
        backend.reset();
        AtomicInteger running = new AtomicInteger();
        requestsOnIoThreads = running;
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return new CountingWorker(io.createWorker(), running);
            }
        });
    }

    /** The test ends once what it asked for is answered: no answer lands in the next test. */
    @After
    public void awaitAnswersAtTheEnd() {
        awaitAnswers();
    }

    /** Idles the main looper (where answers from background threads land) until the condition holds. */
    protected static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            sleep(10);
        }
    }

    /** Waits until every request the app has sent is answered and the answer handled on the main looper. */
    protected static void awaitAnswers() {
        Dispatcher calls = HttpClientHolder.getInstance().getClient().dispatcher();
        await(() -> requestsOnIoThreads.get() == 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Taps as a user would: once the app's double-tap guard lets a click through, the main looper idle before and after. */
    protected static void tap(View view) {
        waitForTheDoubleTapGuard();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the wheel (0 year, 1 month...) of the open picker `rows` rows below (above when negative) its middle. */
    protected static void turnWheel(int wheel, int rows) {
        List<WheelView> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        WheelView w = wheels.get(wheel);
        float y = w.getHeight() / 2f + rows * w.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Waits until the app's double-tap guard (ClickDebounce: 500 ms after the last click it let through) lets a click through. */
    protected static void waitForTheDoubleTapGuard() {
        try {
            Field lastClickTime = ClickDebounce.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            sleep(lastClickTime.getLong(null) + 501 - System.currentTimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long milliseconds) {
        if (milliseconds <= 0) {
            return;
        }
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, running. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen started through the application (from a dialog, a receiver or a splash), or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Row {@code position} of a list laid out 480 wide and up to 4000 tall, once the answer has filled it. */
    protected static View row(RecyclerView list, int position) {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs one of the app's business calls and waits for the message it hands its handler (a copy). */
    protected static Message call(Consumer<Handler> business) {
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

    /** The login business's answer for a password login: 0 logged in, 401 refused. */
    protected static int loginAnswer(String phone, String password) {
        LoginBodyReq body = new LoginBodyReq(phone, null, "login", "", "test-device", password);
        return call(handler -> LoginBusiness.login(RuntimeEnvironment.getApplication(), body, handler)).what;
    }

    /** Logs the test user in through the app's login business. */
    protected static void logIn() {
        assertEquals(0, loginAnswer(USER, PASSWORD));
    }

    /** Logs the test user in and certifies their real name through the app's login and certification businesses. */
    protected static void logInCertified() {
        logIn();
        IdInfo id = new IdInfo(NAME, ID, "20150101-20350101");
        assertEquals(0, call(handler -> CertificationBusiness.certify(RuntimeEnvironment.getApplication(), id, handler)).what);
    }

    /** Stops the stand-in, as a server that is down (no connection to it is kept); {@link #restartBackend()} brings it back on the same address. */
    protected void stopBackend() {
        stoppedBackendPort = URI.create(backend.url()).getPort();
        backend.stop();
        HttpClientHolder.getInstance().getClient().connectionPool().evictAll();
    }

    protected void restartBackend() {
        System.setProperty("stub.server.port", String.valueOf(stoppedBackendPort));
        try {
            backend = Backend.shared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.clearProperty("stub.server.port");
        }
        stoppedBackendPort = 0;
    }

    /** An io worker that counts the requests it runs until each has handed on its answer (or was dropped unrun). */
    private static final class CountingWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker;
        private final AtomicInteger running;
        private final AtomicInteger runningHere = new AtomicInteger();

        CountingWorker(Scheduler.Worker worker, AtomicInteger running) {
            this.worker = worker;
            this.running = running;
        }

        @Override
        public Subscription schedule(Action0 action) {
            return worker.schedule(counted(action));
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            return worker.schedule(counted(action), delayTime, unit);
        }

        private Action0 counted(Action0 action) {
            running.incrementAndGet();
            runningHere.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    if (runningHere.getAndUpdate(count -> Math.max(0, count - 1)) > 0) {
                        running.decrementAndGet();
                    }
                }
            };
        }

        @Override
        public void unsubscribe() {
            worker.unsubscribe();
            running.addAndGet(-runningHere.getAndSet(0));
        }

        @Override
        public boolean isUnsubscribed() {
            return worker.isUnsubscribed();
        }
    }
}
