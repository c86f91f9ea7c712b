/*
 * Resends an invoice to an email address. The screen reads invoice_id and email from its intent
 * and pre-fills the email box. On confirm it validates the address, shows the loading dialog and
 * calls the invoice service through RetrofitClient. Status 0 shows a success toast and closes the
 * screen; any other status shows the server message and keeps the screen open for another try.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import bus.suining.systech.com.gj.Model.Bean.Request.SendInvoiceReq;
import bus.suining.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.suining.systech.com.gj.api.InvoiceSendService;
import bus.suining.systech.com.gj.subscriber.SimpleSubscriber;
import bus.suining.systech.com.gj.util.LoginValidator;
import bus.suining.systech.com.gj.util.RetrofitClient;
import bus.suining.systech.com.gj.util.ToastUtil;

import com.suining.bus.R;

/**
 * 重发电子发票：邮箱预先填入开票时的邮箱，可修改，校验后发送
 */
public class ResendInvoiceActivity extends BaseAcitivty {

    private EditText etEmail;
    private String invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend_invoice);
        registerActivity(this);
        // A missing invoice_id extra leaves invoiceId null, and it is sent as is.
        invoiceId = getIntent().getStringExtra("invoice_id");
        etEmail = findViewById(R.id.et_email);
        etEmail.setText(getIntent().getStringExtra("email"));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(view -> sendInvoice());
    }

    private void sendInvoice() {
        String email = etEmail.getText().toString().trim();
        // An invalid address stops here, before any loading dialog or network call, so there is
        // nothing to dismiss.
        if (!LoginValidator.isEmail(email)) {
            ToastUtil.show(this, getString(R.string.enter_legal_email_address), Toast.LENGTH_SHORT);
            return;
        }
        showLoading();
        // The service is created on each send rather than kept in a field.
        InvoiceSendService invoiceApi = RetrofitClient.createService(InvoiceSendService.class);
        // The dialog passed to SimpleSubscriber is the same instance showLoading just displayed,
        // since getLoadingDialog reuses one dialog per activity.
        RetrofitClient.request(invoiceApi.sendInvoice(new SendInvoiceReq(email, invoiceId)),
                new SimpleSubscriber<CommonResp<Object>>(this, getLoadingDialog()) {
                    @Override
                    public void onNext(CommonResp<Object> response) {
                        if (response.getStatus() == 0) {
                            ToastUtil.show(ResendInvoiceActivity.this, "发送成功", 2000);
                            finish();
                        } else {
                            ToastUtil.show(ResendInvoiceActivity.this, response.getMsg(), 2000);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
