/*
 * Shows the bus line list cached in ConfigPrefs in a RecyclerView, or a "no data" panel with a
 * refresh link when the cache is empty or unreadable. Tapping refresh sends a line download
 * through LinesBusiness with this fragment's handler. The handler re-enables the link and, on
 * success (what == 0), reloads the list from prefs; on failure it blanks the stored line update
 * time. onCreateView must bind views before the first loadLines, which uses them.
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
import bus.suining.systech.com.gj.View.Adapter.RunTimeAdapter;
import bus.suining.systech.com.gj.business.LinesBusiness;
import bus.suining.systech.com.gj.prefs.ConfigPrefs;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class FirstLastFragment extends Fragment {
    @BindView(R.id.list_run_time)
    RecyclerView recyclerView;
    @BindView(R.id.include_none)
    View includeNone;
    @BindView(R.id.tt_none)
    TextView ttNone;
    @BindView(R.id.tt_refresh)
    TextView ttRefresh;

    private View rootView;
    private List<LineInfo> lines = new ArrayList<>();
    private RunTimeAdapter adapter;

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, so
     * handleMessage and its view updates run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Re-enabled on both outcomes, undoing the disable made when refresh was tapped.
            ttRefresh.setClickable(true);
            if (msg.what == 0) {//访问接口成功
                AppLog.logDebug("FirstLastFragment", "已开通线路页调用线路下载接口成功");
                loadLines();
            } else {//访问接口失败
                AppLog.logError("FirstLastFragment", "已开通线路页调用线路下载接口失败");
                // Uses rootView, so a reply that arrives before onCreateView has run would fail
                // here.
                HomePrefs.setLineUpdateTime(rootView.getContext(), "");
            }
        }
    };

    /**
     * Rebuilds the list from the prefs cache; the lines field keeps the last good data for the
     * error path.
     */
    private void loadLines() {
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        ttNone.setText("暂无数据");
        try {
            // The cache is read again for each check, so a null object, null data or an empty list
            // all lead to the empty panel.
            if (ConfigPrefs.getLines(rootView.getContext()) != null
                    && ConfigPrefs.getLines(rootView.getContext()).getData() != null
                    && ConfigPrefs.getLines(rootView.getContext()).getData().size() > 0) {
                lines = ConfigPrefs.getLines(rootView.getContext()).getData();
                adapter = new RunTimeAdapter(lines);
                recyclerView.setAdapter(adapter);
                includeNone.setVisibility(View.GONE);
            } else {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // On a read error the last list shown stays up: if an earlier load got 12 lines, those
            // 12 are reattached; with the initial empty list the empty panel shows.
            if (lines != null && lines.size() >= 1) {
                includeNone.setVisibility(View.GONE);
                adapter = new RunTimeAdapter(lines);
                recyclerView.setAdapter(adapter);
            } else {
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
            }
            AppLog.logError("FirstLastFragment", "初始化失败 ："+e.toString());
        }

    }

    @OnClick(R.id.tt_refresh)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tt_refresh:
                LinesReq linesReq = new LinesReq(1,500);
                LinesBusiness.loadLines(view.getContext(), linesReq, handler);
                // Disabled until the handler replies, so repeated taps don't start overlapping
                // downloads.
                ttRefresh.setClickable(false);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_first_last, container, false);
        // Binding must come before loadLines, which touches recyclerView, ttNone, ttRefresh and
        // includeNone.
        ButterKnife.bind(this, rootView);
        loadLines();
        return rootView;
    }
}
