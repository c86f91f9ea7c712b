/*
 * Collects buyer details for an invoice over the orders passed in under "select_order", and
 * submits them through the invoice service. onCreate reads the orders, total amount and count, and
 * finishes if no orders came in. Otherwise it wires the radio listeners, attaches the company-name
 * watcher and shows the summary. Typing a company name starts a debounced fuzzy company search,
 * but the results in list_company are shown only while the business type is selected; tapping a
 * result copies its name and tax code into the form. Confirm validates the fields for the selected
 * type and posts an OpenInvoiceReq, finishing with RESULT_OK on status 0.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BillingBean;
import bus.suining.systech.com.gj.Model.Bean.Request.CompanyReq;
import bus.suining.systech.com.gj.Model.Bean.Request.OpenInvoiceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.Model.Bean.Response.CompanyBean;
import bus.suining.systech.com.gj.View.Adapter.BaseListAdapter;
import bus.suining.systech.com.gj.View.Adapter.ViewHolder;
import bus.suining.systech.com.gj.api.InvoiceService;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;

public class InvoiceOpenActivity extends BaseAcitivty implements TextWatcher {

    @BindView(R.id.list_company)
    ListView list_company;

    @BindView(R.id.rb_individual)
    RadioButton rbIndividual;

    @BindView(R.id.rb_business)
    RadioButton rbBusiness;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    @BindView(R.id.rl_company)
    RelativeLayout rl_company;

    @BindView(R.id.rl_tax)
    RelativeLayout rl_tax;

    @BindView(R.id.et_tax)
    EditText etTax;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.tt_total_amount)
    TextView tt_total_amount;

    @BindView(R.id.tt_invoice_info_title)
    TextView tt_invoice_info_title;

    /**
     * The same list is sent in the request's list and passed to InvoiceListActivity; showSummary
     * rewrites each item's id first.
     */
    private ArrayList<BillingBean> orders;
    private double totalAmount = 0;
    private int totalCount = 0;

    private InvoiceService invoiceApi;
    /**
     * True while a delayed search is pending. It stops afterTextChanged from scheduling another
     * one.
     */
    private boolean searching;
    /**
     * Created on the first non-empty result set, then refilled through setItems.
     */
    private CompanyAdapter companyAdapter;

    @OnClick({R.id.btn_confirm, R.id.lin_amount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                submit();
                break;
            case R.id.lin_amount:
                openOrderList();
                break;
        }
    }

    private void showSummary() {
        // String.valueOf shows the double as-is, so 12.5 displays as "12.5" and 10 as "10.0".
        tt_total_amount.setText(String.valueOf(totalAmount));
        tt_invoice_info_title.setText("共" + totalCount + "张,重看详情");

        // Each order's id is overwritten with its detailId, so the list later sent in req.list
        // carries detail ids in id.
        for(BillingBean o : orders) {
            o.id = o.detailId;
        }
    }

    private void showCompanies(List<CompanyBean> companies) {
        // The list is hidden when there are no results, when individual is chosen, or when the
        // name field is empty. The last case covers a response that arrives after the user cleared
        // the field.
        if(companies == null || companies.size() <= 0
                || rbIndividual.isChecked()
                || etCompanyName.getText().toString().length() <= 0)
        {
            list_company.setVisibility(View.GONE);
            return;
        }
        list_company.setVisibility(View.VISIBLE);
        if(companyAdapter == null) {
            companyAdapter = new CompanyAdapter(this, companies);
            list_company.setAdapter(companyAdapter);
        }
        else {
            companyAdapter.setItems(companies);
        }
    }

    /**
     * Business requires a name, a tax code and a well-formed email. The checks run in that order
     * and stop at the first failure with a toast.
     */
    private void submitBusiness() {
        String name = etCompanyName.getText().toString().trim();
        if(StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请输入公司名称", Toast.LENGTH_SHORT);
            return;
        }

        String tx = etTax.getText().toString().trim();
        if(StringUtil.isEmpty(tx)) {
            ToastUtil.show(this, "请输入公司税号", Toast.LENGTH_SHORT);
            return;
        }

        String email = etEmail.getText().toString().trim();
        if(StringUtil.isEmpty(email)) {
            ToastUtil.show(this, "请输入电子邮箱", Toast.LENGTH_SHORT);
            return;
        }
        if(!LoginValidator.isEmail(email)) {
            ToastUtil.show(this, getResources().getString(R.string.enter_legal_email_address), Toast.LENGTH_SHORT);
            return;
        }
        submitInvoice();
    }

    /**
     * Only the name and email are checked here. The tax field is not read, and submitInvoice
     * leaves buyerTaxCode unset in this case.
     */
    private void submitIndividual() {
        String name = etCompanyName.getText().toString().trim();
        if(StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请输入公司名称", Toast.LENGTH_SHORT);
            return;
        }
        String email = etEmail.getText().toString().trim();
        if(StringUtil.isEmpty(email)) {
            ToastUtil.show(this, "请输入电子邮箱", Toast.LENGTH_SHORT);
            return;
        }
        if(!LoginValidator.isEmail(email)) {
            ToastUtil.show(this, getResources().getString(R.string.enter_legal_email_address), Toast.LENGTH_SHORT);
            return;
        }
        submitInvoice();
    }

    private void submit() {
        if(rbBusiness.isChecked()) {
            submitBusiness();
        }
        else {
            submitIndividual();
        }
    }

    private void addWatcher() {
        etCompanyName.addTextChangedListener(this);
    }

    private void setListeners() {
        // Each listener acts only when its button becomes checked; the unchecked transition is
        // ignored.
        rbBusiness.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b) {
                rl_tax.setVisibility(View.VISIBLE);
                etCompanyName.addTextChangedListener(this);
            }
        });
        rbIndividual.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b) {
                rl_tax.setVisibility(View.GONE);
                // Removing the watcher stops new searches while individual is selected, and any
                // open suggestions are hidden at once.
                etCompanyName.removeTextChangedListener(this);
                list_company.setVisibility(View.GONE);
            }
        });
    }

    private void openOrderList() {
        Intent i = new Intent(this, InvoiceListActivity.class);
        i.putParcelableArrayListExtra("select_list", orders);
        startActivityForResult(i, 1452);
    }

    private void submitInvoice() {
        if(invoiceApi == null) {
            invoiceApi = RetrofitClient.createService(InvoiceService.class);
        }
        OpenInvoiceReq req = new OpenInvoiceReq();
        req.buyerName = etCompanyName.getText().toString().trim();
        // The tax code is sent only for business; otherwise the request field keeps its default.
        if(rbBusiness.isChecked()) {
            req.buyerTaxCode = etTax.getText().toString().trim();
        }
        req.email = etEmail.getText().toString().trim();
        req.list = orders;
        Observable call = invoiceApi.openInvoice(req);
        showLoading();
        RetrofitClient.request(call, new SimpleSubscriber<CommonResp<Object>>(this, getLoadingDialog()) {
            @Override
            public void onNext(CommonResp<Object> response) {
                // On status 0 the user sees a success toast, the caller gets RESULT_OK and the
                // screen closes. Any other status shows the server's message and keeps the form
                // open for correction.
                if(response.getStatus() == 0) {
                    ToastUtil.show(InvoiceOpenActivity.this, "开票成功", 2000);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                else {
                    ToastUtil.show(InvoiceOpenActivity.this, response.getMsg(), 2000);
                }
            }
        });
    }

    private void searchCompany(String name) {
        if(invoiceApi == null) {
            invoiceApi = RetrofitClient.createService(InvoiceService.class);
        }
        CompanyReq req = new CompanyReq(name, "");
        // Unlike submitInvoice, this path passes no loading dialog and does not call showLoading.
        RetrofitClient.request(invoiceApi.fuzzyQueryCompany(req), new SimpleSubscriber<CommonResp<List<CompanyBean>>>(this) {
            @Override
            public void onNext(CommonResp<List<CompanyBean>> response) {
                // A failed search leaves the current suggestion list as it is.
                if(response.getStatus() != 0) {
                    return;
                }
                List<CompanyBean> companies = response.getData();
                showCompanies(companies);
            }
        });
    }

    private void fillCompany(CompanyBean company) {
        if(company == null) {
            return;
        }
        // Detach the watcher so filling the name does not start a new search
        etCompanyName.removeTextChangedListener(this);
        etCompanyName.setText(company.name);
        // Filling the tax code from the chosen company lets a business submit pass the tax check
        // without typing.
        etTax.setText(company.taxCode);
        etCompanyName.setTag(company);
        etCompanyName.addTextChangedListener(this);
        list_company.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Debounce the company search while the user is typing
        if(!searching) {
            // Keystrokes at 0, 50 and 150 ms schedule one search that runs at 200 ms. That search
            // reads the field's text at run time, so all three keystrokes are included. A
            // keystroke at 250 ms schedules a new one.
            searching = true;

            etCompanyName.postDelayed(() -> {
                searching = false;
                String name = etCompanyName.getText().toString().trim();
                // If the trimmed text is empty, the suggestions are hidden instead of searching.
                if(name.length() > 0) {
                    searchCompany(name);
                }
                else {
                    list_company.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice);
        Intent i = getIntent();
        if(i != null) {
            // With no intent, or no "select_order" extra, orders stays null and the check below
            // ends the activity.
            orders = i.getParcelableArrayListExtra("select_order");
            totalAmount = i.getDoubleExtra("totalAmount", 0);
            totalCount = i.getIntExtra("totalCount", 0);
        }
        // The layout is already set at this point, but the listeners, watcher and summary are
        // skipped when there is nothing to invoice.
        if(orders == null || orders.size() <= 0) {
            ToastUtil.show(this, "请至少选中一个订单", 2000);
            finish();
            return;
        }
        setListeners();
        addWatcher();
        showSummary();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open suggestion list; the next one leaves the
        // screen.
        if(list_company.getVisibility() == View.VISIBLE) {
            list_company.setVisibility(View.GONE);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * A non-static inner class, so that bindView can call the activity's fillCompany. Each row
     * shows one company name.
     */
    public class CompanyAdapter extends BaseListAdapter<CompanyBean> {

        public CompanyAdapter(Context context, List<CompanyBean> items) {
            super(context, items, R.layout.item_single_text);
        }

        @Override
        public void bindView(ViewHolder holder, CompanyBean item, int position) {
            // A null entry is skipped, and the row's view keeps whatever it already showed.
            if(item == null) {
                return;
            }
            TextView tt_info = (TextView)holder.findView(R.id.tt_info);
            tt_info.setText(item.name);
            // The click listener is set again on every bind, so a recycled row fills in the
            // company it currently shows.
            tt_info.setOnClickListener(view -> fillCompany(item));
        }
    }
}
