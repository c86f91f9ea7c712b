/*
 * Shows a paged list of billable orders, lets the user check orders one by one or all at once,
 * shows a running count and total, and hands the selection to InvoiceOpenActivity. selectedBills
 * is shared state. The row check listener and select-all change it, refreshTotal recomputes
 * totalAmount and selectedCount from it, and submitInvoice reads those totals. When
 * InvoiceOpenActivity returns success, the selection is cleared, the list is reloaded from page
 * one, and a success screen opens.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.View.Adapter.BillingAdapter;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.api.InvoiceListService;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.lib.LogUtils;
import com.suining.bus.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 交通发票开票
 */
public class InvoiceActivity extends BaseAcitivty {

    @BindView(R.id.tt_invoice_history)
    TextView tt_invoice_history;
    @BindView(R.id.rcv_invoice)
    RecyclerView rcv_invoice;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.tt_total)
    TextView ttTotal;
    @BindView(R.id.tt_all)
    TextView tt_all;
    @BindView(R.id.lin_nodata)
    LinearLayout lin_nodata;

    /**
     * Stays null until the first successful response; the adapter is created with this null and
     * gets the list later through setItems.
     */
    private List<BillingBean> bills;
    private BillingAdapter billAdapter;
    private boolean allSelected; // 是否全选所有订单
    /**
     * totalAmount and selectedCount are valid only after refreshTotal has run on the current
     * selection.
     */
    private double totalAmount = 0D;
    private int selectedCount = 0;
    private ArrayList<BillingBean> selectedBills;
    private InvoiceListService billingService;
    /**
     * This is the next page to request. It is 0 before the first load and -1 after an empty page,
     * and any value of 0 or below makes loadBills ask for page 1.
     */
    private int pageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        setupList();
    }


    @OnClick({R.id.tt_invoice_history, R.id.btn_open, R.id.rb_all, R.id.tt_all})
    public void onClick(View view) {
        switch (view.getId()) {
            // The radio button and its text label both toggle select-all.
            case R.id.rb_all:
            case R.id.tt_all:
                toggleSelectAll();
                break;

            case R.id.btn_open:
                submitInvoice();
                break;

            case R.id.tt_invoice_history:
                openInvoiceHistory();
                break;

            default:
                break;
        }
    }

    /**
     * 切换全选按钮
     */
    private void toggleSelectAll() {
        // With no orders loaded, a tap only unchecks the radio button, so select-all can never be
        // on while the list is empty.
        if (bills == null || bills.size() <= 0) {
            rb_all.setChecked(false);
            return;
        }
        allSelected = !allSelected;
        if (selectedBills == null) {
            selectedBills = new ArrayList<>();
        }
        // Clearing first means select-all copies every loaded order exactly once, and deselect-all
        // leaves the selection empty.
        selectedBills.clear();
        if (allSelected) {
            tt_all.setText(R.string.all_not_select);
            if (bills != null) selectedBills.addAll(bills);
        } else tt_all.setText(R.string.select_all);
        // The adapter is updated so each row's check state matches the selection.
        billAdapter.selectAll(allSelected);
        rb_all.setChecked(allSelected);
        refreshTotal();
    }


    /**
     * 选中一个订单
     */
    private void addSelectedBill(BillingBean bill) {
        if (selectedBills == null) {
            selectedBills = new ArrayList<>();
        }
        // contains, which relies on BillingBean equality, keeps one order from being counted twice
        // if its check event fires twice.
        if (!selectedBills.contains(bill)) selectedBills.add(bill);
    }

    /**
     * 刷新选中的订单和总金额
     */
    private void refreshTotal() {
        // An empty or null selection resets both totals to zero and blanks the summary text.
        if (selectedBills == null || selectedBills.size() <= 0) {
            ttTotal.setText("");
            totalAmount = 0D;
            selectedCount = 0;
            return;
        }

        String result = "0.00";
        for (BillingBean bill : selectedBills) {
            // Each step rounds down to two decimals; for example, orders of 1.239 and 2.5 give
            // 0.00+1.239 → 1.23, then 1.23+2.5 → 3.73.
            result = new BigDecimal(result).add(new BigDecimal(bill.tradeAmount)).setScale(2, RoundingMode.FLOOR).toPlainString();
        }
        totalAmount = new BigDecimal(result).setScale(2, RoundingMode.FLOOR).doubleValue();
        selectedCount = selectedBills.size();

        // String.valueOf on a double drops trailing zeros, so a total of 3.10 is shown as "3.1";
        // the highlight below searches for that same string.
        String amount = String.valueOf(totalAmount);
        String countStr = String.valueOf(selectedCount);
        String totalText = getResources().getString(R.string.total_select_hint, countStr, amount) ;
        int color = getResources().getColor(R.color.text_orange);
        SpannableString spannable = new SpannableString(totalText);
        // The amount and the count are located by their first occurrence in the formatted text,
        // then coloured orange.
        spannable.setSpan(new ForegroundColorSpan(color), totalText.indexOf(amount), totalText.indexOf(amount) + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), totalText.indexOf(countStr), totalText.indexOf(countStr) + countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ttTotal.setText(spannable);
    }

    /**
     * 订单列表加载
     */
    private void loadBills() {
        if (billingService == null) {
            billingService = RetrofitClient.createService(InvoiceListService.class);
        }
        // Covers the first load (0) and a load after the end of the list was reached (-1).
        if (pageNumber <= 0) pageNumber = 1;
        showLoading();
        RetrofitClient.request(billingService.queryInvoiceList(pageNumber),
                new SimpleSubscriber<CommonResp<List<BillingBean>>>(InvoiceActivity.this, getLoadingDialog()) {
                    @Override
                    public void onNext(CommonResp<List<BillingBean>> o) {
                        LogUtils.debug("orderService", "response ->  " + DataCache.getInstance().toJson(o));
                        // A non-zero status leaves the list, the page number and the views
                        // unchanged.
                        if (o.getStatus() != 0) {
                            return;
                        }
                        List<BillingBean> list = o.getData();
                        if (bills == null) bills = new ArrayList<>();
                        else {
                            // Page 1 replaces the list instead of appending to it, so a reload
                            // does not duplicate orders.
                            if (pageNumber == 1) {
                                bills.clear();
                            }
                        }
                        // A non-empty page moves to the next page number; an empty or null page
                        // sets -1 to mark that no pages remain.
                        if (list != null && list.size() > 0) {
                            bills.addAll(list);
                            pageNumber++;
                        } else {
                            //没有下一页了
                            pageNumber = -1;
                        }
                        billAdapter.setItems(bills);

                        // Shows the empty-state layout instead of the list when no orders are
                        // loaded.
                        if (billAdapter.getItemCount() > 0) {
                            lin_nodata.setVisibility(View.GONE);
                            rcv_invoice.setVisibility(View.VISIBLE);
                        } else {
                            lin_nodata.setVisibility(View.VISIBLE);
                            rcv_invoice.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 列表设置
     */
    private void setupList() {
		billAdapter = new BillingAdapter(this, bills);
		rcv_invoice.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
		rcv_invoice.setAdapter(billAdapter);
		// Each check change first updates the selection, then recomputes the count and total
		// shown.
		billAdapter.setOnCheckListener((isChecked, bill) -> {
			if (isChecked) addSelectedBill(bill);
			else removeSelectedBill(bill);
			refreshTotal();
		});
		// pageNumber is still 0 here, so the first request is for page 1.
		loadBills();
    }

    /**
     * 打开开票历史页面
     */
    private void openInvoiceHistory() {
        Intent intent = new Intent(this, InvoiceHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * 提交发票
     */
    private void submitInvoice() {
        if (bills == null || bills.size() <= 0) {
            return;
        }
        // The checks run in order: an empty list does nothing, no selection shows one message, and
        // a zero total shows another.
        if (selectedCount <= 0) {
            ToastUtil.show(this, "请至少选择一个订单开票", 2000);
            return;
        }
        if (totalAmount <= 0) {
            ToastUtil.show(this, "开票金额要大于零", 2000);
            return;
        }

        Intent intent = new Intent(this, InvoiceOpenActivity.class);
        intent.putParcelableArrayListExtra("select_order", selectedBills);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("totalCount", selectedCount);
        // The request code 0x15A5 must match the one checked in onActivityResult.
        startActivityForResult(intent, 0x15A5);

    }

    /**
     * 移除选中的某个订单
     */
    private void removeSelectedBill(BillingBean bill) {
        if (selectedBills == null) return;
        // Removal matches by BillingBean equality, just as addSelectedBill does.
        selectedBills.remove(bill);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success result from the invoice request resets the screen; cancelling leaves the
        // selection as it was.
        if (requestCode == 0x15A5 && resultCode == RESULT_OK) {
            // selectedBills is non-null here, because submitInvoice only starts this request when
            // selectedCount, which comes from that list, is above zero.
            selectedBills.clear();
            allSelected = false;
            rb_all.setChecked(false);
            tt_all.setText(R.string.select_all);
            refreshTotal();
            // Resetting to page 1 makes loadBills replace the list, so orders already invoiced can
            // drop out.
            pageNumber = 1;
            loadBills();
            Intent intent = new Intent(this, OpenSuccessActivity.class);
            startActivity(intent);
        }
    }
}
