/*
 * Exercises ProfileActivity for a logged-in user. It covers the displayed fields, the nickname
 * dialog's refusals, the storage-permission prompt and avatar uploads. Permission answers are fed
 * back through the activity's result dispatch in the form the framework uses for permission
 * results. Gallery and camera results are delivered with receiveResult. The upload is judged done
 * when UserPrefs holds a header picture URL on the backend's server.
 */
package bus.suining.systech.com.gj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import bus.suining.systech.com.gj.View.Activity.ProfileActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** The profile page, the nickname and the avatar (gallery and camera, uploaded). */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest extends AccountTestBase {

    private ProfileActivity open() {
        logIn();
        return openProfile();
    }

    @Test
    public void showsTheUser_nicknameChangeRefusesEmptyEmojiAndUnchanged() {
        // The user is logged in before the profile opens, so its fields show the backend's data.
        ProfileActivity p = open();
        assertEquals(USER, text(p, R.id.tt_phone));
        assertEquals("测试用户", text(p, R.id.tt_nick_name));
        assertEquals("未认证", text(p, R.id.tt_cert_state));

        tap(p.findViewById(R.id.rl_nike));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView name = d.findViewById(R.id.et_new_nick);
        // Each pair is the typed nickname and the toast it must produce: blank, containing an
        // emoji, and equal to the current name. The same dialog is reused for every try.
        String[][] refused = {{" ", "昵称不能为空"}, {"公交😀", "请勿输入表情符号"}, {"测试用户", "请勿输入相同的昵称"}};
        for (String[] r : refused) {
            name.setText(r[0]);
            d.findViewById(R.id.tt_confirm).performClick();
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        name.setText("新昵称");
        d.findViewById(R.id.tt_confirm).performClick();
        // The accepted nickname shows up after the backend answers, so the test waits for it, then
        // checks it was also stored.
        await(() -> "新昵称".equals(text(p, R.id.tt_nick_name)));
        assertEquals("新昵称", UserPrefs.getNickName(p));
    }

    @Test
    public void storageDenied_askedAgain_untilTheUserChoosesNotToBeAsked() {
        ProfileActivity p = open();
        tap(p.findViewById(R.id.rl_header));
        // Tapping the avatar row requested the storage permissions, since none were granted.
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        // With the rationale flag set, a denial makes the app show a toast and ask again, so a new
        // request object is recorded.
        shadowOf(p.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        denyStorage(p);
        assertEquals("请开启读写存储权限，否则无法正常更换头像功能", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest again = shadowOf(p).getLastRequestedPermission();
        assertNotSame(asked, again);

        shadowOf(p.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        denyStorage(p);                                          // denied with "don't ask again"
        // With the rationale flag cleared, the app does not ask again, and the last request is the
        // same object as before.
        assertSame(again, shadowOf(p).getLastRequestedPermission());
    }

    /** The system's answer to the last permission request: both storage permissions denied. */
    private static void denyStorage(ProfileActivity p) {
        // Answers the most recent request by its own code, so the activity matches the answer to
        // what it asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        // The extras and the "@android:requestPermissions:" key below are the form Activity uses
        // to route a permission answer to onRequestPermissionsResult. Two DENIED entries cover
        // both storage permissions.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(p).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
    }

    @Test
    public void avatarFromGalleryAndCamera_uploadedAndShown() throws Exception {
        // Granted up front, so tapping the avatar row shows the picker dialog instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ProfileActivity p = open();
        // A 40×40 bitmap filled with one colour is uploaded, first as a PNG file from the gallery
        // and then as the camera's "data" thumbnail.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2080C0);

        tap(p.findViewById(R.id.rl_header));
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_from_album).performClick();
        Intent pick = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Written to the cache dir so that a file Uri can be returned as the gallery pick.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> String.valueOf(UserPrefs.getHeaderPic(p)).startsWith(backend.url()));
        String fromGallery = UserPrefs.getHeaderPic(p);
        // A 200 from the stored URL shows that the uploaded file is actually served.
        assertEquals(200, ((HttpURLConnection) new URL(fromGallery).openConnection()).getResponseCode());

        tap(p.findViewById(R.id.rl_header));
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_shoot).performClick();
        Intent shoot = shadowOf(p).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // ACTION_IMAGE_CAPTURE without an output Uri returns a thumbnail bitmap in the "data"
        // extra, which is what this result provides.
        shadowOf(p).receiveResult(shoot, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        // Waits until the stored URL differs from the gallery one, which shows that a second
        // upload replaced it.
        await(() -> !fromGallery.equals(UserPrefs.getHeaderPic(p)));
        assertTrue(UserPrefs.getHeaderPic(p).startsWith(backend.url()));
    }
}
