/*
 * Covers the update prompt at app start. The stub.version property, plus stub.force.update in one
 * test, select what the update check reports. updateDialog builds MainActivity, waits for the
 * dialog that has the update button and checks its version tip. In the optional case cancel is
 * visible and closes the dialog. In the forced case cancel is hidden and back is ignored; the
 * update tap must then lead to an install intent through the file provider, a set StateHolder
 * flag, and a downloaded file that matches the served package byte for byte.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.suining.bus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.prefs.ApkDownloadPrefs;
import bus.suining.systech.com.gj.prefs.StateHolder;

/** A newer versionNo at the stand-in offers the update (no cancel when forced); update downloads the package and asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class StartAppUpdateTest extends AppTestBase {
    /**
     * The Robolectric application, used for permissions, started activities and the stored
     * download state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test sees version 1.1.0, which matches the V1.1.0 expected in the tip.
        System.setProperty("stub.version", "1.1.0");
    }

    @After
    public void tearDown() {
        // System properties and the StateHolder flag outlive a test, so they are reset after each
        // one.
        System.clearProperty("stub.version");
        System.clearProperty("stub.force.update");
        StateHolder.getInstance().setFlag(false);
    }

    private Dialog updateDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The condition also requires the update button, since another dialog may be the latest
        // one first.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tt_update) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本(V1.1.0)", ((TextView) dialog.findViewById(R.id.tt_tip)).getText().toString());
        return dialog;
    }

    @Test
    public void newerVersion_offersTheUpdate_cancelCloses() {
        Dialog dialog = updateDialog();
        View cancel = dialog.findViewById(R.id.tt_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdate_hasNoCancel_downloadsThePackageAndAsksToInstall() throws Exception {
        System.setProperty("stub.force.update", "1");
        // Storage and install permissions are granted before the dialog appears, so the update
        // path can write the file and request the install.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tt_cancel).getVisibility());
        // A full down-and-up back press must leave the forced dialog open.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tt_update).performClick();
        // Peeking leaves the intent in the queue, so the next line can still take it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        assertTrue(StateHolder.getInstance().isFlag());
        // The saved download state gives the folder and file name, and the file there must equal
        // the served package.
        Map<String, String> saved = ApkDownloadPrefs.getApkSaveState(app);
        byte[] served = Files.readAllBytes(new File("stubs/server/data/files/app-update.apk").toPath());
        assertArrayEquals(served, Files.readAllBytes(new File(saved.get("fileDir"), saved.get("FILE_NAME")).toPath()));
    }
}
