/*
 * Walks the registration path under Robolectric: the agreement checkbox gate, the two agreement
 * links, sending the code, entering it and setting a password. The path ends on the main screen
 * with the new number saved as logged in. Two shorter tests cover a number the backend already
 * knows and the password page's input checks. Steps that depend on the backend wait on a started
 * activity or on label text, while local input checks read the latest toast straight after the
 * tap.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.AgreementActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.PasswordActivity;
import bus.suining.systech.com.gj.View.Activity.RegisterActivity;
import bus.suining.systech.com.gj.View.Activity.SecretActivity;
import bus.suining.systech.com.gj.View.Activity.VerifyActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** Register with the agreement ticked, the SMS code and a password; then logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest extends AccountTestBase {
    /**
     * A number the backend does not know yet, so it can be registered; USER is the one already
     * registered.
     */
    private static final String NEW = "13912345678";

    @Test
    public void register_agreementThenCodeThenPassword_registeredAndLoggedIn() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.et_phone, NEW);
        tap(r.findViewById(R.id.btn_verify));
        // Asking for the code before the agreement is ticked is refused on the screen with the
        // agree-first toast.
        assertEquals("请先同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());

        // The agreement text carries clickable spans, found by position rather than by wording:
        // the first opens AgreementActivity and the second opens SecretActivity.
        Spanned links = (Spanned) ((TextView) r.findViewById(R.id.tt_agreement)).getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        waitForTheDoubleTapGuard();
        spans[0].onClick(r.findViewById(R.id.tt_agreement));
        // getNextStartedActivity removes the intent it returns, so the second span's check sees
        // only the screen that span started.
        assertEquals(AgreementActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        waitForTheDoubleTapGuard();
        spans[1].onClick(r.findViewById(R.id.tt_agreement));
        assertEquals(SecretActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());

        // Ticking the agreement image lets the same verify button go on to the code screen.
        tap(r.findViewById(R.id.img_agreement));
        tap(r.findViewById(R.id.btn_verify));
        await(() -> shadowOf(r).peekNextStartedActivity() != null);
        VerifyActivity v = next(r, VerifyActivity.class);
        // The hint masks the number as 139****5678: the first three digits, four stars, then the
        // last four digits.
        assertEquals("已向发送6位验证码至139****5678", text(v, R.id.tt_hint));
        // A label starting with the resend prefix shows the countdown is running.
        await(() -> text(v, R.id.tt_send).startsWith("重新获取("));

        // No button is tapped here: typing the code into et is enough for VerifyActivity to move
        // on to the password page.
        type(v, R.id.et, backend.lastSmsCode(NEW));
        await(() -> shadowOf(v).peekNextStartedActivity() != null);
        PasswordActivity p = next(v, PasswordActivity.class);
        type(p, R.id.et_pwd1, "abc12345");
        type(p, R.id.et_pwd2, "abc12345");
        tap(p.findViewById(R.id.btn_submit));
        await(() -> shadowOf(p).peekNextStartedActivity() != null);
        // Submitting matching passwords ends registration on the main screen, logged in, with NEW
        // as the saved phone.
        assertEquals(MainActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserPrefs.isLoggedIn(p));
        assertEquals(NEW, UserPrefs.getPhoneNumber(p));
    }

    @Test
    public void register_numberAlreadyRegistered_isRefused() {
        // With the agreement already ticked, only the backend's refusal of a known number can stop
        // the flow, and no screen may start.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(r.findViewById(R.id.img_agreement));
        type(r, R.id.et_phone, USER);
        tap(r.findViewById(R.id.btn_verify));
        await(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void passwordPage_refusesMismatchWrongLengthAndLettersOnly() {
        PasswordActivity p = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // Each row holds the first password, the second password and the expected toast: a
        // mismatch, both empty, a length outside 6 to 18, and letters without digits.
        String[][] cases = {{"abc12345", "abc12346", "您两次输入的密码不一致"}, {"", "", "请输入密码"},
                {"ab12", "ab12", "密码的长度为6到18位"}, {"abcdefgh", "abcdefgh", "密码必须包含字母和数字"}};
        // The same activity is reused for every case, so each case overwrites both fields before
        // tapping submit.
        for (String[] c : cases) {
            type(p, R.id.et_pwd1, c[0]);
            type(p, R.id.et_pwd2, c[1]);
            tap(p.findViewById(R.id.btn_submit));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The password page never requests a code, so the backend holds no SMS code at all.
        assertEquals(null, backend.lastSmsCode());
    }
}
