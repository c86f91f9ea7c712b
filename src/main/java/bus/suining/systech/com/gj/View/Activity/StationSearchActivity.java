/*
 * Lets the user search bus lines and stations, and shows either saved search history or paged
 * search results in one RecyclerView. The list it shows is the shared searchResults list, which is
 * refilled in place. Each non-empty edit resets to page 1 and asks LineStationSearchBusiness for
 * results, which come back through onLineStations to replace or extend the list. Scrolling near
 * the end posts a delayed message to searchHandler, which increments page and fetches again.
 * Clearing the text reloads history from LineSearchDao. Tapping a result saves it to history and
 * opens a line or station screen.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineNotice;
import bus.suining.systech.com.gj.Model.Bean.Request.LineStationSearchReq;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.suining.systech.com.gj.View.Adapter.StationLineAdapter;
import bus.suining.systech.com.gj.business.LineStationSearchBusiness;
import bus.suining.systech.com.gj.callback.LineStationCallback;
import bus.suining.systech.com.gj.dao.LineSearchDao;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DataCache;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路与站点搜索
 */

public class StationSearchActivity extends BaseAcitivty
        implements TextWatcher , LineStationCallback{

    /**
     * Created lazily by searchStations and attached to this activity, so results come back through
     * onLineStations and failures through onSearchError.
     */
    private LineStationSearchBusiness presenter;

    /**
     * Backing list handed to the adapter; it holds history entries or search results depending on
     * whether the search box is empty.
     */
    private List<LineStationSearchResp> searchResults = new ArrayList<>();
    private List<LineStationSearchResp> historyList = new ArrayList<>();
    private LineSearchDao historyDao;
    private LinearLayoutManager layoutManager;
    private StationLineAdapter adapter = null;

    /**
     * One-based page number sent with each request. It becomes -1 once a page comes back empty,
     * which stops scroll paging until a new query sets it back to 1.
     */
    private int page = 1;
    /**
     * Set by the scroll trigger and cleared by either callback, so only one scroll-driven page
     * request is pending at a time.
     */
    private boolean loading = false;

    @BindView(R.id.tt_cancel)
    TextView ttCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rc_record)
    RecyclerView rcRecord;


    @SuppressLint("HandlerLeak")
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String key = etSearch.getText().toString().trim();
            // Skips paging if the box was emptied during the delay, because the list is then
            // showing history.
            if("".equals(key))  return;
            page ++;
            searchStations(true);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_search);

        initViews();
    }


    private Dialog dialog;
    private TextView confirmButton,cancelButton;

    /**
     * Builds the dialog once and reuses it on later calls. Confirm dismisses the dialog, then
     * clears history; cancel only dismisses.
     */
    private void showClearHistoryDialog(){
        if(dialog == null){
            dialog = new Dialog(this, R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_logout);
            Window window = dialog.getWindow();
            TextView hintView = (TextView) window.findViewById(R.id.tt_hint);
            hintView.setText("清除搜索历史?");
            confirmButton = (TextView) window.findViewById(R.id.tt_confirm);
            cancelButton = (TextView) window.findViewById(R.id.tt_cancel);
            confirmButton.setOnClickListener(view -> {
                if(dialog != null)
                    dialog.dismiss();
                clearHistory();
            });
            cancelButton.setOnClickListener(view -> {
                if(dialog != null)
                    dialog.dismiss();
            });
        }

        dialog.dismiss();
        dialog.show();

    }

    //清除历史信息
    private void clearHistory(){
        // searchResults is cleared as well as historyList because it is the list the adapter
        // actually displays.
        historyDao.deleteAll();
        historyList.clear();
        searchResults.clear();
        adapter.notifyDataSetChanged();
        adapter.setClearVisible(false);
    }


    /**
     * Sends the trimmed box text with the current page and a page size of 30. showDialog is true
     * for the search key and for scroll paging, and false for per-keystroke searches so typing is
     * not covered by a loading dialog.
     */
    private void searchStations(boolean showDialog){
        LineStationSearchReq req = new LineStationSearchReq(etSearch.getText().toString().trim(),"","");
        req.setPage(page);
        req.setSize(30);
        if(presenter == null){
            presenter = new LineStationSearchBusiness();
            presenter.attachView(this);
        }
        presenter.searchLineStation(this, req);
        if(showDialog)
            showLoading();
    }

    private void initViews(){
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcRecord.setLayoutManager(layoutManager);
        etSearch.addTextChangedListener(this);
        // Blocks emoji and similar symbols from being typed or pasted into the query.
        etSearch.setFilters(new InputFilter[]{new EmojiFilter()});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search key always starts over at page 1. Returning true marks the
            // action as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                searchStations(true);
                return true;
            }
            return false;
        });

        //查询历史
        historyDao =new LineSearchDao(this);
        //初始化， 因为searchResults搜索的时候会被修改
        historyList = historyDao.queryAll();
        searchResults.clear();
        searchResults.addAll(historyList);

        adapter = new StationLineAdapter(searchResults, this);
        // Delete buttons and the clear-all control appear only in history mode, and only when at
        // least one entry is saved.
        if(searchResults.size() > 0){
            adapter.setDeletable(true);
            adapter.setClearVisible(true);
        }else{
            adapter.setClearVisible(false);
        }

        // A line tap is saved to history as type "line". A failed insert is only logged, and the
        // route screen still opens with the line's name, direction, number and last station.
        adapter.setOnLineClickListener(resp -> {
            resp.setSearchType("line");
            try{
                historyDao.insert(resp);
            }catch (Exception e){
                AppLog.logError("StationSearchActivity", "插入历史失败");
            }
            Intent intent = new Intent(StationSearchActivity.this, RouteInfoActivity.class);
            intent.putExtra("lineName", resp.getLineName());
            intent.putExtra("isUpDown", resp.getIsUpDown());
            intent.putExtra("lineNo", resp.getLineNo());
            intent.putExtra("destination", resp.getStationLast());
            startActivity(intent);
        });

        // A station tap is saved as type "station", then LineLikeActivity is opened with the
        // station name under both extra keys.
        adapter.setOnStationClickListener(resp -> {
            resp.setSearchType("station");
            try{
                historyDao.insert(resp);
            }catch (Exception e){
                AppLog.logError("StationSearchActivity", "插入历史失败 "+e.toString());
            }
            Intent intent = new Intent(StationSearchActivity.this, LineLikeActivity.class);
            intent.putExtra("station", resp.getStationName());
            intent.putExtra("stationName", resp.getStationName());
            startActivity(intent);
        });

        adapter.setOnDeleteListener(new StationLineAdapter.OnDeleteListener() {
            @Override
            public void onDelete(LineStationSearchResp resp, int position) {
                try{
                    // The database delete may fail independently; the entry is still removed from
                    // the visible list below.
                    historyDao.delete3(resp);
                }catch (Exception e){
                    AppLog.logError("StationSearchActivity", "删除历史出错 "+e.toString());
                }
                // position is used directly as an index into searchResults, the list the adapter
                // was built on.
                StationSearchActivity.this.searchResults.remove(position);
                if(StationSearchActivity.this.searchResults.size() <1) {
                    adapter.setClearVisible(false);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClear() {
                showClearHistoryDialog();
            }
        });

        rcRecord.setAdapter(adapter);
        rcRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                AppLog.logDebug("StationSearchActivity", "dx:"+dx+"  dy:"+dy);

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();

                AppLog.logDebug("StationSearchActivity", "lastVisibleItem:" +lastVisibleItem+"  totalItemCount:"+totalItemCount);
                // 滑到倒数第二项时加载下一页
                if (lastVisibleItem == (totalItemCount - 2) && page>0 && !loading) {
                    loading = true;
                    searchHandler.sendEmptyMessageDelayed(36, 200);
                }
            }
        });

    }



    /**
     * Clears loading and the dialog, then caches every returned item in DataCache under this
     * activity's key. The whole body is wrapped so any failure is only logged.
     */
    @Override
    public void onLineStations(List<LineStationSearchResp> list , List<LineNotice> list2) {
        loading = false;
        try{
            dismissLoading();

            for(LineStationSearchResp resp : list){
                DataCache.getInstance().put("StationSearchActivity", resp);
            }
            String key = etSearch.getText().toString().trim();
            // If the box was emptied while the request was pending, the result is dropped so the
            // history view stays in place.
            if("".equals(key))  return;
            // Result mode hides the history delete and clear controls.
            adapter.setClearVisible(false);
            adapter.setDeletable(false);

            if(list!=null && list.size()>0){
                // Page 1 replaces the list contents; later pages are appended to it.
                if(page==1)
                    searchResults.clear();
                searchResults.addAll(list);
                adapter.notifyDataSetChanged();
            }else{
                // An empty page shows a toast only for a first-page search, leaving the list as it
                // was. Setting page to -1 ends paging for this query.
                if(page == 1)
                    ToastUtil.show(this, "暂无搜索结果", 2000);
                page = -1;
            }
        }catch (Exception e){
            AppLog.logError("StationSearchActivity", "onSearchSuccess "+e.toString());
        }
    }

    @OnClick({R.id.tt_cancel})
    public void onClick(View v){
        if (v.getId() == R.id.tt_cancel){
            finish();
        }
    }

    @Override
    public void onSearchError(String msg) {
        // Resetting loading lets the scroll trigger fire again after a failure.
        loading = false;
        dismissLoading();
        ToastUtil.show(this, msg, 2000);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppLog.logDebug("StationSearchActivity", "onTextChanged s = " + s+" start = " + start+ " before = +" + before+" count = " + count);
        if (StringUtil.isEmpty(s.toString())) {
            historyList = historyDao.queryAll();
            searchResults.clear();
            searchResults.addAll(historyList);

            if(searchResults.size() > 0){
                adapter.setDeletable(true);
                adapter.setClearVisible(true);
            }else{
                adapter.setClearVisible(false);
            }
            adapter.setKeyword(null);
            adapter.notifyDataSetChanged();
        } else {
            page = 1;
            searchStations(false);
            if(adapter != null)
                adapter.setKeyword(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Rejects the whole inserted chunk if any character is a UTF-16 surrogate or is in the
     * OTHER_SYMBOL category. Pasting "ab" followed by an emoji drops all three characters, because
     * the emoji is stored as surrogates. Returning null accepts the input unchanged.
     */
    public static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {

                    return "";
                }
            }
            return null;
        }
    }
}
