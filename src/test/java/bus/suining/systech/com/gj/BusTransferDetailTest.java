/*
 * Opens the plan details screen from the bus screen's transfer tab. It reuses BusTransferTest.plan
 * to search 工业园 to 湿地公园, taps the first plan and builds TransferDetailActivity from the captured
 * intent. One test checks the two-page pager, which dot carries the focused drawable, the leg rows
 * and the stops revealed by expanding the bus leg, then moves to page two. The other follows the
 * walk leg into WalkNaviActivity and records each AMapNavi listener callback by name through a
 * dynamic proxy. It checks that route calculation is heard before navigation starts, then uses the
 * navigation view's last child to close the screen.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bus.suining.systech.com.gj.View.Activity.TransferDetailActivity;
import bus.suining.systech.com.gj.View.Activity.guilder.WalkNaviActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.BusActivity;

/** A plan's details (pager, dots, legs, passed stops) and the walking navigation of a walk leg. */
@RunWith(RobolectricTestRunner.class)
public class BusTransferDetailTest extends BusTestBase {

    /** The details screen as a tap on the first plan from 工业园 to 湿地公园 (lines 2 and 3 go there) opens it. */
    private static TransferDetailActivity openFirstPlan() throws Exception {
        BusActivity host = Robolectric.buildActivity(BusActivity.class).setup().get();
        // plan waits until the plan list is visible and has rows, so child 0 exists when it is
        // tapped.
        View tab = BusTransferTest.plan(host, "工业园", "湿地公园");
        ((RecyclerView) tab.findViewById(R.id.rc_method)).getChildAt(0).performClick();
        // The click only records the start request; this helper builds the details activity from
        // it.
        Intent details = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(TransferDetailActivity.class, details).setup().get();
    }

    /** For each page dot whether it shows the focused (blue) circle. */
    private static List<Boolean> focusedDots(TransferDetailActivity a) {
        ViewGroup dots = a.findViewById(R.id.lin_point);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Non-image children of the dot container are skipped, so the list has one entry per
            // dot in view order.
            if (dots.getChildAt(i) instanceof ImageView) {
                // The dot's drawable is compared with the focused circle by the resource it was
                // created from; a drawable from any other resource counts as unfocused.
                out.add(shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.bg_light_blue_circle);
            }
        }
        return out;
    }

    @Test
    public void planPagesDotsLegsAndPassedStops() throws Exception {
        TransferDetailActivity a = openFirstPlan();
        // Idling fills the pager adapter and the legs list before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = a.findViewById(R.id.pager_lines);
        assertEquals(2, pages.getAdapter().getCount());
        // Two pages with the first one focused gives [true, false].
        assertEquals(Arrays.asList(true, false), focusedDots(a));
        assertTrue(texts(a.findViewById(R.id.rl_title)).contains("方案详情"));

        RecyclerView legs = a.findViewById(R.id.rcv_line_details);
        // The expected texts follow the rows in order: the walk start, the bus leg with its
        // direction, 4 stops and the expand marker, the destination, then the 66 m walk and its
        // navigation button.
        assertEquals(Arrays.asList("工业园(公交站)", "工业园", "3路", "开往湿地公园", "4站", "▼", "湿地公园",
                "66米", "步行导航"), texts(legs));
        View bus = rowShowing(legs, "3路");
        // Expanding the bus leg fills its inner station list with the three stops between boarding
        // and alighting.
        bus.findViewById(R.id.tt_more_station).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("高新区", "河东新区", "会展中心"),
                texts(bus.findViewById(R.id.list_stations)));

        // Page two must move the focus to the second dot and show the other plan, which rides 2路.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), focusedDots(a));
        assertTrue(texts(legs).toString(), texts(legs).contains("2路"));
    }

    @Test
    public void walkLegStartsNavigationAndCancelCloses() throws Exception {
        TransferDetailActivity a = openFirstPlan();
        shadowOf(Looper.getMainLooper()).idle();
        // The walk button is found in the row that shows 步行导航.
        rowShowing(a.findViewById(R.id.rcv_line_details), "步行导航").findViewById(R.id.tt_walk_guid).performClick();
        Intent walk = shadowOf(a).getNextStartedActivity();
        assertEquals(WalkNaviActivity.class.getName(), walk.getComponent().getClassName());

        List<String> heard = new ArrayList<>();
        // The listener is added before WalkNaviActivity is built, so no early callback is missed.
        // The proxy answers methods returning boolean with false and every other method with null.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).addAMapNaviListener((AMapNaviListener) Proxy.newProxyInstance(
                AMapNaviListener.class.getClassLoader(), new Class<?>[]{AMapNaviListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        WalkNaviActivity navi = Robolectric.buildActivity(WalkNaviActivity.class, walk).setup().get();
        await(() -> heard.contains("onStartNavi"));
        // Route success must come before the navigation start in the recorded order; the recorded
        // list is the failure message.
        assertTrue(heard.toString(), heard.indexOf("onCalculateRouteSuccess") < heard.indexOf("onStartNavi"));

        View exit = navi.findViewById(R.id.navi_view);
        assertTrue(texts(exit).contains("退出导航"));
        ViewGroup view = (ViewGroup) exit;
        // The exit control is taken as the last child of the navigation view, and clicking it must
        // finish the activity.
        view.getChildAt(view.getChildCount() - 1).performClick();
        assertTrue(navi.isFinishing());
    }
}
