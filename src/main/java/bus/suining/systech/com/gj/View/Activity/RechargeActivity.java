/*
 * Wallet top-up flow: the user picks a preset amount or types one, checkAmount validates it and
 * converts yuan to fen, and showPayDialog lets the user choose Alipay or WeChat. The confirm
 * button sends a RechargeReq through RechargeBusiness along with rechargeHandler, which receives
 * the payment info. Alipay runs on a worker thread and reports to alipayHandler, which opens the
 * result page. WeChat is handed to its SDK, and the static instance lets outside code call
 * goToSuccessPage. The amount and payMethod fields are shared between the dialog listeners and
 * both handlers.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.AliPayResultInfo;
import bus.suining.systech.com.gj.Model.Bean.Enerty.AlipayResult;
import bus.suining.systech.com.gj.Model.Bean.Enerty.PayResult;
import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.business.RechargeBusiness;
import bus.suining.systech.com.gj.util.AmountUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.suining.bus.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 钱包充值 1.选择或输入充值金额 2.选择支付方式下单(同开通乘车卡) 3.支付完成跳转结果页面
 */
public class RechargeActivity extends BaseAcitivty {
    private static String TAG = "RechargeActivity";
    /** 当前实例，微信支付回调时使用 */
    public static RechargeActivity instance;
    /** 充值金额，单位为分 */
    private int amount;
    /**
     * Defaults to "1", matching the dialog's codes: "1" for Alipay and "2" for WeChat.
     */
    private String payMethod = "1";
    /**
     * Filled from the WeChat payment info and passed to the result page, so it is only meaningful
     * after payWithWeChat has run.
     */
    private String out_trade_no = "";
    private EditText etAmount;
    private Dialog payDialog;
    private Button rechargeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        registerActivity(this);
        // Stored so outside code can reach this screen for the WeChat result; onDestroy clears it
        // only while it still points here.
        instance = this;
        etAmount = findViewById(R.id.et_amount);
        // 点击常用金额填入输入框
        ViewGroup amounts = findViewById(R.id.ll_amounts);
        // Each preset view's tag is written into the box as text, so a view tagged 50 fills "50";
        // checkAmount then validates it like typed input.
        for (int i = 0; i < amounts.getChildCount(); i++) {
            amounts.getChildAt(i).setOnClickListener(v -> etAmount.setText(String.valueOf(v.getTag())));
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_recharge).setOnClickListener(v -> checkAmount());
    }

    /**
     * 金额为10-500元之间10的整数倍时弹出支付方式
     */
    private void checkAmount() {
        // The branches below treat null, -1 and -2 as error codes and any other value as a valid
        // amount in yuan.
        Integer yuan = AmountUtil.checkAmount(etAmount.getText().toString().trim());
        if (yuan == null) {
            ToastUtil.show(this, "请输入10的整数倍金额", 2000);
        } else if (yuan == -1) {
            ToastUtil.show(this, "单次充值不能超过500元", 2000);
        } else if (yuan == -2) {
            ToastUtil.show(this, "单次充值不能低于10元", 2000);
        } else {
            // Converts yuan to fen, so 50 becomes 5000, the unit stored in amount and sent in
            // RechargeReq.
            amount = yuan * 100;
            showPayDialog();
        }
    }

    private void showPayDialog() {
        // The dialog and its listeners are built once and reused; later calls only refresh the
        // amount text, shown in whole yuan by integer division (5000 fen shows ￥50), and show the
        // dialog.
        if (payDialog == null) {
            payDialog = new Dialog(this, R.style.MyDialog);
            payDialog.setContentView(R.layout.dialog_pay_method);
            payDialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = payDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            ((TextView) dialogWindow.findViewById(R.id.tt_usage)).setText("钱包充值");
            CheckedTextView unionCheck = dialogWindow.findViewById(R.id.ct_union);
            CheckedTextView alipayCheck = dialogWindow.findViewById(R.id.ct_alipay);
            CheckedTextView wechatCheck = dialogWindow.findViewById(R.id.ct_wechat);
            // Each option unchecks the other two so only the tapped one stays checked, and records
            // its code in payMethod for both the request and rechargeHandler.
            alipayCheck.setOnClickListener(v -> {
                unionCheck.setChecked(false);
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                payMethod = "1";
            });
            wechatCheck.setOnClickListener(v -> {
                unionCheck.setChecked(false);
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(true);
                payMethod = "2";
            });
            dialogWindow.findViewById(R.id.img_close).setOnClickListener(v -> payDialog.dismiss());
            rechargeButton = dialogWindow.findViewById(R.id.btn_dia_recharge);
            rechargeButton.setOnClickListener(v -> {
                // The button stays disabled until rechargeHandler re-enables it, so repeated taps
                // cannot place several orders while one is pending.
                rechargeButton.setClickable(false);
                rechargeButton.setBackgroundResource(R.drawable.bg_btn_disable);
                // Reads amount and payMethod at tap time, so the request carries the latest
                // validated amount and chosen method, with rechargeType "0".
                RechargeReq req = new RechargeReq(amount, payMethod);
                req.setRechargeType("0");
                RechargeBusiness.recharge(RechargeActivity.this, req, rechargeHandler);
                payDialog.dismiss();
            });
        }
        ((TextView) payDialog.findViewById(R.id.text_dia_amount)).setText("￥" + amount / 100);
        payDialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler rechargeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 下单结果返回后按钮可以再次点击
            rechargeButton.setClickable(true);
            rechargeButton.setBackgroundResource(R.drawable.bg_btn);
            // Only what 0 is acted on; any other value just restores the button. The payment
            // string is read from the appid key of the message data.
            if (msg.what == 0) {
                String payInfo = msg.getData().getString("appid");
                if ("1".equals(payMethod)) {
                    payWithAlipay(payInfo);
                } else if (OpenCardActivity.isWeChatInstalled(RechargeActivity.this)) {
                    payWithWeChat(payInfo);
                } else {
                    ToastUtil.show(RechargeActivity.this, "请先安装微信", 3000);
                }
            }
        }
    };

    /**
     * 支付宝支付，在子线程中调用
     */
    private void payWithAlipay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts the raw
        // result map to alipayHandler, which was created on the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(RechargeActivity.this).payV2(payInfo, true);
            Message msg = new Message();
            msg.obj = result;
            alipayHandler.sendMessage(msg);
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast holds because payWithAlipay is the only sender here and always puts the
            // payV2 map in obj.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // The result JSON yields the trade number, total amount and timestamp shown on the
                // result page, and type "1" marks an Alipay payment.
                AliPayResultInfo info = new Gson().fromJson(payResult.getResult(), AlipayResult.class)
                        .getAlipay_trade_app_pay_response();
                Intent intent = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("orderNum", info.getTrade_no());
                intent.putExtra("orderAmount", info.getTotal_amount());
                intent.putExtra("orderStatus", "成功");
                intent.putExtra("orderTime", info.getTimestamp());
                startActivity(intent);
                finish();
            } else {
                ToastUtil.show(RechargeActivity.this, "支付失败", 2000);
            }
        }
    };

    /**
     * 调用微信支付，结果由 WXPayEntryActivity 回调 goToSuccessPage
     */
    private void payWithWeChat(String payInfo) {
        try {
            // Any failure while building or sending the request, such as a malformed payInfo, is
            // only logged, and the user sees no message.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // payInfo is a JSON object whose keys map onto PayReq fields one by one; out_trade_no
            // is also kept for the result page.
            Map<String, String> map = new Gson().fromJson(payInfo, Map.class);
            out_trade_no = map.get("out_trade_no");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.packageValue = map.get("package");
            // extData is echoed back in the WeChat pay response and marks this payment as a
            // recharge.
            req.extData = "recharge";
            req.partnerId = map.get("partnerid");
            req.prepayId = map.get("prepayid");
            req.nonceStr = map.get("noncestr");
            req.timeStamp = map.get("timestamp");
            req.sign = map.get("sign");
            wxApi.sendReq(req);
        } catch (Exception e) {
            AppLog.logError(TAG, "调用微信支付出错 " + e.toString());
        }
    }

    /**
     * 微信支付完成 跳转支付结果页面(查询订单结果)
     */
    public void goToSuccessPage() {
        // Type "2" marks a WeChat payment, which passes only out_trade_no rather than finished
        // order details as the Alipay path does.
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("out_trade_no", out_trade_no);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
        // Clears the static reference only if no newer instance has replaced it, so closing an old
        // screen cannot null out the live one.
        if (instance == this) {
            instance = null;
        }
    }
}
