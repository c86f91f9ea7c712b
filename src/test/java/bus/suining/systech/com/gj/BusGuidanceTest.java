/*
 * Checks the three pages of the ride guide screen in turn. The opened-lines page shows its empty
 * text until its refresh is tapped. The map page loads the same way, and its map opens a photo
 * dialog that closes on tap. After switching to the third page, the first and last departure times
 * are checked there.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import bus.suining.systech.com.gj.View.Activity.GuidanceActivity;
import bus.suining.systech.com.gj.View.Fragment.FirstLastFragment;
import bus.suining.systech.com.gj.View.Fragment.LineQueryFragment;
import bus.suining.systech.com.gj.View.Fragment.OpenLineFragment;

/** Ride guide: opened tram lines, the line map and first/last departures, each loaded by its refresh. */
@RunWith(RobolectricTestRunner.class)
public class BusGuidanceTest extends BusTestBase {

    @Test
    public void refreshLoadsOpenedLinesMapAndFirstLastTimes() throws Exception {
        GuidanceActivity activity = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        // Idling lets the pager's fragments attach and build their views before fragmentView looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();

        View openLines = fragmentView(activity, OpenLineFragment.class);
        assertTrue(texts(openLines).contains("暂无线路"));
        openLines.findViewById(R.id.tt_refresh).performClick();
        await(() -> texts(openLines).contains("T1线:汽车客运站——河东新区"));
        // Once lines arrive, the include_none placeholder must be gone, not merely covered by the
        // list.
        assertEquals(View.GONE, openLines.findViewById(R.id.include_none).getVisibility());

        View map = fragmentView(activity, LineQueryFragment.class);
        map.findViewById(R.id.tt_refresh).performClick();
        await(() -> texts(map).contains("T1线:汽车客运站——河东新区"));
        // The extra idle lets the map image bind after the data arrives and before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.img_line_map).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        // Tapping the photo inside the dialog dismisses the dialog.
        photo.findViewById(R.id.photoview).performClick();
        assertTrue(!photo.isShowing());

        ((ViewPager) activity.findViewById(R.id.pager_guide)).setCurrentItem(2);
        // Index 2 is the third page, and idling lets the pager create that fragment, so it can
        // only be found after this.
        shadowOf(Looper.getMainLooper()).idle();
        View times = fragmentView(activity, FirstLastFragment.class);
        List<String> shown = texts(times);
        // The shown texts are passed as the failure message, so a mismatch prints what the page
        // really showed.
        assertTrue(shown.toString(), shown.contains("T1线首末班时间：07:00 - 22:00"));
    }
}
