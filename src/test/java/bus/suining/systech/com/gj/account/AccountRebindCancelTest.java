/*
 * Drives the account-management screens under Robolectric against the backend kept in backend. It
 * covers two flows: changing the bound phone number, and cancelling the account either through
 * three Kotlin step screens or through the Java confirmation screen. Each test logs in first,
 * reaches each screen by tapping and then following the started activity with next, and uses await
 * wherever an SMS send, rebind or cancellation answers asynchronously. Results are checked on the
 * success screen's texts, in the saved user preferences, and through loginAnswer, which is
 * expected to give 0 for a number that should log in and 401 for one that no longer should.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.AccountManagementActivity;
import bus.suining.systech.com.gj.View.Activity.CancellationConfirmActivity;
import bus.suining.systech.com.gj.View.Activity.OperationSuccessActivity;
import bus.suining.systech.com.gj.View.Activity.RebindActivity;
import bus.suining.systech.com.gj.View.Activity.SettingActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation.CancellationConfirmKTActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation.CancellationConfirmKTActivity2;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation.CancellationConfirmKTActivity3;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;

import java.util.ArrayList;
import java.util.List;

/** Change the bound phone; cancel the account (Kotlin steps, Java screen). */
@RunWith(RobolectricTestRunner.class)
public class AccountRebindCancelTest extends AccountTestBase {
    /**
     * A number the backend is expected to accept for rebinding, unlike USER, which it refuses as
     * already registered.
     */
    private static final String NEW = "13912345678";

    /**
     * Reaches account management the way a user would: log in, open Settings, then tap the account
     * row. The login runs before SettingActivity is built, so every later step starts with the
     * session already saved.
     */
    private AccountManagementActivity accountManagement() {
        logIn();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(s.findViewById(R.id.text_account));
        return next(s, AccountManagementActivity.class);
    }

    @Test
    public void rebind_codeToTheNewNumber_thenTheNewNumberLogsIn() {
        AccountManagementActivity m = accountManagement();
        tap(m.findViewById(R.id.text_exchange));
        RebindActivity r = next(m, RebindActivity.class);
        // The current number is typed first, so the backend refuses the code request and shows the
        // already-registered toast before the accepted number is tried.
        type(r, R.id.et_phone, USER);
        tap(r.findViewById(R.id.text_verify));
        await(() -> "新手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));

        // The watcher records the button's text colour after each label change, so the countdown
        // colour can still be checked after the countdown has ended and the label is restored.
        TextView verify = r.findViewById(R.id.text_verify);
        List<Integer> colors = new ArrayList<>();
        verify.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { colors.add(verify.getCurrentTextColor()); }
        });
        type(r, R.id.et_phone, NEW);
        tap(verify);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown is grey; once the label is back, so is the button's own colour.
        await(() -> colors.size() > 1 && r.getString(R.string.login_verify).equals(verify.getText().toString()));
        // The first recorded change is the first label change after the tap, which is the
        // countdown, so colors.get(0) holds the countdown colour.
        assertEquals(ContextCompat.getColor(r, R.color.gray), (int) colors.get(0));
        assertEquals(ContextCompat.getColor(r, R.color.validation), verify.getCurrentTextColor());
        // lastSmsCode(NEW) reads the code the backend issued for the new number, so the confirm
        // step submits the code that was actually sent.
        type(r, R.id.et_code, backend.lastSmsCode(NEW));
        tap(r.findViewById(R.id.btn_confirm));
        // Confirmation answers asynchronously; waiting for a started activity keeps next from
        // looking for the success screen too early.
        await(() -> shadowOf(r).peekNextStartedActivity() != null);
        OperationSuccessActivity done = next(r, OperationSuccessActivity.class);
        assertEquals("更换手机号", text(done, R.id.text_operation_title));
        assertEquals("手机号更换成功", text(done, R.id.text_operation_success));
        // The saved phone now follows the new number, and the same password is accepted for NEW
        // and refused for USER, so the account moved rather than gaining a second number.
        assertEquals(NEW, UserPrefs.getPhoneNumber(done));
        assertEquals(0, loginAnswer(NEW, PASSWORD));
        assertEquals(401, loginAnswer(USER, PASSWORD));
    }

    @Test
    public void cancellation_threeSteps_thenTheNumberIsUnregistered() {
        AccountManagementActivity m = accountManagement();
        tap(m.findViewById(R.id.text_cancellation));
        CancellationConfirmKTActivity step1 = next(m, CancellationConfirmKTActivity.class);
        step1.findViewById(R.id.to_cancellation).performClick();
        // Step one is expected to finish as it opens step two.
        assertTrue(step1.isFinishing());
        CancellationConfirmKTActivity2 step2 = next(step1, CancellationConfirmKTActivity2.class);
        // The hint shows USER masked as 138**** 0000: the first three digits, four stars and a
        // space, then the last four digits.
        assertEquals("138**** 0000", text(step2, R.id.tt_hint));
        step2.findViewById(R.id.to_cancellation).performClick();
        CancellationConfirmKTActivity3 step3 = next(step2, CancellationConfirmKTActivity3.class);

        tap(step3.findViewById(R.id.text_verify));
        // The label ending in the resend suffix shows the countdown is running, which gives the
        // send time to reach the backend before the code is read.
        await(() -> text(step3, R.id.text_verify).endsWith("S后重新发送"));
        type(step3, R.id.et_code, backend.lastSmsCode(USER));
        step3.findViewById(R.id.to_cancellation).performClick();
        await(step3::isFinishing);
        OperationSuccessActivity done = next(step3, OperationSuccessActivity.class);
        assertEquals("注销账号", text(done, R.id.text_operation_title));
        // After cancellation the local session is cleared and the backend refuses the number; the
        // latest toast is expected to be the unregistered-number message.
        assertFalse(UserPrefs.isLoggedIn(done));
        assertEquals(401, loginAnswer(USER, PASSWORD));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds step three directly with the tel extra set to USER, skipping steps one and two;
     * callers log in before calling it, because the screen is handed only the number.
     */
    private static CancellationConfirmKTActivity3 lastStepOfTheLoggedInUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancellationConfirmKTActivity3.class).putExtra("tel", USER);
        return Robolectric.buildActivity(CancellationConfirmKTActivity3.class, intent).setup().get();
    }

    @Test
    public void cancellation_aCodeSendThatFails_leavesTheButtonForAnotherTry() {
        logIn();
        CancellationConfirmKTActivity3 step3 = lastStepOfTheLoggedInUser();
        // The backend is stopped after the screen is built and before the tap, so only the code
        // request fails.
        stopBackend();
        tap(step3.findViewById(R.id.text_verify));
        await(() -> ShadowToast.showedToast("验证码发送失败"));
        // The verify label must stay clickable after the failure, so a second request can be made
        // without leaving the screen.
        assertTrue(step3.findViewById(R.id.text_verify).isClickable());
    }

    @Test
    public void cancellation_balanceAboveZero_asksInItsDialogFirst() {
        logIn();
        // The balance is saved as a string in hundredths: "1250" appears as 12.50 in the dialog
        // text.
        WalletPrefs.setBalance(RuntimeEnvironment.getApplication(), "1250");
        CancellationConfirmKTActivity3 step3 = lastStepOfTheLoggedInUser();
        // With a balance left, confirming on step three is expected to raise the balance dialog
        // first instead of cancelling straight away.
        step3.findViewById(R.id.to_cancellation).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("你的余额账户还有12.50元,是否注销", ((TextView) d.findViewById(R.id.tt_hint)).getText().toString());
        // Choosing cancel in the dialog must leave step three open.
        d.findViewById(R.id.tt_cancel).performClick();
        assertFalse(step3.isFinishing());
    }

    @Test
    public void javaCancellationScreen_byIntent_cancelsTheAccount() {
        logIn();
        CancellationConfirmActivity c = Robolectric.buildActivity(CancellationConfirmActivity.class).setup().get();
        // The Java screen is built without an intent, so the USER already shown in et_phone comes
        // from the saved session.
        assertEquals(USER, text(c, R.id.et_phone));
        tap(c.findViewById(R.id.text_verify));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(c, R.id.et_code, backend.lastSmsCode(USER));
        tap(c.findViewById(R.id.btn_confirm));
        await(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals("注销账号", text(next(c, OperationSuccessActivity.class), R.id.text_operation_title));
        assertEquals(401, loginAnswer(USER, PASSWORD));
    }
}
