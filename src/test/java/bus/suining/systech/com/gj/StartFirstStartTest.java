/*
 * Drives the first-start flow around GuideActivity and its agreement dialog. followLink finds each
 * clickable span whose text equals a label and calls its onClick. It then builds the started page
 * from the captured intent, checks that the page has a title, and checks that back finishes it.
 * The first test follows both links, then agrees, which must clear the guide flag, finish the
 * guide and start the splash; MainActivity must then start only after 2000 ms of looper time.
 * Disagreeing must finish the guide with the flag kept and nothing started. With the flag already
 * cleared, the guide shows no dialog and goes straight to the splash.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bus.suining.systech.com.gj.View.Activity.AgreementActivity;
import bus.suining.systech.com.gj.View.Activity.GuideActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.SecretActivity;
import bus.suining.systech.com.gj.View.Activity.WelcomeActivity;
import bus.suining.systech.com.gj.prefs.GuidePrefs;

/** The guide picture with the agreement dialog, its links, agree → splash (2 s) → main; disagree closes; later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class StartFirstStartTest extends AppTestBase {

    /** Opens the page a link of the dialog starts, checks it shows text and closes on back. */
    private static void followLink(TextView links, String text, Class<? extends Activity> page) {
        Spanned s = (Spanned) links.getText();
        // Every span whose covered text equals the label is clicked.
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(text)) span.onClick(links);
        }
        // nextStarted takes the intent that the span started, and its component must be the
        // expected page.
        Intent intent = nextStarted();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(page, intent).setup().get();
        // The page must have put a non-empty title in its header.
        assertFalse(((TextView) a.findViewById(R.id.tt_title)).getText().toString().isEmpty());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstStart_linksOpenThePages_agreeLeadsThroughTheSplashToTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView links = dialog.findViewById(R.id.tt_agreement2);
        followLink(links, "《用户协议》", AgreementActivity.class);
        followLink(links, "《隐私政策》", SecretActivity.class);

        dialog.findViewById(R.id.tt_agree).performClick();
        // Agreeing turns the guide flag off, and the later-start test relies on that state to skip
        // the dialog.
        assertFalse(GuidePrefs.isNewbieGuideVisible(guide));
        assertTrue(guide.isFinishing());
        Intent welcome = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // 1900 ms is just under 2 s, so nothing may have started yet; another 100 ms reaches 2000
        // ms, and MainActivity must then start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_disagree).performClick();
        assertTrue(guide.isFinishing());
        // Disagreeing keeps the flag on, so the guide dialog stays due.
        assertTrue(GuidePrefs.isNewbieGuideVisible(guide));
        assertNull(nextStarted());
    }

    @Test
    public void laterStart_skipsTheDialog() {
        GuidePrefs.setNewbieGuideVisible(RuntimeEnvironment.getApplication(), false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // With the flag off, no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(guide.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
