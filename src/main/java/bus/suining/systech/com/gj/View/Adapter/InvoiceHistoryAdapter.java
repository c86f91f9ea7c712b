/*
 * Lists invoices, showing each one's creation time, a status label, a fixed title, the amount with
 * a 元 suffix and a type label. statusText turns the invoice's status string into a Chinese label.
 * The resend button opens ResendInvoiceActivity with the invoice id and email. Tapping the row
 * opens InvoiceInfoActivity with the whole invoice.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.suining.systech.com.gj.View.Activity.InvoiceInfoActivity;
import bus.suining.systech.com.gj.View.Activity.ResendInvoiceActivity;

import com.suining.bus.R;

import java.util.List;

public class InvoiceHistoryAdapter extends HeaderFooterAdapter<InvoiceBean> {

    public InvoiceHistoryAdapter(Context context, List<InvoiceBean> list) {
        super(context, list, R.layout.item_invoice_history);
    }

    private String statusText(String status) {
        // Translation runs in two steps: the status string picks a code from 0 to 5, then the code
        // picks a label; -1 stays for any unlisted string.
        int type = -1;
        switch (status) {
            case "ISSUED":
                type = 0;
                break;
            case "REVERSED":
                type = 1;
                break;
            case "INVALIDED":
                type = 2;
                break;
            case "CLOSED":
                type = 3;
                break;
            case "CANCELED":
                type = 4;
                break;
            case "ISSUING":
                type = 5;
                break;
        }
        // Codes 0 to 4 have their own labels. ISSUING (code 5) and every unrecognised status (code
        // -1) fall through to the in-progress label 开票中.
        switch (type) {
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

    private String invoiceTypeText(int status) {
        String type = "";
        if (status == 1) {
            type = "电子发票";
        } else {
            type = "电子发票";
        }
        return type;
    }

    @Override
    public void bindItem(ItemViewHolder holder, InvoiceBean invoice, int position) {
        if (invoice == null) {
            return;
        }
        TextView date = holder.getViewById(R.id.tt_time);
        TextView status = holder.getViewById(R.id.tt_invoice_status);
        TextView title = holder.getViewById(R.id.tt_invoice_title);
        TextView price = holder.getViewById(R.id.tt_price);
        TextView resend = holder.getViewById(R.id.tt_resend_invoice);
        TextView type = holder.getViewById(R.id.tt_invoice_type);

        date.setText(invoice.createTime);
        status.setText(statusText(invoice.status));
        title.setText("钱包充值");
        price.setText(invoice.amount + "元");
        type.setText(invoiceTypeText(0));
        resend.setOnClickListener(view -> {
            Intent intent = new Intent(context, ResendInvoiceActivity.class);
            // Only the id and email travel, under the keys invoice_id and email; renaming a key
            // here must be matched where the extras are read.
            intent.putExtra("invoice_id", invoice.id);
            intent.putExtra("email", invoice.email);
            context.startActivity(intent);
        });
        holder.getViewById(R.id.constrain_out).setOnClickListener(view -> {
            Intent intent = new Intent(context, InvoiceInfoActivity.class);
            // Passing the whole bean compiles only because InvoiceBean is Serializable or
            // Parcelable; the key invoice_data must match the one the detail screen reads.
            intent.putExtra("invoice_data", invoice);
            context.startActivity(intent);
        });

    }
}
