package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.suining.bus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import bus.suining.systech.com.gj.View.Activity.BusNoticeActivity;
import bus.suining.systech.com.gj.View.Activity.RouteInfoActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.BusActivity;
import bus.suining.systech.com.gj.View.Fragment.BusFragment;
import bus.suining.systech.com.gj.View.Fragment.TransferFragment;

/** Real-time bus line: stations, buses, the wait at the nearest station, notices, direction, favourites. */
@RunWith(RobolectricTestRunner.class)
public class BusRouteInfoTest extends BusTestBase {

    @Before
    public void setUp() {
        // Fine and coarse location are both granted before the screen reads the position set next.
        grantLocation();
        placeUserAt("30.4990", "105.5928");   // by 南门, 7th stop of line 1
    }

    /** As the station search opens it for "1路（开往师范学院）". */
    private static RouteInfoActivity openLine1() {
        // Direction 0 runs from 火车站 to 师范学院, as the start and end labels confirm below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteInfoActivity.class)
                .putExtra("lineName", "1路").putExtra("isUpDown", 0).putExtra("lineNo", "1").putExtra("destination", "师范学院");
        return Robolectric.buildActivity(RouteInfoActivity.class, intent).setup().get();
    }

    private static boolean busShown(RecyclerView stations) {
        // A bus shows on the line as either the head or the middle car image in some station row.
        return anyRowShows(stations, R.id.img_car_head, R.id.img_car_middle);
    }

    @Test
    public void stationsBusesWaitNoticeDirectionAndFavourite() throws Exception {
        RouteInfoActivity a = openLine1();
        RecyclerView stations = a.findViewById(R.id.rc_line);
        // Waits until the nearest station is named and a bus is drawn, so the distance and wait
        // fields below are filled.
        await(() -> "当前车站:南门".equals(text(a, R.id.tt_current)) && busShown(stations));
        assertEquals("火车站", text(a, R.id.tt_start));
        assertEquals("师范学院", text(a, R.id.tt_end));
        assertEquals("首06:30·末21:30", text(a, R.id.tt_price_start_end));
        assertTrue(texts(stations.getChildAt(0)).contains("火车站"));
        // a bus started from 火车站 when the stand-in was reset: it is stops away from 南门
        assertTrue(text(a, R.id.tt_far_dis), text(a, R.id.tt_far_dis).matches("\\d+站/\\d+\\.\\dkm"));
        assertTrue(text(a, R.id.tt_time).matches("\\d+"));
        // The wait is a bare number; its "分钟" unit is a sibling in the same parent.
        assertTrue(texts((View) a.findViewById(R.id.tt_time).getParent()).contains("分钟"));

        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_notice).getVisibility());
        assertEquals("1路临时绕行", text(a, R.id.tt_notice));
        a.findViewById(R.id.ll_notice).performClick();
        Intent notice = shadowOf(a).getNextStartedActivity();
        // The started intent is built into a real notice screen, whose texts are checked in layout
        // order: back, title, headline, time and body.
        BusNoticeActivity n = Robolectric.buildActivity(BusNoticeActivity.class, notice).setup().get();
        assertEquals(Arrays.asList("返回", "公告详情", "1路临时绕行", "2024-03-05 09:00:00",
                "因道路施工，1路在体育中心至市政府段临时绕行，站点不变。"), texts(n.getWindow().getDecorView()));

        assertEquals("收藏", text(a, R.id.tt_collection));
        // Favouriting switches the label to "取消收藏" once the looper runs.
        a.findViewById(R.id.tt_collection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消收藏", text(a, R.id.tt_collection));

        // Swapping direction swaps the start and end labels.
        a.findViewById(R.id.tt_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("师范学院", text(a, R.id.tt_start));
        assertEquals("火车站", text(a, R.id.tt_end));
        assertEquals("收藏", text(a, R.id.tt_collection));   // favourites are kept per direction

        // Swapping back finds the favourite still set for the first direction, and the next tap
        // removes it.
        a.findViewById(R.id.tt_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消收藏", text(a, R.id.tt_collection));
        a.findViewById(R.id.tt_collection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收藏", text(a, R.id.tt_collection));
    }

    @Test
    public void aLineTheServerNoLongerHas_showsItsAnswer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteInfoActivity.class)
                .putExtra("lineName", "99路").putExtra("isUpDown", 0).putExtra("lineNo", "99").putExtra("destination", "火车站");
        Robolectric.buildActivity(RouteInfoActivity.class, intent).setup();
        await(() -> "线路不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void busTabsListFavouriteLines() throws Exception {
        RouteInfoActivity line = openLine1();
        // Waits for the line to load before favouriting it.
        await(() -> "火车站".equals(text(line, R.id.tt_start)));
        line.findViewById(R.id.tt_collection).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BusActivity tabs = Robolectric.buildActivity(BusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tabs.findViewById(R.id.pager_trip);
        // The bus tabs screen has two pages: the bus page first, then transfer.
        assertEquals(2, pager.getAdapter().getCount());
        List<Fragment> shown = tabs.getSupportFragmentManager().getFragments();
        assertTrue(shown.get(0) instanceof BusFragment);
        assertTrue(shown.get(1) instanceof TransferFragment);

        RecyclerView favourites = shown.get(0).getView().findViewById(R.id.rc_collection);
        // The favourite row shows the line with its destination, then the destination on its own.
        assertEquals(Arrays.asList("1路（开往师范学院）", "师范学院"), texts(favourites));
        favourites.getChildAt(0).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RouteInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("lineNo"));
        assertEquals(0, open.getIntExtra("isUpDown", -1));
    }
}
