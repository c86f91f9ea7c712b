/*
 * Lists stored messages from MsgDao in a RecyclerView, or shows an empty view when there are none.
 * onCreate starts InformationBusiness.queryInformation behind a loading indicator. Its reply,
 * whatever its result, hides the indicator and reloads the list from MsgDao. Later resumes reload
 * from MsgDao again without sending a new request.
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

import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;
import bus.suining.systech.com.gj.View.Adapter.MsgAdapter;
import bus.suining.systech.com.gj.dao.MsgDao;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.InformationBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseAcitivty {

    private MsgAdapter adapter = null;
    /**
     * A single list instance serves the whole activity. The adapter is built on it, so refreshes
     * refill it in place instead of replacing it.
     */
    private List<InformationResp> messages = new ArrayList<InformationResp>();
    private MsgDao messageRepo;
    @BindView(R.id.tt_none)
    TextView ttNone;
    @BindView(R.id.view_none)
    View viewNone;
    @BindView(R.id.tt_refresh)
    TextView ttRefresh;
    @BindView(R.id.list_message)
    RecyclerView recyclerView;

    private boolean firstResume = true;
    /**
     * Refills messages from MsgDao and switches between the list and the empty view. The adapter
     * is created on the first non-empty load and notified on every non-empty load.
     */
    private void refreshMessageList() {
        messages.clear();
        messages.addAll(messageRepo.queryAll());

        if(null == messages || messages.size() < 1){
            AppLog.logDebug("MessageActivity", "消息数量小于1");
            viewNone.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            AppLog.logDebug("MessageActivity", "消息数量大于1");
            viewNone.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (null == adapter) {
                adapter = new MsgAdapter(messages);
                recyclerView.setAdapter(adapter);
            }

            adapter.notifyDataSetChanged();

        }
    }


    @SuppressLint("HandlerLeak")
    Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();

            refreshMessageList();
        }
    };
    private void initMessageView() {
        messageRepo = new MsgDao(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MessageActivity.this);
        recyclerView.setLayoutManager(layoutManager);

        // The refresh text is hidden, so the empty view shows only the no-messages label.
        ttNone.setText("暂无消息");
        ttRefresh.setVisibility(View.GONE);

        // The list is filled only once the reply reaches reloadHandler.
        InformationBusiness.queryInformation(MessageActivity.this,reloadHandler);
        showLoading();
    }

    @OnClick({ R.id.back})
    public void onClick(View v) {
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
        setContentView(R.layout.activity_message);

        ButterKnife.bind(this);
        registerActivity(this);

        initMessageView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume follows onCreate, whose query reply already reloads the list, so it is
        // skipped.
        if (firstResume) {
            firstResume = false;
            return;
        }

        refreshMessageList();
    }
}
