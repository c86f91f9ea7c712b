/*
 * Drives the tram line screen through Robolectric. The ride guide's refreshed line list supplies
 * the intent for T1线, and LineInfoActivity is opened from that same intent twice. The first visit
 * waits for the start station and a tram marker, checks the header texts and the first row, then
 * tears the activity down completely. The second visit depends on the user position set in setUp
 * to choose the current station. It then taps the last station to read stops and minutes, and
 * swaps direction to check the reversed ends and the new first row.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bus.suining.systech.com.gj.View.Activity.GuidanceActivity;
import bus.suining.systech.com.gj.View.Activity.LineInfoActivity;

/** Tram line screen: stations from querySites, live trams, the station nearest the user, stops and minutes, direction swap. */
@RunWith(RobolectricTestRunner.class)
public class BusTramLineTest extends BusTestBase {

    @Before
    public void setUp() {
        // Permission and position are set before any activity is built, because the second visit
        // reads them to choose the current station.
        grantLocation();
        placeUserAt("30.518", "105.600");   // 480 m west of 河东新区 and 620 m from 会展中心
    }

    /** The opened-lines tab of the ride guide, refreshed, then its T1 row tapped. */
    private static Intent tramLineFromGuide() throws Exception {
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        // Idling the main looper lets the guide's posted startup work run before the refresh
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.tt_refresh).performClick();
        RecyclerView lines = guide.findViewById(R.id.list_line_name);
        await(() -> lines.getChildCount() > 0);
        // Row 0 is taken to be T1; the test confirms this through the lineName extra of the
        // returned intent.
        lines.getChildAt(0).performClick();
        // The tap only records a start request on the shadow, so the caller builds
        // LineInfoActivity from this intent itself.
        return shadowOf(guide).getNextStartedActivity();
    }

    private static boolean tramShown(RecyclerView stations) {
        // True when any station row shows either of the two centre tram images.
        return anyRowShows(stations, R.id.img_car_center1, R.id.img_car_center2);
    }

    @Test
    public void stationsTramsNearestStationMinutesAndDirectionSwap() throws Exception {
        Intent intent = tramLineFromGuide();
        assertEquals("T1线", intent.getStringExtra("lineName"));

        // first visit: the stations are fetched (querySites), the trams placed
        ActivityController<LineInfoActivity> first = Robolectric.buildActivity(LineInfoActivity.class, intent).setup();
        LineInfoActivity a = first.get();
        RecyclerView stations = a.findViewById(R.id.list_line);
        // Both conditions are required because the station names and the tram positions appear
        // separately.
        await(() -> "汽车客运站".equals(text(a, R.id.tt_start)) && tramShown(stations));
        assertEquals("河东新区", text(a, R.id.tt_end));
        assertEquals("首:07:00  末:22:00", text(a, R.id.tt_first_last));
        assertEquals("汽车客运站", ((TextView) stations.getChildAt(0).findViewById(R.id.tt_station_center)).getText().toString());
        // Full teardown, so the next build is a fresh instance made from the same intent.
        first.pause().stop().destroy();

        // next visit: the stored stations are shown at once and the location picks the nearest
        LineInfoActivity b = Robolectric.buildActivity(LineInfoActivity.class, intent).setup().get();
        RecyclerView list = b.findViewById(R.id.list_line);
        await(() -> "当前车站：河东新区".equals(text(b, R.id.tt_current)) && tramShown(list));

        // The view named last sits at adapter position 4. Scrolling and then idling binds that
        // holder before findViewHolderForAdapterPosition reads it.
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.findViewHolderForAdapterPosition(4).itemView;
        last.findViewById(R.id.ll_center).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String far = texts(b.findViewById(R.id.list_far)).toString();
        // The distance list must read as a stop count followed by minutes with one decimal, for
        // example [3站, 4.5分钟]; its toString also serves as the failure message.
        assertTrue(far, far.matches("\\[\\d+站, \\d+\\.\\d分钟\\]"));

        b.findViewById(R.id.tt_exchange).performClick();
        // The list view is looked up again inside the condition and must show trams in the swapped
        // direction.
        await(() -> tramShown(b.findViewById(R.id.list_line)));
        assertEquals("河东新区", text(b, R.id.tt_start));
        assertEquals("汽车客运站", text(b, R.id.tt_end));
        // Scrolling back to the top and idling binds position 0 before it is read.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("河东新区", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tt_station_center)).getText().toString());
    }
}
