/*
 * Shows the details of one lost-item report whose order number comes in the launching Intent.
 * onCreate binds the views, sets the hotline text, then reads the "orderNO" extra into orderNo and
 * passes it to LostInfoBusiness.queryLostInfo along with lostInfoHandler. That handler expects a
 * message with what 0 carrying a LostInfoResp under "lostInfo", and fills the text views and
 * picture from it. orderNo is shared through a field, so readIntentExtras must assign it before
 * requestLostInfo builds the request.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Request.LostInfoReq;
import bus.suining.systech.com.gj.Model.Bean.Response.LostInfoResp;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.GoodsTypeUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.LostInfoBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.suining.bus.R;

public class LostInfoActivity extends BaseAcitivty {
    @BindView(R.id.text_order_num)
    TextView textOrderNum;
    @BindView(R.id.text_submit_time)
    TextView textSubmitTime;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_type_large)
    TextView textLarge;
    @BindView(R.id.text_lost_station)
    TextView textStation;
    @BindView(R.id.text_info)
    TextView textInfo;
    @BindView(R.id.text_unmatch)
    TextView textUnmatch;
    @BindView(R.id.tt_hot_line)
    TextView ttHotLine;
    @BindView(R.id.img_pic)
    ImageView imgPic;

    /**
     * Set by readIntentExtras from the "orderNO" extra and read by requestLostInfo. It is null
     * when the extra is absent.
     */
    private String orderNo;

    private static String TAG  = "LostInfoActivity";

    @SuppressLint("HandlerLeak")
    private Handler lostInfoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what ==0){
                try{
                    // A missing entry yields null, so the first getter call throws and the catch
                    // below logs it. No views are filled in that case.
                    LostInfoResp resp = (LostInfoResp)msg.getData().getSerializable("lostInfo");
                    Gson gson = new Gson();
                    AppLog.logDebug(TAG,"resp:"+gson.toJson(resp));
                    textOrderNum.setText("订单号："+resp.getItemId());
                    textInfo.setText("物品详情："+resp.getDescription());
                    textLarge.setText("物品类别："+GoodsTypeUtil.toGoodsTypeName(resp.getItemType()));
                    textName.setText("姓名："+resp.getUserName());
                    textPhone.setText("手机号："+resp.getUserPhone());
                    textStation.setText("遗失线路："+resp.getAddress());

                    // The status code goes through mapItemStatus; unknown codes leave this view
                    // empty.
                    textUnmatch.setText(mapItemStatus(resp.getItemStatus()));
                    textSubmitTime.setText("提交时间："+resp.getCreateTime());

                    // When there is no picture URL, the image view is hidden so that it takes no
                    // space in the layout.
                    if(!StringUtil.isEmpty(resp.getItemPicUrl())){
                        Glide.with(LostInfoActivity.this).load(resp.getItemPicUrl()).into(imgPic);
                    }else{
                        imgPic.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    // Failures are only logged. Views set before the failing line keep their new
                    // text.
                    AppLog.logError(TAG,"在设置失物信息时出错");
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 从Intent中获取传值读取
     * orderNo：  订单号
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // The query starts only after orderNo is assigned. If reading the extra or starting the
        // query throws, a toast reports the failure instead.
        try{
            orderNo = intent.getStringExtra("orderNO");
            requestLostInfo();
        }catch (Exception e){
            ToastUtil.show(this,"订单获取失败",1500);
            AppLog.logDebug(TAG,"获取Intent传值时出现错误 " + e.toString());
        }
    }

    /**
     * 转换订单物品的状态
     */
    private String mapItemStatus(String itemStatus){
        // For example, "1" gives "已找到", while null or "3" fall through to "". Calling equals on
        // the literal avoids a null check.
        if("0".equals(itemStatus)){
            return "待匹配";
        }else if("1".equals(itemStatus)){
            return "已找到";
        }else if("2".equals(itemStatus)){
            return "已领取";
        }
        return "";
    }

    /**
     * 请求失物信息
     */
    private void requestLostInfo(){
        // The handler passed here is the one that expects the what-0 message with the "lostInfo"
        // entry.
        LostInfoBusiness.queryLostInfo(this,new LostInfoReq(orderNo),lostInfoHandler);
    }

    @OnClick({R.id.back})
    public void onClick( View view) {
        // The binding attaches this method only to the back view.
        if(view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_info);
        // Binding must come before any use of the bound fields, or the hotline and handler code
        // would touch null views.
        ButterKnife.bind(this);
        // Paired with unregisterActivity in onDestroy.
        registerActivity(this);


        try{
            // Both steps share one try. If setting the hotline throws, readIntentExtras is skipped
            // and no request is sent.
            ttHotLine.setText("服务督查热线"+ HomePrefs.getCustomerServicePhone(this));
            readIntentExtras();
        }catch (Exception e){
            AppLog.logError(TAG,"onCreate error "+e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
