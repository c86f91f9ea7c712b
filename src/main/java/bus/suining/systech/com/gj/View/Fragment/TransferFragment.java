/*
 * Lets the user pick a start and end place, searches bus transfer routes between them with the
 * AMap route service, and shows either the results or the saved search history in two
 * RecyclerViews that take turns being visible. Each picked place is kept as a PoiItem tag on the
 * start or end TextView. The query button stays disabled until both fields have text and a tag.
 * Before searching, a list of known line names is loaded from the local cache or fetched through
 * AllLinePresenter. Every bus leg of a returned path must start with one of those names, or the
 * whole path is dropped. Each search is saved to SearchRecordStore, and tapping a saved record
 * runs it again, locating the device when the record has no coordinates.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.suining.systech.com.gj.Model.Bean.gaodebean.BusNameBean;
import bus.suining.systech.com.gj.Model.Bean.gaodebean.EachLineBean;
import bus.suining.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.suining.systech.com.gj.View.Activity.BaseAcitivty;
import bus.suining.systech.com.gj.View.Activity.RouteSearchActivity;
import bus.suining.systech.com.gj.View.Activity.TransferDetailActivity;
import bus.suining.systech.com.gj.View.Adapter.SearchAdapter;
import bus.suining.systech.com.gj.View.Adapter.TransferMethodAdapter;
import bus.suining.systech.com.gj.common.db.SearchRecordStore;
import bus.suining.systech.com.gj.common.listener.RouteSearchCallback;
import bus.suining.systech.com.gj.common.listener.SimpleTextWatcher;
import bus.suining.systech.com.gj.dao.AllLineDao;
import bus.suining.systech.com.gj.util.StringUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.TextFormatUtil;
import bus.suining.systech.com.gj.common.util.BusFormatUtils;
import bus.suining.systech.com.gj.util.NetworkUtil;
import bus.suining.systech.com.gj.business.AllLinePresenter;
import bus.suining.systech.com.gj.callback.SearchCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

public class TransferFragment extends Fragment implements TransferMethodAdapter.OnTransferClickListener, SearchCallback {

    private SearchAdapter searchAdapter;
    private SearchRecordStore searchRecordStore;
    /**
     * Local table of line names; it refills lineNames when the view is created and is replaced
     * whenever names are fetched.
     */
    private AllLineDao busLineCache;
    private TransferMethodAdapter methodAdapter;
    /**
     * Created and attached on first use in fetchLineNames, so its results come back through
     * onNamesLoaded or onError.
     */
    private AllLinePresenter lineNameLoader;
    /**
     * Holds the listener while a location permission request is pending, so
     * onRequestPermissionsResult can start locating with it.
     */
    private AMapLocationListener locationListener;

    /**
     * List handed to searchAdapter; it is kept as the same instance and changed in place, with
     * notifyDataSetChanged after each change.
     */
    private List<TransferSearchRecord> searchRecords = new ArrayList<>();
    /**
     * Current transfer plans; the whole list goes to TransferDetailActivity together with the
     * tapped index.
     */
    private ArrayList<TransferBean> transferResults = new ArrayList<>();

    @BindView(R.id.rc_record)
    RecyclerView rcRecord;
    @BindView(R.id.rc_method)
    RecyclerView rcMethod;
    @BindView(R.id.tt_start)
    TextView ttStart;
    @BindView(R.id.tt_end)
    TextView ttEnd;
    @BindView(R.id.text_query)
    TextView text_query;

    private View rootView;

    /**
     * Built on first use by initLocationClient and released in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * The first line-name load, whether it succeeds or fails, only clears this flag; onNamesLoaded
     * searches only on later loads.
     */
    private boolean firstRun = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer, container, false);
        ButterKnife.bind(this, rootView);

        initViews();

        //填入已有的搜索记录
        try {
            // Newest records come first, ordered by id descending; a failing query is logged and
            // the view still opens.
            showSearchRecords(getSearchRecordStore().query("id desc"));
        } catch (Exception e) {
            AppLog.logError("TransferFragment", e.getMessage());
        }

        busLineCache = new AllLineDao(rootView.getContext());
        // Clearing first stops a recreated view from appending the cached names a second time.
        lineNames.clear();
        lineNames.addAll(busLineCache.getAll());
        if (lineNames == null || lineNames.size() < 1) {
            // With an empty cache the names are fetched now; firstRun keeps this initial load from
            // starting a search.
            fetchLineNames();
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the client makes a later startLocation build a fresh one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @OnClick({R.id.tt_start, R.id.tt_end, R.id.text_query, R.id.img_exchange, R.id.img_clear, R.id.img_clear_end})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request codes 5544 and 5545 tell onActivityResult whether the picked place is the
            // start or the end.
            case R.id.tt_start:
                Intent intent = new Intent(rootView.getContext(), RouteSearchActivity.class);
                startActivityForResult(intent, 5544);
                break;
            case R.id.tt_end:
                Intent intent2 = new Intent(rootView.getContext(), RouteSearchActivity.class);
                startActivityForResult(intent2, 5545);
                break;
            case R.id.text_query:
                // With no line names every route would be filtered out, so names are fetched
                // first. onNamesLoaded then runs the search.
                if (lineNames.size() < 1) {
                    fetchLineNames();
                } else {
                    searchRoute();
                }
                break;
            case R.id.img_exchange:
                swapEndpoints();
                break;
            case R.id.img_clear://清空起点
                // Clearing the text fires the text watcher, which disables the query button.
                ttStart.setTag(null);
                ttStart.setText("");
                break;
            case R.id.img_clear_end://清空终点
                ttEnd.setTag(null);
                ttEnd.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick that carries a PoiItem under search_result is used.
        if (resultCode == Activity.RESULT_OK && data != null) {
            PoiItem poiItem = data.getParcelableExtra("search_result");
            if (poiItem == null) return;

            if (requestCode == 5544) {//获取起点
                // PoiItem equality decides whether start and end are the same place; a duplicate
                // shows a toast and changes neither field.
                if (poiItem.equals(ttEnd.getTag())) {
                    ToastUtil.show(getActivity(), "不能和结束地点相同哦~", 2000);
                    return;
                }
                // The tag is set before the text because setText fires the watcher, and the
                // watcher must already see the new tag to enable the button.
                ttStart.setTag(poiItem);
                ttStart.setText(poiItem.getTitle());
            } else if (requestCode == 5545) {//获取终点
                if (poiItem.equals(ttStart.getTag())) {
                    ToastUtil.show(getActivity(), "不能和开始地点相同哦~", 2000);
                    return;
                }
                ttEnd.setTag(poiItem);
                ttEnd.setText(poiItem.getTitle());
            }
        }
    }

    private void initViews() {
        LinearLayoutManager lm = new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false);
        rcRecord.setLayoutManager(lm);
        LinearLayoutManager lm2 = new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false);
        rcMethod.setLayoutManager(lm2);

        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // The watcher runs only on text changes, so a tag change without a text change
                // does not update the button.
                text_query.setEnabled(!TextUtils.isEmpty(ttStart.getText())
                        && !TextUtils.isEmpty(ttEnd.getText())
                        && ttStart.getTag() != null
                        && ttEnd.getTag() != null);
            }
        };
        ttStart.addTextChangedListener(watcher);
        ttEnd.addTextChangedListener(watcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Code 9 is the request made in locateWithPermission; locating starts whether or not every
        // permission was granted, and a denial only adds a toast first.
        switch (requestCode) {
            //定位
            case 9:
                for (int res : results) {
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(rcMethod.getContext(), R.string.error_location, Toast.LENGTH_LONG).show();
                        startLocation(locationListener);
                        return;
                    }
                }
                startLocation(locationListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        // Loader errors are only shown as a toast; no search runs.
        ToastUtil.show(getContext(), message, 2000);

        if (firstRun) {
            firstRun = false;
            return;
        }
    }

    @Override
    public void onNamesLoaded(final List<String> lineNames) {
        // The fetched names replace both the whole cache table and the in-memory list.
        busLineCache.deleteAll();
        busLineCache.insertLines(lineNames);

        this.lineNames.clear();
        this.lineNames.addAll(lineNames);
        if (firstRun) {
            firstRun = false;
            return;
        }

        // Later loads come only from the query button finding no names, so the search it put off
        // runs here.
        searchRoute();
    }

    @Override
    public void onItemClick(int position, TransferBean bean) {
        // Taps are ignored when no plans are held or when the fragment has no activity to start
        // from.
        if (transferResults != null && transferResults.size() > 0) {
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getContext(), TransferDetailActivity.class);
            intent.putParcelableArrayListExtra("search_line_result", transferResults);
            intent.putExtra("index", position);
            getActivity().startActivity(intent);
        }
    }

    /*
     * 显示搜索记录
     */
    private void showSearchRecords(List<TransferSearchRecord> data) {
        // History is shown and plans hidden even when there is no data, so an empty history leaves
        // both lists out of view.
        rcMethod.setVisibility(View.GONE);
        rcRecord.setVisibility(View.VISIBLE);
        if (data == null || data.size() <= 0) {
            return;
        }
        // The first non-empty call creates the adapter and its listener; later calls refill the
        // same list.
        if (searchAdapter == null) {
            searchRecords.addAll(data);
            searchAdapter = new SearchAdapter(searchRecords);
            rcRecord.setAdapter(searchAdapter);
            searchAdapter.setListener(new SearchAdapter.OnSearchActionListener() {
                @Override
                public void onClearClick() {
                    getSearchRecordStore().clear();
                    searchRecords.clear();
                    searchAdapter.notifyDataSetChanged();

                    rcRecord.setVisibility(View.GONE);
                }

                @Override
                public void onRecordClick(int position, TransferSearchRecord record) {
                    applyRecord(record);
                }

                @Override
                public void onDeleteClick(int position, TransferSearchRecord record) {
                    // The list entry is removed by position, while the store is matched by start
                    // and end station names.
                    searchRecords.remove(position);
                    searchAdapter.notifyDataSetChanged();
                    SearchRecordStore store = searchRecordStore;
                    store.delete(record.getStartStation(), record.getEndStation());

                    if (searchRecords.size() == 0) {
                        rcRecord.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            searchRecords.clear();
            searchRecords.addAll(data);
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void showTransferMethods(List<TransferBean> result) {
        // A null result keeps the current view, but an empty list still switches to the plan view
        // and clears old plans, as the out-of-area case relies on.
        if (result == null) {
            return;
        }
        AppLog.logDebug("TransferFragment", "TransferMethod.size:" + result.size());

        rcRecord.setVisibility(View.GONE);
        rcMethod.setVisibility(View.VISIBLE);
        if (methodAdapter == null) {
            transferResults.addAll(result);

            methodAdapter = new TransferMethodAdapter(transferResults, rootView.getContext());
            methodAdapter.listener = this;
            rcMethod.setAdapter(methodAdapter);
        } else {
            transferResults.clear();
            transferResults.addAll(result);
            methodAdapter.notifyDataSetChanged();
        }
    }

    private void applyRecord(TransferSearchRecord record) {
        LatLonPoint start = null, end = null;

        if (record == null) return;

        // Coordinates that saveRecord stored as -1 fail this positive test, so start stays null
        // and calculateRoute locates the device for that end.
        if (0.0 < record.getStartLat() && 0.0 < record.getStartLng()) {
            start = new LatLonPoint(record.getStartLat(), record.getStartLng());
        }
        // The tag PoiItem is rebuilt from the record, with the station name as both id and title,
        // so the query button and swap work as after a fresh pick.
        PoiItem startItem = new PoiItem(record.getStartStation(), start, record.getStartStation(), "");
        ttStart.setTag(startItem);
        ttStart.setText(record.getStartStation());

        if (0.0 < record.getEndLat() && 0.0 < record.getEndLng()) {
            end = new LatLonPoint(record.getEndLat(), record.getEndLng());
        }
        PoiItem endItem = new PoiItem(record.getEndStation(), end, record.getEndStation(), "");
        ttEnd.setTag(endItem);
        ttEnd.setText(record.getEndStation());

        // Runs the route search directly, without saving a new record.
        calculateRoute(start, end);
    }

    //region 打开当前位置
    private void locateWithPermission(AMapLocationListener listener) {
        // Below Android M no runtime request is made. From M on, only the missing coarse and fine
        // location permissions are requested, and the listener is stored for the permission
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = null;
            if (ContextCompat.checkSelfPermission(rcRecord.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(rcRecord.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissions != null) {
                String[] p = new String[permissions.size()];
                permissions.toArray(p);
                //请求定位权限
                requestPermissions(p, 9);
                locationListener = listener;
            } else {
                startLocation(listener);
            }
        } else {
            startLocation(listener);
        }
    }

    private void startLocation(AMapLocationListener listener) {
        // The client is built once and then reused; a null listener keeps whatever listener was
        // set before.
        if (locationClient == null) {
            initLocationClient();
        }
        locationClient.setLocationOption(locationOption);
        if (listener != null) {
            locationClient.setLocationListener(listener);
        }
        //启动定位
        locationClient.startLocation();
    }

    private void initLocationClient() {
        try {
            // The privacy flags are set before the client is constructed; a construction failure
            // is only printed.
            ServiceSettings.updatePrivacyShow(getContext(), true, true);
            ServiceSettings.updatePrivacyAgree(getContext(), true);
            locationClient = new AMapLocationClient(rcRecord.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode means each startLocation delivers a single fix to the listener.
        locationOption.setOnceLocation(true);
        locationOption.setOnceLocationLatest(true);
    }
    //endregion

    //region 保存查询记录
    private void saveRecord(PoiItem start, PoiItem end) {
        // A place without coordinates is stored as (-1, -1), which applyRecord later treats as no
        // point.
        if (start == null || end == null) {
            return;
        }
        LatLonPoint startPoint = start.getLatLonPoint();
        if (startPoint == null) {
            startPoint = new LatLonPoint(-1, -1);
        }
        LatLonPoint endPoint = end.getLatLonPoint();
        if (endPoint == null) {
            endPoint = new LatLonPoint(-1, -1);
        }
        // The constructor takes start longitude, then start latitude, then end longitude, then end
        // latitude.
        TransferSearchRecord data = new TransferSearchRecord(start.getTitle(), end.getTitle(),
                startPoint.getLongitude(), startPoint.getLatitude(),
                endPoint.getLongitude(), endPoint.getLatitude());
        // Inserted at index 0 to match the id-descending order in which stored history is loaded.
        searchRecords.add(0, data);
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }

        //保存到数据库
        getSearchRecordStore().insert(data);
    }

    /**
     * Lazily builds the store from the current activity, using double-checked locking on the class
     * object.
     */
    private SearchRecordStore getSearchRecordStore() {
        if (searchRecordStore == null) {
            synchronized (SearchRecordStore.class) {
                if (searchRecordStore == null) {
                    searchRecordStore = new SearchRecordStore(getActivity());
                }
            }
        }
        return searchRecordStore;
    }
    //endregion

    private void fetchLineNames() {
        if (lineNameLoader == null) {
            lineNameLoader = new AllLinePresenter();
            lineNameLoader.attachView(this);
        }
        // Each call starts a new load, whose result comes back through onNamesLoaded or onError.
        lineNameLoader.loadAllLines(rootView.getContext());
    }

    private void searchRoute() {
        PoiItem start = (PoiItem) ttStart.getTag();
        if (start == null) {
            ToastUtil.show(getActivity(), "请先选择起点地址", 2000);
            return;
        }
        PoiItem end = (PoiItem) ttEnd.getTag();
        if (end == null) {
            ToastUtil.show(getActivity(), "请先选择终点地址", 2000);
            return;
        }
        // The record is saved before routing, so it is kept even if the route search fails.
        saveRecord(start, end);

        // A place without coordinates passes null here, and calculateRoute fills it in from the
        // device location.
        calculateRoute(start.getLatLonPoint(), end.getLatLonPoint());
    }

    private void swapEndpoints() {
        // Text and tag swap together, so the tag always belongs to the title shown.
        String start = ttStart.getText().toString();
        Object tag = ttStart.getTag();

        ttStart.setText(ttEnd.getText());
        ttStart.setTag(ttEnd.getTag());

        ttEnd.setText(start);
        ttEnd.setTag(tag);
    }

    /*
     * 按起终点搜索公交线路
     */
    private void calculateRoute(LatLonPoint start, LatLonPoint end) {
        RouteSearch search = null;
        try {
            // If creating RouteSearch throws, the loading indicator is dismissed and no search
            // runs.
            search = new RouteSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
                ((BaseAcitivty) getActivity()).dismissLoading();
            }
            return;
        }
        search.setRouteSearchListener(new RouteSearchCallback() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {
                // Loading is dismissed first on every callback, whatever the result.
                if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
                    ((BaseAcitivty) getActivity()).dismissLoading();
                }

                // A null result is reported as a network problem when offline, and otherwise as no
                // route found.
                if (result == null) {
                    if (!NetworkUtil.isNetworkAvailable(ZGApplication.context)) {
                        ToastUtil.show(ZGApplication.context, "网络环境异常", 1500);
                    } else {
                        ToastUtil.show(ZGApplication.context, "没有搜索到相关的路线", 1500);
                    }
                } else {
                    AppLog.logDebug("TransferFragment", "path onBusRouteSearched ");
                    List<BusPath> paths = result.getPaths();
                    buildTransferPlans(paths);
                }
            }
        });

        // Loading is shown before branching; each location branch either calls calculateRoute
        // again with the device position or dismisses loading itself.
        if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
            ((BaseAcitivty) getActivity()).showLoading();
        }
        // A null end point is replaced by the device location, but only when the fix's city code
        // equals the one used for the query; otherwise an empty plan list and a toast are shown.
        // If both points are null, start is resolved first, and the recursive call then locates
        // again for the end.
        if (start == null) {
            locateWithPermission(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if ("0825".equals(aMapLocation.getCityCode())) {
                        calculateRoute(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), end);
                    } else {
                        if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
                            ((BaseAcitivty) getActivity()).dismissLoading();
                        }
                        showTransferMethods(new ArrayList<>());
                        ToastUtil.show(getContext(), "暂无换乘方案", 2000);
                    }
                }
            });
        } else if (end == null) {
            locateWithPermission(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if ("0825".equals(aMapLocation.getCityCode())) {
                        calculateRoute(start, new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    } else {
                        if (getActivity() != null && getActivity() instanceof BaseAcitivty) {
                            ((BaseAcitivty) getActivity()).dismissLoading();
                        }
                        showTransferMethods(new ArrayList<>());
                        ToastUtil.show(getContext(), "暂无换乘方案", 2000);
                    }
                }
            });
        } else {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    start, end);
            // The same city code is passed as the query city and, through setCityd, as the
            // destination city.
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo,
                    5, "0825", 0);
            query.setCityd("0825");
            search.calculateBusRouteAsyn(query);
        }
    }

    /**
     * Accepts a route line name only if it starts with a known line name. For example, with the
     * known name "12", both "12(A--B)" and "121" are accepted, while "K12" contains "12" but is
     * rejected.
     */
    private boolean isLineAvailable(String source) {
        AppLog.logDebug("TransferFragment", "线路名->" + source);
        // An empty list is refilled from the cache first; an empty or null source is never
        // accepted.
        if (lineNames.size() < 1) {
            lineNames.addAll(busLineCache.getAll());
        }
        if (StringUtil.isEmpty(source)) {
            return false;
        }
        for (String name : lineNames) {
            if (!source.contains(name)) {
                continue;
            }
            AppLog.logDebug("TransferFragment", "包含" + name);

            if (source.startsWith(name)) {//正好
                return true;
            }
        }
        return false;
    }

    /**
     * Known line names that isLineAvailable checks as prefixes; an empty list means the names
     * still have to be fetched.
     */
    private List<String> lineNames = new ArrayList<>();

    /*
     * 解析公交路线
     */
    private void buildTransferPlans(List<BusPath> paths) {
        if (paths == null) {
            // A null path list is reported to the user as the two points being too close.
            ToastUtil.show(getActivity(), "两点之间距离太近了", 2000);
        } else {
            List<TransferBean> plans = new ArrayList<>(paths.size());
            for (BusPath path : paths) {
                List<BusStep> steps = path.getSteps();
                if (steps == null) {
                    continue;
                }
                TransferBean plan = new TransferBean();
                List<BusNameBean> nameList = new ArrayList<>();
                List<EachLineBean> lineBeans = new ArrayList<>();

                // Each plan's step list begins with a type 1 start item and, if the path is
                // accepted, ends with a type 4 end item; type 2 walk items and type 3 bus items
                // come between, in step order.
                EachLineBean item = new EachLineBean();
                item.setType(1);
                String start = ttStart.getText().toString();
                if (TextUtils.isEmpty(start)) {
                    start = "我的位置";
                }
                item.setPlaceName(start);
                lineBeans.add(item);

                boolean availableChange = true;
                int stationCount = 0;
                for (BusStep step : steps) {
                    RailwayItem ri = step.getRailway();
                    if (step.getWalk() != null) {
                        EachLineBean subItem = new EachLineBean();
                        subItem.setType(2);
                        subItem.setWalkItem(step.getWalk());
                        lineBeans.add(subItem);
                    }
                    // Only the first non-null bus line of a step is used, because the break after
                    // it ends the loop even when the line is accepted; an unknown name rejects the
                    // whole path.
                    if (step.getBusLines().size() > 0) {
                        step.getBusLines();
                        for (RouteBusLineItem busLineItem : step.getBusLines()) {
                            if (busLineItem == null) continue;

                            if (!isLineAvailable(busLineItem.getBusLineName())) {
                                availableChange = false;
                                break;
                            }

                            BusNameBean bean = new BusNameBean();
                            String name = busLineItem.getBusLineName();
                            bean.setBusName(BusFormatUtils.getBusName(name));
                            bean.setBusNum(TextFormatUtil.stripBrackets(name));
                            bean.busLineName = name;
                            nameList.add(bean);

                            EachLineBean subItem = new EachLineBean();
                            subItem.setType(3);
                            subItem.setBusLineItem(busLineItem);
                            lineBeans.add(subItem);

                            // Each leg adds getPassStationNum() + 1, so a leg reporting 4 adds 5
                            // to the count.
                            stationCount += (busLineItem.getPassStationNum() + 1);

                            break;
                        }
                    }
                    // Any railway step rejects the path, even when its bus legs were accepted.
                    if (ri != null) {
                        availableChange = false;
                    }

                    if (!availableChange) {
                        break;
                    }
                }

                // Only fully accepted paths become plans; if none pass, an empty list replaces the
                // earlier results.
                if (availableChange) {
                    EachLineBean endItem = new EachLineBean();
                    endItem.setType(4);
                    String end = ttEnd.getText().toString();
                    if (TextUtils.isEmpty(end)) {
                        end = "目的地";
                    }
                    endItem.setPlaceName(end);
                    lineBeans.add(endItem);

                    plan.nameList = nameList;
                    // Duration and walk distance are cut to int before formatting, and cost is
                    // shown in its plain String.valueOf form.
                    plan.time = BusFormatUtils.formatDuration((int) path.getDuration());
                    plan.walk = TextFormatUtil.formatDistance((int) path.getWalkDistance());
                    plan.price = String.valueOf(path.getCost());
                    plan.desc = buildDescription(path, stationCount);
                    plan.eachLineBeanList = lineBeans;
                    plan.station = stationCount;

                    plans.add(plan);
                }
            }
            showTransferMethods(plans);
        }
    }

    /**
     * Joins walk distance, station count and duration with middle dots, using the same formatters
     * as the plan fields.
     */
    private String buildDescription(BusPath path, int station) {
        if (path == null) {
            return "";
        }
        String tm = BusFormatUtils.formatDuration((int) path.getDuration());
        path.getDistance();
        String walk = TextFormatUtil.formatDistance((int) path.getWalkDistance());
        String sb = "共步行约" + walk +
                " · " +
                station +
                "站" +
                " · " +
                "约" +
                tm;
        return sb;
    }
}
