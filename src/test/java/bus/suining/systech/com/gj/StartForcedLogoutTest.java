/*
 * Checks the forced logout path. setUp stores a logged-in, certified user with a token and a
 * wallet balance. awaitReminder waits for a showing alert titled 提醒, then checks that login,
 * nickname, certification and balance were reset to guest values. The tests reach that state in
 * three ways: from MainActivity's startup requests, from a direct RetrofitClient request whose
 * reply must not reach the caller's subscriber, and from two LogoutHelper calls where the second
 * message must be shown.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.ProfileResp;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.api.ProfileService;
import bus.suining.systech.com.gj.prefs.HeaderParams;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import bus.suining.systech.com.gj.session.LogoutHelper;
import bus.suining.systech.com.gj.util.RetrofitClient;
import rx.Subscriber;

/** A 101/105 reply (here an expired token) resets the local user data and shows "提醒"; OK opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartForcedLogoutTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Map<String, String> user = new HashMap<>();
        user.put("phoneNumber", "13800000009");
        user.put("nikeName", "老用户");
        UserPrefs.saveUserInfo(app, user);
        // The requests below send this stored token, and their replies are expected to force the
        // logout.
        UserPrefs.setToken(app, "expired.token.value");
        UserPrefs.setLoggedIn(app, true);
        UserPrefs.setCertState(app, true, "13800000009");
        // A non-zero balance makes the reset to "0" observable.
        WalletPrefs.setBalance(app, "500");
    }

    private AlertDialog awaitReminder() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提醒", shadowOf(dialog).getTitle().toString());
        assertFalse(UserPrefs.isLoggedIn(app));
        assertEquals("游客", UserPrefs.getNickName(app));
        // Certification is checked against the phone number stored after the reset.
        assertFalse(UserPrefs.isCertified(app, UserPrefs.getPhoneNumber(app)));
        assertEquals("0", WalletPrefs.getBalance(app));
        return dialog;
    }

    @Test
    public void expiredTokenAtStart_resetsTheUser_okOpensLogin() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = awaitReminder();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handler, which starts the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started first, so intents are taken until the login
        // screen is found.
        while (login != null && !LoginKTActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(app).getNextStartedActivity();
        }
        // The flag is tested with a bitmask, so any other flags on the intent do not matter.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void retrofitRequest_101GoesToTheForcedLogoutNotToTheCaller() {
        // A one-element array lets the anonymous subscriber record delivery from inside its
        // methods.
        boolean[] delivered = {false};
        RetrofitClient.request(RetrofitClient.createService(ProfileService.class).queryProfile(HeaderParams.getUserHeaders(app)),
                new Subscriber<CommonResp<ProfileResp>>() {
                    @Override public void onCompleted() { }
                    @Override public void onError(Throwable e) { delivered[0] = true; }
                    @Override public void onNext(CommonResp<ProfileResp> r) { delivered[0] = true; }
                });
        // Once the reminder shows, the reply has been handled, and neither onNext nor onError may
        // have run.
        awaitReminder();
        assertFalse(delivered[0]);
    }

    @Test
    public void aLaterForcedLogout_showsItsOwnMessage() {
        LogoutHelper.forceLogout("第一条");
        awaitReminder();
        // A second call while the first reminder is showing must still produce a reminder with its
        // own text.
        LogoutHelper.forceLogout("第二条");
        assertEquals("第二条", ((TextView) awaitReminder().findViewById(android.R.id.message)).getText().toString());
    }
}
