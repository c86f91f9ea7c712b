/*
 * Shows the details of one invoice, passed in the intent under "invoice_data", and lets the user
 * open the list of orders that invoice covers. onCreate reads the invoice and finishes at once if
 * it is absent. Otherwise it copies the invoice's rows into selectedBillings, sets the layout and
 * calls bindInvoice to fill the text views. A click on view_order hands selectedBillings to
 * InvoiceListActivity under "select_list".
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.suining.systech.com.gj.Model.Bean.Enerty.InvoiceBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;

public class InvoiceInfoActivity extends BaseAcitivty {

    @BindView(R.id.tt_invoice_status)
    TextView tt_invoice_status;

    @BindView(R.id.tt_company_name)
    TextView tt_company_name;
    @BindView(R.id.tt_tax_info)
    TextView  tt_tax_info;
    @BindView(R.id.tt_tax_title)
    TextView  tt_tax_title;
    @BindView(R.id.tt_invoice_info)
    TextView tt_invoice_info;
    @BindView(R.id.tt_apply_time)
    TextView tt_apply_time;
    @BindView(R.id.tt_contain_order)
    TextView tt_contain_order;
    @BindView(R.id.tt_order_time)
    TextView tt_order_time;
    @BindView(R.id.tt_email)
    TextView tt_email;

    /**
     * Stays null when the invoice has no rows. InvoiceListActivity then receives no list and
     * finishes itself.
     */
    private ArrayList<BillingBean> selectedBillings;

    // Maps the invoice status code to its display text
    private String statusText(String status) {
        // The mapping takes two steps: the code string picks an index, and the index picks the
        // text. ISSUING (5) and any unknown code (-1) both fall through the second switch to the
        // final return. A null status throws NullPointerException in the string switch.
        int s;
        switch (status) {
            case "ISSUED":
                s = 0;
                break;
            case "REVERSED":
                s = 1;
                break;
            case "INVALIDED":
                s = 2;
                break;
            case "CLOSED":
                s = 3;
                break;
            case "CANCELED":
                s = 4;
                break;
            case "ISSUING":
                s = 5;
                break;
            default:
                s = -1;
                break;
        }
        switch (s) {
            case 0:
                return "已开具";
            case 1:
                return "已红冲";
            case 2:
                return "已作废";
            case 3:
                return "已关闭";
            case 4:
                return "已撤销";
        }
        return "开票中";
    }

    private void openInvoiceList() {
        Intent i = new Intent(this, InvoiceListActivity.class);
        i.putParcelableArrayListExtra("select_list", selectedBillings);
        startActivity(i);
    }

    private void bindInvoice(InvoiceBean invoice) {
        tt_invoice_status.setText(statusText(invoice.status));
        tt_company_name.setText(invoice.buyerName);
        tt_tax_info.setText(invoice.buyerTaxCode);
        // The tax label is hidden together with the empty tax value, so no bare heading is shown.
        if(TextUtils.isEmpty(invoice.buyerTaxCode)) {
            tt_tax_title.setVisibility(View.GONE);
        }
        else {
            tt_tax_title.setVisibility(View.VISIBLE);
        }
        String money = invoice.amount + "元";
        // amount is a String at the very start of money, so start is always 0. For amount "12.50",
        // money is "12.50元", start is 0 and end is 5, so only the number gets the orange span and
        // the currency suffix does not.
        int start = money.indexOf(invoice.amount);
        int end = start + invoice.amount.length();
        int color = getResources().getColor(R.color.text_orange);
        SpannableString ss = new SpannableString(money);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tt_invoice_info.setText(ss);
        tt_apply_time.setText(invoice.createTime);
        tt_order_time.setText(invoice.createTime);
        // A null rows list is counted as zero orders.
        tt_contain_order.setText("内含" + (invoice.rows == null ? 0 : invoice.rows.size()) + "笔订单");
        tt_email.setText(invoice.email);
    }

    @OnClick(R.id.view_order)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_order:
                openInvoiceList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InvoiceBean invoice = (getIntent() != null) ? (InvoiceBean)getIntent()
                .getParcelableExtra("invoice_data") : null;
        // The method returns before setContentView, so bindInvoice never runs without an invoice.
        if(invoice == null) {
            finish();
            return;
        }
        if(invoice.rows != null) {
            // A new ArrayList is built because openInvoiceList passes the list with
            // putParcelableArrayListExtra, which takes an ArrayList.
            selectedBillings = new ArrayList<>();
            selectedBillings.addAll(invoice.rows);
        }
        setContentView(R.layout.activity_invoice_info);
        setTitleRes(R.string.view_invoice_info);

        bindInvoice(invoice);
    }
}
