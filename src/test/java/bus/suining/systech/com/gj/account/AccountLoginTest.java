package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** The login screen's password and SMS-code tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AccountTestBase {

    /**
     * Set by open() so that the lambdas in each test can wait on this activity finishing.
     */
    private LoginKTActivity login;

    /**
     * Returns the error text the TextInputLayout shows, or null when it shows none.
     */
    private static CharSequence error(View page, int id) {
        return ((TextInputLayout) page.findViewById(id)).getError();
    }

    /**
     * Tab 0 is the password page. For tab 1 the second tab header is clicked first so the SMS-code
     * page is the one in use; both pages reuse the same field ids.
     */
    private View open(int tab) {
        login = Robolectric.buildActivity(LoginKTActivity.class).setup().get();
        if (tab == 1) {
            login.findViewById(R.id.id_tab_02).performClick();
        }
        return loginPage(login, tab);
    }

    private static void type(View page, int id, String text) {
        ((android.widget.TextView) page.findViewById(id)).setText(text);
    }

    private boolean loggedIn() {
        return UserPrefs.isLoggedIn(RuntimeEnvironment.getApplication());
    }

    /**
     * A correct password finishes the login screen and stores the phone number and nickname that
     * the backend returned.
     */
    @Test
    public void passwordTab_registeredUserWithRightPassword_isLoggedInAndTheScreenCloses() {
        View p = open(0);
        type(p, R.id.sign_in, USER);
        type(p, R.id.sign_voucher, PASSWORD);
        // Valid input leaves no error on the phone field before the click.
        assertNull(error(p, R.id.tl_sign_in));
        p.findViewById(R.id.login_to).performClick();
        await(login::isFinishing);
        assertTrue(loggedIn());
        assertEquals(USER, UserPrefs.getPhoneNumber(login));
        assertEquals("测试用户", UserPrefs.getNickName(login));
    }

    @Test
    public void passwordTab_unregisteredNumberAndWrongPassword_showTheirErrors() {
        View p = open(0);
        type(p, R.id.sign_in, "13911112222");
        type(p, R.id.sign_voucher, PASSWORD);
        p.findViewById(R.id.login_to).performClick();
        // The phone error comes from the backend's answer, so the test waits for it instead of
        // reading it at once.
        await(() -> "该手机号未注册".equals(String.valueOf(error(p, R.id.tl_sign_in))));

        type(p, R.id.sign_in, USER);
        type(p, R.id.sign_voucher, "wrong123");
        // The same screen is reused. This time the error must appear under the password field and
        // the screen must stay open.
        tap(p.findViewById(R.id.login_to));
        await(() -> "账号或密码错误".equals(String.valueOf(error(p, R.id.tl_sign_voucher))));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void passwordTab_tooShortPhoneOrPassword_isRefusedBeforeAnyRequest() {
        View p = open(0);
        type(p, R.id.sign_in, "1380000");
        type(p, R.id.sign_voucher, PASSWORD);
        // The error appears as soon as the text is set, before any click, so the check runs while
        // the user types.
        assertEquals("手机号不足11位", String.valueOf(error(p, R.id.tl_sign_in)));
        p.findViewById(R.id.login_to).performClick();
        type(p, R.id.sign_in, USER);
        type(p, R.id.sign_voucher, "abc");
        assertEquals("密码不能少于6位", String.valueOf(error(p, R.id.tl_sign_voucher)));
        tap(p.findViewById(R.id.login_to));
        // Lets any answers that are still pending arrive before the checks below, so the checks
        // don't pass only because the test ran ahead of them.
        awaitAnswers();
        // The backend saw no request that would have left an SMS code behind.
        assertNull(backend.lastSmsCode());
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void smsTab_codeSentWithCountdown_thenLoggedIn_wrongCodeRefused() {
        View p = open(1);
        type(p, R.id.sign_in, USER);
        p.findViewById(R.id.get_validation).performClick();
        // Waits for both the issued code and the button's countdown caption, which ends with a
        // fixed suffix while the resend is blocked.
        await(() -> backend.lastSmsCode(USER) != null
                && String.valueOf(((android.widget.TextView) p.findViewById(R.id.get_validation)).getText()).endsWith("S后重新发送"));
        String code = backend.lastSmsCode(USER);

        // Picks a code that surely differs from the real one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(p, R.id.sign_voucher, code.equals("000000") ? "111111" : "000000");
        tap(p.findViewById(R.id.login_to));
        awaitAnswers();
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());

        // The real code on the same screen then logs in and closes it.
        type(p, R.id.sign_voucher, code);
        tap(p.findViewById(R.id.login_to));
        await(login::isFinishing);
        assertTrue(loggedIn());
    }
}
