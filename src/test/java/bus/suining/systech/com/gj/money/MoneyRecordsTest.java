package bus.suining.systech.com.gj.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import bus.suining.systech.com.gj.View.Activity.DiscountActivity;
import bus.suining.systech.com.gj.View.Activity.RideRecordActivity;
import bus.suining.systech.com.gj.View.Activity.WalletDetailActivity;
import bus.suining.systech.com.gj.business.RefundBusiness;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Wallet records by month, ride records by month, and the discount page. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordsTest extends MoneyTestBase {

    /** Confirms the month the picker opens on (this month). */
    private static void pickThisMonth() {
        // The latest dialog is the picker that the preceding tap opened. Submitting it with no
        // wheel turned keeps the month it opened on.
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(TimePickerView.ID_SUBMIT));
    }

    @Test
    public void walletRecords_emptyMonthsEndInTheEmptyPanel() {
        logInAsCertifiedUser();
        WalletDetailActivity a = start(WalletDetailActivity.class);
        View none = a.findViewById(R.id.include_none);
        // The panel only turns visible once the answers are handled, so the test idles the looper
        // until it does.
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无充值记录", text(a, R.id.tt_none));
    }

    @Test
    public void walletRecords_leftBeforeTheAnswer_noOlderMonthIsAskedFor() {
        logInAsCertifiedUser();                                 // no records: an answer would ask for the month before
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> network);            // the query goes out once the screen is closed
        ActivityController<WalletDetailActivity> c = Robolectric.buildActivity(WalletDetailActivity.class).setup();
        String shown = text(c.get(), R.id.tt_month);
        // The screen is destroyed while its query still sits unrun in the TestScheduler, so the
        // answer reaches a dead screen.
        c.pause().stop().destroy();
        // TestScheduler runs the queued actions on the calling thread, so the query is sent and
        // answered here.
        network.triggerActions();
        // The TestScheduler replaced the counting hook set in the base class, so here awaitAnswers
        // waits only on OkHttp's calls and an idle main looper.
        awaitAnswers();
        // An unchanged month label shows that the empty answer did not move the screen on to an
        // older month.
        assertEquals(shown, text(c.get(), R.id.tt_month));
    }

    @Test
    public void walletRecords_anOlderMonthPicked_theSearchGoesBackFromIt() {
        logInWithCard(0);                                       // this month: the card fee
        WalletDetailActivity a = start(WalletDetailActivity.class);
        RecyclerView list = a.findViewById(R.id.list_record);
        // The single row is the card fee.
        await(() -> count(list) == 1);
        tap(row(list, 0).findViewById(R.id.text_last_month));  // the two months before hold nothing: the search ends
        // The older-month button's label turns to 暂无更多记录 once both earlier months have come back
        // empty.
        await(() -> "暂无更多记录".equals(text(row(list, 0), R.id.text_last_month)));

        tap(a, R.id.tt_month);
        // Wheel 0 is the year. A row of -1 taps one row above its middle, which picks the same
        // month one year earlier.
        turnWheel(0, -1);                                       // this month a year ago
        tap(ShadowDialog.getLatestDialog().findViewById(TimePickerView.ID_SUBMIT));
        awaitAnswers();
        Calendar picked = Calendar.getInstance();
        // The label ends on the oldest month searched. If the picker opens on month M of year Y,
        // the label shows month M-2 of year Y-1, and Calendar wraps the month across January.
        picked.add(Calendar.MONTH, -12 - 2);                    // that month and the two before it
        assertEquals(new SimpleDateFormat("yyyy年M月").format(picked.getTime()), text(a, R.id.tt_month));
    }

    @Test
    public void walletRecords_rechargeAndRefundTabs_olderMonths_monthPicker() {
        logInWithCard(2000);
        // The balance refund has to succeed (what 0), so that the recharge row below shows 已退款.
        assertEquals(0, call(h -> RefundBusiness.refund(ctx, h)).what);
        WalletDetailActivity a = start(WalletDetailActivity.class);
        RecyclerView list = a.findViewById(R.id.list_record);
        // There are two rows, the recharge and the card fee. The amount 2000 shows as 20.00, so
        // the amounts are in fen.
        await(() -> count(list) == 2);
        View recharge = row(list, 0);
        assertEquals("钱包充值-来自支付宝", text(recharge, R.id.text_source));
        assertEquals("20.00", text(recharge, R.id.text_amount));
        assertEquals("已退款", text(recharge, R.id.tt_bill));
        assertEquals(new SimpleDateFormat("M").format(new Date()) + "月", text(recharge, R.id.text_current_month));
        View card = row(list, 1);
        assertEquals("乘车卡开卡-来自支付宝", text(card, R.id.text_source));
        assertEquals("10.00", text(card, R.id.text_amount));

        tap(card.findViewById(R.id.text_last_month));          // the two months before hold nothing
        await(() -> "暂无更多记录".equals(text(row(list, 1), R.id.text_last_month)));
        // Searching the empty older months adds no rows.
        assertEquals(2, count(list));

        // The second tab lists refunds instead of payments.
        tap(a, R.id.text_second_type);
        await(() -> count(list) == 1);
        View refund = row(list, 0);
        assertEquals("20.00", text(refund, R.id.text_amount));
        assertEquals("成功", text(refund, R.id.text_state));

        tap(a, R.id.tt_month);
        pickThisMonth();
        awaitAnswers();                                         // the month's records, asked for again
        assertEquals(1, count(list));
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), text(a, R.id.tt_month));
    }

    @Test
    public void rideRecords_paidAndUnpaidRidesOfTheMonth() {
        logInWithCard(1000);
        RideRecordActivity empty = start(RideRecordActivity.class);
        await(() -> empty.findViewById(R.id.include_none).getVisibility() == View.VISIBLE);
        assertEquals("暂无乘车记录", text(empty, R.id.tt_none));

        // A ride of 600 shows as 6.00元.
        backend.addRide(USER, "1路", "火车站", "市人民医院", 600);
        backend.addRide(USER, "3路", "火车站", "高新区", 500);     // more than is left: unpaid
        tap(empty, R.id.tt_refresh);
        RecyclerView list = empty.findViewById(R.id.list_ride_record);
        await(() -> count(list) == 2);
        assertEquals(View.GONE, empty.findViewById(R.id.include_none).getVisibility());
        // The ride added last comes back as row 0.
        View unpaid = row(list, 0);
        assertEquals("3路", text(unpaid, R.id.tt_lineName));
        assertEquals("未支付", text(unpaid, R.id.tt_price));
        assertEquals("火车站", text(unpaid, R.id.tt_start));
        // The rl_3 section stays hidden for an unpaid ride.
        assertEquals(View.GONE, unpaid.findViewById(R.id.rl_3).getVisibility());
        View paid = row(list, 1);
        assertEquals("1路", text(paid, R.id.tt_lineName));
        assertEquals("6.00元", text(paid, R.id.tt_price));
        assertTrue(text(paid, R.id.tt_end).startsWith("支付时间："));

        tap(empty, R.id.img_time_picker);
        pickThisMonth();
        awaitAnswers();
        // Picking the same month again asks for it anew and still lists both rides.
        assertEquals(2, count(list));
    }

    @Test
    public void discount_titleAndPictureFromItsExtras() {
        DiscountActivity plain = start(DiscountActivity.class);
        // With no extras, the page falls back to its default title.
        assertEquals("精彩优惠", text(plain, R.id.tt_title));

        Intent intent = new Intent(ctx, DiscountActivity.class).putExtra("title", "智慧商城").putExtra("pic", "smartShop");
        DiscountActivity a = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        assertEquals("智慧商城", text(a, R.id.tt_title));
        ImageView picture = a.findViewById(R.id.img_not_open);
        // The pic extra smartShop must resolve to the smart_shop drawable, and the check compares
        // the resource id the drawable was created from.
        assertEquals(R.drawable.smart_shop, shadowOf(picture.getDrawable()).getCreatedFromResId());
        tap(a, R.id.back);
        assertTrue(a.isFinishing());
    }
}
