/*
 * Walks the forgot-password flow from the password page of LoginKTActivity, through
 * MsgLoginActivity and VerifyActivity, to PasswordActivity. Each step is reached with next(), and
 * the backend supplies the SMS code. After the new password is confirmed, PasswordActivity's
 * result code is passed back to VerifyActivity by hand, and loginAnswer checks that only the new
 * password is accepted. An unregistered number is refused before any code is sent.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.MsgLoginActivity;
import bus.suining.systech.com.gj.View.Activity.PasswordActivity;
import bus.suining.systech.com.gj.View.Activity.VerifyActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;

/** "forgot password" → SMS code → new password; then only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordResetTest extends AccountTestBase {

    private MsgLoginActivity openForgotPassword() {
        LoginKTActivity login = Robolectric.buildActivity(LoginKTActivity.class).setup().get();
        // The forget-password link on the password tab opens MsgLoginActivity in forgot-password
        // mode.
        loginPage(login, 0).findViewById(R.id.forget_password).performClick();
        return next(login, MsgLoginActivity.class);
    }

    @Test
    public void forgotPassword_codeAndNewPassword_onlyTheNewPasswordLogsIn() {
        MsgLoginActivity m = openForgotPassword();
        assertEquals("忘记密码", text(m, R.id.tt_title));
        // In this mode the register entry is hidden.
        assertEquals(View.GONE, m.findViewById(R.id.tt_register).getVisibility());
        type(m, R.id.et_phone, USER);
        tap(m.findViewById(R.id.btn_verify));
        await(() -> shadowOf(m).peekNextStartedActivity() != null);
        VerifyActivity v = next(m, VerifyActivity.class);
        assertEquals("忘记密码", text(v, R.id.tt_title));

        type(v, R.id.et, backend.lastSmsCode(USER));
        await(() -> shadowOf(v).peekNextStartedActivity() != null);
        // Peeked before next() consumes it, because receiveResult later needs this same intent to
        // send PasswordActivity's result to VerifyActivity.
        Intent toPassword = shadowOf(v).peekNextStartedActivity();
        PasswordActivity p = next(v, PasswordActivity.class);
        assertEquals("重置密码", text(p, R.id.tt_title));
        type(p, R.id.et_pwd1, "new12345");
        type(p, R.id.et_pwd2, "new12345");
        tap(p.findViewById(R.id.btn_submit));
        // Waits for a showing dialog that holds the confirm button, so any other dialog that
        // happens to be the latest one doesn't match.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tt_confirm) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tt_confirm).performClick();
        assertTrue(p.isFinishing());
        // Passes PasswordActivity's own result code back to VerifyActivity, which must then finish
        // too.
        shadowOf(v).receiveResult(toPassword, shadowOf(p).getResultCode(), null);
        assertTrue(v.isFinishing());

        // 401 for the old password and 0 for the new one show that the change reached the backend.
        assertEquals(401, loginAnswer(USER, PASSWORD));
        assertEquals(0, loginAnswer(USER, "new12345"));
    }

    @Test
    public void forgotPassword_unregisteredNumber_isRefused() {
        MsgLoginActivity m = openForgotPassword();
        type(m, R.id.et_phone, "13911112222");
        tap(m.findViewById(R.id.btn_verify));
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // No verify screen was started and the backend issued no code.
        assertNull(shadowOf(m).getNextStartedActivity());
        assertNull(backend.lastSmsCode());
    }
}
