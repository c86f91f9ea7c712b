/*
 * Tests the place picker with the user set near 火车站 before each test, so the distances shown are
 * fixed. Typing a keyword lists matching places nearest first, with distance and district, and
 * tapping one finishes the screen with the place as a PoiItem. A second instance of the screen
 * then shows the stored keywords, which can be rerun, extended, deleted one by one and cleared.
 * The other tests cover a keyword with no matches, an empty search and picking the current
 * location.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.suining.bus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import bus.suining.systech.com.gj.View.Activity.RouteSearchActivity;

/** Picking a place: keyword results with distance and district, "my location", the search history. */
@RunWith(RobolectricTestRunner.class)
public class BusPlaceSearchTest extends BusTestBase {

    @Before
    public void setUp() {
        placeUserAt("30.5321", "105.5534");   // at 火车站
    }

    @Test
    public void keywordResultsPickAndHistoryToDeleteAndClear() throws Exception {
        // The controller is kept so this instance can be torn down before a second one reads the
        // history.
        ActivityController<RouteSearchActivity> first = Robolectric.buildActivity(RouteSearchActivity.class).setup();
        RouteSearchActivity a = first.get();
        RecyclerView list = a.findViewById(R.id.rcv_search_result);
        // With no history yet, the list shows a single placeholder row.
        assertEquals(Arrays.asList("暂无历史记录"), texts(list));

        ((EditText) a.findViewById(R.id.et_search)).setText("中心");
        await(() -> texts(list).contains("体育中心"));
        // nearest first, with the district; the next page is asked for and comes back empty
        assertEquals(Arrays.asList("体育中心", "2.8千米", "船山区", "体育中心(公交站)", "2.8千米",
                "中心商业街(公交站)", "4.2千米"), texts(list).subList(0, 7));

        // The first row is the nearest place. It comes back with RESULT_OK and the PoiItem under
        // search_result, coordinates included.
        list.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        PoiItem place = shadowOf(a).getResultIntent().getParcelableExtra("search_result");
        assertEquals("体育中心", place.getTitle());
        assertEquals(30.5153, place.getLatLonPoint().getLatitude(), 1e-9);
        // The first screen is destroyed before the second is built, so the history is read by a
        // fresh instance.
        first.pause().stop().destroy();

        RouteSearchActivity b = Robolectric.buildActivity(RouteSearchActivity.class).setup().get();
        RecyclerView history = b.findViewById(R.id.rcv_search_result);
        // Only the keyword is stored, not the picked place.
        assertEquals(Arrays.asList("中心", "清除历史记录"), texts(history));
        // Tapping a history row's container reruns that keyword and puts it back in the box.
        history.getChildAt(0).findViewById(R.id.constrain_out).performClick();
        await(() -> texts(history).contains("体育中心(公交站)"));
        assertEquals("中心", ((EditText) b.findViewById(R.id.et_search)).getText().toString());

        ((EditText) b.findViewById(R.id.et_search)).setText("湿地");
        await(() -> texts(history).contains("湿地公园"));
        // The keyboard search action adds the typed keyword to the history, after "中心" in the
        // order saved.
        b.onEditorAction(b.findViewById(R.id.et_search), android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, null);
        ((EditText) b.findViewById(R.id.et_search)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("中心", "湿地", "清除历史记录"), texts(history));

        // The delete icon on the first row removes "中心" alone.
        history.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("湿地", "清除历史记录"), texts(history));
        // Row 1 is now the clear row. Tapping its text empties the history at once, with no
        // confirmation, and the placeholder returns.
        history.getChildAt(1).findViewById(R.id.tt_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("暂无历史记录"), texts(history));
    }

    @Test
    public void aKeywordWithoutPlacesClearsTheLastResults_anEmptySearchShowsNoLoading() {
        RouteSearchActivity a = Robolectric.buildActivity(RouteSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_search_result);
        EditText box = a.findViewById(R.id.et_search);
        box.setText("湿地");
        await(() -> texts(list).contains("湿地公园"));
        box.setText("没有这个地方");
        // A keyword without matches shows the no-data view and drops the earlier results instead
        // of leaving them in place.
        await(() -> a.findViewById(R.id.tt_nodata).getVisibility() == View.VISIBLE);
        assertFalse(texts(list).contains("湿地公园"));

        box.setText("");
        // An empty keyword sent from the keyboard starts no search, so no loading dialog appears.
        a.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null);
        assertFalse(a.getLoadingDialog().isShowing());
    }

    @Test
    public void myLocationIsReturnedWithoutCoordinates() {
        RouteSearchActivity a = Robolectric.buildActivity(RouteSearchActivity.class).setup().get();
        // Choosing the location row finishes with a PoiItem titled "我的位置" that has no coordinates.
        a.findViewById(R.id.view_location_bg).performClick();
        PoiItem place = shadowOf(a).getResultIntent().getParcelableExtra("search_result");
        assertEquals("我的位置", place.getTitle());
        assertNull(place.getLatLonPoint());
    }
}
