/*
 * Shows the result of a top-up, either straight from intent extras or by querying the server for
 * the trade. onCreate binds the views and calls showIntentData, which picks the path: when the
 * "type" extra is "1" every field comes from extras, otherwise an "out_trade_no" extra starts
 * queryRechargeResult. Replies reach resultHandler, which fills in the amount, order number,
 * status and time, or schedules another query a second later. retryCount, outTradeNo and
 * sourceType are shared by all of these retries. onDestroy empties the handler's queue so no
 * scheduled query runs after the screen closes.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Request.RSuccessReq;
import bus.suining.systech.com.gj.Model.Bean.Response.RSuccessResp;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.PayTextMapper;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.business.RechargeSuccessBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class RechargeSuccessActivity extends BaseAcitivty {

    private static String TAG = "OperationSuccessActivity";

    /**
     * Set from the "out_trade_no" extra in showIntentData and reused by every retry; when that
     * extra is missing it stays empty and no query is made.
     */
    private String outTradeNo = "";


    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.text_order_num)
    TextView ttOrderNum;
    @BindView(R.id.text_order_state)
    TextView ttOrderStatus;
    @BindView(R.id.text_recharge_amount)
    TextView ttAmount;
    @BindView(R.id.text_pay_method)
    TextView ttPayMethod;
    @BindView(R.id.text_pay_time)
    TextView ttPayTime;

    /**
     * Sent with each query request. It is "0" by default and becomes "4" when a non-empty "title"
     * extra is shown, so it must be set before queryRechargeResult runs; showIntentData reads the
     * title first for this reason.
     */
    private String sourceType = "0";
    private int retryCount = 0; //如果是未取到，则再次发送请求，最多10次

    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 0) {
                // Each failure raises retryCount before the check. Failures 1 to 10 each send a
                // new query a second later, and the 11th failure stops, so there are at most 10
                // queries after the first one. Replies without a source order number count alike.
                retryCount++;
                if (retryCount > 10) {
                    return;
                } else {
                    postDelayed(() -> queryRechargeResult(), 1000);
                }
            } else {
                Bundle data = msg.getData();
                // A success message without a Bundle is treated like a failed query and follows
                // the same retry counting.
                if (data == null) {
                    retryCount++;
                    if (retryCount > 10) {
                        return;
                    } else {
                        postDelayed(() -> queryRechargeResult(), 1000);
                    }
                } else {
                    try {
                        RSuccessResp succResp = (RSuccessResp) data.getSerializable("info");
                        if (succResp != null && succResp.getTradeSourceOrder() != null) {
                            // The trade amount is in cents and AmountUtil.centsToYuan turns it
                            // into yuan, so 1500 cents appears as 15 yuan after the ￥ sign.
                            ttAmount.setText("￥" + AmountUtil.centsToYuan(succResp.getTradeAmount()));
                            ttOrderNum.setText(succResp.getTradeSourceOrder());
                            // Only trade status "1" counts as success; any other value, including
                            // null, shows 失败.
                            if ("1".equals(succResp.getTradeStatus())) {
                                ttOrderStatus.setText("成功");
                            } else {
                                ttOrderStatus.setText("失败");
                            }
                            ttPayTime.setText(succResp.getTradeTime());
                        } else if (++retryCount <= 10) {
                            postDelayed(() -> queryRechargeResult(), 1000);
                        }
                    } catch (Exception e) {
                        AppLog.logError(TAG, "在设置支付信息时出错 " + e.toString());
                    }
                }
            }
        }
    };

    /**
     * With type "1" it fills every field from the orderStatus, orderTime, orderAmount and orderNum
     * extras and never queries. Any other type queries only when out_trade_no is present. Both
     * paths set the pay method text from the type.
     */
    private void showIntentData() {
        Intent intentResult = getIntent();
        String title = intentResult.getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            ttTitle.setText(title);
            sourceType = "4";
        }

        if ("1".equals(intentResult.getStringExtra("type"))) {
            try {
                ttPayMethod.setText(PayTextMapper.getPayType(intentResult.getStringExtra("type")));
                ttOrderStatus.setText(intentResult.getStringExtra("orderStatus"));
                ttPayTime.setText(intentResult.getStringExtra("orderTime"));
                // The amount extra is shown as given, with no cents conversion, unlike the queried
                // amount in resultHandler.
                ttAmount.setText("￥" + intentResult.getStringExtra("orderAmount"));
                ttOrderNum.setText(intentResult.getStringExtra("orderNum"));
            } catch (Exception e) {
                AppLog.logError(TAG, e.toString());
                e.printStackTrace();
            }
        } else {
            try {
                if (intentResult.getStringExtra("out_trade_no") != null) {
                    outTradeNo = intentResult.getStringExtra("out_trade_no");
                    AppLog.logDebug(TAG, "out_trade_no:" + outTradeNo);
                    queryRechargeResult();
                }

                ttPayMethod.setText(PayTextMapper.getPayType(intentResult.getStringExtra("type")));
            } catch (Exception e) {
                AppLog.logError(TAG, e.toString());
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds a fresh request on every call from the trade number, DateUtil's current year and
     * month, and sourceType. resultHandler is handed over to receive the reply.
     */
    private void queryRechargeResult() {
        RSuccessReq rSuccessReq = new RSuccessReq(outTradeNo, DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), sourceType);
        RechargeSuccessBusiness.fetchRechargeSuccess(this, resultHandler, rSuccessReq);
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);
        registerActivity(this);
        showIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending postDelayed retries and queued replies, so no new query starts for a
        // finished activity.
        resultHandler.removeCallbacksAndMessages(null);
        unregisterActivity(this);
    }

}
