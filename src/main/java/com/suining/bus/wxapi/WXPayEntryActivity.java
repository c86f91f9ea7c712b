/*
 * Receives the WeChat pay callback: the SDK delivers the PayResp to onResp. onResp either shows a
 * failure toast or, based on extData, calls goToSuccessPage on the still-open OpenCardActivity or
 * RechargeActivity. The activity then closes itself. It holds no state beyond the IWXAPI used to
 * parse intents.
 */
package com.suining.bus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bus.suining.systech.com.gj.View.Activity.OpenCardActivity;
import bus.suining.systech.com.gj.View.Activity.RechargeActivity;
import bus.suining.systech.com.gj.util.ToastUtil;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：支付成功时按 extData 交给开卡（openCard）或充值（recharge）界面跳转结果页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK parses the launching intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance receives a new intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String extData = ((PayResp) resp).extData;
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtil.show(this, "支付失败", 2000);
            } else if ("openCard".equals(extData) && OpenCardActivity.instance != null) {
                // If the target screen's static instance is null or extData matches neither value,
                // nothing happens beyond finish.
                OpenCardActivity.instance.goToSuccessPage();
            } else if ("recharge".equals(extData) && RechargeActivity.instance != null) {
                RechargeActivity.instance.goToSuccessPage();
            }
        }
        // Finishes on every response, so this entry screen does not stay on the back stack.
        finish();
    }
}
