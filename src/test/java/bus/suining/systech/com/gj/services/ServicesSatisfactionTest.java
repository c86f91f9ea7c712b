/*
 * Drives the ride-satisfaction screens under Robolectric. SatisfyActivity lists the logged-in
 * user's paid rides of a chosen month, and a row opens EditSatisfactionActivity2 for a result. The
 * rating sent there comes back as a rated row that opens read-only. Rides are added through the
 * test backend before the list opens, and the list fills asynchronously, so each test waits on the
 * adapter count before checking rows. Other tests cover the month picker, driven by raw touch
 * events on its year wheel, and the two edit screens started directly.
 */
package bus.suining.systech.com.gj.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import bus.suining.systech.com.gj.AppTestBase;
import bus.suining.systech.com.gj.Model.Bean.Enerty.RideRecord;
import bus.suining.systech.com.gj.View.Activity.EditSatisfactionActivity;
import bus.suining.systech.com.gj.View.Activity.EditSatisfactionActivity2;
import bus.suining.systech.com.gj.View.Activity.SatisfyActivity;
import bus.suining.systech.com.gj.util.DateUtil;

/** Ride satisfaction: the month's paid rides, rating one, the rating shown read-only, other months. */
@RunWith(RobolectricTestRunner.class)
public class ServicesSatisfactionTest extends AppTestBase {

    @Test
    public void rateARideOfTheMonth_thenItShowsRatedAndReadOnly() {
        logIn();
        // The first ride costs 200 with nothing in the wallet, so it stays unpaid and out of the
        // list; only the free ride shows.
        backend.addRide(USER, "1路", "火车站", "师范学院", 200);   // unpaid (empty wallet): not listed
        backend.addRide(USER, "2路", "工业园", "湿地公园", 0);
        SatisfyActivity satisfy = Robolectric.setupActivity(SatisfyActivity.class);
        RecyclerView list = satisfy.findViewById(R.id.rc_ride_record);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The header starts on the current month.
        assertEquals(DateUtil.formatYearMonth(new Date()), text(satisfy, R.id.tt_date));
        assertEquals("2路", ((TextView) row(list, 0).findViewById(R.id.tt_lineName)).getText().toString());
        assertEquals("评价", ((TextView) row(list, 0).findViewById(R.id.tt_evaluate)).getText().toString());

        EditSatisfactionActivity2 edit = openRide(satisfy, list);
        tap(edit.findViewById(R.id.tt_upload));
        // Sending before rating cleanliness is refused with a toast.
        assertEquals("请先对卫生整洁度打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) edit.findViewById(R.id.rating_clean)).setRating(4f);
        ((RatingBar) edit.findViewById(R.id.rating_bus)).setRating(3.5f);
        ((RatingBar) edit.findViewById(R.id.rating_diver)).setRating(2f);
        ((RatingBar) edit.findViewById(R.id.rating_diver)).setRating(0f);   // kept at half a star
        assertEquals("8分", text(edit, R.id.tt_clean_score));
        assertEquals("1分", text(edit, R.id.tt_diver_score));
        View score = edit.findViewById(R.id.tt_clean_score);
        // The score label must end inside its row, beside the stars.
        assertTrue(score.getRight() <= ((View) score.getParent()).getWidth());   // beside the five stars, inside the row
        ((EditText) edit.findViewById(R.id.et_feedback)).setText("司机很耐心");
        tap(edit.findViewById(R.id.tt_upload));
        // Sending finishes the screen with RESULT_OK and a thank-you toast.
        await(edit::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Robolectric does not deliver the result by itself, so it is handed to the list, which
        // then shows the row as rated.
        shadowOf(satisfy).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        await(() -> "已评价".equals(((TextView) row(list, 0).findViewById(R.id.tt_evaluate)).getText().toString()));
        EditSatisfactionActivity2 rated = openRide(satisfy, list);
        RatingBar clean = rated.findViewById(R.id.rating_clean);
        assertEquals(4f, clean.getRating(), 0f);
        // A rated ride reopens with its stored ratings as indicators only, its comment shown, and
        // the send button hidden.
        assertTrue(clean.isIndicator());
        assertEquals("7分", text(rated, R.id.tt_bus_score));
        assertEquals("司机很耐心", text(rated, R.id.tt_comment_info));
        assertEquals(View.GONE, rated.findViewById(R.id.tt_upload).getVisibility());
    }

    @Test
    public void monthPicker_anEarlierMonthHasNoRides() {
        logIn();
        backend.addRide(USER, "2路", "工业园", "湿地公园", 0);
        SatisfyActivity satisfy = Robolectric.setupActivity(SatisfyActivity.class);
        RecyclerView list = satisfy.findViewById(R.id.rc_ride_record);
        await(() -> list.getAdapter().getItemCount() == 1);

        tap(satisfy.findViewById(R.id.tt_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = wheels(picker.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        // The down and up events share one instant, with the up 10,010 pixels above the down. That
        // drag is far enough to run the year wheel to its first item.
        year.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        year.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, -10_000, 0));   // the first year
        // The submit button is looked up by resource name first. getIdentifier returns 0 when the
        // name is missing, and the picker's ID_SUBMIT is used then.
        int submitId = satisfy.getResources().getIdentifier("btnSubmit", "id", satisfy.getPackageName());
        tap(picker.findViewById(submitId != 0 ? submitId : TimePickerView.ID_SUBMIT));
        // The first selectable year is ten years before the current one, so the header must start
        // with that year and a dash.
        String earliest = (Calendar.getInstance().get(Calendar.YEAR) - 10) + "-";
        assertTrue(text(satisfy, R.id.tt_date).startsWith(earliest));
        // With no rides in that month, the list is empty and the none view is shown.
        await(() -> satisfy.findViewById(R.id.include_none).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("暂无记录", text(satisfy, R.id.tt_none));
    }

    @Test
    public void editScreens_closeWithoutARide_theOlderOneShowsTheRideByIntent() {
        // Both edit screens finish at once when started without a ride.
        assertTrue(Robolectric.setupActivity(EditSatisfactionActivity2.class).isFinishing());
        assertTrue(Robolectric.setupActivity(EditSatisfactionActivity.class).isFinishing());
        // The older screen reads a RideRecord from the "rideRecord" extra. Its remark shows as the
        // comment, and the send button stays hidden.
        RideRecord ride = new Gson().fromJson("{\"lineName\":\"3路\",\"startSite\":\"火车站\",\"endSite\":\"湿地公园\","
                + "\"startTravelTime\":\"2024-05-01 08:00:00\",\"tradeId\":\"TR1\",\"healthQuality\":6,\"remark\":\"干净\"}", RideRecord.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSatisfactionActivity.class).putExtra("rideRecord", ride);
        EditSatisfactionActivity old = Robolectric.buildActivity(EditSatisfactionActivity.class, intent).setup().get();
        assertEquals("3路", text(old, R.id.tt_bus_name));
        assertEquals("满意度评价", text(old, R.id.tt_title));
        assertEquals("干净", text(old, R.id.tt_comment_info));
        assertEquals(View.VISIBLE, old.findViewById(R.id.tt_comment_info).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.tt_upload).getVisibility());
    }

    /** Taps the first row: the rating screen opens for it (request 221), running. */
    private static EditSatisfactionActivity2 openRide(SatisfyActivity satisfy, RecyclerView list) {
        row(list, 0).findViewById(R.id.lin_out).performClick();
        ShadowActivity.IntentForResult started = shadowOf(satisfy).getNextStartedActivityForResult();
        // Robolectric does not launch the started intent, so the rating screen is built from it
        // here after checking request code 221.
        assertEquals(221, started.requestCode);
        return Robolectric.buildActivity(EditSatisfactionActivity2.class, started.intent).setup().get();
    }

    /** The picker's first shown wheel (the year). */
    private static WheelView wheels(View view) {
        // The search is depth-first in child order. Only the view's own visibility is checked, not
        // its parents'.
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = wheels(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no visible wheel is found; the caller then fails on its first touch event.
        return null;
    }
}
