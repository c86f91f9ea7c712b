/*
 * Fetches a list of lost-report records and shows it in a RecyclerView, or shows an empty
 * placeholder when nothing comes back. onCreate binds the views, prepares the list layout and the
 * dialog, then sends the request. LostListBusiness answers through lostListHandler, which is
 * created on the main thread and so runs there; it hides the dialog, replaces lostList and calls
 * refreshList. The refresh control repeats the same request.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LostList;
import bus.suining.systech.com.gj.Model.Bean.Request.LostListReq;
import bus.suining.systech.com.gj.Model.Bean.Response.LostListResp;
import bus.suining.systech.com.gj.View.Adapter.LostAdapter;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.business.LostListBusiness;
import bus.suining.systech.com.gj.util.ClickDebounce;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressTwoActivity extends BaseAcitivty {

    @BindView(R.id.text_tip)
    TextView textTip;

    @BindView(R.id.list_query_result)
    RecyclerView recyclerView;

    @BindView(R.id.include_none)
    View viewNone;

    // 用于显示网络请求菊花
    private LoadingDialog loadingDialog;

    /**
     * Starts empty and is replaced as a whole on each response, never appended to, so the screen
     * shows only the latest result.
     */
    private List<LostList> lostList = new ArrayList<>();

    private LostAdapter adapter = null;

    @OnClick({R.id.back, R.id.tt_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tt_refresh:
                // When ClickDebounce reports a fast click, the tap is ignored and no new request
                // or dialog is started.
                if (ClickDebounce.isFastClick())
                    return;
                requestLostList();
                break;
        }
    }

    // 获取卡挂失列表
    private void requestLostList() {
        // Both request arguments are fixed, so a refresh repeats exactly the first request.
        LostListBusiness.loadLostList(ProgressTwoActivity.this,
                new LostListReq(1, 500),
                lostListHandler);
        // loadingDialog is created in initRecyclerView, so that must run before the first
        // request.
        loadingDialog.show();
    }

    @SuppressLint("HandlerLeak")
    private Handler lostListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what = 0 获取列表成功
            // msg.what 为其他值时获取列表失败
            super.handleMessage(msg);
            loadingDialog.dismiss();
            // Any what other than 0 counts as failure and clears the list, so refreshList shows
            // the empty view instead of stale rows.
            if (msg.what == 0) {
                // The response is read from the Bundle under the key lostList, and its data list
                // becomes the new contents.
                LostListResp lostListResp = (LostListResp) msg.getData().getSerializable("lostList");
                lostList = lostListResp.getData();
                refreshList();
            } else {
                lostList = new ArrayList<>();
                refreshList();
            }
        }
    };

    // 初始化RecycleView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ProgressTwoActivity.this);
        }
    }

    // 刷新页面列表
    private void refreshList() {
        // Example: a response with 3 records hides the placeholder and shows the tip and the list;
        // an empty response hides both and shows viewNone.
        if (lostList.size() < 1) {
            textTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            viewNone.setVisibility(View.VISIBLE);
        } else {
            textTip.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            viewNone.setVisibility(View.GONE);
            // A new adapter wraps the current list on each refresh instead of notifying the old
            // one.
            adapter = new LostAdapter(lostList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_two);
        ButterKnife.bind(this);
        registerActivity(this);

        // Views are bound above before initRecyclerView uses recyclerView.
        initRecyclerView();
        requestLostList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
