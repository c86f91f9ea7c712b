/*
 * Lets the user look up a place and returns the chosen one to the caller as a PoiItem in the
 * "search_result" extra with RESULT_OK. Typing starts paged keyword searches through the AMap
 * PoiSearch service, and the results arrive asynchronously in onPoiSearched. That callback drops
 * stale replies; showPoiResults then appends the page and advances pageNum, and scrolling to the
 * end of the list requests the next page. One RecyclerView switches between three adapters: saved
 * history, POI results and input tips. History is read from SharedPreferences in onCreate, edited
 * in memory, and written back as JSON in onDestroy.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.Model.Bean.HistorySearchBean;
import bus.suining.systech.com.gj.View.Adapter.HistorySearchAdapter;
import bus.suining.systech.com.gj.View.Adapter.SearchTipAdapter;
import bus.suining.systech.com.gj.View.Adapter.PoiSearchAdapter;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import bus.suining.systech.com.gj.util.AppLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class RouteSearchActivity
 *
 * @describe:线路搜索
 */

public class RouteSearchActivity extends BaseAcitivty implements TextWatcher,
        TextView.OnEditorActionListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, HistorySearchAdapter.OnHistoryListener,
        PoiSearchAdapter.OnPoiClickListener, SearchTipAdapter.OnTipClickListener {
    /**
     * These view fields are filled from the layout ids by RouteSearchActivity_ViewBinding and set
     * back to null when it unbinds.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tt_cancel)
    TextView tt_cancel;
    @BindView(R.id.view_location_bg)
    View view_location_bg;
    @BindView(R.id.rcv_search_result)
    RecyclerView rcv_search_result;
    @BindView(R.id.tt_nodata)
    TextView tt_nodata;

    /**
     * Poi搜索对象
     */
    private PoiSearch poiSearch;

    /**
     * 当前查询页码，第一页从 1 开始
     */
    private int pageNum = 1;

    /**
     * Wires the search box, buttons and list; it needs the bound views, so it must run after the
     * content view is set.
     */
    private void setupViews() {
        et_search.setOnEditorActionListener(this);
        et_search.addTextChangedListener(this);

        // Gaining focus hides the no-data label so it does not stay over the list while the user
        // edits the query.
        et_search.setOnFocusChangeListener((view, b) -> {
            if (b) {
                tt_nodata.setVisibility(View.GONE);
            }
        });

        tt_cancel.setOnClickListener(v -> onBackPressed());

        // The location row returns the "my location" choice straight away, without running a
        // search.
        view_location_bg.setOnClickListener(v -> finishWithMyLocation());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcv_search_result.setLayoutManager(layoutManager);
        rcv_search_result.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * Callback method to be invoked when the RecyclerView has been
             * scrolled. This will be called after the scroll has completed.
             * <p>
             * This callback will also be called if visible item range changes after a
             * layout calculation. In that case, dx and dy will be 0.
             *
             * @param recyclerView The RecyclerView which scrolled.
             * @param dx           The amount of horizontal scroll.
             * @param dy           The amount of vertical scroll.
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pages are requested here only while the POI adapter is showing, so scrolling the
                // history or tip lists never triggers a search.
                super.onScrolled(recyclerView, dx, dy);
                // 如果是Poi类型数据
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (rcv_search_result.getAdapter() != null && rcv_search_result.getAdapter() instanceof PoiSearchAdapter) {
                    // The zero-based index becomes a count: with 20 items loaded and index 19
                    // visible, 20 equals getItemCount, so page pageNum (for example 2) is
                    // requested. A pageNum of -1, set after an empty page, stops further paging.
                    lastVisiblePosition = lastVisiblePosition + 1;
                    if (lastVisiblePosition == rcv_search_result.getAdapter().getItemCount() && pageNum > 0) {
                        // The scroll callback can repeat this request for the same page, but once
                        // the first reply advances pageNum, onPoiSearched discards the duplicate
                        // because its page number no longer matches.
                        searchPoi(et_search.getText().toString(), false);
                    }
                }
            }
        });
    }

    /**
     * 保存搜索记录
     */
    private void saveHistory(String history) {
        // Adds a name to the in-memory history, skipping any name already present; nothing reaches
        // disk until onDestroy.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        boolean isExist = false;
        for (HistorySearchBean bean : historyList) {
            if (bean.name.equals(history)) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            HistorySearchBean bean = new HistorySearchBean();
            bean.name = history;
            historyList.add(bean);
        }
    }

    /**
     * Restores history from SharedPreferences and shows it as the initial list; if parsing fails,
     * the error is logged and an empty list is used instead.
     */
    private void loadHistory() {
        SharedPreferences sp = ZGApplication.context.getSharedPreferences("poi_search_history", MODE_PRIVATE);
        String history = sp.getString("poi_history", "");
        if (!TextUtils.isEmpty(history)) {
            try {
                Gson gson = new Gson();
                // The TypeToken supplies the full List<HistorySearchBean> type to Gson, which a
                // plain class literal cannot carry because of generic erasure.
                historyList = gson.fromJson(history, new TypeToken<List<HistorySearchBean>>() {
                }.getType());
            } catch (Exception e) {
                AppLog.logError("RouteSearchActivity", e.getMessage());
            }
        }
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        historyAdapter = new HistorySearchAdapter(this, historyList);
        historyAdapter.setOnHistoryListener(this);
        rcv_search_result.setAdapter(historyAdapter);
    }

    /**
     * Requests page pageNum (20 items per page) for the key. An empty key returns before anything
     * is sent and leaves pageNum unchanged. Only searches started from the keyboard action pass
     * isFirstPage true and so record the key in history.
     */
    private void searchPoi(String key, boolean isFirstPage) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (isFirstPage) {
            saveHistory(key);
        }

        // A keyword query with no category filter, limited to the city given as the third
        // argument.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "鞍山市");
        query.setPageSize(20);
        query.setPageNum(pageNum);
        // A single PoiSearch is created and registered on first use; after that only its query is
        // swapped, so the onPoiSearched callback is registered just once.
        if (poiSearch == null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
        } else {
            poiSearch.setQuery(query);
        }
        poiSearch.searchPOIAsyn();
    }

    /**
     * The returned PoiItem uses the my_location string as both title and id and has a null point,
     * so it carries no coordinates.
     */
    private void finishWithMyLocation() {
        String myLocal = getResources().getString(R.string.my_location);
        Intent result = new Intent();
        PoiItem poiItem = new PoiItem(myLocal, null, myLocal, "");
        result.putExtra("search_result", poiItem);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Merges one page of results into poiItems. For example, with pageNum 1 and 20 results, old
     * data is cleared, 20 items are added and pageNum becomes 2. A second page of 5 gives 25 items
     * and pageNum 3. An empty page sets pageNum to -1 to stop paging; if that empty page was the
     * first one, the list is cleared as well.
     */
    private void showPoiResults(ArrayList<PoiItem> pois) {
        if (poiItems == null) {
            poiItems = new ArrayList<>();
        }
        if (pois == null || pois.size() <= 0) { // 如果搜索结果为空
            if (pageNum == 1) {
                poiItems.clear();
            }
            pageNum = -1;
        } else { // 返回数据不为空
            if (pageNum == 1 && poiItems.size() > 0) { // 如果是新搜索，清空之前数据
                poiItems.clear();
            }
            poiItems.addAll(pois);
            pageNum = pageNum + 1;
        }
        if (poiAdapter == null) {
            poiAdapter = new PoiSearchAdapter(this, poiItems);
            poiAdapter.setOnPoiClickListener(this);
        } else {
            poiAdapter.setItems(poiItems);
        }
        // The POI adapter is only swapped in while the box holds non-blank text, so a late reply
        // after the text was cleared does not replace the history list.
        if (et_search.getText().toString().trim().length() > 0 && rcv_search_result.getAdapter() != poiAdapter) {
            rcv_search_result.setAdapter(poiAdapter);
        }
        // The no-data label follows the merged list, not just the latest page.
        tt_nodata.setVisibility(poiItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts at page 1 and searches the trimmed text without saving history. Text
        // made only of spaces passes this check, but searchPoi then returns because the trimmed
        // key is empty.
        if (s.length() > 0) {
            pageNum = 1;
            searchPoi(et_search.getText().toString().trim(), false);
        } else {
            // Clearing the box shows history again only when there is some; otherwise the current
            // adapter stays in place.
            if (historyList != null && historyList.size() > 0 && historyAdapter != null) {
                if (rcv_search_result.getAdapter() != historyAdapter) {
                    rcv_search_result.setAdapter(historyAdapter);
                }
            }
        }
    }


    // 搜索历史数据
    private List<HistorySearchBean> historyList;
    /**
     * Created once in loadHistory; its list is the same historyList object that saveHistory and
     * the delete callbacks change.
     */
    private HistorySearchAdapter historyAdapter;

    private List<PoiItem> poiItems; // Poi数据
    private PoiSearchAdapter poiAdapter; // 显示Poi数据的Adapter

    private SearchTipAdapter tipAdapter; // 显示Tip数据的Adapter

    @Override
    public void onClearHistory() {
        // 清除本地存储数据
        SharedPreferences sp = ZGApplication.context.getSharedPreferences("poi_search_history", MODE_PRIVATE);
        // Disk is cleared at once; because the in-memory list is then empty, onDestroy would also
        // write an empty string.
        sp.edit().putString("poi_history", "").apply();
        // 清除当前页面显示数据
        historyList.clear();
        // 更新Adapter
        historyAdapter.setItems(historyList);
    }

    @Override
    public void onDeleteHistory(int position, HistorySearchBean bean) {
        // The removal is only in memory and is persisted when onDestroy writes the list.
        historyList.remove(bean);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHistoryClick(int position, HistorySearchBean bean) {
        if (bean != null) {
            pageNum = 1;
            // setText fires afterTextChanged, which starts the search for the chosen name from
            // page 1.
            et_search.setText(bean.name);
        }
    }

    @Override
    public void onPoiClick(int position, PoiItem poiItem) {
        if (poiItem == null) {
            return;
        }
        // Saves the text the user typed, not the title of the chosen POI.
        saveHistory(et_search.getText().toString().trim());

        Intent result = new Intent();
        result.putExtra("search_result", poiItem);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onTipClick(int position, Tip tip) {
        if (tip != null) {
            // A tip's point can be null, and the PoiItem built from it then has no coordinates;
            // the log records which case occurred.
            AppLog.logDebug("RouteSearchActivity", "tip.getPoint() == null ---> " + (tip.getPoint() == null));
            saveHistory(tip.getName());

            Intent result = new Intent();
            PoiItem poiItem = new PoiItem(tip.getName(), tip.getPoint(), tip.getName(), "");
            result.putExtra("search_result", poiItem);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews runs first because loadHistory attaches its adapter to the RecyclerView that
        // setupViews has just given a layout manager.
        setContentView(R.layout.activity_rooute_search);

        setupViews();
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        // 把搜索的历史记录存入磁盘
        if (historyList != null && historyList.size() > 0) {
            SharedPreferences sp = ZGApplication.context.getSharedPreferences("poi_search_history", MODE_PRIVATE);
            Gson gson = new Gson();
            sp.edit().putString("poi_history", gson.toJson(historyList)).apply();
        } else {
            SharedPreferences sp = ZGApplication.context.getSharedPreferences("poi_search_history", MODE_PRIVATE);
            sp.edit().putString("poi_history", "").apply();
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                // Unlike afterTextChanged, this uses the untrimmed text as the key.
                String key = v.getText().toString();
                pageNum = 1;
                // Loading is shown only for a non-empty key, because searchPoi returns early on an
                // empty key and no callback would ever dismiss it.
                if (!TextUtils.isEmpty(key)) {
                    showLoading();
                }
                searchPoi(key, true);
                // Returning true consumes the search action so the keyboard does not handle it
                // further.
                return true;
            default:
                return false;
        }
    }

    /**********************
     * -> 输入提示的回调
     **********************/
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Tips without coordinates are dropped; a null or empty list leaves whichever adapter is
        // showing untouched.
        if (list != null && list.size() > 0) {
            List<Tip> tips = new ArrayList<>();
            for (Tip tip : list) {
                if (tip.getPoint() != null) {
                    tips.add(tip);
                }
            }
            if (tipAdapter == null) {
                tipAdapter = new SearchTipAdapter(this, tips);
                tipAdapter.setOnTipClickListener(this);
            } else {
                tipAdapter.setItems(tips);
            }
            if (rcv_search_result.getAdapter() != tipAdapter) {
                rcv_search_result.setAdapter(tipAdapter);
            }
        }
    }

    /**********************
     * -> POI搜索的回调
     **********************/
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Dismissed before the checks so the loading indicator clears even when the reply is
        // discarded.
        dismissLoading();
        // Only the page currently expected for the latest query is shown.
        PoiSearch.Query resultQuery = poiResult == null ? null : poiResult.getQuery();
        // A reply is also dropped when its query text differs from the one last set on poiSearch.
        // If the user types "a" and then "ab", the reply for "a" no longer matches and is ignored.
        // A null POI list is ignored too, and pageNum stays unchanged.
        if (resultQuery != null && poiResult.getPois() != null && resultQuery.getPageNum() == pageNum
                && TextUtils.equals(resultQuery.getQueryString(), poiSearch.getQuery().getQueryString())) {
            showPoiResults(poiResult.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
