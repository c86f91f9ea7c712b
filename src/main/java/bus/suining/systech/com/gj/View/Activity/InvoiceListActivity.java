/*
 * Shows the billings passed in the intent under "select_list" in a vertical RecyclerView through
 * BillingSummaryAdapter. It loads nothing itself. A missing or empty list finishes the activity
 * before any layout is set.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.suining.systech.com.gj.View.Adapter.BillingSummaryAdapter;

import butterknife.BindView;

import com.suining.bus.R;

import java.util.ArrayList;

public class InvoiceListActivity extends BaseAcitivty {

    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    /**
     * Non-null and non-empty once onCreate passes its check. The adapter is built from this list.
     */
    private ArrayList<BillingBean> billings;
    private BillingSummaryAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_order.setLayoutManager(layoutManager);

        adapter = new BillingSummaryAdapter(this, billings);
        rcv_order.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            billings = getIntent().getParcelableArrayListExtra("select_list");
        }
        // This check covers both a null intent and an intent without the extra.
        if(billings == null || billings.size() <= 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_invoice_list);
        setTitleRes(R.string.order_detail);

        initRecyclerView();
    }
}
