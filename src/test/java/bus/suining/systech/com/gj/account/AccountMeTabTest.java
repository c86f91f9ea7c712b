/*
 * Checks the me tab of MainActivity for a guest and for a logged-in user who is not certified.
 * openMeTab() switches to the tab and clears the activity starts recorded so far, so started()
 * after each tap reads only the screen that tap opened. Toasts show where a row refuses instead of
 * navigating. One test also returns a result from AboutActivity and checks that MainActivity then
 * shows the ride tab.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.AboutActivity;
import bus.suining.systech.com.gj.View.Activity.CertOneActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.ProfileActivity;
import bus.suining.systech.com.gj.View.Activity.SettingActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.View.Fragment.CodeFragment;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** The me tab, logged out and logged in, and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class AccountMeTabTest extends AccountTestBase {

    private MainActivity openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_me));
        // Clears any starts made while the activity was set up and the tab was switched, so the
        // first started() below can't pick up one of those.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void loggedOut_showsLoginRegister_whichOpensLogin() {
        MainActivity main = openMeTab();
        assertEquals("登录/注册", text(main, R.id.text_nike_name));
        tap(main.findViewById(R.id.text_nike_name));
        assertEquals(LoginKTActivity.class.getName(), started(main));
        // Logged out, the wallet row opens nothing and only shows a toast; the settings icon still
        // opens SettingActivity.
        tap(main.findViewById(R.id.rl_wallet));
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.img_setting));
        assertEquals(SettingActivity.class.getName(), started(main));
    }

    @Test
    public void loggedIn_showsNicknameAndBadge_rowsOpenTheirScreensOrAskForCertification() {
        // Logs in before MainActivity is built so the tab reads the user's details when it is
        // created.
        logIn();
        MainActivity main = openMeTab();
        assertEquals("测试用户", text(main, R.id.text_nike_name));
        assertEquals("未实名认证", text(main, R.id.text_glory));
        tap(main.findViewById(R.id.text_nike_name));
        assertEquals(ProfileActivity.class.getName(), started(main));
        // Logged in but not certified, the wallet row shows a toast, while the collection row
        // opens the certification screen.
        tap(main.findViewById(R.id.rl_wallet));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.rl_collection));
        assertEquals(CertOneActivity.class.getName(), started(main));
        tap(main.findViewById(R.id.rl_about));
        // The intent is kept because receiveResult needs it to deliver AboutActivity's result to
        // the matching request.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // "去乘车" on the about page (result 0) switches to the ride tab
        shadowOf(main).receiveResult(about, 0, null);
        // Runs the tab switch that the result queued before the fragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment ride = main.getSupportFragmentManager().findFragmentByTag(CodeFragment.class.getName());
        // Passes only if the ride fragment exists and is visible.
        assertFalse(ride == null || ride.isHidden());
    }

    @Test
    public void loggedInWithAnAvatar_theAvatarOpensTheProfile() {
        logIn();
        // The stored avatar URL points at a file on the backend's server.
        UserPrefs.setHeaderPic(RuntimeEnvironment.getApplication(), backend.url() + "files/banner-1.png");
        MainActivity main = openMeTab();
        tap(main.findViewById(R.id.img_header));
        assertEquals(ProfileActivity.class.getName(), started(main));
    }
}
