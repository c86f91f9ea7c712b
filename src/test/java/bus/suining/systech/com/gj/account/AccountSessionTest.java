/*
 * Checks that a session the backend has forgotten ends in a forced logout and no visible success,
 * both for a nickname change on the profile and for a password change. backend.reset() is called
 * after logging in and opening each screen, so only the following request meets the unknown
 * session. After the logout, awaitAnswers lets pending replies finish before the screen is checked
 * for an unchanged nickname or a password page that is still open.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.ProfileActivity;
import bus.suining.systech.com.gj.View.Activity.SetPwdActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** A session the server no longer knows (status 101): a forced logout, never shown as a success. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest extends AccountTestBase {

    @Test
    public void expiredSession_passwordAndNicknameChangesAreNoSuccess() {
        logIn();
        ProfileActivity p = openProfile();
        backend.reset();    // the server forgets every session

        tap(p.findViewById(R.id.rl_nike));
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_new_nick)).setText("新昵称");
        d.findViewById(R.id.tt_confirm).performClick();
        await(() -> !UserPrefs.isLoggedIn(p));
        awaitAnswers();
        assertEquals("测试用户", text(p, R.id.tt_nick_name));

        // Logging in again starts a fresh session for the password half of the test.
        logIn();
        SetPwdActivity s = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        backend.reset();
        type(s, R.id.et_pwd1, "first123");
        type(s, R.id.et_pwd2, "first123");
        tap(s.findViewById(R.id.btn_submit));
        await(() -> !UserPrefs.isLoggedIn(s));
        awaitAnswers();
        assertFalse(s.isFinishing());
        assertNotEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }
}
