/*
 * Drives LoginActivity and MsgLoginActivity the way a user would and waits for the backend's
 * answers. The password test first stores a remembered account, picks it from the drop-down popup
 * and logs in. The SMS test opens MsgLoginActivity with the login businessType, asks for a code
 * and types the code the backend issued into VerifyActivity. Both tests end when MainActivity is
 * started and UserPrefs reports a logged-in user.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.suining.systech.com.gj.View.Activity.LoginActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.MsgLoginActivity;
import bus.suining.systech.com.gj.View.Activity.VerifyActivity;
import bus.suining.systech.com.gj.prefs.AppPrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** The Java password login (with the remembered accounts) and SMS login, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class AccountJavaLoginTest extends AccountTestBase {

    @Test
    public void passwordLogin_pickRememberedAccount_thenLoggedInAndMainOpens() {
        // Remembering USER puts it at row 0 of the drop-down list that the popup shows.
        AppPrefs.getInstance().addAccount(RuntimeEnvironment.getApplication(), USER);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.img_drop_down).performClick();
        // Tapping the drop-down arrow opened this popup, which the application shadow returns as
        // the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list);
        // Builds row 0 straight from the adapter. Clicking its text view then runs the row's own
        // click handler, which copies the account into the phone field.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv).performClick();
        assertEquals(USER, text(a, R.id.edit_phone));

        // The password goes into the field with id et_code.
        type(a, R.id.et_code, PASSWORD);
        tap(a.findViewById(R.id.btn_login));
        // The login request is answered off the main thread, so the test waits until an activity
        // start has been recorded before reading it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserPrefs.isLoggedIn(a));
    }

    @Test
    public void smsLogin_codeTyped_loggedInAndMainOpens() {
        // The "login" businessType makes MsgLoginActivity show the SMS-login title checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgLoginActivity.class).putExtra("businessType", "login");
        MsgLoginActivity m = Robolectric.buildActivity(MsgLoginActivity.class, intent).setup().get();
        assertEquals("短信验证码登录", text(m, R.id.tt_title));
        type(m, R.id.et_phone, USER);
        tap(m.findViewById(R.id.btn_verify));
        await(() -> shadowOf(m).peekNextStartedActivity() != null);
        VerifyActivity v = next(m, VerifyActivity.class);
        // Typing the code is enough to move on, with no button tap. The code is the last one the
        // backend sent to USER.
        type(v, R.id.et, backend.lastSmsCode(USER));
        await(() -> shadowOf(v).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserPrefs.isLoggedIn(v));
    }
}
