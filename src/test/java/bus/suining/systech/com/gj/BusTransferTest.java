/*
 * Exercises transfer planning on page 1 of the bus screen's trip pager. transferTab and plan are
 * package helpers that the details test also uses: plan fills both places with choosePlace,
 * expects the query button to be enabled, taps it and waits for plan rows. The main test checks
 * the first plan between two places. On later new activities it checks that saved searches list
 * the newest first, that a saved row reruns the same plan, and that delete and clear also affect
 * later screens. The second test sets a different position and city code, takes the start from the
 * search screen's location option, and expects a toast with no plans.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import bus.suining.systech.com.gj.View.Activity.RouteSearchActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.BusActivity;
import bus.suining.systech.com.gj.View.Fragment.TransferFragment;

/** Transfer planning on the "出行规划" tab: places picked, plans over known lines, saved searches. */
@RunWith(RobolectricTestRunner.class)
public class BusTransferTest extends BusTestBase {

    /** The transfer tab of a new bus screen, once the known line names have arrived. */
    static View transferTab(BusActivity host) throws Exception {
        ((ViewPager) host.findViewById(R.id.pager_trip)).setCurrentItem(1);
        // Idling after the page change creates the fragment, so fragmentView can find its view.
        shadowOf(Looper.getMainLooper()).idle();
        return fragmentView(host, TransferFragment.class);
    }

    /** Plans between the first places found for the two keywords. */
    static View plan(BusActivity host, String from, String to) throws Exception {
        View tab = transferTab(host);
        // The start is set before the end, and the query button is checked only once both are set.
        choosePlace(host, tab.findViewById(R.id.tt_start), from);
        choosePlace(host, tab.findViewById(R.id.tt_end), to);
        assertTrue(tab.findViewById(R.id.text_query).isEnabled());
        tab.findViewById(R.id.text_query).performClick();
        RecyclerView plans = tab.findViewById(R.id.rc_method);
        // Both visibility and rows are required, because the list can be visible before its rows
        // arrive.
        await(() -> plans.getVisibility() == View.VISIBLE && plans.getChildCount() > 0);
        return tab;
    }

    @Test
    public void plansOverKnownLinesAndSavedSearches() throws Exception {
        BusActivity host = Robolectric.buildActivity(BusActivity.class).setup().get();
        View tab = plan(host, "火车站", "师范学院");
        // The chosen start shows the place with a suffix, while the saved row below keeps the
        // typed name for the end.
        assertEquals("火车站(公交站)", texts(tab.findViewById(R.id.tt_start)).get(0));
        List<String> first = texts(((RecyclerView) tab.findViewById(R.id.rc_method)).getChildAt(0));
        // Pins every text of the first plan: time, walk distance, stops and fare, line, and
        // direction.
        assertEquals(Arrays.asList("约22分钟", "步行59米", "7站 · 2.0元", "1路", "火车站--师范学院"), first);

        // A new activity reads the saved searches, so the search above must outlive the first
        // activity.
        BusActivity again = Robolectric.buildActivity(BusActivity.class).setup().get();
        View tab2 = transferTab(again);
        RecyclerView records = tab2.findViewById(R.id.rc_record);
        // One saved search followed by the clear row.
        assertEquals(Arrays.asList("火车站(公交站) -> 师范学院", "清除历史记录"), texts(records));
        records.getChildAt(0).performClick();
        RecyclerView plans = tab2.findViewById(R.id.rc_method);
        await(() -> plans.getVisibility() == View.VISIBLE && plans.getChildCount() > 0);
        // Rerunning the saved search gives the same texts for the first plan.
        assertEquals(first, texts(plans.getChildAt(0)));
        choosePlace(again, tab2.findViewById(R.id.tt_end), "湿地");
        tab2.findViewById(R.id.text_query).performClick();
        // Either direction label is accepted for the plan to 湿地公园.
        await(() -> texts(plans.getChildAt(0)).contains("湿地公园--火车站") || texts(plans.getChildAt(0)).contains("火车站--湿地公园"));

        View tab3 = transferTab(Robolectric.buildActivity(BusActivity.class).setup().get());
        RecyclerView saved = tab3.findViewById(R.id.rc_record);
        // The newer search comes first, above the older one and the clear row.
        assertEquals(Arrays.asList("火车站(公交站) -> 湿地公园", "火车站(公交站) -> 师范学院", "清除历史记录"), texts(saved));
        // Deleting row 0 removes it from the list in place.
        saved.getChildAt(0).findViewById(R.id.img_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("火车站(公交站) -> 师范学院", "清除历史记录"), texts(saved));
        // After the deletion the clear row is child 1. Clearing hides the list, and a fresh screen
        // then shows no saved rows.
        saved.getChildAt(1).findViewById(R.id.tt_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, saved.getVisibility());
        View tab4 = transferTab(Robolectric.buildActivity(BusActivity.class).setup().get());
        assertEquals(Arrays.asList(), texts(tab4.findViewById(R.id.rc_record)));
    }

    @Test
    public void myLocationOutsideTheCityHasNoPlan() throws Exception {
        placeUserAt("39.9087", "116.3975");
        // Position, city code and permission are all set before the bus screen is built.
        System.setProperty("amap.citycode", "010");
        grantLocation();
        BusActivity host = Robolectric.buildActivity(BusActivity.class).setup().get();
        View tab = transferTab(host);
        tab.findViewById(R.id.tt_start).performClick();
        // The start field opens RouteSearchActivity for a result; the test builds that screen from
        // the intent and hands its result back to the host.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        RouteSearchActivity search = Robolectric.buildActivity(RouteSearchActivity.class, asked.intent).setup().get();
        search.findViewById(R.id.view_location_bg).performClick();
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        choosePlace(host, tab.findViewById(R.id.tt_end), "师范学院");
        tab.findViewById(R.id.text_query).performClick();
        // No plan is found, which is signalled by this toast, and the plan list stays empty.
        await(() -> "暂无换乘方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.rc_method)).getChildCount());
    }
}
