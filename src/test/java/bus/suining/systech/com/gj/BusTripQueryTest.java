/*
 * Checks the offline trip search on TripQueryActivity. pick focuses a field, types a fragment,
 * waits until the suggestion list contains the full station name, taps that row and expects the
 * field to take the name. The first test plans 汽车客运站 to 会展中心 and checks the line, fare, stop
 * count, time and station list. The second starts with the backend stopped, waits for the retry
 * dialog, restarts the backend and retries until suggestions work.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import bus.suining.systech.com.gj.View.Activity.TripQueryActivity;

/** Offline trip between two tram stations: suggestions, the plan, and the retry when the line data can't load. */
@RunWith(RobolectricTestRunner.class)
public class BusTripQueryTest extends BusTestBase {
    /** Types into the field and picks the suggestion. */
    private static void pick(TripQueryActivity a, int field, String typed, String station) throws Exception {
        EditText edit = a.findViewById(field);
        // The field is focused before typing, and the suggestions are then read from the list both
        // fields use.
        edit.requestFocus();
        edit.setText(typed);
        RecyclerView list = a.findViewById(R.id.list);
        await(() -> texts(list).contains(station));
        // The row to tap is found by the station's index among the list's texts.
        list.getChildAt(texts(list).indexOf(station)).performClick();
        assertEquals(station, edit.getText().toString());
    }

    @Test
    public void suggestionsAndPlanBetweenTwoStations() throws Exception {
        TripQueryActivity a = Robolectric.buildActivity(TripQueryActivity.class).setup().get();
        // Suggestions need the line data, so picking waits until the loading dialog closes.
        await(() -> !a.getLoadingDialog().isShowing());   // the line data has loaded
        pick(a, R.id.et_start, "客运", "汽车客运站");
        pick(a, R.id.et_end, "会展", "会展中心");

        a.findViewById(R.id.text_query).performClick();
        // After the query tap, one idle of the main looper is enough; no polling wait is used.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_method_info).getVisibility());
        assertEquals("T1线", text(a, R.id.tt_line_name));
        assertEquals("3.00元", text(a, R.id.tt_price));
        assertEquals("3站", text(a, R.id.tt_num));
        assertEquals("约12分钟", text(a, R.id.tt_time));
        // The same list now shows the ride: the boarding station, the direction, the two stops in
        // between and the destination.
        assertEquals(Arrays.asList("汽车客运站", "开往河东新区", "市人民医院", "中心商业街", "会展中心"),
                texts(a.findViewById(R.id.list)));
    }

    @Test
    public void retryDialogWhenLineDataCannotLoad() throws Exception {
        stopBackend();
        TripQueryActivity a = Robolectric.buildActivity(TripQueryActivity.class).setup().get();
        // The latest dialog may still be the loading one, so the wait also requires the retry
        // button to be present.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tt_retry) != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        restartBackend();
        // The backend is running again before the tap; the dialog must close at once and the data
        // must then load.
        retry.findViewById(R.id.tt_retry).performClick();
        assertTrue(!retry.isShowing());
        await(() -> !a.getLoadingDialog().isShowing());
        pick(a, R.id.et_start, "河东", "河东新区");
    }
}
