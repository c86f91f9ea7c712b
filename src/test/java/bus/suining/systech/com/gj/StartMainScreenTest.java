/*
 * Checks MainActivity's bottom tabs through its fragment manager, where each tab fragment is
 * looked up by its class name as tag. shown() finds the single visible tab and fails if two are
 * visible at once. Clicks post fragment transactions, so each test idles the main looper before it
 * reads the result. The back-key test swaps in a security manager so the app's exit call becomes a
 * catchable exception instead of ending the test run.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Fragment.CodeFragment;
import bus.suining.systech.com.gj.View.Fragment.HomeFragment;
import bus.suining.systech.com.gj.View.Fragment.MeFragment;
import bus.suining.systech.com.gj.prefs.GuidePrefs;

/** The home, ride and me tabs switch on tap, the default tab follows the stored page, back twice leaves. */
@RunWith(RobolectricTestRunner.class)
public class StartMainScreenTest extends AppTestBase {

    /**
     * Returns the one added, non-hidden fragment among the three tab classes, or null if none is
     * visible. Any second visible match fails the assertion at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Class<?> c : new Class<?>[]{HomeFragment.class, CodeFragment.class, MeFragment.class}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(c.getName());
            if (f != null && f.isAdded() && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchOnTap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing stored, setup() alone leaves the home tab visible.
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.rl_code).performClick();
        // The click only queues the fragment transaction. Idling runs the main-looper queue so the
        // show/hide is applied before shown() looks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof CodeFragment);
        // After the ride tab is chosen, its label and the home label are expected to have these
        // two different text colours.
        assertEquals(Color.rgb(32, 192, 114), ((TextView) main.findViewById(R.id.text_ride)).getCurrentTextColor());
        assertEquals(Color.rgb(187, 187, 187), ((TextView) main.findViewById(R.id.text_home)).getCurrentTextColor());
        main.findViewById(R.id.rl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MeFragment);
        main.findViewById(R.id.rl_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void defaultTabFollowsTheStoredPage() {
        // Stores page 2 under this key before the activity is built. MainActivity reads it at
        // creation and opens on the ride tab, as asserted below.
        GuidePrefs.setPage(RuntimeEnvironment.getApplication(), "游客", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof CodeFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the exit toast and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The previous manager is kept so the finally block can put it back for later tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every permission check lets the test set and restore the manager and keep
            // running with this one installed.
            @Override public void checkPermission(Permission perm) { }
            // Turns System.exit(status) into an exception carrying the status, so the exit can be
            // asserted without stopping the JVM.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press returns normally. AssertionError is not a
            // SecurityException, so it is not caught below.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exited) {
            // The exit status must be 0.
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // finish() must have been called before the exit, because the exit call never returned.
        assertTrue(main.isFinishing());
    }
}
