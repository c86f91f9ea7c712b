/*
 * Covers paid operations against the backend and the payment SDK hooks: opening the ride card, the
 * wallet screen, Alipay and WeChat recharges, polling a recharge result, refunds, and an expired
 * session. Alipay's answer is set with PayTask.answerPaidForTest, while WeChat's is fed by calling
 * WXPayEntryActivity.onResp directly. In both cases the backend must also mark the order paid
 * before the success screen shows success. payDialog, payAgainPaid and walletBalance are the
 * shared steps: find the pay dialog, complete a paid attempt, and reload the balance from the
 * server.
 */
package bus.suining.systech.com.gj.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.suining.bus.R;
import com.suining.bus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import bus.suining.systech.com.gj.Model.Bean.Request.OpenQRCodeReq;
import bus.suining.systech.com.gj.View.Activity.OpenCardActivity;
import bus.suining.systech.com.gj.View.Activity.OperationSuccessActivity;
import bus.suining.systech.com.gj.View.Activity.RechargeActivity;
import bus.suining.systech.com.gj.View.Activity.RechargeSuccessActivity;
import bus.suining.systech.com.gj.View.Activity.RefundConfirmActivity;
import bus.suining.systech.com.gj.View.Activity.WalletActivity;
import bus.suining.systech.com.gj.View.Activity.WalletDetailActivity;
import bus.suining.systech.com.gj.business.OpenQRCodeBusiness;
import bus.suining.systech.com.gj.business.WalletInfoBusiness;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.prefs.WalletPrefs;

/** Opening the ride card, the wallet, recharging through Alipay or WeChat, and the refund. */
@RunWith(RobolectricTestRunner.class)
public class MoneyPaymentTest extends MoneyTestBase {

    /** The pay dialog the screen shows (the loading dialog is another one). */
    private static Dialog payDialog() {
        // Several dialogs can show, a loading one among them, so the latest showing dialog is
        // accepted only once it holds the recharge button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dia_recharge) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Pays again, with Alipay's stand-in answering paid and the channel's notice reaching the server: the success screen. */
    private RechargeSuccessActivity payAgainPaid(Activity screen, int payButton) {
        // Set before the tap, so the attempt that follows is answered as paid.
        PayTask.answerPaidForTest(true);
        tap(screen, payButton);
        tap(payDialog().findViewById(R.id.btn_dia_recharge));
        // peek waits for the launch without taking it; the order is then marked paid so the
        // success screen's query finds it paid.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        backend.markOrderPaid(lastOrder());
        return next(screen, RechargeSuccessActivity.class);
    }

    private String walletBalance() {
        // what 0 is the success result of loadWalletInfo; the balance it stores in WalletPrefs is
        // then read.
        assertEquals(0, call(h -> WalletInfoBusiness.loadWalletInfo(ctx, h)).what);
        return WalletPrefs.getBalance(ctx);
    }

    @Test
    public void openCard_unpaidAnswerShownAndCardStaysClosed_paidOpensIt() {
        logInAsCertifiedUser();
        OpenCardActivity a = Robolectric.buildActivity(OpenCardActivity.class,
                new Intent(ctx, OpenCardActivity.class).putExtra("amount", 1000)).setup().get();
        tap(a, R.id.btn_open);
        Dialog d = payDialog();
        assertEquals("开通乘车卡", text(d, R.id.tt_usage));
        assertEquals("￥10.0", text(d, R.id.text_dia_amount));
        tap(d.findViewById(R.id.btn_dia_recharge));
        // Without answerPaidForTest(true) the payment comes back unpaid: a failure toast, openQR
        // stays 0, and openQRCode is refused with what 304.
        await(() -> "支付失败".equals(toast()));
        assertEquals("0", UserPrefs.getOpenQR(ctx));
        assertEquals(304, call(h -> OpenQRCodeBusiness.openQRCode(ctx, new OpenQRCodeReq(), h)).what);

        RechargeSuccessActivity done = payAgainPaid(a, R.id.btn_open);
        assertEquals("开通乘车卡", text(done, R.id.tt_title));
        assertEquals("￥10.00", text(done, R.id.text_recharge_amount));
        assertEquals("支付宝", text(done, R.id.text_pay_method));
        // After the paid attempt openQR is 1 and openQRCode succeeds with 0.
        assertEquals("1", UserPrefs.getOpenQR(ctx));
        assertEquals(0, call(h -> OpenQRCodeBusiness.openQRCode(ctx, new OpenQRCodeReq(), h)).what);
    }

    @Test
    public void wallet_showsTheStandInBalance_andLinksToRecordsRechargeAndRefund() {
        logInAsCertifiedUser();
        WalletActivity closed = start(WalletActivity.class);
        awaitAnswers();
        // Before the card is opened, the balance shows the not-opened text and the open block is
        // visible; its button leads to OpenCardActivity.
        assertEquals("暂未开卡", text(closed, R.id.tt_balance));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.rl_open).getVisibility());
        tap(closed, R.id.btn_open);
        next(closed, OpenCardActivity.class);

        // openCardAndTopUp(3000) leads to a balance of 30.00 once the wallet has loaded.
        openCardAndTopUp(3000);
        WalletActivity a = start(WalletActivity.class);
        await(() -> "30.00".equals(text(a, R.id.tt_balance)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_recharge).getVisibility());
        tap(a, R.id.text_wallet_detail);
        next(a, WalletDetailActivity.class);
        tap(a, R.id.btn_recharge);
        next(a, RechargeActivity.class);
        tap(a, R.id.btn_refund);
        next(a, RefundConfirmActivity.class);

        // Server status 2 plus a fresh login make the account frozen; recharge then only toasts
        // and starts nothing.
        backend.setUserStatus(USER, "2");
        logIn();
        tap(a, R.id.btn_recharge);
        assertEquals("您的账号已冻结", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void recharge_refusesAmountsOutsideTheRules() {
        logInWithCard(0);
        RechargeActivity a = start(RechargeActivity.class);
        // Each case pairs an amount with its toast: empty and 25 fail the multiple-of-10 rule, 0
        // is below 10, and 510 is above 500.
        String[][] cases = {{"", "请输入10的整数倍金额"}, {"25", "请输入10的整数倍金额"}, {"0", "单次充值不能低于10元"},
                {"510", "单次充值不能超过500元"}};
        for (String[] c : cases) {
            ((TextView) a.findViewById(R.id.et_amount)).setText(c[0]);
            tap(a, R.id.btn_recharge);
            // The amount is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], toast());
        }
        // No refused amount got as far as any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void recharge_alipay_unpaidKeepsBalance_paidShowsOrderAndBalanceGrows() {
        logInWithCard(0);
        RechargeActivity a = start(RechargeActivity.class);
        // The third preset button fills in 50.
        tap(((ViewGroup) a.findViewById(R.id.ll_amounts)).getChildAt(2));
        assertEquals("50", text(a, R.id.et_amount));
        tap(a, R.id.btn_recharge);
        Dialog d = payDialog();
        assertEquals("钱包充值", text(d, R.id.tt_usage));
        assertEquals("￥50", text(d, R.id.text_dia_amount));
        tap(d.findViewById(R.id.btn_dia_recharge));
        await(() -> "支付失败".equals(toast()));
        // The failed Alipay attempt leaves the stored balance at 0.
        assertEquals("0", walletBalance());

        RechargeSuccessActivity done = payAgainPaid(a, R.id.btn_recharge);
        assertEquals("￥50.00", text(done, R.id.text_recharge_amount));
        assertEquals("成功", text(done, R.id.text_order_state));
        // The paid 50 yuan recharge is stored as 5000.
        assertEquals("5000", walletBalance());
    }

    @Test
    public void recharge_weChat_needsTheApp_thenShowsTheQueriedOrder() {
        logInWithCard(0);
        RechargeActivity a = start(RechargeActivity.class);
        ((TextView) a.findViewById(R.id.et_amount)).setText("20");
        tap(a, R.id.btn_recharge);
        Dialog d = payDialog();
        // With WeChat chosen and no WeChat package installed, paying stops at the install toast.
        tap(d.findViewById(R.id.ct_wechat));
        tap(d.findViewById(R.id.btn_dia_recharge));
        await(() -> "请先安装微信".equals(toast()));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};   // not WeChat's own: pay requests fail
        shadowOf(ctx.getPackageManager()).installPackage(weChat);
        // Counting orders first lets the test wait until the WeChat attempt has created a new
        // order on the server.
        int orders = backend.orderNumbers(USER).size();
        tap(a, R.id.btn_recharge);
        tap(payDialog().findViewById(R.id.btn_dia_recharge));
        await(() -> backend.orderNumbers(USER).size() > orders);
        awaitAnswers();

        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        cancelled.extData = "recharge";
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        // A cancelled answer gives the failure toast and no success screen.
        assertEquals("支付失败", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // markOrderPaid returns the trade number the success screen must show once its query
        // answers.
        String tradeNo = backend.markOrderPaid(lastOrder());
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        paid.extData = "recharge";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(paid);
        // The entry activity finishes after handling the OK answer.
        assertTrue(entry.isFinishing());
        RechargeSuccessActivity done = next(a, RechargeSuccessActivity.class);
        await(() -> tradeNo.equals(text(done, R.id.text_order_num)));
        assertEquals("微信", text(done, R.id.text_pay_method));
        assertEquals("成功", text(done, R.id.text_order_state));
        // The 20 yuan recharge is stored as 2000.
        assertEquals("2000", walletBalance());
    }

    @Test
    public void rechargeResult_notYetPaid_isAskedAgainASecondLater_withTheScreenFreeMeanwhile() {
        logInWithCard(0);
        String orderNo = unpaidOrder(2000, "0");
        RechargeSuccessActivity done = Robolectric.buildActivity(RechargeSuccessActivity.class,
                new Intent(ctx, RechargeSuccessActivity.class).putExtra("type", "2").putExtra("out_trade_no", orderNo)).setup().get();
        // Uptime is sampled before the first answer is processed; the assertion after it shows
        // waiting was not done by sleeping the main thread.
        long before = SystemClock.uptimeMillis();
        awaitAnswers();                                         // 订单未支付
        assertEquals(before, SystemClock.uptimeMillis());      // the main thread did not sleep
        backend.markOrderPaid(orderNo);
        // Advancing one second runs the delayed second query, which now finds the order paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "成功".equals(text(done, R.id.text_order_state)));
    }

    @Test
    public void refund_refusedAtZero_thenRefundsTheRefundableBalance() {
        logInWithCard(0);
        RefundConfirmActivity empty = start(RefundConfirmActivity.class);
        // A zero refundable balance makes confirm refuse with a toast.
        await(() -> "当前可退金额￥0.00".equals(text(empty, R.id.text_amount)));
        tap(empty, R.id.btn_confirm);
        assertEquals("账户没有可退余额不可退款", toast());

        paidOrder(5000, "0");
        RefundConfirmActivity a = start(RefundConfirmActivity.class);
        await(() -> "当前可退金额￥50.00".equals(text(a, R.id.text_amount)));
        tap(a, R.id.img_explain);
        Dialog explain = ShadowDialog.getLatestDialog();
        // Total and refundable are both 50.00, since nothing has been invoiced yet.
        assertEquals("当前总余额为50.00元，其中可退金额为50.00元，已开票金额不可退。", text(explain, R.id.tt_content));
        tap(explain.findViewById(R.id.tt_confirm));
        assertTrue(!explain.isShowing());

        tap(a, R.id.btn_confirm);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.confirm_ask_refund), text(ask, R.id.tt_tip));
        // tt_update confirms the refund question; success starts OperationSuccessActivity with the
        // refund extra and brings the balance to 0.
        tap(ask.findViewById(R.id.tt_update));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(OperationSuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("refund", intent.getStringExtra("refund"));
        assertEquals("0", walletBalance());
    }

    @Test
    public void expiredSession_refundAndCardOpeningAreNoSuccess() {
        logInCertified();
        paidOrder(5000, "0");
        RefundConfirmActivity refund = start(RefundConfirmActivity.class);
        await(() -> "当前可退金额￥50.00".equals(text(refund, R.id.text_amount)));
        UserPrefs.setToken(ctx, "expired.session.token");   // a session the server no longer knows: 101
        tap(refund, R.id.btn_confirm);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tt_update));
        // The button becoming clickable again marks the end of the request; the expired session
        // logs out and starts nothing.
        await(() -> refund.findViewById(R.id.btn_confirm).isClickable());
        assertTrue(!UserPrefs.isLoggedIn(ctx));
        assertNull(shadowOf(refund).getNextStartedActivity());

        OpenCardActivity open = start(OpenCardActivity.class);
        tap(open, R.id.btn_open);
        awaitAnswers();
        // Once logged out, card opening also fails: no success toast and the screen stays open.
        assertTrue(!"开通成功".equals(toast()) && !open.isFinishing());
    }
}
