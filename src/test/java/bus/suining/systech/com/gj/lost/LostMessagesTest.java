/*
 * Drives the message list under Robolectric and checks four things: row order and read markers,
 * stepping from an older message to a newer one on the detail screen, the next button disappearing
 * at the end, and every stored message being marked read afterwards.
 */
package bus.suining.systech.com.gj.lost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.View.Activity.MessageActivity;
import bus.suining.systech.com.gj.View.Activity.MsgInfoActivity;
import bus.suining.systech.com.gj.dao.MsgDao;

/** System messages from the messages table, newest first, and one message's page. */
@RunWith(RobolectricTestRunner.class)
public class LostMessagesTest extends LostTestBase {

    @Test
    public void messages_listNewestFirst_openOne_nextGoesToTheNewer_andBothAreRead() {
        // setup() takes the activity through create, start and resume, so the list is bound before
        // its rows are read.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.list_message);
        View newest = row(list, 0);
        View older = row(list, 1);
        assertEquals("系统维护通知", text(newest, R.id.tt_title));
        assertEquals("2024-03-08", text(newest, R.id.tt_time));
        assertEquals("欢迎使用", text(older, R.id.tt_title));
        // The older row's img_read view is checked before anything is opened; the newest row's
        // marker is not asserted.
        assertEquals(View.VISIBLE, older.findViewById(R.id.img_read).getVisibility());

        older.performClick();
        MsgInfoActivity info = next(messages, MsgInfoActivity.class);
        assertEquals("欢迎使用", text(info, R.id.tt_title));
        assertEquals("扫码乘车、实时公交、钱包充值均可在本应用中完成。", text(info, R.id.tt_content));
        // Next steps from the older message to the newer one, matching the newest-first list; with
        // nothing newer left, tt_next becomes GONE.
        tap(info.findViewById(R.id.tt_next));
        assertEquals("系统维护通知", text(info, R.id.tt_title));
        assertEquals(View.GONE, info.findViewById(R.id.tt_next).getVisibility());

        // Reads the DAO directly, so showing both messages must have stored both as read; the
        // title is the failure message and names the unread one.
        for (InformationResp stored : new MsgDao(app()).queryAll()) {
            assertTrue(stored.getTidingTitle(), stored.isRead());
        }
    }
}
