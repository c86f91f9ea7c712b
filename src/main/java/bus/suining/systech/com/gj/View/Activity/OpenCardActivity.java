/*
 * Opens the user's ride card, charging an opening fee first when the server asks for one. The open
 * button calls OpenQRCodeBusiness.openQRCode with openCardHandler as its callback: reply 0 closes
 * the screen, and reply 304 stores the fee in cents and shows a pay dialog at the bottom of the
 * screen. The dialog's pay button sends a RechargeReq through RechargeBusiness. rechargeHandler
 * then passes the returned pay string to Alipay or WeChat, depending on payMethod. An Alipay
 * result comes back through alipayHandler, which opens RechargeSuccessActivity on success.
 * goToSuccessPage forwards the WeChat order number that payWithWeChat saved.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.AliPayResultInfo;
import bus.suining.systech.com.gj.Model.Bean.Enerty.AlipayResult;
import bus.suining.systech.com.gj.Model.Bean.Enerty.AuthResult;
import bus.suining.systech.com.gj.Model.Bean.Enerty.PayResult;
import bus.suining.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.suining.systech.com.gj.Model.Bean.Request.RechargeReq;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.OpenQRCodeBusiness;
import bus.suining.systech.com.gj.business.RechargeBusiness;

import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.suining.bus.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * 开通乘车卡 1.点击开通 请求开通 2.需付费时弹出对话框显示金额 以及支付方式 进行支付(同充值) 3.支付完成跳转结果页面
 */
public class OpenCardActivity extends BaseAcitivty {
	/** 开卡费用，单位为分 */
	private int amount;
	/** 当前实例 */
	public static OpenCardActivity instance;
	/**
	 * Chosen pay channel: "1" is Alipay and "2" is WeChat. The dialog's check listeners set it,
	 * and rechargeHandler reads it to pick the payment call. It starts as Alipay.
	 */
	private String payMethod = "1";


	/** The pay dialog. */
	private Dialog payDialog;

	/** The dialog window. */
	private Window dialogWindow;

	/** The close image. */
	private ImageView closeImage;

	/** The recharge button. */
	private Button rechargeButton;

	/** The amount text. */
	private TextView amountText;

	/** 支付方式选项 */
	private CheckedTextView unionCheck, alipayCheck, wechatCheck;
	/**
	 * Merchant order number parsed from the WeChat pay info in payWithWeChat. It stays empty until
	 * a WeChat payment is started, and goToSuccessPage passes it to the result page.
	 */
	private String out_trade_no = "";
	/**
	 * Builds the dialog and looks up its views only on the first call, then reuses them. Later fee
	 * replies only refresh the amount text and the listeners.
	 */
	private void showPayDialog() {
		if (payDialog == null) {
			payDialog = new Dialog(this, R.style.MyDialog);
			payDialog.setContentView(R.layout.dialog_pay_method);
			payDialog.setCanceledOnTouchOutside(false);
			dialogWindow = payDialog.getWindow();
			// With the decor padding removed, the FILL_PARENT width and a minimum width equal to
			// the screen width let the dialog span the whole bottom edge.
			dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.FILL_PARENT;
			lp.horizontalMargin = 0;
			lp.gravity = Gravity.BOTTOM;
			dialogWindow.setAttributes(lp);
			dialogWindow.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
			((TextView) dialogWindow.findViewById(R.id.tt_usage)).setText("开通乘车卡");
			closeImage = (ImageView) dialogWindow.findViewById(R.id.img_close);
			rechargeButton = (Button) dialogWindow.findViewById(R.id.btn_dia_recharge);
			unionCheck = (CheckedTextView) dialogWindow.findViewById(R.id.ct_union);
			alipayCheck = (CheckedTextView) dialogWindow.findViewById(R.id.ct_alipay);
			wechatCheck = (CheckedTextView) dialogWindow.findViewById(R.id.ct_wechat);
			amountText = (TextView) dialogWindow.findViewById(R.id.text_dia_amount);
		}
		
		try{
			// The fee is held in cents, so it is divided by 100 for display: 1000 shows as "￥10.0"
			// and 150 as "￥1.5".
			amountText.setText("￥" + (float) amount / 100.0);
		}catch (Exception e){
			amountText.setText("￥" +  10);
		}
			
		// Listeners are set again on every show, and each call replaces the previous ones. The
		// lambdas read amount and payMethod when clicked, not when bound.
		bindDialogListeners();
		// Dismissing first means a repeated 304 reply re-shows the same dialog rather than calling
		// show on one that is already visible.
		payDialog.dismiss();
		payDialog.show();
	}

	private void bindDialogListeners() {
		closeImage.setOnClickListener(v -> payDialog.dismiss());
		rechargeButton.setOnClickListener(v -> {
			// The button stays disabled until rechargeHandler gets any reply, so a second tap
			// cannot send a duplicate order while the request is pending.
			rechargeButton.setClickable(false);
			rechargeButton.setBackgroundResource(R.drawable.bg_btn_disable);
			RechargeReq req = new RechargeReq(amount, payMethod);
			req.setRechargeType("4");
			RechargeBusiness.recharge(OpenCardActivity.this, req, rechargeHandler);
			if (payDialog != null) {
				payDialog.dismiss();
			}
		});

		// Each channel click checks its own box, unchecks the other two and records the channel in
		// payMethod.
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
	}

	@OnClick({ R.id.btn_open, R.id.back }) 
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_open:
				requestOpenQrCode();
				break;
			case R.id.back:
				finish();
				break;
		}
	}

	/**
	 * Request open qr code.
	 */
	private void requestOpenQrCode() {
		// The reply arrives later through openCardHandler, which hides this loading indicator
		// whatever the result code.
		OpenQRCodeBusiness.openQRCode(this, new OpenQRCodeReq(), openCardHandler);
		showLoading();
	}

	/** The open card handler. */
	@SuppressLint("HandlerLeak")
	Handler openCardHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Loading is dismissed before the switch, so unrecognised codes also clear it.
			dismissLoading();
			switch (msg.what) {
			case 0:// 开通成功
				ToastUtil.show(OpenCardActivity.this, "开通成功", 2000);
				finish();
				break;
			// Bundle.getInt returns 0 when "amount" is missing, so the dialog would then show
			// "￥0.0".
			case 304:// 需先支付开卡费用
				Bundle bundle = msg.getData();
				AppLog.logDebug("OpenCardActivity", "开卡费用：" + bundle.getInt("amount"));
				amount = bundle.getInt("amount");
				showPayDialog();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_card);
		instance = this;
		// The intent value, or 1000 cents when the intent has none, is only a starting fee. A 304
		// reply overwrites it before the pay dialog can appear.
		readAmountFromIntent();
	}

	@Override
	protected void onDestroy() {
		// The static field is cleared only if it still points to this screen, so destroying an
		// older instance does not wipe a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Read amount from intent.
	 */
	private void readAmountFromIntent() {
		Intent intent = getIntent();
		amount = intent.getIntExtra("amount", 1000);
	}


	/**
	 * 支付宝支付
	 * @param payInfo
	 */
	public void payWithAlipay(final String payInfo) {
		// payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
		// posted as message 1 to alipayHandler, which handles it on the main thread.
		Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(OpenCardActivity.this);
            //调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            alipayHandler.sendMessage(msg);
        };
		// 在子线程中调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private IWXAPI wxApi;
	/**
	 * 调用微信支付
	 */
	public void payWithWeChat(String payInfo) {
		try {
			AppLog.logDebug("OpenCardActivity", "payInfo:" + payInfo);
			AppLog.logDebug("msg", "payByWeChat");
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			Gson gson = new Gson();

			// payInfo must be a JSON object holding out_trade_no, package, partnerid, prepayid,
			// noncestr, timestamp and sign. Any parse or SDK exception is caught below, logged and
			// shown as a toast.
			Map<String, String> map = gson.fromJson(payInfo, Map.class);
			AppLog.logDebug("OpenCardActivity", "map:" + gson.toJson(map));
			AppLog.logDebug("OpenCardActivity",
					"out_trade_no:" + map.get("out_trade_no"));
			out_trade_no = map.get("out_trade_no");

			PayReq req = new PayReq();
			// 应用id
			req.appId = "YOUR_WECHAT_APP_ID";
			req.packageValue = map.get("package");
			// 自定义字段
			req.extData = "openCard";
			// 商户号
			req.partnerId = map.get("partnerid");
			// 预支付交易会话ID
			req.prepayId = map.get("prepayid");
			// 随机串
			req.nonceStr = map.get("noncestr");
			// 时间戳
			req.timeStamp = map.get("timestamp");
			// 签名
			req.sign = map.get("sign");
			// 调用微信支付
			wxApi.sendReq(req);
		} catch (Exception e) {
			AppLog.logError("OpenCardActivity",
					"调用微信支付出错 " + e.toString());
			ToastUtil.show(OpenCardActivity.this, "调用微信支付出错", 2000);
			e.printStackTrace();
		}
	}

	/**
	 * @param context
	 *            context
	 * @return boolean 判断是否安装了微信客户端
	 */
	public static boolean isWeChatInstalled(Context context) {
		// Scans every installed package for WeChat's package name. It returns false when the
		// package list is null.
		final PackageManager packageManager = context.getPackageManager();
		final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				final String packageName = packageInfos.get(i).packageName;
				if (packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	@SuppressLint("HandlerLeak")
	private Handler rechargeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The pay button is re-enabled on every reply, whether the order succeeded or not.
			try {
				// 充值信息返回后 按钮可以再次点击
				if (rechargeButton != null) {
					rechargeButton.setClickable(true);
					rechargeButton.setBackgroundResource(R.drawable.bg_btn);
				}
			} catch (Exception e) {
				AppLog.logError("OpenCardActivity", e.toString());
			}
			switch (msg.what) {
			case 0:
				// On success the "appid" entry carries the order string for the chosen channel: an
				// Alipay order string, or a JSON object for WeChat.
				String appData = msg.getData().getString("appid");
				if ("1".equals(payMethod)) {
					payWithAlipay(appData);
				} else if ("2".equals(payMethod)) {
					// Without the WeChat client installed, no payment starts and the user is asked
					// to install it.
					if (isWeChatInstalled(OpenCardActivity.this)) {
						payWithWeChat(appData);
					} else {
						ToastUtil.show(OpenCardActivity.this, "请先安装微信", 3000);
					}
				}
				break;
			}
		}
	};

    @SuppressLint("HandlerLeak")
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    try{
                        // msg.obj is the map returned by payV2 in payWithAlipay.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Gson gson = new Gson();
                        AppLog.logDebug("OpenCardActivity","支付宝回调信息" + gson.toJson((Map<String, String>) msg.obj));

                        // The "result" field holds a JSON document. A null map, bad JSON or a
                        // missing response object throws, and the catch below only logs it, so the
                        // user gets no toast.
                        AlipayResult alipayResult = gson.fromJson(payResult.getResult(), AlipayResult.class);
                        AppLog.logDebug("OpenCardActivity","AlipayResult:" + gson.toJson(alipayResult));

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            AliPayResultInfo aliPayResultInfo = alipayResult.getAlipay_trade_app_pay_response();
                            AppLog.logDebug("OpenCardActivity","AliPayResultInfo:" + gson.toJson(aliPayResultInfo));
                            AppLog.logDebug("OpenCardActivity","订单号：" + aliPayResultInfo.getTrade_no());
                            AppLog.logDebug("OpenCardActivity","商家订单号：" + aliPayResultInfo.getOut_trade_no());

                            // The card is marked as opened before the result page starts. Type "1"
                            // carries the Alipay order details, while goToSuccessPage sends type
                            // "2" with only the WeChat order number.
                            UserPrefs.setOpenQR(OpenCardActivity.this, "1");
                            Intent intent = new Intent(OpenCardActivity.this, RechargeSuccessActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("orderNum", aliPayResultInfo.getTrade_no());
                            intent.putExtra("orderAmount", aliPayResultInfo.getTotal_amount());
                            intent.putExtra("orderStatus", "成功");
                            intent.putExtra("orderTime", aliPayResultInfo.getTimestamp());
                            intent.putExtra("payMethod", payMethod);
                            intent.putExtra("title", "开通乘车卡");
                            startActivity(intent);
                            finish();
                        } else {
                            // 判断resultStatus 为非“9000”则视为支付失败
                            ToastUtil.show(OpenCardActivity.this, "支付失败", 2000);
                        }
                    }catch (Exception e){
                    	AppLog.logError("OpenCardActivity","case SDK_PAY_FLAG: " + e.toString());
                    	e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        ToastUtil.show(OpenCardActivity.this, "授权成功", 2000);
                    } else {
                        // 其他状态值则为授权失败

                        ToastUtil.show(OpenCardActivity.this, "授权失败", 2000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

	/**
	 * 支付完成 跳转支付完成页面
	 */
	public void goToSuccessPage() {
		// Marks the card as opened and forwards the WeChat order number saved by payWithWeChat.
		// This screen then closes, so back navigation skips it.
		UserPrefs.setOpenQR(this, "1");
		Intent intent = new Intent(OpenCardActivity.this,RechargeSuccessActivity.class);
		intent.putExtra("type", "2");
		intent.putExtra("out_trade_no", out_trade_no);
		intent.putExtra("title", "开通乘车卡");
		startActivity(intent);
		finish();
	}
}
