package bus.suining.systech.com.gj.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import bus.suining.systech.com.gj.AppTestBase;
import bus.suining.systech.com.gj.Model.Broadcast.ZGBroadcast;
import bus.suining.systech.com.gj.View.Activity.AssistanceActivity;
import bus.suining.systech.com.gj.View.Activity.CropActivity;
import bus.suining.systech.com.gj.View.Activity.FaceLivenessExpActivity;
import bus.suining.systech.com.gj.View.Activity.FaceOneActivity;
import bus.suining.systech.com.gj.View.Activity.FaceSuccess;
import bus.suining.systech.com.gj.View.Activity.FaceSwitchActivity;
import bus.suining.systech.com.gj.View.Activity.LoseThingsActivity;
import bus.suining.systech.com.gj.prefs.UserPrefs;

/** Face capture for face pay (from the push message's dialog), face pay on and off, the help pages. */
@RunWith(RobolectricTestRunner.class)
public class ServicesFaceTest extends AppTestBase {

    @Test
    public void faceCapture_fromThePushDialog_uploadsThePhotoAndTurnsFacePayOn() throws Exception {
        logInCertified();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"faceImageException\"}");
        new ZGBroadcast().onReceive(app, push);
        assertEquals("0", UserPrefs.getFacePay(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的人脸照片采集不佳，是否重新采集", ((TextView) dialog.findViewById(R.id.tt_hint)).getText().toString());
        tap(dialog.findViewById(R.id.tt_confirm));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FaceOneActivity.class.getName(), intent.getComponent().getClassName());

        FaceLivenessExpActivity live = startLiveness(intent);
        live.takePicture(facePicture());
        tap(shootButton(live));
        await(live::isFinishing);
        next(live, FaceSuccess.class);
        assertEquals("1", UserPrefs.getFacePay(app));
    }

    @Test
    public void faceCapture_refusedForAnUncertifiedUser_offersARetry() throws Exception {
        logIn();
        FaceLivenessExpActivity live = startLiveness(new Intent(RuntimeEnvironment.getApplication(), FaceOneActivity.class));
        live.takePicture(facePicture());
        View shoot = shootButton(live);
        tap(shoot);
        assertFalse(shoot.isClickable());
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tt_cancel) != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("认证失败 请先实名认证", ((TextView) retry.findViewById(R.id.tt_content)).getText().toString());
        tap(retry.findViewById(R.id.tt_confirm));
        assertTrue(shoot.isClickable());
        assertFalse(live.isFinishing());
    }

    @Test
    public void facePaySwitch_turnsOffThenRefusesToTurnOnWithinTheHour() throws Exception {
        logInCertified();
        FaceLivenessExpActivity live = startLiveness(new Intent(RuntimeEnvironment.getApplication(), FaceOneActivity.class));
        live.takePicture(facePicture());
        tap(shootButton(live));
        await(live::isFinishing);

        FaceSwitchActivity face = Robolectric.setupActivity(FaceSwitchActivity.class);
        ImageView icon = face.findViewById(R.id.img_switch);
        assertEquals(R.drawable.open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(icon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("人脸支付功能关闭后一小时内不可再次开启，是否关闭", ((TextView) dialog.findViewById(R.id.tt_hint)).getText().toString());
        tap(dialog.findViewById(R.id.tt_confirm));
        await(icon::isClickable);
        assertEquals("0", UserPrefs.getFacePay(face));
        assertEquals(R.drawable.close, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tap(icon);
        assertEquals("是否开启人脸支付功能", ((TextView) dialog.findViewById(R.id.tt_hint)).getText().toString());
        tap(dialog.findViewById(R.id.tt_confirm));
        await(icon::isClickable);
        assertEquals("人脸支付功能关闭后一小时内不可再次开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.close, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpPages_assistanceFromLostAndFound_andTheEmptyCropScreen() {
        LoseThingsActivity lost = Robolectric.setupActivity(LoseThingsActivity.class);
        tap(lost.findViewById(R.id.text_assistance));
        AssistanceActivity help = next(lost, AssistanceActivity.class);
        tap(help.findViewById(R.id.back));
        assertTrue(help.isFinishing());
        assertFalse(Robolectric.setupActivity(CropActivity.class).isFinishing());
    }

    /** FaceOneActivity's scan button, with the camera allowed, opens the liveness screen: running. */
    private static FaceLivenessExpActivity startLiveness(Intent faceOne) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceOneActivity one = Robolectric.buildActivity(FaceOneActivity.class, faceOne).setup().get();
        tap(one.findViewById(R.id.btn_begin_scan));
        assertTrue(one.isFinishing());
        return next(one, FaceLivenessExpActivity.class);
    }

    private static View shootButton(FaceLivenessExpActivity live) {
        ViewGroup root = (ViewGroup) ((ViewGroup) live.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof Button) {
                return root.getChildAt(i);
            }
        }
        throw new AssertionError("no shoot button");
    }

    /** What the camera sees: a picture large enough to hold a face. */
    private static File facePicture() throws Exception {
        File picture = File.createTempFile("face", ".jpg");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return picture;
    }
}
