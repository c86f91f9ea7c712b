/*
 * Exercises the settings and about screens: logging out, the language and notification rows, the
 * update check, choosing the tab the main screen opens on, and the about page's service phone and
 * agreement links. Where a screen returns a result, the intent is peeked before it is followed.
 * Later, receiveResult hands the child's result code back to the starting activity, so the
 * caller's result handling runs.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.AboutActivity;
import bus.suining.systech.com.gj.View.Activity.AgreementActivity;
import bus.suining.systech.com.gj.View.Activity.LanguageActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.NotifyActivity;
import bus.suining.systech.com.gj.View.Activity.SecretActivity;
import bus.suining.systech.com.gj.View.Activity.SettingActivity;
import bus.suining.systech.com.gj.View.Activity.UIActivity;
import bus.suining.systech.com.gj.View.Fragment.CodeFragment;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppVersionUtil;

/** Settings (log out, language, notifications, default tab, update) and about. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AccountTestBase {

    @Test
    public void logout_resetsLocalData_andTheMeTabShowsLoggedOut() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_me));
        // Tapping the Me tab may have started other screens; clearing them makes the next peek
        // return the settings intent.
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.img_setting));
        // The intent is peeked rather than taken, so next can still follow it and receiveResult
        // can use it later.
        Intent toSettings = shadowOf(main).peekNextStartedActivity();
        SettingActivity s = next(main, SettingActivity.class);
        // The logout row is visible here while logged in, and hidden in the logged-out test below.
        assertEquals(View.VISIBLE, s.findViewById(R.id.text_logout).getVisibility());
        tap(s.findViewById(R.id.text_logout));
        // Logout asks for confirmation in a dialog, and tt_confirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm).performClick();
        assertTrue(s.isFinishing());
        assertFalse(UserPrefs.isLoggedIn(s));
        // The saved phone falls back to the guest label. Because the agreement flag under USER is
        // read with a default of true, a missing key fails the check as well, so the flag must be
        // stored as false.
        assertEquals("游客", UserPrefs.getPhoneNumber(s));
        assertFalse(s.getSharedPreferences("agreement", Context.MODE_PRIVATE).getBoolean(USER, true));
        // Passing the settings result code back to main lets the Me tab refresh to the
        // login/register label.
        shadowOf(main).receiveResult(toSettings, shadowOf(s).getResultCode(), null);
        assertEquals("登录/注册", text(main, R.id.text_nike_name));
    }

    @Test
    public void languageNotifyAndUpdateRows() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, s.findViewById(R.id.text_logout).getVisibility());
        tap(s.findViewById(R.id.text_language));
        LanguageActivity language = next(s, LanguageActivity.class);
        tap(language.findViewById(R.id.back));
        assertTrue(language.isFinishing());
        tap(s.findViewById(R.id.text_notify));
        NotifyActivity notify = next(s, NotifyActivity.class);
        tap(notify.findViewById(R.id.back));
        assertTrue(notify.isFinishing());
        tap(s.findViewById(R.id.rl_update));
        // The update row answers with the already-latest-version toast.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void defaultTab_rideChosen_theMainScreenOpensOnTheRideTabNextTime() {
        logIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s.findViewById(R.id.text_ui));
        Intent toUi = shadowOf(s).peekNextStartedActivity();
        UIActivity ui = next(s, UIActivity.class);
        // The default-tab label starts at the home entry and switches to the ride-code entry once
        // rl_ride is chosen in the dialog.
        assertEquals("首页", text(ui, R.id.text_page));
        tap(ui.findViewById(R.id.rl_select));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ride).performClick();
        assertEquals("乘车码", text(ui, R.id.text_page));
        tap(ui.findViewById(R.id.text_go_ride));
        // The UI screen's result reaches Settings, which must then finish with result code 0,
        // RESULT_CANCELED.
        shadowOf(s).receiveResult(toUi, shadowOf(ui).getResultCode(), null);
        assertTrue(s.isFinishing());
        assertEquals(0, shadowOf(s).getResultCode());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A freshly built main screen must have CodeFragment added under its class name and
        // showing; a null lookup fails as well as a hidden fragment.
        Fragment ride = main.getSupportFragmentManager().findFragmentByTag(CodeFragment.class.getName());
        assertFalse(ride == null || ride.isHidden());
    }

    @Test
    public void about_versionServicePhoneDialerAndAgreements() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected version text is built from AppVersionUtil at run time, so it follows the
        // app's version name.
        assertEquals("当前版本 V" + AppVersionUtil.getVersionName(a), text(a, R.id.text_version));
        assertEquals("5550100", text(a, R.id.tt_tel));
        tap(a.findViewById(R.id.rl_tel));
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Calling opens the dialer with ACTION_DIAL and a tel: URI instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
        tap(a.findViewById(R.id.rl_agreement));
        // started takes each intent off the list, so the privacy check sees only the screen it
        // started.
        assertEquals(AgreementActivity.class.getName(), started(a));
        tap(a.findViewById(R.id.rl_privacy));
        assertEquals(SecretActivity.class.getName(), started(a));
    }
}
