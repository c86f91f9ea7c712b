/*
 * Shows the list of service points. loadNetworks asks NetworkBusiness to fetch them, passing the
 * handler as the reply channel, and shows a loading indicator. When any message arrives, the
 * handler reads the stored result back from ConfigPrefs and ignores the message contents. A
 * non-empty result fills the RecyclerView; a null or empty one shows the include_none panel, whose
 * refresh button reloads.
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

import bus.suining.systech.com.gj.Model.Bean.Request.NetworkReq;
import bus.suining.systech.com.gj.Model.Bean.Response.NetworkResp;
import bus.suining.systech.com.gj.View.Adapter.NetworkAdapter;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.NetworkBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

/**
 * 网点信息
 */

public class NetworkActivity extends BaseAcitivty {

    @BindView(R.id.list_networks)
    RecyclerView recyclerView;
    @BindView(R.id.include_none)
    View includeNone;
    @BindView(R.id.tt_none)
    TextView ttNone;

    private NetworkAdapter adapter;
    /**
     * Last result read from ConfigPrefs; it is replaced on every handler message.
     */
    private         NetworkResp response = null;
    private static String       TAG      = "NetworkActivity";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            response = ConfigPrefs.getNetworks(NetworkActivity.this);
            // After each reply, exactly one of the list and the empty panel is visible, and a
            // fresh adapter replaces the previous one.
            if (response != null && response.getData().size()>0) {
                AppLog.logDebug(TAG, "network size:" + response.getData().size() + "  " + response.getTotal());
                adapter = new NetworkAdapter(response);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                includeNone.setVisibility(View.GONE);

            } else {
                includeNone.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 加载网点列表
     */
    private void loadNetworks() {
        // The fixed request values 1 and 500 are sent on every load, including refreshes.
        NetworkBusiness.loadNetwork(NetworkActivity.this, new NetworkReq(1, 500), handler);
        showLoading();
    }

    private void initViews() {
        // Set once here; each later reply only swaps the adapter on this layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ttNone.setText("暂无网点信息");
    }

    @OnClick({R.id.back, R.id.tt_refresh})
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.tt_refresh: {
                loadNetworks();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);
        registerActivity(this);
        initViews();
        loadNetworks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
