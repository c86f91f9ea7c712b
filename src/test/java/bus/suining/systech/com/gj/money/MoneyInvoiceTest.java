/*
 * Exercises electronic invoicing against the backend: choosing paid recharge orders, issuing
 * through the form, history and detail, the orders an invoice holds, and resending by email.
 * twoOrders creates the two invoiceable orders and opens the chooser. invoiced builds on it and
 * issues the invoice straight through InvoiceService, so the history tests begin with one issued
 * invoice. Screens are reached by tapping and then taking the next started activity, so each step
 * depends on the launch before it.
 */
package bus.suining.systech.com.gj.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.suining.bus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.suining.systech.com.gj.Model.Bean.Request.OpenInvoiceReq;
import bus.suining.systech.com.gj.View.Activity.InvoiceActivity;
import bus.suining.systech.com.gj.View.Activity.InvoiceHistoryActivity;
import bus.suining.systech.com.gj.View.Activity.InvoiceInfoActivity;
import bus.suining.systech.com.gj.View.Activity.InvoiceListActivity;
import bus.suining.systech.com.gj.View.Activity.InvoiceOpenActivity;
import bus.suining.systech.com.gj.View.Activity.OpenSuccessActivity;
import bus.suining.systech.com.gj.View.Activity.ResendInvoiceActivity;
import bus.suining.systech.com.gj.api.InvoiceService;
import bus.suining.systech.com.gj.util.RetrofitClient;

/** Electronic invoices for paid recharges: choose, issue, history, detail, orders, resend. */
@RunWith(RobolectricTestRunner.class)
public class MoneyInvoiceTest extends MoneyTestBase {

    /** Two paid recharges of 20 and 30 yuan (the card fee is not invoiceable). */
    private InvoiceActivity twoOrders() {
        logInWithCard(2000);
        paidOrder(3000, "0");
        InvoiceActivity a = start(InvoiceActivity.class);
        // The list fills asynchronously, so the row count is awaited at 2 before the screen is
        // handed back.
        await(() -> count(a.findViewById(R.id.rcv_invoice)) == 2);
        return a;
    }

    /** The two recharges invoiced through the app's invoice service. */
    private void invoiced() {
        // The chooser is opened only so its two orders exist and are loaded, then closed.
        twoOrders().finish();
        OpenInvoiceReq req = new OpenInvoiceReq();
        req.buyerName = "城北科技有限公司";
        req.buyerTaxCode = "91510900MA0000001X";
        req.email = "a@example.com";
        req.list = new ArrayList<>();
        List<String> orders = backend.orderNumbers(USER);
        // subList(1, size) skips the first order number and bills the rest; with three orders that
        // is indices 1 and 2, the 20 and 30 yuan recharges.
        for (String no : orders.subList(1, orders.size())) {
            BillingBean bill = new BillingBean();
            bill.id = no;
            req.list.add(bill);
        }
        // toBlocking().first() waits for the single RxJava response; status 0 is the success the
        // history tests rely on.
        assertEquals(0, RetrofitClient.createService(InvoiceService.class).openInvoice(req).toBlocking().first().getStatus());
    }

    @Test
    public void chooseOrders_ticksAndSelectAllShowTheTotal_openRefusesNoOrder() {
        InvoiceActivity a = twoOrders();
        RecyclerView list = a.findViewById(R.id.rcv_invoice);
        // Row amounts use two decimals; the first row is the 30 yuan order.
        assertEquals("30.00元", text(row(list, 0), R.id.tt_price));
        // With nothing ticked, open refuses with a toast.
        tap(a, R.id.btn_open);
        assertEquals("请至少选择一个订单开票", toast());

        tap(row(list, 0).findViewById(R.id.constrain_out));
        // The total uses one decimal: one order gives 30.0, both give 20 + 30 = 50.0.
        assertEquals("已选1个订单，共30.0元", text(a, R.id.tt_total));
        tap(a, R.id.rb_all);
        assertEquals("已选2个订单，共50.0元", text(a, R.id.tt_total));
        // Select all turns the tt_all label into its deselect text; tapping it clears the
        // selection and empties the total.
        assertEquals("全不选", text(a, R.id.tt_all));
        tap(a, R.id.tt_all);
        assertEquals("", text(a, R.id.tt_total));

        // once an invoice is issued nothing is chosen any more, so 去开票 refuses again
        tap(row(list, 0).findViewById(R.id.constrain_out));
        tap(a, R.id.btn_open);
        // Handing back RESULT_OK as if the form had issued the invoice makes the chooser reload
        // and drop its selection.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        awaitAnswers();
        // Clearing the queue first means the null check sees only what the second open tap starts.
        shadowOf(a).clearNextStartedActivities();
        tap(a, R.id.btn_open);
        assertNull(shadowOf(a).getNextStartedActivity());

        tap(a, R.id.tt_invoice_history);
        next(a, InvoiceHistoryActivity.class);
    }

    @Test
    public void issue_companySuggestionsTaxCodeAndEmailChecked_thenOrdersLeaveTheList() {
        InvoiceActivity a = twoOrders();
        tap(a, R.id.rb_all);
        tap(a, R.id.btn_open);
        Intent toOpen = shadowOf(a).getNextStartedActivity();
        InvoiceOpenActivity o = Robolectric.buildActivity(InvoiceOpenActivity.class, toOpen).setup().get();
        // The form gets the chosen total 50.0 and the count of 2 orders through the launching
        // intent.
        assertEquals("50.0", text(o, R.id.tt_total_amount));
        assertEquals("共2张,重看详情", text(o, R.id.tt_invoice_info_title));

        type(o, R.id.et_company_name, "城北");
        // Advancing the main looper 300 ms runs delayed work posted after typing, before the
        // suggestion list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView companies = o.findViewById(R.id.list_company);
        await(() -> companies.getVisibility() == View.VISIBLE);
        // getView builds the first suggestion row directly; tapping it fills the tax code and
        // hides the list.
        View first = companies.getAdapter().getView(0, null, companies);
        assertEquals("城北科技有限公司", text(first, R.id.tt_info));
        tap(first.findViewById(R.id.tt_info));
        assertEquals("91510900MA0000001X", text(o, R.id.et_tax));
        assertEquals(View.GONE, companies.getVisibility());

        // Clearing the tax field makes a company buyer fail the tax code check even though the
        // email is valid.
        type(o, R.id.et_tax, "");
        type(o, R.id.et_email, "a@example.com");
        tap(o, R.id.btn_confirm);
        assertEquals("请输入公司税号", toast());
        tap(o, R.id.rb_individual);                        // an individual buyer needs no tax code
        assertEquals(View.GONE, o.findViewById(R.id.rl_tax).getVisibility());
        // An address without a top-level domain is refused by the email check.
        type(o, R.id.et_email, "a@example");
        tap(o, R.id.btn_confirm);
        assertEquals("请输入正确的邮箱地址", toast());
        type(o, R.id.et_email, "a@example.com");
        tap(o, R.id.btn_confirm);
        // Success finishes the form with RESULT_OK and a success toast.
        await(o::isFinishing);
        assertEquals("开票成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(o).getResultCode());

        // Delivering that result reloads the chooser. Both orders are now invoiced, so the empty
        // view shows, select all is reset and the success screen opens.
        shadowOf(a).receiveResult(toOpen, Activity.RESULT_OK, null);
        await(() -> a.findViewById(R.id.lin_nodata).getVisibility() == View.VISIBLE);
        assertFalse(((RadioButton) a.findViewById(R.id.rb_all)).isChecked());
        assertEquals("全选", text(a, R.id.tt_all));
        OpenSuccessActivity done = next(a, OpenSuccessActivity.class);
        assertEquals("开票成功", text(done, R.id.tt_title));
        tap(done, R.id.tt_invoice_history);
        next(done, InvoiceHistoryActivity.class);
    }

    @Test
    public void history_detail_andTheOrdersItHolds() {
        invoiced();
        InvoiceHistoryActivity h = start(InvoiceHistoryActivity.class);
        assertEquals("开票历史", text(h, R.id.tt_title));
        RecyclerView list = h.findViewById(R.id.rcv_history);
        // History holds one invoice, shown as issued, covering both orders for 50.00.
        await(() -> count(list) == 1);
        View invoice = row(list, 0);
        assertEquals("已开具", text(invoice, R.id.tt_invoice_status));
        assertEquals("50.00元", text(invoice, R.id.tt_price));

        tap(invoice.findViewById(R.id.constrain_out));
        InvoiceInfoActivity info = next(h, InvoiceInfoActivity.class);
        assertEquals("城北科技有限公司", text(info, R.id.tt_company_name));
        assertEquals("91510900MA0000001X", text(info, R.id.tt_tax_info));
        assertEquals("50.00元", text(info, R.id.tt_invoice_info));
        assertEquals("内含2笔订单", text(info, R.id.tt_contain_order));
        assertEquals("a@example.com", text(info, R.id.tt_email));

        // The detail's order list shows the two billed orders with their checkboxes hidden.
        tap(info, R.id.view_order);
        InvoiceListActivity orders = next(info, InvoiceListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rcv_order);
        assertEquals(2, count(rows));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.cb_billing).getVisibility());
        assertTrue(text(row(rows, 1), R.id.tt_price).endsWith("元"));
    }

    @Test
    public void resend_refusesABadEmail_sendsToAGoodOne() {
        invoiced();
        InvoiceHistoryActivity h = start(InvoiceHistoryActivity.class);
        RecyclerView list = h.findViewById(R.id.rcv_history);
        await(() -> count(list) == 1);
        tap(row(list, 0).findViewById(R.id.tt_resend_invoice));
        ResendInvoiceActivity r = next(h, ResendInvoiceActivity.class);
        // The resend screen is prefilled with the invoice's email.
        assertEquals("a@example.com", text(r, R.id.et_email));

        type(r, R.id.et_email, "b@");
        tap(r, R.id.btn_confirm);
        assertEquals("请输入正确的邮箱地址", toast());
        // A refused address keeps the screen open.
        assertFalse(r.isFinishing());
        type(r, R.id.et_email, "b@example.com");
        tap(r, R.id.btn_confirm);
        await(r::isFinishing);
        assertEquals("发送成功", toast());

        // A new history screen loads again from the backend; its detail shows the new address, so
        // the resend changed the stored email.
        InvoiceHistoryActivity again = start(InvoiceHistoryActivity.class);
        RecyclerView reloaded = again.findViewById(R.id.rcv_history);
        await(() -> count(reloaded) == 1);
        tap(row(reloaded, 0).findViewById(R.id.constrain_out));
        assertEquals("b@example.com", text(next(again, InvoiceInfoActivity.class), R.id.tt_email));
    }
}
