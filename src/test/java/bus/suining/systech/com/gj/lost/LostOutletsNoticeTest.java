/*
 * Checks three screens: the service-outlet list, the notice screen reached from the home tab, and
 * that notice screen's empty state and recovery. For the empty state the backend is stopped, the
 * notice screen shows its no-information view, and after restartBackend the refresh button loads
 * the text. The order matters: stop, open, wait for the error to be handled, restart, then tap
 * refresh.
 */
package bus.suining.systech.com.gj.lost;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.NetworkActivity;
import bus.suining.systech.com.gj.View.Activity.NoticeActivity;

/** Service outlets, the ride notice (and its retry when the server is down). */
@RunWith(RobolectricTestRunner.class)
public class LostOutletsNoticeTest extends LostTestBase {

    @Test
    public void outlets_listFromTheStandIn() {
        NetworkActivity outlets = Robolectric.buildActivity(NetworkActivity.class).setup().get();
        RecyclerView list = outlets.findViewById(R.id.list_networks);
        View first = row(list, 0);
        // Exactly three outlets are expected; the first row carries name, hours, the phone with
        // its label prefix, and location.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("火车站服务网点", ((TextView) first.findViewById(R.id.text_net_name)).getText().toString());
        assertEquals("08:00-18:00", ((TextView) first.findViewById(R.id.text_net_time)).getText().toString());
        assertEquals("联系电话：5550101", ((TextView) first.findViewById(R.id.text_net_phone)).getText().toString());
        assertEquals("火车站广场东侧", ((TextView) first.findViewById(R.id.text_net_location)).getText().toString());
        // include_none is the empty-state view and stays hidden once rows exist.
        assertEquals(View.GONE, outlets.findViewById(R.id.include_none).getVisibility());
    }

    @Test
    public void notice_fromTheHomeTab_showsTheStandInsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tt_notice));
        NoticeActivity notice = next(main, NoticeActivity.class);
        // The notice text arrives asynchronously, so the content is awaited before the title and
        // the empty view are asserted.
        await(() -> text(notice, R.id.tt_content).startsWith("请先上后下"));
        assertEquals("乘车须知", text(notice, R.id.tt_title));
        assertEquals(View.GONE, notice.findViewById(R.id.view_none).getVisibility());
    }

    @Test
    public void notice_withTheServerDown_showsRetry_andRetryLoadsIt() {
        stopBackend();
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        View none = notice.findViewById(R.id.view_none);
        await(() -> ShadowToast.getTextOfLatestToast() != null);   // the error's toast: its handling is over
        // Only after the error is handled is the empty view visible, showing its no-information
        // text.
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals("暂无信息", text(notice, R.id.tt_none));
        // The backend has to be up again before refresh is tapped, or the retry fails the same way
        // and the content never appears.
        restartBackend();
        tap(notice.findViewById(R.id.tt_refresh));
        await(() -> text(notice, R.id.tt_content).startsWith("请先上后下"));
        assertEquals(View.GONE, notice.findViewById(R.id.view_none).getVisibility());
    }
}
