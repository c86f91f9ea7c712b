/*
 * Covers the combined line and station search and the list of lines through one station. Tapping a
 * line row starts the real-time line screen with the line's number, direction and destination, and
 * tapping a station row starts the lines-through-station screen. Results opened this way come back
 * as history once the box is emptied, and that history can be trimmed one entry at a time or
 * cleared after a confirmation. Started intents are read back from the shadow activity rather than
 * launched.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import java.util.HashSet;

import bus.suining.systech.com.gj.View.Activity.LineLikeActivity;
import bus.suining.systech.com.gj.View.Activity.RouteInfoActivity;
import bus.suining.systech.com.gj.View.Activity.StationSearchActivity;

/** Searching lines and stations (with history) and the lines through a station. */
@RunWith(RobolectricTestRunner.class)
public class BusLineSearchTest extends BusTestBase {

    @Test
    public void searchOpensLineAndStationAndKeepsHistoryToDeleteAndClear() throws Exception {
        StationSearchActivity a = Robolectric.buildActivity(StationSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rc_record);
        EditText search = a.findViewById(R.id.et_search);
        // An empty box with no history shows nothing at all, not even the clear row.
        assertEquals(Arrays.asList(), texts(list));

        search.setText("1路");
        await(() -> texts(list).contains("1路（开往师范学院）"));
        // The line-name view inside the row is tapped, not the row itself.
        rowShowing(list, "1路（开往师范学院）").findViewById(R.id.tt_lineName).performClick();
        Intent line = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteInfoActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("1", line.getStringExtra("lineNo"));
        // -1 as the default makes a missing extra fail the check, and 0 is the direction toward
        // 师范学院.
        assertEquals(0, line.getIntExtra("isUpDown", -1));
        assertEquals("师范学院", line.getStringExtra("destination"));

        search.setText("火车");
        await(() -> texts(list).contains("火车站"));
        rowShowing(list, "火车站").findViewById(R.id.tt_station).performClick();
        Intent station = shadowOf(a).getNextStartedActivity();
        assertEquals(LineLikeActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("火车站", station.getStringExtra("stationName"));

        // Emptying the box swaps the results for the history and its clear row.
        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // newest first, by the second: both were saved within the same second here
        assertEquals(new HashSet<>(Arrays.asList("火车站", "1路（开往师范学院）", "清除历史记录")), new HashSet<>(texts(list)));

        // Deleting one entry removes only its row. The clear row stays while any entry remains.
        rowShowing(list, "火车站").findViewById(R.id.img_delete1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1路（开往师范学院）", "清除历史记录"), texts(list));

        // Clearing asks for confirmation first.
        rowShowing(list, "清除历史记录").findViewById(R.id.tt_clean).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.findViewById(R.id.tt_hint)).contains("清除搜索历史?"));
        confirm.findViewById(R.id.tt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the list is empty, clear row included.
        assertEquals(Arrays.asList(), texts(list));
    }

    @Test
    public void linesThroughStationOpenTheRealTimeLine() throws Exception {
        Intent intent = new Intent().putExtra("station", "火车站").putExtra("stationName", "火车站");
        // The intent names the activity class explicitly under the app's package. Both station
        // extras carry the same name.
        LineLikeActivity a = Robolectric.buildActivity(LineLikeActivity.class, intent.setClassName(
                "com.suining.bus", LineLikeActivity.class.getName())).setup().get();
        RecyclerView list = a.findViewById(R.id.rc_lines);
        await(() -> texts(list).size() == 4);
        assertEquals(Arrays.asList("1路（开往师范学院）", "1路（开往火车站）", "3路（开往湿地公园）", "3路（开往火车站）"), texts(list));
        // The station name also appears in the title bar.
        assertTrue(texts(a.findViewById(R.id.rl_title)).contains("火车站"));

        rowShowing(list, "3路（开往火车站）").findViewById(R.id.tt_lineName).performClick();
        Intent line = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteInfoActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("3", line.getStringExtra("lineNo"));
        // Direction 1 is the opposite way, toward 火车站.
        assertEquals(1, line.getIntExtra("isUpDown", -1));
    }
}
