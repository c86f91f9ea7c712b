/*
 * Tests the line picker screen. On start it syncs all lines, which is shown by its loading dialog
 * closing and by the sync day being stored. It then narrows the lines by the typed text and
 * finishes with the tapped line as its result. The second test stops the backend so the first sync
 * fails, checks the retry dialog, and restarts the backend before retrying.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import bus.suining.systech.com.gj.View.Activity.LineSearchActivity;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.util.DateUtil;

/** Picking a line number (the lost-item form asks for it with request code 13 and reads result 9). */
@RunWith(RobolectricTestRunner.class)
public class BusLinePickTest extends BusTestBase {
    @Test
    public void typedNumberFiltersSyncedLinesAndThePickIsReturned() throws Exception {
        LineSearchActivity a = Robolectric.buildActivity(LineSearchActivity.class).setup().get();
        // The loading dialog closing is the test's sign that the sync is over.
        await(() -> !a.getLoadingDialog().isShowing());
        // the sync is dated as the daily re-sync reads it: today's yyyyMMdd
        assertEquals(DateUtil.getCurrentDateNumber(), ConfigPrefs.getAllLineUpdateTime(a));
        RecyclerView list = a.findViewById(R.id.rc_result);
        ((EditText) a.findViewById(R.id.et_search)).setText("路");
        // Filtering follows the text change, so the looper is idled before the list is read. "路"
        // matches all three lines.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1路", "2路", "3路"), texts(list));
        ((EditText) a.findViewById(R.id.et_search)).setText("2");
        shadowOf(Looper.getMainLooper()).idle();
        // "2" narrows the list to the one line whose name contains it.
        assertEquals(Arrays.asList("2路"), texts(list));

        // Tapping the row finishes the screen, and the picked name travels in the lineName extra.
        list.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(9, shadowOf(a).getResultCode());
        assertEquals("2路", shadowOf(a).getResultIntent().getStringExtra("lineName"));
    }

    @Test
    public void failedSyncOffersRetry() throws Exception {
        // The backend is stopped before the activity is built, so the very first sync fails.
        stopBackend();
        LineSearchActivity a = Robolectric.buildActivity(LineSearchActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tt_retry) != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        // Texts are read from the dialog's root view, so the message and both buttons are checked
        // in layout order.
        assertEquals(Arrays.asList("线路同步失败，是否重试?", "取消", "重试"), texts(retry.findViewById(R.id.tt_hint).getRootView()));

        // The backend is back before retry is tapped, so the second sync succeeds and the filter
        // then works on the fetched lines.
        restartBackend();
        retry.findViewById(R.id.tt_retry).performClick();
        await(() -> !a.getLoadingDialog().isShowing());
        ((EditText) a.findViewById(R.id.et_search)).setText("3");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("3路"), texts(a.findViewById(R.id.rc_result)));
    }
}
