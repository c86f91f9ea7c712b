/*
 * Sends the app JPush-style broadcasts and checks what each message type does. A login exception
 * logs out and leads back to login. A consume success reloads the wallet balance. A face image
 * exception turns face pay off and asks to recapture. For opened notifications the test checks
 * that each starts the screen named by its type, with the lost-found screen showing the item
 * number. Every broadcast goes through push, which idles the main looper so the receiver's work is
 * done before the assertions run.
 */
package bus.suining.systech.com.gj.lost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import bus.suining.systech.com.gj.View.Activity.FaceOneActivity;
import bus.suining.systech.com.gj.View.Activity.LostFoundActivity;
import bus.suining.systech.com.gj.View.Activity.ProgressTwoActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;
import cn.jpush.android.api.JPushInterface;

/** Push messages and opened notifications, sent to the receiver as the JPush SDK sends them. */
@RunWith(RobolectricTestRunner.class)
public class LostPushTest extends LostTestBase {

    /**
     * Category and explicit package both use the app's package name, so delivery is limited to
     * this app; the JSON payload rides in EXTRA_EXTRA, where the receiver reads the type and
     * fields.
     */
    private static void push(String action, String extraJson) {
        Intent intent = new Intent(action);
        intent.addCategory(app().getPackageName());
        intent.setPackage(app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extraJson);
        app().sendBroadcast(intent);
        // Idling the main looper delivers the broadcast and runs the work it posts, so callers can
        // assert straight after push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void message_loginException_logsOutWithItsDialog() {
        logInCertified();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"loginException\",\"content\":\"您的账号已在其他设备登录\"}");
        // Logout is asserted at once, while the dialog is awaited rather than assumed to be
        // showing already.
        assertFalse(UserPrefs.isLoggedIn(app()));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        // Confirming the dialog must lead to the login screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginKTActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void message_qrCodeConsumeSuccess_refreshesTheWallet() {
        logInCertified();
        WalletPrefs.setBalance(app(), "999");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"qrCodeConsumeSuccess\",\"content\":\"乘车扣款成功\"}");
        // The balance is seeded with 999 so any change shows the wallet was reloaded; the reloaded
        // value is 0.
        await(() -> !"999".equals(WalletPrefs.getBalance(app())));
        assertEquals("0", WalletPrefs.getBalance(app()));
    }

    @Test
    public void message_faceImageException_turnsFacePayOffAndAsksToRecapture() {
        logInCertified();
        UserPrefs.setFacePay(app(), "1");
        // An empty content is enough: the type alone turns face pay from 1 to 0 and raises the
        // recapture dialog.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"faceImageException\",\"content\":\"\"}");
        assertEquals("0", UserPrefs.getFacePay(app()));
        Dialog ask = dialog();
        assertTrue(ask.isShowing());
        assertEquals("您的人脸照片采集不佳，是否重新采集", text(ask, R.id.tt_hint));
        ask.findViewById(R.id.tt_confirm).performClick();
        assertEquals(FaceOneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openedNotifications_openTheirScreens_itemFoundWithItsOrderNumber() {
        // The type is itemFoun as written; it starts the lost-found screen, which shows the itemId
        // LF7 as the order number.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"itemFoun\",\"itemId\":\"LF7\"}");
        Intent found = nextStarted();
        assertEquals(LostFoundActivity.class.getName(), found.getComponent().getClassName());
        LostFoundActivity screen = Robolectric.buildActivity(LostFoundActivity.class, found).setup().get();
        assertEquals("寻单号：LF7", text(screen, R.id.tt_order_num));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"itemReceive\",\"itemId\":\"LF7\"}");
        assertEquals(ProgressTwoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The face image notification is sent while logged in with face pay off, and opening it
        // starts the capture screen.
        logInCertified();
        UserPrefs.setFacePay(app(), "0");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"faceImageException\"}");
        assertEquals(FaceOneActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Nothing else is queued after the opened notifications.
        assertNull(nextStarted());
    }
}
