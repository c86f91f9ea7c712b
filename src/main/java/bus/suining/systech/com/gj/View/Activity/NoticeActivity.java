/*
 * Shows the ride notice. loadNotice attaches a new NoticePresenter to this activity, starts the
 * request with the handler, and shows a reused loading dialog. The presenter reports content
 * through onNotice, which fills the title and body. The handler closes the dialog and chooses
 * between the content and the empty panel by message code. The empty panel's refresh link calls
 * loadNotice again.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.Response.NoticeResp;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.callback.NoticeCallback;
import bus.suining.systech.com.gj.business.NoticePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 乘车须知
 */

public class NoticeActivity extends BaseAcitivty implements NoticeCallback {

    @BindView(R.id.tt_title)
    TextView    ttTitle;
    @BindView(R.id.tt_content)
    TextView    ttContent;
    @BindView(R.id.view_none)
    View        viewNone;
    @BindView(R.id.tt_none1)
    TextView    imgNone;

    /**
     * Created on the first load and reused for later refreshes.
     */
    private LoadingDialog loadingDialog;

    /**
     * Codes 400 and 401 in msg.what show view_none and hide the content; any other code does the
     * reverse. For example, what = 200 leaves the body visible.
     */
    @SuppressLint("HandlerLeak")
    Handler           handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            int code = msg.what;
            if (400 != code && 401 != code) {
                viewNone.setVisibility(View.GONE);
                ttContent.setVisibility(View.VISIBLE);
            } else {
                viewNone.setVisibility(View.VISIBLE);
                ttContent.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 加载公告
     */
    private void loadNotice() {
        NoticePresenter noticePresenter = new NoticePresenter();
        // Attaching before loadNotice lets the presenter call back onNotice on this activity.
        noticePresenter.attachView(this);
        noticePresenter.loadNotice(this, handler);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void initEmptyView() {
        // Both views are looked up inside the included empty panel rather than bound by
        // ButterKnife.
        TextView ttMsg     = viewNone.findViewById(R.id.tt_none);
        TextView ttRefresh = viewNone.findViewById(R.id.tt_refresh);

        ttMsg.setText("暂无信息");
        ttRefresh.setOnClickListener(view -> loadNotice());
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        registerActivity(this);
        initEmptyView();
        loadNotice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    public void onNotice(NoticeResp response) {
        AppLog.logDebug("NoticeActivity", "网络请求成功");
        if (response != null) {
            // Null or empty content shows the tt_none1 marker and blanks the body. A null or empty
            // title falls back to "乘车须知". For example, a response with title "" and content "x"
            // shows "乘车须知" above "x".
            if (response.getNoticeContent() != null && !"".equals(response.getNoticeContent())) {
                imgNone.setVisibility(View.GONE);
                ttContent.setText(response.getNoticeContent());
            } else {
                imgNone.setVisibility(View.VISIBLE);
                ttContent.setText("");
            }
            if (response.getNoticeTitle() != null && !"".equals(response.getNoticeTitle())) {
                ttTitle.setText(response.getNoticeTitle());
            } else {
                ttTitle.setText("乘车须知");
            }
        } else {
            ttTitle.setText("乘车须知");
            ttContent.setText("");
            imgNone.setVisibility(View.VISIBLE);
        }
    }
}
