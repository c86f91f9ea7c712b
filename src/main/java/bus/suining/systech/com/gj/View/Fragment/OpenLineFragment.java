/*
 * Lists the bus lines stored in ConfigPrefs in a RecyclerView, or shows an empty-state view when
 * there are none. The list is drawn once in onCreateView. Tapping refresh starts
 * LinesBusiness.loadLines with handler as the callback and disables the button until a message
 * arrives. On success (what 0) populateLines re-reads ConfigPrefs, so a refreshed list appears
 * only through what is stored there; on failure the stored line update time is cleared.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.suining.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.suining.systech.com.gj.View.Adapter.LineNameAdapter;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.business.LinesBusiness;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class OpenLineFragment extends Fragment {

    private static String TAG = OpenLineFragment.class.getSimpleName();
    /**
     * Holds the last list shown; the catch branch in populateLines falls back to it when reading
     * ConfigPrefs throws.
     */
    private List<LineInfo> lineList = new ArrayList<>();
    private View rootView;
    @BindView(R.id.tt_refresh)
    TextView ttRefresh;
    @BindView(R.id.list_line_name)
    RecyclerView recyclerView;
    @BindView(R.id.include_none)
    View includeNone;
    @BindView(R.id.tt_none)
    TextView ttNone;

    private LineNameAdapter lineAdapter;


    @OnClick({ R.id.tt_refresh })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_refresh:
                // 加载数据
                LinesReq req = new LinesReq(1, 500);
                LinesBusiness.loadLines(rootView.getContext(), req, handler);
                // Disabled to block repeat requests while one is in flight; handleMessage
                // re-enables it for either outcome.
                ttRefresh.setClickable(false);
                break;

            default:
                break;
        }
    }


    /**
     * A no-argument Handler uses the Looper of the thread that constructs the fragment, so
     * handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ttRefresh.setClickable(true);
            if (msg.what == 0) {
                AppLog.logDebug(TAG, "已开通线路页调用线路下载接口成功");
                populateLines();

            } else {
                AppLog.logError(TAG, "已开通线路页调用线路下载接口失败");
                // 置空线路下载时间
                HomePrefs.setLineUpdateTime(rootView.getContext(), "");
            }
        }
    };

    private void populateLines(){
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        try{
            // Shows the list only when the stored object, its data and at least one entry all
            // exist. A null or empty list shows the empty view and re-enables refresh.
            if (ConfigPrefs.getLines(rootView.getContext()) != null
                    && ConfigPrefs.getLines(rootView.getContext()).getData() != null
                    && ConfigPrefs.getLines(rootView.getContext()).getData().size() > 0) {
                lineList = ConfigPrefs.getLines(rootView.getContext()).getData();
                lineAdapter = new LineNameAdapter(lineList);
                recyclerView.setAdapter(lineAdapter);
                includeNone.setVisibility(View.GONE);
            } else {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            // Example: after a load that showed 12 lines, a later exception here still shows those
            // 12 lines instead of the empty view.
            if (lineList != null && lineList.size()>= 1) {
                includeNone.setVisibility(View.GONE);
                lineAdapter = new LineNameAdapter(lineList);
                recyclerView.setAdapter(lineAdapter);
            } else {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            }

            AppLog.logError(TAG, "获取已开通线路时出错 " + e.toString());
        }
    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    public OpenLineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_open_line, container, false);
        ButterKnife.bind(this, rootView);
        // Set before populateLines so the empty view already carries its text if there are no
        // stored lines.
        ttNone.setText("暂无线路");


        populateLines();

        return rootView;
    }

}
