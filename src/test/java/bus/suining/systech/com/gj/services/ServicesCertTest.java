package bus.suining.systech.com.gj.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import bus.suining.systech.com.gj.AppTestBase;
import bus.suining.systech.com.gj.View.Activity.CertOneActivity;
import bus.suining.systech.com.gj.View.Activity.CertPassActivity;
import bus.suining.systech.com.gj.View.Activity.CertProblemActivity;
import bus.suining.systech.com.gj.View.Activity.CertTwoActivity;
import bus.suining.systech.com.gj.View.Activity.OperationSuccessActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** Real-name certification: agreement, ID card scan and submit, the certified identity. */
@RunWith(RobolectricTestRunner.class)
public class ServicesCertTest extends AppTestBase {

    @Test
    public void agreement_mustBeTickedBeforeTheIdCardStep() {
        CertOneActivity one = Robolectric.setupActivity(CertOneActivity.class);
        tap(one.findViewById(R.id.btn_cert));
        assertEquals("请先同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(one).getNextStartedActivity());

        tap(one.findViewById(R.id.radio_agreement));
        tap(one.findViewById(R.id.btn_cert));
        next(one, CertTwoActivity.class);
        assertTrue(one.isFinishing());
    }

    @Test
    public void scanBothSidesAndSubmit_certifiesAndShowsTheMaskedIdentity() throws Exception {
        logIn();
        CertTwoActivity two = startCertTwo();
        scan(two, R.id.img_shoot1, "name=" + NAME + "\nidNumber=" + ID);
        scan(two, R.id.text_shoot2, "signDate=20150101\nexpiryDate=20350101");
        assertEquals(NAME, text(two, R.id.et_name));
        assertEquals(ID, text(two, R.id.et_id));
        assertEquals("20150101-20350101", text(two, R.id.et_time));

        tap(two.findViewById(R.id.btn_submit));
        await(two::isFinishing);
        Intent success = shadowOf(two).getNextStartedActivity();
        assertEquals(OperationSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("cert", success.getStringExtra("cert"));
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(UserPrefs.isCertified(app, USER));

        CertPassActivity pass = Robolectric.setupActivity(CertPassActivity.class);
        assertEquals(NAME, text(pass, R.id.tt_real_name));
        assertEquals("1****************3", text(pass, R.id.tt_id_num));
    }

    @Test
    public void submit_refusesABadNumberAndStaysOnAnExpiredSession() {
        logIn();
        CertTwoActivity two = startCertTwo();
        ((EditText) two.findViewById(R.id.et_name)).setText(NAME);
        ((EditText) two.findViewById(R.id.et_id)).setText("110101199003071234");
        tap(two.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // A session the server no longer knows (101) logs out; the user is not certified.
        UserPrefs.setToken(two, "eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiIxMzgwMDAwMDAwMCIsImV4cCI6MX0.c2lnbmF0dXJl");
        ((EditText) two.findViewById(R.id.et_id)).setText(ID);
        tap(two.findViewById(R.id.btn_submit));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(UserPrefs.isLoggedIn(two));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(two.isFinishing());
        assertNull(shadowOf(two).getNextStartedActivity());
        assertFalse(UserPrefs.isCertified(two, USER));
    }

    @Test
    public void problemPage_opensFromTheIdCardStepAndBackCloses() {
        logIn();
        CertTwoActivity two = startCertTwo();
        tap(two.findViewById(R.id.tt_problem));
        CertProblemActivity problem = next(two, CertProblemActivity.class);
        tap(problem.findViewById(R.id.back));
        assertTrue(problem.isFinishing());
    }

    private static CertTwoActivity startCertTwo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertTwoActivity two = Robolectric.setupActivity(CertTwoActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return two;
    }

    /** Taps a side, lets the card camera shoot a picture whose card reads as the given fields, returns it. */
    private static void scan(CertTwoActivity two, int viewId, String fields) throws Exception {
        tap(two.findViewById(viewId));
        ShadowActivity.IntentForResult started = shadowOf(two).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        File picture = File.createTempFile("card", ".jpg");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        File text = new File(picture.getPath() + ".txt");
        text.deleteOnExit();
        Files.write(text.toPath(), fields.getBytes(StandardCharsets.UTF_8));
        camera.takePicture(picture);
        shadowOf(two).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
