/*
 * Lists the user's feedback entries page by page, ten per request. requestFeedbacks builds a
 * request with the current pageIndex, advances it, stores the request in DataCache under this
 * class name and hands it to MyFeedbackBusiness with the handler. The handler passes the
 * "feedbacks" list to handleFeedbacks, or an empty Bundle on failure. handleFeedbacks appends to
 * one shared list behind a single adapter and turns off load-more once a page comes back short.
 * Loading starts from initView, from the load-more footer and from the tt_refresh text.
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

import bus.suining.systech.com.gj.Model.Bean.Request.MyFeedbackReq;
import bus.suining.systech.com.gj.Model.Bean.Response.MyFeedbackResp;
import bus.suining.systech.com.gj.View.Adapter.FeedbackAdapter;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.business.MyFeedbackBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈列表页面
 */
public class MyFeedbackActivity extends BaseAcitivty {

    @BindView(R.id.list_feedback)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.view_none)
    View none;
    @BindView(R.id.tt_none)
    TextView ttNone;
    @BindView(R.id.tt_refresh)
    TextView ttRefresh;

    private List<MyFeedbackResp> feedbacks = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private FeedbackAdapter adapter;
    /**
     * Holds the number of the next page to request. It is advanced by requestFeedbacks and moved
     * back by the handler on failure.
     */
    private int pageIndex = 1;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            // A what other than 0 counts as failure. pageIndex is moved back so the next attempt
            // asks for the same page: after a failed first request it goes from 2 back to 1.
            if (msg.what == 0) {
                handleFeedbacks(msg.getData());
            }else{
                pageIndex--;
                // An empty Bundle gives a null list, which shows the empty state only when nothing
                // has been loaded yet.
                handleFeedbacks(new Bundle());
            }
        }
    };

    private void requestFeedbacks(){
        // Post-increment sends the current page, so the first request is page 1 and pageIndex
        // becomes 2. The size 10 must match the short-page check in handleFeedbacks.
        MyFeedbackReq req = new MyFeedbackReq(pageIndex++, 10);
        DataCache.getInstance().put("MyFeedbackActivity", req);
        MyFeedbackBusiness.loadFeedback(this, req, handler);
        loadingDialog.show();
    }

    private void initView() {
        pageIndex = 1;
        ttNone.setText("暂无记录");
        // Re-requests through the same paging path, so the page asked for is whatever pageIndex
        // holds at that moment.
        ttRefresh.setOnClickListener(view -> requestFeedbacks());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // Must exist before requestFeedbacks below, which shows it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        initRefresh();
        requestFeedbacks();
    }

    private void handleFeedbacks(Bundle bundle) {
        try {
            List<MyFeedbackResp> list = (List<MyFeedbackResp>) bundle.getSerializable("feedbacks");
            // An empty page leaves earlier results on screen, and the empty-state view appears
            // only if nothing was ever loaded.
            if (list == null || list.size() <= 0) {
                if (feedbacks.size() < 1) {
                    none.setVisibility(View.VISIBLE);
                }
            } else {
                feedbacks.addAll(list);
                none.setVisibility(View.GONE);
                // The adapter is created once over the feedbacks list itself, so later pages only
                // need addAll and a refresh.
                if (adapter == null) {
                    adapter = new FeedbackAdapter(feedbacks);
                    recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();

                // A page with fewer than 10 entries is taken as the last one. For example, 10, 10
                // and then 4 entries disable load-more after the third page.
                if (list.size()<10) {
                    AppLog.logDebug("MyFeedbackActivity",
                            "禁用上拉加载");
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } catch (Exception e) {
            AppLog.logError("MyFeedbackActivity",
                    "onGetRouteStatusSuccess Error " + e.toString());
        }
    }

    @OnClick({R.id.back})
    public void onClick(View v){
        switch (v.getId()) {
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
        setContentView(R.layout.activity_my_feedback);
        registerActivity(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    public void initRefresh() {
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The footer animation is told to finish after 800 ms, and the next page is requested.
            refreshlayout.finishLoadMore(800);
            requestFeedbacks();
        });
        // Only the footer is used: pull-down refresh is off, and loading waits for the user's
        // gesture instead of starting automatically at the list end.
        refreshLayout.setEnableRefresh(false);
        BallPulseFooter footer = new BallPulseFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableAutoLoadMore(false);
    }
}
