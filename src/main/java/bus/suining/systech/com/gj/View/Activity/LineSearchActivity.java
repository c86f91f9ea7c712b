/*
 * Lets the user pick a bus line by typing part of its number. The full line list is cached locally
 * through LineDao and refreshed from BusLineBusiness when the cache is empty or its saved update
 * date number is behind today's. Each text change filters the cached lines by number into
 * lineNames, which the adapter displays. Picking a line returns it to the caller with result code
 * 9. A failed sync shows a toast and a reusable retry dialog.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.suining.systech.com.gj.View.Adapter.LineQueryAdapter;
import bus.suining.systech.com.gj.dao.LineDao;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.callback.BusLineCallback;
import bus.suining.systech.com.gj.business.BusLineBusiness;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class LineSearchActivity extends BaseAcitivty implements BusLineCallback, TextWatcher {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rc_result)
    RecyclerView rcResult;
    private BusLineBusiness presenter;
    private Dialog retryDialog;
    private LineQueryAdapter adapter;
    //缓存所有线路名
    private List<BusLineResp> lines = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place; assigning a new
     * list would leave the adapter showing stale data.
     */
    private List<String> lineNames = new ArrayList<>();
    private LineDao lineCache;


    /**
     * 接口同步线路
     */
    private void syncLines() {
        if (presenter == null) {
            presenter = new BusLineBusiness();
            presenter.attachView(this);
        }
        presenter.fetchBusLines(this);
        //更新线路时间
        ConfigPrefs.saveAllLineUpdateTime(this);
        showLoading();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(layoutManager);
        etSearch.addTextChangedListener(this);
        lineCache = new LineDao(this);
        // The cached rows replace the initial empty list.
        lines = lineCache.queryAll();
        adapter = new LineQueryAdapter(lineNames);
        adapter.setOnLineClickListener(new LineQueryAdapter.OnLineClickListener() {
            @Override
            public void onLineClick(String lineName) {
                Intent intent = new Intent();
                intent.putExtra("lineName", lineName);
                // The caller receives result code 9 with the chosen line number under "lineName".
                setResult(9, intent);
                finish();
            }
        });
        rcResult.setAdapter(adapter);
        if (lines.size() < 1) {
            syncLines();
        } else if ((DateUtil.getCurrentDateNumber() - ConfigPrefs.getAllLineUpdateTime(this)) > 0) {
            AppLog.logDebug("LineSearchActivity", "更新线路信息");
            syncLines();
        }
    }

    /**
     * 显示重试拦截框
     */
    private void showRetryDialog() {
        // The dialog and its listeners are built once and reused for later errors.
        if (retryDialog == null) {
            retryDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            retryDialog.setContentView(R.layout.dialog_retry);
            Window window = retryDialog.getWindow();
            TextView ttCancel = (TextView) window.findViewById(R.id.tt_cancel);
            TextView ttRetry = (TextView) window.findViewById(R.id.tt_retry);
            TextView ttHint = (TextView) window.findViewById(R.id.tt_hint);
            ttHint.setText("线路同步失败，是否重试?");
            ttCancel.setOnClickListener(v -> retryDialog.dismiss());
            ttRetry.setOnClickListener(v -> {

                AppLog.logDebug("LineSearchActivity", "重试 更新站点");
                // A retry repeats the full sync, which saves the update time again and shows the
                // loading indicator.
                syncLines();
                retryDialog.dismiss();
            });
        }
        // Dismissing before show keeps repeated errors from leaving a stale dialog state and
        // re-presents the same dialog.
        retryDialog.dismiss();
        retryDialog.show();
    }


    @Override
    public void onError(String errorMsg) {
        dismissLoading();
        ToastUtil.show(this, errorMsg, 2000);
        showRetryDialog();
    }

    /**
     * 更新本地线路缓存
     *
     * @param lines
     */
    @Override
    public void onBusLines(List<BusLineResp> lines) {
        // The whole cache is replaced. this.lines is then reloaded from storage, so filtering uses
        // the stored rows. Text already typed is filtered again only on its next change.
        lineCache.deleteAll();
        lineCache.insertAll(lines);
        this.lines = lineCache.queryAll();
        dismissLoading();
    }

    @OnClick({R.id.tt_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tt_cancel) {
            // finish runs before setResult(0), and the code the caller receives depends on the
            // result set before the activity finishes.
            finish();
            setResult(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_search);
        initViews();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change rebuilds the matches from scratch, so deleting characters widens the
        // results again.
        lineNames.clear();
        for (BusLineResp line : this.lines) {
            // Lines without a number are skipped, because the toLowerCase call below would fail on
            // null.
            if (line.getLineNo() == null) {
                continue;
            }
            String search = s.toString();
            // The match is a case-insensitive substring test. For example, "k1" matches "K1" and
            // "K12", and an empty search matches every numbered line.
            if (line.getLineNo().toLowerCase().contains(search.toLowerCase())) {
                // The same key is overwritten on each match, so after the loop the cache holds the
                // last matching line.
                DataCache.getInstance().put("LineSearchActivity", line);
                lineNames.add(line.getLineNo());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
