/*
 * Shows the user's invoice history as a vertical list, fetched from the invoice history service 20
 * items per page. onCreate sets the layout and builds the adapter, then calls loadInvoices. The
 * response handler appends each non-empty page to the shared invoices list and advances page. It
 * then switches between the list and the no-data view. page works as a cursor: values of zero or
 * less restart at page 1, and -1 is stored once a page comes back empty.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.InvoiceBean;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.View.Adapter.InvoiceHistoryAdapter;
import bus.suining.systech.com.gj.api.InvoiceHistoryService;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.RetrofitClient;

import butterknife.BindView;

import com.common.lib.LogUtils;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryActivity extends BaseAcitivty {

    @BindView(R.id.rcv_history)
    RecyclerView rcv_history;

    @BindView(R.id.lin_nodata)
    LinearLayout lin_nodata;

    private InvoiceHistoryAdapter adapter;

    /**
     * Null until the first successful response creates it. The adapter is therefore built with
     * null and receives the real list later through setItems.
     */
    private List<InvoiceBean> invoices;

    /**
     * Next page to request. It is 0 on creation, rises by one after each non-empty page, and
     * becomes -1 when a page is empty.
     */
    private int page;

    private InvoiceHistoryService invoiceApi;

    private void loadInvoices() {
        if(invoiceApi == null) {
            invoiceApi = RetrofitClient.createService(InvoiceHistoryService.class);
        }
        // The first call, or a call after the end marker -1, asks for page 1.
        if(page <= 0) {
            page = 1;
        }
        showLoading();
        RetrofitClient.request(invoiceApi.queryInvoiceHistory(page, 20), new SimpleSubscriber<CommonResp<List<InvoiceBean>>>(this, getLoadingDialog()) {
            @Override
            public void onNext(CommonResp<List<InvoiceBean>> response) {
                LogUtils.debug("orderService", "response ->  " + DataCache.getInstance().toJson(response));
                // A non-zero status is ignored, so the list and the visibility of both views stay
                // as they were.
                if(response.getStatus() != 0) {
                    return;
                }
                List<InvoiceBean> items = response.getData();

                if(invoices == null) {
                    invoices = new ArrayList<>();
                }
                else if(page == 1) {
                    invoices.clear();
                }
                // An empty page marks the end of the history
                if(items != null && items.size() > 0) {
                    invoices.addAll(items);
                    ++page;
                }
                else {
                    page = -1;
                }

                adapter.setItems(invoices);
                // The choice uses the adapter's count after the update, so an empty first page
                // shows lin_nodata and hides the list.
                if(adapter.getItemCount() > 0) {
                    lin_nodata.setVisibility(View.GONE);
                    rcv_history.setVisibility(View.VISIBLE);
                }
                else {
                    lin_nodata.setVisibility(View.VISIBLE);
                    rcv_history.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_history.setLayoutManager(layoutManager);

        adapter = new InvoiceHistoryAdapter(this, invoices);
        rcv_history.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        setTitleRes(R.string.invoice_history);

        initRecyclerView();
        loadInvoices();
    }
}
