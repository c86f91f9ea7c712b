/*
 * Shows a wallet's recharge and refund records one month at a time, with two tabs sharing one
 * RecyclerView and one month label. Each request goes through
 * WalletRecordBusiness.loadWalletRecord with a Handler for its type. A message with what 0
 * delivers the response's list, any other what counts as an empty month, and both paths end in
 * handleRecords. An empty month makes handleRecords step back one month and query again until that
 * type's page counter reaches 3, and the adapters can also ask for the previous month through
 * adapterHandler. Refunds are first queried on the first switch to their tab, and picking a month
 * restarts the current tab's search from page 1.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.WalletRecord;
import bus.suining.systech.com.gj.Model.Bean.Request.WalletRecordReq;
import bus.suining.systech.com.gj.Model.Bean.Response.WalletRecordResp;
import bus.suining.systech.com.gj.View.Adapter.RechargeAdapter;
import bus.suining.systech.com.gj.View.Adapter.RefundAdapter;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.business.WalletRecordBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/***
 * 钱包交易明细界面
 */

public class WalletDetailActivity extends BaseAcitivty {
    private static String TAG = WalletDetailActivity.class.getSimpleName();
    /**
     * Filled from string resources in initView and compared with currentType by equals, so they
     * must be set before the month picker or a tab switch runs.
     */
    private static  String rechargeType; //充值记录
    private static  String refundType;  //退款记录
    private String monthText; //当前选中的月份
    /**
     * Year and month of the last recharge request: requestRecharge stores them and
     * loadNextRechargeMonth steps back one month from them. The refund pair below works the same
     * way for refunds.
     */
    private int rechargeMonth; //充值的月份
    private int rechargeYear; //充值的年份
    private int refundMonth; //退款月份
    private int refundYear; //退款年份
    /**
     * Tells which tab is showing; the month picker uses it to choose between restarting the
     * recharge search and the refund search.
     */
    private String currentType; //当前选中的记录类型
    private int selectedYear,selectedMonth; // 选择的年和月份
    /**
     * Both are rebuilt each time showMonthPicker runs.
     */
    private Dialog pickerDialog;
    private TimePickerView pvTime;
    @BindView(R.id.text_first_type) TextView textFirst;
    @BindView(R.id.text_second_type) TextView textSecond;
    @BindView(R.id.list_record) RecyclerView recyclerView;
    @BindView(R.id.include_none) View includeNone;
    @BindView(R.id.tt_none) TextView  ttNone;
    @BindView(R.id.tt_refresh) TextView  ttRefresh;
    @BindView(R.id.view_line1) View  viewLine1;
    @BindView(R.id.view_line2) View  viewLine2;
    @BindView(R.id.tt_month) TextView ttMonth;
    /**
     * Records gathered across the months searched; the adapters are built over these lists and
     * notified after each addAll, and the picker clears them before querying a new month.
     */
    private List<WalletRecord> rechargeRecords=new ArrayList<>(); //充值记录
    private List<WalletRecord> refundRecords=new ArrayList<>(); //退款记录
    private RechargeAdapter rechargeAdapter=null; //充值记录适配器
    private RefundAdapter refundAdapter=null; //退款适配器
    /**
     * Reset to 1 by initView, the month picker and the refresh buttons; handleRecords compares
     * these against 3 to decide whether to search another month.
     */
    private int rechargePage=1; //充值记录页数
    private int refundPage=1; //退款记录页数
    /**
     * Cleared by showRefund on its first call, so only that call starts a refund query and later
     * switches reuse refundRecords.
     */
    private boolean firstRefundQuery=true; //第一次点击退款记录需要查询退款记录
    /**
     * Shown by each request and dismissed once a month returns records or the search stops at page
     * 3; initView creates it before the first request, because every request path calls show on
     * it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to that thread's looper and handleMessage may update views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler rechargeHandler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Results that arrive after the activity is destroyed are dropped, so no view of a
            // finished screen is touched.
            if (isDestroyed()) return;
            switch(message.what){
                case 0:
                    Bundle bundle=message.getData();                  //有交易记录
                    handleRechargeResult(bundle);
                    break;
                // Any non-zero what is treated as an empty month, so a failed query also moves the
                // search to the previous month while the page count is below 3.
                default:                        //无交易记录
                    List<WalletRecord> list=new ArrayList<>();
                    handleRecords(list,true);
                    break;
            }
        }
    };

    /**
     * Works like rechargeHandler but passes false, so handleRecords uses the refund list, page and
     * adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler refundHandler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (isDestroyed()) return;
            switch(message.what){
                case 0:
                    Bundle bundle=message.getData();                  //有交易记录
                    handleRefundResult(bundle);
                    break;
                default:
                    List<WalletRecord> list=new ArrayList<>();
                    handleRecords(list,false);
                    break;
            }
        }
    };

    /**
     * Handed to both adapters: what 99 asks for the previous recharge month, 100 for the previous
     * refund month, and any other what is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler adapterHandler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what){
                case 99: //加载下一页充值记录
                    loadNextRechargeMonth();
                    break;
                case 100:  //加载下一页退款记录
                    loadNextRefundMonth();
                    break;

            }
        }
    };

    /**
     * 充值记录查询结果
     * @param bundle
     */
    private void handleRechargeResult(Bundle bundle){
        // Expects the response stored as a Serializable under "record" with a non-null data list,
        // since size() is called on it; both branches pass the list on as recharge records.
        WalletRecordResp walletRecordResp= (WalletRecordResp) bundle.getSerializable("record");
        List<WalletRecord> list= walletRecordResp.getData();
        if (list.size()<=0){
            handleRecords(list,true);
        }else {
            handleRecords(list,true);
        }
    }

    /**
     * 退款记录查询结果
     * @param bundle
     */
    private void handleRefundResult(Bundle bundle){
        // Same as handleRechargeResult, except that the list is handled as refund records.
        WalletRecordResp walletRecordResp= (WalletRecordResp) bundle.getSerializable("record");
        List<WalletRecord> list= walletRecordResp.getData();
        if (list.size()<=0){
            handleRecords(list,false);
        }else {
            handleRecords(list,false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        // Views must be bound before initView, which sets the layout manager and the month label
        // and starts the first query.
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);
        initView();
    }

    /**
     * 查询退款记录
     */
    private void showRefund(){
        // Moves the highlight colour and the underline from the recharge tab to the refund tab.
        textFirst.setTextColor(ContextCompat.getColor(this, R.color.wallet_date_search));
        textSecond.setTextColor(ContextCompat.getColor(this, R.color.validation));
        viewLine1.setVisibility(View.INVISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        currentType=refundType; //选中退款类型
        // The first switch queries the current month. Later switches show only what refundRecords
        // already holds, or the empty view whose refresh restarts from the current month at page
        // 1.
        if (firstRefundQuery){
            firstRefundQuery=false;
            requestRefund(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth());  //查询当前年月退款记录
            AppLog.logDebug(TAG,"第一次点击退款记录  查询退款记录");
        }else {
            if (refundRecords!=null&&refundRecords.size()>0){
                includeNone.setVisibility(View.GONE);
            }else {
                ttNone.setText("暂无退款记录");
                ttRefresh.setOnClickListener(view -> {
                    refundPage=1;
                    requestRefund(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth());
                });
                includeNone.setVisibility(View.VISIBLE);
            }
            recyclerView.setAdapter(refundAdapter);
        }
    }

    /**
     * 选择时间
     */
    private void showMonthPicker(){
        // The picker range runs from ten years ago to now.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR,-10);  //年限
        //时间选择器
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // Only a moment before now is accepted; otherwise a toast asks for a valid month and
            // nothing is queried.
            if (date.before(new Date())) {
                try {
                    //选定年份
                    selectedYear=DateUtil.getYear2(date);
                    //选定月
                    selectedMonth=DateUtil.getMonth2(date);
                    monthText =DateUtil.formatYearMonth(date);
                    //显示选定年月
                    ttMonth.setText(monthText );
                    // The picked month replaces the current tab's records: the list is cleared and
                    // the page reset to 1, so handleRecords can again step back up to three months
                    // from the picked month.
                    if (currentType.equals(rechargeType)){
                        rechargeRecords.clear();
                        rechargePage=1;
                        requestRecharge(selectedYear,selectedMonth);
                    }else if (currentType.equals(refundType)){
                        refundRecords.clear();
                        refundPage=1;
                        requestRefund(selectedYear,selectedMonth);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.logError(TAG,e.toString());
                }
            }else {
                //不可超过当前时间
                ToastUtil.show(this,"请选择正确的月份",2000);
            }
        });
        builder.setCancelColor(Color.parseColor("#848484"));
        builder.setSubmitColor(Color.parseColor("#848484"));
        builder.setTitleColor(Color.parseColor("#DD000000"));
        // Built as a dialog; the code below restyles that dialog's container and window when
        // getDialog returns one.
        builder.isDialog(true);
        builder.setRangDate(startDate, Calendar.getInstance());
        //只显示年和月
        builder.setType(new boolean[]{true, true, false, false, false, false});
        builder.setDate(Calendar.getInstance());
        pvTime = builder.build();
        pickerDialog = pvTime.getDialog();
        if (pickerDialog != null) {
            // Stretches the picker container to full width with no side margins and anchors it to
            // the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            pvTime.setTitleText("请选择月份");
            Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pickerDialog.dismiss();
        pickerDialog.show();
    }


    /**
     * 把月份补齐两位数
     * @return
     */
    private String formatMonth(int originMonth){
        // Pads single-digit months for the request, so 3 becomes "03" while 11 stays "11".
        if (originMonth<10){
            return "0"+originMonth;
        }
        return originMonth+"";
    }

    /**
     * 加载下一页充值记录（即上一月的充值记录）
     */
    private void loadNextRechargeMonth(){
        // One month before the month last requested (the current month, or the month picked).
        int[] previous=DateUtil.getYearMonthAgo(rechargeYear,rechargeMonth,-1);
        // The returned array holds the year at index 0 and the month at index 1, as they are read
        // here.
        rechargeYear=previous[0];
        rechargeMonth=previous[1];
        // The page counts the months searched since the last start (handleRecords stops at 3).
        rechargePage++;
        // Updates the label to the month now being searched before the request goes out.
        ttMonth.setText(String.format(getString(R.string.wallet_date),rechargeYear,rechargeMonth));
        AppLog.logDebug(TAG,"查看"+rechargeYear+"年"+rechargeMonth+"月的充值记录");
        requestRecharge(rechargeYear,rechargeMonth);
        loadingDialog.show();

    }

    /**
     * 获取充值记录 ， 默认查询当前月份
     */
    private void requestRecharge(int year,int month){
        // Asks for a single month, given as a two-digit month and a year string; recharge requests
        // pass "0" as the last argument, and refund requests pass "2".
        WalletRecordReq req=new WalletRecordReq(1,500,formatMonth(month),year+"","0");
        // Remembered so that the next step back starts from this month.
        rechargeYear=year;
        rechargeMonth=month;
        ttMonth.setText(String.format(getString(R.string.wallet_date),year,month));
        // The result comes back as a message to rechargeHandler.
        WalletRecordBusiness.loadWalletRecord(WalletDetailActivity.this, req, rechargeHandler);
        loadingDialog.show();
        AppLog.logDebug(TAG,"获取充值记录："+year+"年"+month+"月");
    }

    /**
     * 加载下一页退款记录（即上一月的退款记录）
     */
    private void loadNextRefundMonth(){
        // One month before the refund month last requested.
        int[] previous=DateUtil.getYearMonthAgo(refundYear,refundMonth,-1);
        // Steps back the same way as for recharges, using the refund year and month.
        refundYear=previous[0];
        refundMonth=previous[1];
        refundPage++;
        AppLog.logDebug(TAG,"查看"+refundYear+"年"+refundMonth+"月的退款记录");
        loadingDialog.show();
        ttMonth.setText(String.format(getString(R.string.wallet_date),rechargeYear,rechargeMonth));
        requestRefund(refundYear,refundMonth);
    }

    /**
     * 获取退款记录 ， 默认查询当前月份
     */
    private void requestRefund(int year,int month){
        // Same request as requestRecharge, except for "2" as the last argument and refundHandler
        // as the receiver of the result.
        WalletRecordReq req=new WalletRecordReq(1,500,formatMonth(month),year+"","2");
        refundYear=year;
        refundMonth=month;
        ttMonth.setText(String.format(getString(R.string.wallet_date),year,month));
        WalletRecordBusiness.loadWalletRecord(WalletDetailActivity.this, req, refundHandler);
        loadingDialog.show();
        AppLog.logDebug(TAG,"获取退款记录："+year+"年"+month+"月");
    }

    /**
     * 查询充值记录
     */
    private void showRecharge(){
        // Moves the highlight back to the recharge tab. There is no first-query step, because
        // initView already starts the recharge search.
        textFirst.setTextColor(ContextCompat.getColor(this, R.color.validation));
        textSecond.setTextColor(ContextCompat.getColor(this, R.color.wallet_date_search));
        viewLine1.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.INVISIBLE);
        currentType=rechargeType;
        if (rechargeRecords!=null&&rechargeRecords.size()>0){
            includeNone.setVisibility(View.GONE);
        }else {
            ttNone.setText("暂无充值记录");
            // The refresh button restarts the recharge search from the current month at page 1.
            ttRefresh.setOnClickListener(view -> {
                rechargePage=1;
                requestRecharge(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth());
            });
            includeNone.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(rechargeAdapter);
    }

    /**
     * Sets the defaults before the first query: both types start at the current month and page 1,
     * and the recharge tab is current.
     */
    private void initView() {
        // Created only once, before requestRecharge below calls show on it.
        if (loadingDialog==null){
            loadingDialog=new LoadingDialog(this);
        }
        refundType=getString(R.string.detail_refund);
        rechargeType=getString(R.string.detail_recharge);
        currentType=rechargeType;
        String monthText=getString(R.string.month); //月
        rechargePage=1; //充值月 - 1
        refundPage=1;//退款月 -1
        rechargeYear= DateUtil.getCurrentYear();
        rechargeMonth=DateUtil.getCurrentMonth();
        refundYear=DateUtil.getCurrentYear();
        refundMonth=DateUtil.getCurrentMonth();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeRecords=new ArrayList<>();
        refundRecords=new ArrayList<>();
        ttMonth.setText(String.format(getString(R.string.wallet_date),DateUtil.getCurrentYear(),DateUtil.getCurrentMonth()));
        // Only recharges are fetched at start; refunds wait for the first switch to their tab.
        requestRecharge(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth());
    }

    /**
     * 显示交易记录
     * @param list
     */
    private void handleRecords(List<WalletRecord> list,boolean isRechargeType){
        // An empty month either triggers a query for the month before or ends the search. Starting
        // at page 1, an empty month loads the previous month with page 2, an empty second month
        // loads one more with page 3, and an empty third month stops, so at most three months are
        // searched per start.
        if (list.size()<1){  //该页暂无交易记录
            if (isRechargeType){
                //页数达到3则不再查询下一页
                if (rechargePage<3){
                    AppLog.logDebug(TAG,"Recharge records.size()<1  limit<3");
                    //显示对应的类型
                    ttNone.setText("暂无充值记录");
                    // The refresh listener is set before moving on, so if the empty view later
                    // appears, its refresh restarts from the current month.
                    ttRefresh.setOnClickListener(view -> {
                        rechargePage=1;
                        requestRecharge(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth());
                    });
                    // The loading dialog stays up while the previous month is fetched.
                    loadNextRechargeMonth(); //查询上个月
                }else {  //关闭加载
                    if (loadingDialog!=null){
                        //查询结束
                        loadingDialog.dismiss();
                    }
                    // If earlier months produced records, the list stays and the adapter is told
                    // there are no more. Otherwise the empty view appears and a new adapter over
                    // the empty list replaces the old one.
                    if (rechargeRecords!=null&&rechargeRecords.size()>0){
                        AppLog.logDebug(TAG,"Recharge records.size()>=1  limit>=3");
                        includeNone.setVisibility(View.GONE);
                        rechargeAdapter.setNoMoreRecords(true);
                        rechargeAdapter.notifyDataSetChanged();
                    }else {
                        AppLog.logDebug(TAG,"Recharge records.size()<1  limit>=3");
                        includeNone.setVisibility(View.VISIBLE);
                        rechargeAdapter=new RechargeAdapter(WalletDetailActivity.this,rechargeRecords,adapterHandler,true,0,0);
                        recyclerView.setAdapter(rechargeAdapter);
                    }
                }
            }else { //查询退款记录

                // Refund counterpart of the branch above, with the refund page, adapter and empty
                // text.
                if (refundPage<3){
                    AppLog.logDebug(TAG,"Refund records.size()<1  limit<3");
                    //显示对应的类型
                    ttNone.setText("暂无退款记录");
                    ttRefresh.setOnClickListener(view -> {
                        refundPage=1;
                        requestRefund(DateUtil.getCurrentYear(),DateUtil.getCurrentMonth());
                    });
                    loadNextRefundMonth(); //查询上个月
                }else {  //关闭加载
                    if (loadingDialog!=null){
                        //查询结束
                        loadingDialog.dismiss();
                    }
                    if (refundRecords!=null&&refundRecords.size()>0){
                        AppLog.logDebug(TAG,"Refund records.size()>=1  limit>=3");
                        includeNone.setVisibility(View.GONE);
                        refundAdapter.setNoMoreData(true);
                        refundAdapter.notifyDataSetChanged();
                    }else {
                        AppLog.logDebug(TAG,"Refund records.size()<1  limit>=3");
                        includeNone.setVisibility(View.VISIBLE);
                        refundAdapter=new RefundAdapter(WalletDetailActivity.this,refundRecords,adapterHandler,true,0,0);
                        recyclerView.setAdapter(refundAdapter);
                    }
                }

            }
        }else {  //该页有交易记录
            //交易记录返回则停止加载动画
            if (loadingDialog!=null){
                loadingDialog.dismiss();
            }
            // The first record of each returned month is flagged with setFirst(true).
            list.get(0).setFirst(true);
            // A month whose first record the list already contains is skipped, so the same month
            // is not added twice.
            if (isRechargeType&&!rechargeRecords.contains(list.get(0))){  //充值记录在集合中则不显示
                includeNone.setVisibility(View.GONE);
                AppLog.logDebug(TAG,"Recharge record > 0");
                rechargeRecords.addAll(list);   //交易记录
                // The adapter is created for the first month that returns records; later months
                // only notify it.
                if (rechargeAdapter==null){
                    rechargeAdapter=new RechargeAdapter(WalletDetailActivity.this,rechargeRecords,adapterHandler,true,0,0);
                    recyclerView.setAdapter(rechargeAdapter);
                }
                // setNoMoreRecords(true) is passed once three months have been searched, and false
                // before that.
                if (rechargePage>=3){
                    rechargeAdapter.setNoMoreRecords(true);
                }else {
                    rechargeAdapter.setNoMoreRecords(false);
                }
                rechargeAdapter.notifyDataSetChanged();
            }else if (!isRechargeType&&!refundRecords.contains(list.get(0))){  //退款记录不在集合中则显示
                includeNone.setVisibility(View.GONE);
                AppLog.logDebug(TAG,"Refund record > 0");
                refundRecords.addAll(list);   //退款记录
                if (refundAdapter==null){
                    refundAdapter=new RefundAdapter(WalletDetailActivity.this,refundRecords,adapterHandler,true,0,0);
                    recyclerView.setAdapter(refundAdapter);
                }
                if (refundPage>=3){
                    refundAdapter.setNoMoreData(true);
                }else {
                    refundAdapter.setNoMoreData(false);
                }
                refundAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 按钮点击事件处理函数
     *
     * @param v：当前的View
     */
    @OnClick({R.id.back, R.id.text_first_type,R.id.text_second_type, R.id.tt_month})
    public void onClick(View v) {
        // Back closes the screen, the month label opens the picker, and the two type labels switch
        // tabs.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_month:
                showMonthPicker();
                break;
            case R.id.text_first_type:
                showRecharge();
                break;
            case R.id.text_second_type:
                showRefund();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
