/*
 * Shows the bus lines that pass a station. onCreate first reads the station from the intent and
 * then asks StationLineBusiness for lines page by page. Results come back through onLineByStation
 * or onError. Each returned line is copied into a LineStationSearchResp list and shown through a
 * fresh StationLineAdapter. Tapping a line records it in search history and opens
 * RouteInfoActivity. Tapping a station records it and opens another copy of this activity for that
 * station.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.GetLineByStation;
import bus.suining.systech.com.gj.Model.Bean.Request.GetLineByStationReq;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.suining.systech.com.gj.View.Adapter.StationLineAdapter;
import bus.suining.systech.com.gj.dao.LineSearchDao;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.callback.LineByStationCallback;
import bus.suining.systech.com.gj.business.StationLineBusiness;

import butterknife.BindView;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class LineLikeActivity extends BaseAcitivty implements LineByStationCallback {


    /**
     * Both views are filled by LineLikeActivity_ViewBinding, so they are usable only after the
     * binding has run.
     */
    @BindView(R.id.rc_lines)
    RecyclerView rcLines;
    @BindView(R.id.tt_station)
    TextView ttStation;
    private StationLineAdapter adapter;
    private StationLineBusiness linePresenter;
    private String stationName;
    /**
     * This list is cleared and refilled on each response, and the new adapter is given this same
     * list instance.
     */
    private List<LineStationSearchResp> results = new ArrayList<>();
    private LineSearchDao historyHelper;


    /**
     * 根据站点查询路线
     */
    private void loadLines() {
        // With no station name there is nothing to query, so the screen closes before any request
        // is sent.
        if (StringUtil.isEmpty(stationName)) {
            finish();
            return;
        }
        // The presenter is created lazily and attached once, so later calls reuse the same
        // instance.
        if (linePresenter == null) {
            linePresenter = new StationLineBusiness();
            linePresenter.attachView(this);
        }
        GetLineByStationReq request = new GetLineByStationReq();
        request.setStationName(stationName);
        request.setPage(1);
        // A single request asks for page 1 with up to 200 lines, and no further pages are
        // requested.
        request.setSize(200);
        linePresenter.getLinesByStation(this, request);
        showLoading();
    }

    private void initViews() {
        historyHelper = new LineSearchDao(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcLines.setLayoutManager(layoutManager);
        Intent intent = getIntent();
        // The "station" extra is only shown as the title, while "stationName" drives the query;
        // the station-click path below sets both to the same name.
        String start = intent.getStringExtra("station");
        stationName = intent.getStringExtra("stationName");
        ttStation.setText(start);
    }

    @Override
    public void onError(String errorMsg) {
        dismissLoading();
        ToastUtil.show(this, errorMsg, 2000);
    }

    /**
     * 根据站点查询路线返回
     *
     * @param stations
     */
    @Override
    public void onLineByStation(List<GetLineByStation> stations) {
        dismissLoading();
        // A null list leaves the previous results and adapter in place. An empty list clears the
        // results and still installs an empty adapter.
        if (stations != null) {
            results.clear();
            for (GetLineByStation station : stations) {
                LineStationSearchResp resp = new LineStationSearchResp();
                resp.setLineNo(station.getLineNo());
                resp.setLineName(station.getLineName());
                resp.setStationFirst(station.getStationFirst());
                resp.setStationLast(station.getStationLast());
                resp.setIsUpDown(station.getIsUpDown());
                results.add(resp);
            }
            // With zero stations the toast reports that there are no results, and the empty list
            // is still shown.
            if (stations.size() < 1) {
                ToastUtil.show(this, "暂无搜索结果", 2000);
            }
            adapter = new StationLineAdapter(results, this);
            adapter.setClearVisible(false);
            adapter.setOnLineClickListener(lineResp -> {
                // 线路查询
                lineResp.setSearchType("line");
                // A failed history insert is only logged, so navigation to the route screen still
                // happens.
                try {
                    historyHelper.insert(lineResp);
                } catch (Exception ignore) {
                    AppLog.logError("LineLikeActivity", "插入历史失败");
                }
                Intent intent = new Intent(this, RouteInfoActivity.class);
                intent.putExtra("lineName", lineResp.getLineName());
                intent.putExtra("isUpDown", lineResp.getIsUpDown());
                // lineName, isUpDown and lineNo are passed on so the route screen can identify one
                // direction of one line.
                intent.putExtra("lineNo", lineResp.getLineNo());
                startActivity(intent);
            });
            adapter.setOnStationClickListener(stationResp -> {
                // 站点查询
                stationResp.setSearchType("station");
                try {
                    historyHelper.insert(stationResp);
                } catch (Exception ignore) {
                    AppLog.logError("LineLikeActivity", "插入历史失败");
                }
                // This starts a new instance on top of the current one, so repeated station taps
                // stack screens that back unwinds one at a time.
                Intent intent = new Intent(LineLikeActivity.this, LineLikeActivity.class);
                intent.putExtra("station", stationResp.getStationName());
                intent.putExtra("stationName", stationResp.getStationName());
                startActivity(intent);
            });
            rcLines.setAdapter(adapter);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // The click binding routes only the back id here, and the check ignores any other id.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_like);

        // initViews must run before loadLines, because it sets stationName and the history helper
        // that the callbacks use.
        initViews();
        loadLines();
    }
}
