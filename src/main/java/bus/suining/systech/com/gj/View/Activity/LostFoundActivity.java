/*
 * Shows a lost-item record passed in by the starting Intent — the order number under "order" and
 * the pickup station under "station" — with a hotline line built from the customer-service number
 * in HomePrefs. Its only action is the back button, which finishes the activity.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

public class LostFoundActivity extends BaseAcitivty {

    @BindView(R.id.tt_tel)
    TextView ttTel;
    @BindView(R.id.tt_station)
    TextView ttStation;
    @BindView(R.id.tt_order_num)
    TextView ttOrder;
    private static String tag = LostFoundActivity.class.getSimpleName();
    private String orderNum = "";

    private void showOrderInfo() {
        Intent intent = getIntent();
        // Either extra may be absent; string concatenation then shows "null" after the order
        // label.
        orderNum = intent.getStringExtra("order");
        String station = intent.getStringExtra("station");
        try {
            String phone = HomePrefs.getCustomerServicePhone(this);
            ttOrder.setText("寻单号：" + orderNum);
            ttStation.setText(station);
            // Two HTML font spans, a grey prompt then the phone number in blue, turned into styled
            // text by Html.fromHtml.
            String tel = "<font color='#848484'>如有疑问请致电服务热线</font><font color='#3284DD'>" + phone + "</font>";
            ttTel.setText(Html.fromHtml(tel));
        } catch (Exception e) {
            AppLog.logError(tag, "在设置订单号和领取站点时出错 " + e.toString());
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_found);
        ButterKnife.bind(this);
        registerActivity(this);
        showOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
