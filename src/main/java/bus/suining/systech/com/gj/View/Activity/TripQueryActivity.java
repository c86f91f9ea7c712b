/*
 * Lets the user enter a start and end station, narrows the known station names as they type, and
 * shows one planned trip with its line, fare, stop count and estimated time. onCreate binds the
 * views, then initViews loads station names from TripBusiness and, when there are none, starts a
 * download whose result arrives at stationUpdateHandler. addTextWatchers then refilters the list
 * on every edit and enables the query button only while both fields hold text. Picking a name in
 * the list goes through stationSelectHandler into the field that last got a focus event, which
 * fires that field's watcher again. The single RecyclerView shows station matches while typing and
 * the ride adapter after a query.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Bean.Enerty.TripMethod;
import bus.suining.systech.com.gj.View.Adapter.RideMethodAdapter;
import bus.suining.systech.com.gj.View.Adapter.StationAdapter;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.LineDataBusiness;
import bus.suining.systech.com.gj.business.TripBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class TripQueryActivity extends BaseAcitivty {


    /**
     * Passed to StationAdapter as its turn value for lists built from the start field;
     * endFilterType does the same for the end field.
     */
    private static int startFilterType = 0;

    private static int endFilterType = 1;
    private StationAdapter stationAdapter;
    private static String TAG = TripQueryActivity.class.getSimpleName();
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.img_clear_end)
    ImageView imgClear2;
    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.text_query)
    TextView textQuery;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    /**
     * Full list searched by filterStations; it is empty until TripBusiness has data, in which case
     * initViews requests a download and stationUpdateHandler fills it.
     */
    private List<String> stationNames;
    /**
     * Trimmed field contents, kept in step by the text watchers and read by the swap in onClick.
     */
    private String startText = "";
    private String endText = "";
    private List<String> filteredStations = new ArrayList<>();
    /**
     * Whether each field is blank; each watcher checks the other field's flag to decide whether
     * the query button becomes clickable.
     */
    private boolean startEmpty = true;
    private boolean endEmpty = true;

    @BindView(R.id.ll_method_info)
    LinearLayout llMethodInfo;
    @BindView(R.id.tt_line_name)
    TextView ttLineName;
    @BindView(R.id.tt_price)
    TextView ttPrice;
    @BindView(R.id.tt_num)
    TextView ttNum;
    @BindView(R.id.tt_time)
    TextView ttTime;
    private RideMethodAdapter rideMethodAdapter;
    private Dialog retryDialog;
    /**
     * Set by the focus listeners in initViews; it starts true, so a selection made before any
     * focus change goes into the start field.
     */
    private boolean startFocused = true;

    // Puts the station picked from the list into the field that last had focus
    @SuppressLint("HandlerLeak")
    private Handler stationSelectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String station = data.getString("station");
            if (startFocused) {
                // setText fires the start watcher, which refilters the list with the full chosen
                // name and updates the query button.
                etStart.setText(station);
            }else {
                etEnd.setText(station);
            }
        }
    };


    /**
     * Rebuilds the list adapter for the text just typed. Blank text gives an empty list with no
     * handler; otherwise every station name that contains the text as a substring is kept, in
     * stationNames order. A new adapter is made on each call instead of updating the old one.
     */
    private void filterStations(String text, int turn) {
        if (StringUtil.isEmpty(text)) {
            stationAdapter = new StationAdapter(new ArrayList<String>(), null, turn);
            recyclerView.setAdapter(stationAdapter);
            return;
        }

        filteredStations = new ArrayList<>();
        for (String station : stationNames) {
            if (station.contains(text)) {
                filteredStations.add(station);
            }
        }
        stationAdapter = new StationAdapter(filteredStations, stationSelectHandler, turn);
        recyclerView.setAdapter(stationAdapter);
    }

    private void initViews() {
        // The query button starts disabled; only the text watchers turn it back on, once both
        // fields hold text.
        textQuery.setClickable(false);
        stationNames = TripBusiness.getInstance(this).getStationNames();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both listeners run when their field gains focus and when it loses it, so startFocused
        // reflects whichever listener ran last.
        etEnd.setOnFocusChangeListener((v, hasFocus) -> {
            startFocused = false;
        });
        etStart.setOnFocusChangeListener((v, hasFocus) -> {
            startFocused = true;
        });
        // With no stations on hand, start the line and fare download and show the loading view
        // until stationUpdateHandler answers.
        if (stationNames.size() < 1) {
            AppLog.logDebug(TAG, "更新站点");
            LineDataBusiness.loadLineData(this, stationUpdateHandler);
            showLoading();
        }

    }


    // Result of the line and fare data download; what == 0 means success
    @SuppressLint("HandlerLeak")
    Handler stationUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Loading is dismissed on success and on failure; a failure opens the retry dialog,
            // whose retry button starts the same download again with this handler.
            dismissLoading();
            if (msg.what != 0) {
                showRetryDialog();
                return;
            }
            AppLog.logDebug(TAG, "主动调用线路、票价文件下载接口成功");
            // A failure while rereading the names is only logged, and stationNames keeps its
            // previous value.
            try {
                stationNames = TripBusiness.getInstance(TripQueryActivity.this).getStationNames();
            } catch (Exception e) {
                AppLog.logError(TAG, "主动调用线路、票价下载接口成功后给站点赋值时出错 " + e.toString());
            }
        }
    };

    private void addTextWatchers() {
        etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and trims it, then hides any earlier trip details,
                // since they no longer match the input.
                startText = etStart.getText().toString().trim();
                filterStations(startText, startFilterType);
                llMethodInfo.setVisibility(View.GONE);
                // Blank input hides the clear icon and disables the query; otherwise the query is
                // enabled only when the end field is filled too. The end watcher below mirrors
                // this.
                if ("".equals(startText)) {
                    imgClear.setVisibility(View.INVISIBLE);
                    startEmpty = true;
                    textQuery.setBackgroundResource(R.drawable.bg_trip_query_default);
                    textQuery.setClickable(false);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                    startEmpty = false;
                    if (!endEmpty) {
                        textQuery.setBackgroundResource(R.drawable.bg_trip_query_active);
                        textQuery.setClickable(true);
                    } else {
                        textQuery.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same steps as the start watcher, using the end text, imgClear2 and the start
                // field's flag.
                endText = etEnd.getText().toString().trim();
                filterStations(endText, endFilterType);
                llMethodInfo.setVisibility(View.GONE);
                if ("".equals(endText)) {
                    imgClear2.setVisibility(View.INVISIBLE);
                    endEmpty = true;
                    textQuery.setBackgroundResource(R.drawable.bg_trip_query_default);
                    textQuery.setClickable(false);
                } else {
                    imgClear2.setVisibility(View.VISIBLE);
                    endEmpty = false;
                    if (!startEmpty) {
                        textQuery.setBackgroundResource(R.drawable.bg_trip_query_active);
                        textQuery.setClickable(true);
                    } else {
                        textQuery.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.img_clear, R.id.img_clear_end, R.id.text_query, R.id.img_exchange, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                startText = "";
                // Clearing through setText also runs the watcher, which resets the flag, hides the
                // icon, disables the query and empties the list.
                etStart.setText("");
                break;
            case R.id.img_clear_end:
                endText = "";
                etEnd.setText("");
                break;
            case R.id.text_query:
                hideKeyboard();
                queryTripMethod();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.img_exchange:
                // Swaps the two texts. Each setText runs its watcher, which recomputes the flags
                // and the button, and the end field is set first, so the list ends up showing
                // matches for the new start text. A query follows only when both sides are
                // non-empty: a start of A with a blank end becomes a blank start and an end of A,
                // and no query runs.
                String tempText = startText;
                startText = endText;
                endText = tempText;
                etEnd.setText(tempText);
                etStart.setText(startText);
                if (StringUtil.isEmpty(startText) || StringUtil.isEmpty(endText)) {
                    return;
                }
                queryTripMethod();
                break;
            default:
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    private void queryTripMethod() {
        try {
            // Plans from the trimmed field contents. A null result means there is no route: a
            // toast is shown and the station list stays in place.
            TripMethod tripMethod = TripBusiness.getInstance(this).planTrip(etStart.getText().toString().trim(), etEnd.getText().toString().trim(), this);
            if (tripMethod != null){
                rideMethodAdapter = new RideMethodAdapter(tripMethod);
                recyclerView.setAdapter(rideMethodAdapter);
                ttLineName.setText(tripMethod.getLineName());
                ttPrice.setText(tripMethod.getPrice() + "元");
                // The stop count is the size of the via list minus one, so five via stations show
                // 4站; the time line below uses getViaNum instead.
                ttNum.setText(tripMethod.getVia().size()-1 + "站");
                // With getViaNum at 6, the time line reads 约24分钟.
                llMethodInfo.setVisibility(View.VISIBLE);
                // Estimated at 4 minutes per stop
                ttTime.setText("约" +tripMethod.getViaNum() * 4 + "分钟");
            }else {
                ToastUtil.show(this, "暂无出行方案", 1500);
            }

        } catch (Exception e) {
            // Any exception replaces the list with an adapter over an empty TripMethod, so earlier
            // matches disappear, and the error is logged.
            recyclerView.setAdapter(new RideMethodAdapter(new TripMethod()));
            AppLog.logError(TAG, "获取出行方案失败" + e.toString());
        }
    }

    /**
     * Builds the dialog once; later failures reuse it with the same listeners.
     */
    private void showRetryDialog() {
        if (retryDialog == null) {
            retryDialog = new Dialog(this, R.style.edit_AlertDialog_style);
            retryDialog.setContentView(R.layout.dialog_retry);
            Window window = retryDialog.getWindow();
            TextView cancel = window.findViewById(R.id.tt_cancel);
            TextView retry = window.findViewById(R.id.tt_retry);
            cancel.setOnClickListener(v -> {
                retryDialog.dismiss();
            });
            retry.setOnClickListener(v -> {
                AppLog.logDebug(TAG, "重试 更新站点");
                // Retry restarts the download with stationUpdateHandler, so another failure opens
                // this same dialog again.
                LineDataBusiness.loadLineData(this, stationUpdateHandler);
                showLoading();
                retryDialog.dismiss();
            });

        }
        retryDialog.dismiss();
        retryDialog.show();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then there is
        // nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_query);
        // Views must be bound before initViews and addTextWatchers, because both use the bound
        // fields.
        ButterKnife.bind(this);
        registerActivity(this);
        initViews();
        addTextWatchers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActivity(this);
    }
}
