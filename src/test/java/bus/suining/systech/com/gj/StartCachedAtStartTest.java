/*
 * Checks that starting MainActivity fills two database tables from empty. Both tables are cleared
 * first; the test then waits until the line names and message ids reach their expected counts and
 * compares the values read in sorted order.
 */
package bus.suining.systech.com.gj;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.dao.DatabaseHelper;

/** At start the line names (allLine table) and the system messages (messages table) are stored. */
@RunWith(RobolectricTestRunner.class)
public class StartCachedAtStartTest extends AppTestBase {

    private static List<String> column(Context context, String table, String column) {
        List<String> values = new ArrayList<>();
        // Ordering by the column itself gives a fixed order for the comparisons, and
        // try-with-resources closes the cursor.
        try (Cursor c = DatabaseHelper.getInstance(context).getReadableDatabase().query(table, new String[]{column}, null, null, null, null, column)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    @Test
    public void lineNamesAndSystemMessagesAreStoredAtStart() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing both tables first proves that the rows come from this start.
        DatabaseHelper.getInstance(context).getWritableDatabase().delete("allLine", null, null);
        DatabaseHelper.getInstance(context).getWritableDatabase().delete("messages", null, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for four line names and two message ids; the message titles are then compared in
        // title order.
        await(() -> column(context, "allLine", "lineName").size() == 4
                && column(context, "messages", "id").size() == 2);
        assertEquals(Arrays.asList("1路", "2路", "3路", "T1线"), column(context, "allLine", "lineName"));
        assertEquals(Arrays.asList("欢迎使用", "系统维护通知"), column(context, "messages", "msgTitle"));
    }
}
