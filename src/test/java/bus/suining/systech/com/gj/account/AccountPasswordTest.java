/*
 * Covers the password row of ProfileActivity for two kinds of account. An account logged in by SMS
 * with no password gets SetPwdActivity. The logged-in USER, who has a password, gets
 * ResetPwdActivity, which checks the old password first. Each test ends by asking loginAnswer
 * whether the backend now accepts the new password.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.ProfileActivity;
import bus.suining.systech.com.gj.View.Activity.ResetPwdActivity;
import bus.suining.systech.com.gj.View.Activity.SetPwdActivity;

/** A first password (SetPwdActivity) and a password change (ResetPwdActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest extends AccountTestBase {
    /**
     * This number is logged in by SMS only, so the backend holds no password for it.
     */
    private static final String NO_PASSWORD = "13800000001";

    @Test
    public void accountWithoutPassword_setsItsFirstPassword_whichThenLogsIn() {
        smsLogIn(NO_PASSWORD);
        ProfileActivity p = openProfile();
        tap(p.findViewById(R.id.rl_pwd));
        // For this account the row opens SetPwdActivity, not ResetPwdActivity.
        SetPwdActivity s = next(p, SetPwdActivity.class);
        type(s, R.id.et_pwd1, "first123");
        type(s, R.id.et_pwd2, "first123");
        tap(s.findViewById(R.id.btn_submit));
        await(s::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // 0 shows the backend now accepts the first password.
        assertEquals(0, loginAnswer(NO_PASSWORD, "first123"));
    }

    @Test
    public void accountWithPassword_changesIt_wrongOldPasswordRefused() {
        logIn();
        ProfileActivity p = openProfile();
        tap(p.findViewById(R.id.rl_pwd));
        ResetPwdActivity r = next(p, ResetPwdActivity.class);
        // The new passwords match, so the only thing wrong is the old password, which the backend
        // rejects.
        type(r, R.id.et_old_pwd, "wrong123");
        type(r, R.id.et_pwd1, "next1234");
        type(r, R.id.et_pwd2, "next1234");
        r.findViewById(R.id.btn_submit).performClick();
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Only the old password is corrected; the two new-password fields keep their text from the
        // first try.
        type(r, R.id.et_old_pwd, PASSWORD);
        r.findViewById(R.id.btn_submit).performClick();
        await(r::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // After the change the old password gets 401 and the new one gets 0.
        assertEquals(401, loginAnswer(USER, PASSWORD));
        assertEquals(0, loginAnswer(USER, "next1234"));
    }
}
