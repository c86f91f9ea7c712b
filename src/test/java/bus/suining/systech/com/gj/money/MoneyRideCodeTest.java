/*
 * Robolectric tests of the ride tab in MainActivity. They cover the check chain, which stops at
 * the first unmet condition (logged in, certified, card opened, balance, account not frozen) and
 * shows a tip with a button to the fixing screen. They also cover the QR code. rideTab must run
 * first: it stores the activity controller that comeBack, assertBlocked and leaveApp reuse. The
 * code's payload is decoded with ZXing and must be the issued certificate, a 4-byte time, one zero
 * byte and a 64-byte SM2 signature, checked with BouncyCastle against the device's stored public
 * key.
 */
package bus.suining.systech.com.gj.money;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.suining.bus.R;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bus.suining.systech.com.gj.View.Activity.CertOneActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.OpenCardActivity;
import bus.suining.systech.com.gj.View.Activity.RideAssistanceActivity;
import bus.suining.systech.com.gj.View.Activity.WalletActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.prefs.CachePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.HexUtil;

/** The ride tab (CodeFragment in MainActivity): its check chain and the signed QR code. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRideCodeTest extends MoneyTestBase {

    /**
     * Set by rideTab. It stays null in a test that never opens the tab, and leaveApp then has
     * nothing to end.
     */
    private ActivityController<MainActivity> main;

    /** Stops the tab's 30 s refresh, as leaving the app does. */
    @After
    public void leaveApp() {
        if (main != null) {
            // Destroying the activity stops the tab's timer, so no refresh fires while the next
            // test runs.
            main.pause().stop().destroy();
        }
    }

    private MainActivity rideTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tapping rl_code switches MainActivity to the ride tab, which starts the check chain.
        // awaitAnswers lets its requests finish.
        tap(main.get(), R.id.rl_code);
        awaitAnswers();
        return main.get();
    }

    /** The chain runs again, as when the user comes back to the tab. */
    private void comeBack() {
        // Pausing and then resuming re-runs the chain from its first check, with whatever state
        // the test has just changed.
        main.pause().resume();
        awaitAnswers();
    }

    private void assertBlocked(String tip, String button, Class<?> opens) {
        MainActivity a = main.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.not_allowed_group).getVisibility());
        assertEquals(tip, text(a, R.id.code_tip));
        assertEquals(button, text(a, R.id.switch_activity));
        // Clearing earlier starts ensures that the activity read below is the one this tap
        // started.
        shadowOf(a).clearNextStartedActivities();
        tap(a, R.id.switch_activity);
        // The button may start its screen only after an answer, so the test waits until one is
        // queued.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(opens.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockingStates_eachShowsItsTipAndLeadsToItsScreen() {
        rideTab();
        assertBlocked("登录后即可使用乘车码", "去登录", LoginKTActivity.class);

        logIn();
        comeBack();
        assertBlocked("实名认证后即可使用乘车码", "去认证", CertOneActivity.class);

        logInAsCertifiedUser();
        comeBack();
        tap(main.get(), R.id.refresh_touch);            // a tap on the code area keeps the card tip
        assertBlocked("开通乘车卡后即可使用乘车码", "立即开通", OpenCardActivity.class);

        paidOrder(1000, "4");
        tap(main.get(), R.id.switch_activity);          // opened now: the chain goes on to the balance
        await(() -> "账户余额不足，请先充值".equals(text(main.get(), R.id.code_tip)));
        // Opening the card leaves the open-QR flag at "1".
        assertEquals("1", UserPrefs.getOpenQR(ctx));
        assertBlocked("账户余额不足，请先充值", "去充值", WalletActivity.class);

        // Status "2" is the frozen account. Logging in again makes the app fetch that status.
        backend.setUserStatus(USER, "2");
        logIn();
        comeBack();
        assertEquals("您的账号已冻结，暂不能使用乘车码", text(main.get(), R.id.code_tip));
        // The frozen state offers no button to leave it.
        assertEquals(View.GONE, main.get().findViewById(R.id.switch_activity).getVisibility());
    }

    @Test
    public void openCardTip_passesTheFeeToOpenCardActivity() {
        logInAsCertifiedUser();
        MainActivity a = rideTab();
        tap(a, R.id.switch_activity);
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenCardActivity.class.getName(), intent.getComponent().getClassName());
        // The fee, 1000, reaches OpenCardActivity as the int extra amount.
        assertEquals(1000, intent.getIntExtra("amount", 0));
    }

    @Test
    public void code_isTheIssuedCertificateWithTimeAndSm2Signature_redrawnOnTap() throws Exception {
        logInWithCard(2000);
        MainActivity a = rideTab();
        ImageView image = a.findViewById(R.id.img_qrCode);
        // The image only holds a BitmapDrawable once the code has been drawn.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, a.findViewById(R.id.not_allowed_group).getVisibility());

        byte[] cert = HexUtil.hexToBytes(CachePrefs.getQrcodeStr(ctx, USER));
        byte[] publicKey = HexUtil.hexToBytes(CachePrefs.getPublicKey(ctx, USER));
        byte[] code = decode(image);
        // The payload length is the certificate plus 4 time bytes, 1 zero byte and 64 signature
        // bytes. A 100-byte certificate gives 169.
        assertEquals(cert.length + 4 + 1 + 64, code.length);
        assertArrayEquals(cert, Arrays.copyOf(code, cert.length));
        // the stand-in issued the certificate for this device's public key
        byte[] keyHash = MessageDigest.getInstance("SHA-256").digest(publicKey);
        // Bytes 9 to 16 of the certificate must equal the first 8 bytes of the SHA-256 of the
        // public key.
        assertArrayEquals(Arrays.copyOf(keyHash, 8), Arrays.copyOfRange(cert, 9, 17));
        // ByteBuffer reads the time big-endian. The mask makes it unsigned, so a time with the top
        // bit set is not read as negative.
        long time = ByteBuffer.wrap(code, cert.length, 4).getInt() & 0xFFFFFFFFL;
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - time) < 60);
        assertEquals(0, code[cert.length + 4]);
        // The signature covers only the certificate and the time. The zero byte between them and
        // the signature is left out.
        assertTrue(verify(Arrays.copyOf(code, cert.length + 4), Arrays.copyOfRange(code, cert.length + 5, code.length), publicKey));

        int left = CachePrefs.getAvailableNum(ctx, USER);
        tap(a, R.id.refresh_touch);
        byte[] again = decode(image);
        assertNotEquals(Arrays.toString(code), Arrays.toString(again));
        assertTrue(verify(Arrays.copyOf(again, cert.length + 4), Arrays.copyOfRange(again, cert.length + 5, again.length), publicKey));
        // Each redraw uses up one of the stored codes, so the count of available codes drops.
        assertTrue(CachePrefs.getAvailableNum(ctx, USER) < left);

        UserPrefs.setLoggedIn(ctx, false);                 // leaving the code state ends the refresh countdown
        comeBack();
        assertEquals("登录后即可使用乘车码", text(a, R.id.code_tip));
    }

    @Test
    public void helpButton_opensRideHelp() {
        MainActivity a = rideTab();
        tap(a, R.id.code_help);
        RideAssistanceActivity help = next(a, RideAssistanceActivity.class);
        assertEquals("乘车帮助", text(help, R.id.tt_title));
        tap(help, R.id.back);
        assertTrue(help.isFinishing());
    }

    /**
     * Returns the raw bytes carried in the QR image shown on screen.
     */
    private static byte[] decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // the code is drawn without a quiet zone: give it one as a scanner sees it on the screen
        int m = 16, W = w + 2 * m;
        // Worked example: with m = 16, a 200×200 code becomes a 232×232 white frame with the code
        // copied into its middle.
        int[] framed = new int[W * (h + 2 * m)];
        Arrays.fill(framed, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            System.arraycopy(pixels, y * w, framed, (y + m) * W + m, w);
        }
        // With PURE_BARCODE false, ZXing locates the code by its finder patterns instead of
        // assuming the image is the code alone.
        Result r = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(W, h + 2 * m, framed))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.FALSE));
        @SuppressWarnings("unchecked")
        List<byte[]> segments = (List<byte[]>) r.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
        return segments.get(0);
    }

    private static boolean verify(byte[] data, byte[] signature, byte[] publicKey) throws Exception {
        // The SM2 public key and signature are checked on the sm2p256v1 curve from BouncyCastle's
        // GM named curves.
        X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH());
        // PlainDSAEncoding expects the 64-byte r||s form of the signature, not DER.
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        signer.init(false, new ECPublicKeyParameters(curve.getCurve().decodePoint(publicKey), domain));
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }
}
