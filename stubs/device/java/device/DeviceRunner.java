// Device runner (a stand-in for the phone, not a test): starts the backend stand-in
// (stub.server.Backend) in-process, points app.server.url / app.bus.server.url at it, launches the
// app's launcher activity on Robolectric and plays a steps file, one step a line:
//   tap ID[#N] | tap TEXT     click the view (or link text), or its nearest clickable parent
//   type ID TEXT              set an EditText ({sms} = the last code the stand-in sent)
//   back | wait MS | shot NAME | start CLASS [key=value ...] (int:/long:/bool: for typed extras)
//   pick FILE                 answer the pending camera or gallery request (or the app's camera screen) with that picture
//   drag TARGET DX DY         a finger drag from the view's centre by DX, DY dp (TARGET as for tap, or a class name WheelView#2)
//   push KIND JSON            JPush delivers a custom message (KIND message) or an opened notification (notification)
//   network off | on          the phone loses / gets back its connection (requests fail; the stand-in keeps its state)
// After each step it prints the foreground screen, its texts with ids, open dialogs, the last
// toast and intents to outside apps. The phone's user has allowed the app's permissions.
// Run: mvn -B -q test -Dtest=DeviceRunner -Dsurefire.failIfNoSpecifiedTests=false -Dsteps=FILE
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.util.HttpClientHolder;
import cn.jpush.android.api.JPushInterface;
import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the app's own Application (the manifest's), on a common phone screen
@Config(application = ZGApplication.class, qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceRunner.Gallery.class)
public class DeviceRunner {
    /** The phone's gallery: a picked picture decodes to its own pixels (Robolectric's answers a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** An activity on the back stack, who started it and the request (when started for a result). */
    static class Screen {
        ActivityController<? extends Activity> c;
        Activity caller;
        IntentForResult request;
        boolean resumed;
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private Backend backend;
    private Activity pendingCaller;
    private IntentForResult pending;
    private int toasts;
    private final List<String> outside = new ArrayList<>();
    /** Without a network every connection goes to a proxy address nothing answers (the app's OkHttp and Glide alike). */
    private volatile boolean offline;
    private NetworkInfo network;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) return;
        backend = Backend.shared();
        System.out.println("backend stand-in: " + backend.url());
        app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return Collections.singletonList(offline ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) : Proxy.NO_PROXY);
            }
            @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("System.exit(" + status + ")"); }
        });
        try {
            launch(new IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
            settle();
            print("launch");
            for (String line : Files.readAllLines(new File(steps).toPath())) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                try {
                    step(line);
                    settle();
                } catch (SecurityException e) {
                    System.out.println("app exited: " + e.getMessage());
                    for (Screen sc : stack) sc.c.get().finish();
                    finishScreens();
                }
                print(line);
            }
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap": tap(line.substring(4).trim()); break;
            case "type":
                String text = w.length > 2 ? w[2] : "";
                find(w[1]).requestFocus(); // a user's finger puts the field in focus first
                ((EditText) find(w[1])).setText(text.replace("{sms}", String.valueOf(backend.lastSmsCode())));
                break;
            case "back": back(); break;
            case "wait":
                // the device clock and the real one (the countdowns' RxJava timers and threads) move on together
                for (long left = Long.parseLong(w[1]); left > 0; left -= 100) {
                    Thread.sleep(Math.min(100, left));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                }
                break;
            case "shot": shot(w[1]); break;
            case "start": start(line.substring(6).trim().split("\\s+")); break;
            case "pick": pick(new File(line.substring(5).trim())); break;
            case "drag": drag(find(w[1]), line.split("\\s+")); break;
            case "push": push(w[1], w.length > 2 ? w[2] : "{}"); break;
            case "network": network(w[1]); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    // ---- activities ----

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).c.get();
    }

    /** Starts what the app asked for: an app activity (as Android would), else an outside app. */
    private void launch(IntentForResult r) throws Exception {
        Intent intent = r.intent;
        PackageManager pm = app.getPackageManager();
        ComponentName cn = intent.getComponent();
        ResolveInfo ri = cn == null ? pm.resolveActivity(intent, 0) : null;
        if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        if (cn == null || !app.getPackageName().equals(cn.getPackageName())) {
            outside.add(intent.toString() + (r.requestCode >= 0 ? " for result " + r.requestCode : ""));
            if (r.requestCode >= 0) {
                pending = r;
                pendingCaller = top();
            }
            return;
        }
        ActivityInfo info = pm.getActivityInfo(cn, 0);
        boolean clearTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            boolean singleTop = i == stack.size() - 1 && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
            if (s.c.get().getClass().getName().equals(cn.getClassName()) && (clearTop || singleTop)) {
                for (int j = stack.size() - 1; j > i; j--) stack.get(j).c.get().finish();
                finishScreens();
                s.c.newIntent(intent);
                return;
            }
        }
        Screen caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (caller != null && caller.resumed) {
            caller.c.pause();
            caller.resumed = false;
        }
        Screen s = new Screen();
        s.caller = caller == null ? null : caller.c.get();
        s.request = r.requestCode >= 0 ? r : null;
        s.c = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent).create();
        stack.add(s);
        if (!s.c.get().isFinishing()) {
            s.c.start().postCreate(null).resume().visible();
            s.resumed = true;
        }
        if (caller != null && !caller.c.get().isFinishing()) caller.c.stop();
    }

    /** Removes finished activities, hands their results back and resumes the one below. */
    private boolean finishScreens() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.c.get().isFinishing()) continue;
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            if (s.resumed) s.c.pause();
            stack.remove(i);
            if (s.request != null && s.caller != null && stack.stream().anyMatch(o -> o.c.get() == s.caller)) {
                shadowOf(s.caller).receiveResult(s.request.intent, shadowOf(s.c.get()).getResultCode(), shadowOf(s.c.get()).getResultIntent());
            }
            Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (wasTop && below != null && !below.resumed && !below.c.get().isFinishing()) {
                below.c.restart().resume();
                below.resumed = true;
            }
            if (s.resumed || !s.c.get().isDestroyed()) s.c.stop().destroy();
            s.resumed = false;
        }
        return changed;
    }

    /** Runs the main looper until the app is quiet: no new starts, no HTTP call running, no posts. */
    private void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            IntentForResult r;
            while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
                launch(r);
                changed = true;
            }
            changed |= finishScreens();
            boolean busy = HttpClientHolder.getInstance().getClient().dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = changed || busy ? 0 : quiet + 1;
            Thread.sleep(changed ? 0 : 40);
        }
    }

    // ---- steps ----

    /** Dialogs on screen, oldest first: those of the foreground activity and system windows. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != c) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == top()) && !shown.contains(d)) shown.add(d);
        }
        return shown;
    }

    /** Popup windows on screen (drop-down lists), newest first. */
    private List<View> popups() {
        List<View> shown = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.getClass().getName().startsWith(PopupWindow.class.getName()) && v.isShown()) shown.add(0, v);
        }
        return shown;
    }

    private List<View> roots() {
        List<View> roots = popups();
        int popups = roots.size();
        for (Dialog d : dialogs()) roots.add(popups, d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The N-th (#N, from 1) shown view with this id ("android:button1" for framework ids), or with this text. */
    private View find(String name) {
        int n = 1;
        if (name.matches(".*#\\d+")) {
            n = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        int id = name.startsWith("android:")
                ? app.getResources().getIdentifier(name.substring(8), "id", "android")
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, id, name, found);
        if (found.size() < n) throw new IllegalArgumentException("no shown view " + name);
        return found.get(n - 1);
    }

    private void collect(View v, int id, String text, List<View> out) {
        if (!v.isShown()) return;
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))
                || v.getClass().getSimpleName().equals(text)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, out);
        }
    }

    private void tap(String target) {
        for (View root : roots()) {
            ClickableSpan span = findSpan(root, target);
            if (span != null) return;
        }
        View v = find(target);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Clicks a link (ClickableSpan) whose text is {@code text}; null when there is none. */
    private ClickableSpan findSpan(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(text)) {
                    span.onClick(v);
                    return span;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ClickableSpan span = findSpan(((ViewGroup) v).getChildAt(i), text);
                if (span != null) return span;
            }
        }
        return null;
    }


    private void back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (!popups().isEmpty()) {
            popups().get(0).dispatchKeyEvent(down);
            popups().get(0).dispatchKeyEvent(up);
            return;
        }
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).dispatchKeyEvent(down);
            dialogs.get(dialogs.size() - 1).dispatchKeyEvent(up);
            return;
        }
        if (top() == null) return;
        top().dispatchKeyEvent(down);
        top().dispatchKeyEvent(up);
    }

    private void start(String[] w) throws Exception {
        String cls = w[0].contains(".") ? w[0] : "bus.suining.systech.com.gj.View.Activity." + w[0];
        Intent intent = new Intent().setClassName(app, cls);
        for (int i = 1; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else intent.putExtra(key, value);
        }
        launch(new IntentForResult(intent, -1));
    }

    /** A finger drag from the view's centre: half a second to settle the screen, down, ten moves 16 ms apart, a
     *  rest (no fling), up, half a second more. The screen is drawn every frame, as a phone's is, which is what
     *  moves scrolling animations (Scroller, computeScroll) on. */
    private void drag(View v, String[] w) {
        float density = app.getResources().getDisplayMetrics().density;
        float dx = Float.parseFloat(w[2]) * density, dy = Float.parseFloat(w[3]) * density;
        View root = v.getRootView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        float x = 0, y = 0;
        long down = 0;
        for (int i = 0; i <= 90; i++) {
            root.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (i == 30) {
                int[] at = new int[2];
                v.getLocationInWindow(at);
                x = at[0] + v.getWidth() / 2f;
                y = at[1] + v.getHeight() / 2f;
                down = SystemClock.uptimeMillis();
                touch(root, down, MotionEvent.ACTION_DOWN, x, y);
            } else if (i > 30 && i <= 40) {
                touch(root, down, MotionEvent.ACTION_MOVE, x + dx * (i - 30) / 10, y + dy * (i - 30) / 10);
            } else if (i == 60) {
                touch(root, down, MotionEvent.ACTION_UP, x + dx, y + dy);
            }
        }
    }

    private void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** What the JPush SDK hands the app: its broadcast, with the message's JSON as the extra. */
    private void push(String kind, String json) {
        String action = "message".equals(kind) ? JPushInterface.ACTION_MESSAGE_RECEIVED
                : "notification".equals(kind) ? JPushInterface.ACTION_NOTIFICATION_OPENED : null;
        if (action == null) throw new IllegalArgumentException("push message|notification JSON");
        Intent intent = new Intent(action);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, json);
        app.sendBroadcast(intent);
    }

    /** Off: no active network, idle connections dropped, new ones refused. On: as before. */
    private void network(String state) {
        if (!state.matches("on|off")) throw new IllegalArgumentException("network on|off");
        boolean on = state.equals("on");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on && !offline) network = cm.getActiveNetworkInfo();
        offline = !on;
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
        if (!on) HttpClientHolder.getInstance().getClient().connectionPool().evictAll();
    }

    /** Answers the pending camera (writes EXTRA_OUTPUT, else returns the picture as "data") or gallery request (the file's uri);
     *  a camera screen of the app's own (one with takePicture(File)) is handed the picture as its shot. */
    private void pick(File file) throws Exception {
        try {
            top().getClass().getMethod("takePicture", File.class).invoke(top(), file);
            return;
        } catch (NoSuchMethodException ignored) {
        }
        if (pending == null) throw new IllegalStateException("no camera or gallery request pending");
        Uri output = pending.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        if (output == null && MediaStore.ACTION_IMAGE_CAPTURE.equals(pending.intent.getAction())) {
            data = new Intent().putExtra("data", BitmapFactory.decodeFile(file.getPath()));
        } else if (output == null) {
            File copy = new File(app.getCacheDir(), file.getName());
            Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            output = Uri.fromFile(copy);
            data = new Intent().setData(output);
        } else {
            try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = app.getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
        }
        shadowOf(pendingCaller).receiveResult(pending.intent, Activity.RESULT_OK, data);
        pending = null;
    }

    /** PNG of the foreground screen with its dialogs on top (centred, dimmed behind). */
    private void shot(String name) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView();
            if ((d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate((bmp.getWidth() - v.getWidth()) / 2f, (bmp.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        for (View v : popups()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            canvas.save();
            canvas.translate(lp.x, lp.y);
            v.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("shots", "target/shots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("shot: " + out);
    }

    // ---- output ----

    private void print(String step) {
        System.out.println("== " + step);
        if (top() == null) {
            System.out.println("(no activity: the app is closed)");
        } else {
            System.out.println("screen: " + top().getClass().getSimpleName());
            texts(top().getWindow().getDecorView());
        }
        for (Dialog d : dialogs()) {
            System.out.println("dialog: " + d.getClass().getSimpleName());
            texts(d.getWindow().getDecorView());
        }
        for (View v : popups()) {
            System.out.println("popup:");
            texts(v);
        }
        if (ShadowToast.shownToastCount() != toasts) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        for (String o : outside) System.out.println("outside app: " + o);
        outside.clear();
    }

    private void texts(View v) {
        if (!v.isShown()) return;
        String id = "-";
        try {
            if (v.getId() > 0xffffff) id = app.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException ignored) {
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString() : v instanceof EditText && t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!s.isEmpty()) System.out.println("  " + id + ": " + s.replace('\n', ' '));
        } else if (v instanceof WebView) {
            System.out.println("  " + id + ": <web " + shadowOf((WebView) v).getLastLoadedUrl() + ">");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
