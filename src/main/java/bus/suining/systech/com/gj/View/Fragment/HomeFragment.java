/*
 * Runs the home tab: a pull-to-refresh page with an auto-scrolling banner and page-indicator dots,
 * a two-column news grid read from local storage, a greeting or login prompt, a live-weather
 * readout, and shortcut buttons. The fragment does not fetch banner or news data itself; a refresh
 * asks the hosting MainActivity for new data, and that side is expected to call onBannerUpdate,
 * which rebuilds the banner, ends the refresh animation and reloads the news. refreshNews runs on
 * view creation and on every resume, and each run also starts an information query whose handler
 * reply dismisses the loading dialog. The weather fields are filled by the AMap weather-search
 * callback this class implements.
 */
package bus.suining.systech.com.gj.View.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.Model.Application.ZGApplication;
import bus.suining.systech.com.gj.Model.Bean.Enerty.Information;
import bus.suining.systech.com.gj.View.Activity.CertOneActivity;
import bus.suining.systech.com.gj.View.Activity.CertPassActivity;
import bus.suining.systech.com.gj.View.Activity.MainActivity;
import bus.suining.systech.com.gj.View.Activity.NoticeActivity;
import bus.suining.systech.com.gj.View.Activity.RechargeActivity;
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity;
import bus.suining.systech.com.gj.View.Adapter.NewsAdapter;
import bus.suining.systech.com.gj.View.Adapter.BannerAdapter;
import bus.suining.systech.com.gj.View.Custom.AddFocusPointView;
import bus.suining.systech.com.gj.View.Custom.BannerViewPager;
import bus.suining.systech.com.gj.View.Custom.LoadingDialog;
import bus.suining.systech.com.gj.View.Custom.ScalePageTransformer;
import bus.suining.systech.com.gj.dao.NewsDao;
import bus.suining.systech.com.gj.prefs.HomePrefs;
import bus.suining.systech.com.gj.prefs.UserPrefs;
import bus.suining.systech.com.gj.util.DateUtil;
import bus.suining.systech.com.gj.util.ToastUtil;
import bus.suining.systech.com.gj.util.DensityUtils;
import bus.suining.systech.com.gj.util.WeatherIconMapper;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.business.InformationBusiness;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lib.view.anim.interpolator.ScrollInterpolator;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.suining.bus.R;
import com.youth.banner.BannerScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements WeatherSearch.OnWeatherSearchListener {

    /**
     * Static, so it is shared by every HomeFragment instance; the loading dialog is therefore
     * shown only on the first loadData call in the process, not each time the fragment is
     * recreated.
     */
    private static boolean firstLoad = true;//首次加载
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_out)
    ScrollView scroll_out;
    @BindView(R.id.viewpager_banner)
    BannerViewPager viewpager_banner;
    @BindView(R.id.img_no_data)
    ImageView img_no_data;
    @BindView(R.id.lin_point)
    AddFocusPointView lin_point;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.text_weather)
    TextView ttWeather;
    @BindView(R.id.text_temperature)
    TextView ttTemperature;
    @BindView(R.id.tt_greet)
    TextView ttGreet;
    @BindView(R.id.list_news)
    RecyclerView recyclerView;
    @BindView(R.id.img_message)
    ImageView imgMsg;
    private View rootView;
    private String TAG = "HomeFragment";

    /**
     * Read again from HomePrefs on every initBanner call; its size sets the number of indicator
     * dots.
     */
    private List<String> bannerUrls;//轮播图链接组

    /**
     * Kept as one list instance for the fragment's life: refreshNews clears and refills it in
     * place, so an adapter built on it sees the new items after notifyDataSetChanged.
     */
    private List<Information> newsList = new ArrayList<>();
    /**
     * Created lazily on the first refresh that finds news; reset to null in onCreateView so a
     * recreated view gets an adapter attached to its new RecyclerView.
     */
    private NewsAdapter newsAdapter = null;
    private LoadingDialog bannerLoader;

    /**
     * Passed to InformationBusiness.queryInformation; any message it receives, whatever its what
     * value, dismisses the loading dialog if one exists.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (bannerLoader != null) {
                bannerLoader.dismiss();
            }
        }
    };


    //更新个性化问候
    @SuppressLint("SetTextI18n")
    private void updateGreeting() {
        // Logged-out users see a clickable login prompt that opens LoginKTActivity; logged-in
        // users see a time-based greeting and the text is made non-clickable, though the old
        // listener stays set.
        if (!UserPrefs.isLoggedIn(rootView.getContext())) {
            ttGreet.setText("登录");
            ttGreet.setClickable(true);
            ttGreet.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), LoginKTActivity.class);
                getContext().startActivity(intent);
            });
        } else {
            ttGreet.setText("Hi , " + DateUtil.getGreeting());
            ttGreet.setClickable(false);
        }
    }


    //填充轮播图
    private void initBanner() {
        // Called first so the pull-to-refresh animation ends even when there are no banners and
        // the method returns early.
        refreshLayout.finishRefresh();
        bannerUrls = HomePrefs.getBannerUrls(rootView.getContext());
        //判断数据是否为空
        if (!(bannerUrls.size() > 0)) {
            // With an empty list the adapter, dots and auto-scroll are left as they were and only
            // the placeholder image is shown.
            img_no_data.setVisibility(View.VISIBLE);
            return;
        }
        //有数据
        img_no_data.setVisibility(View.GONE);
        //修改Viewpager滑动时间
        try {
            // Replaces ViewPager's private mScroller field through reflection with a
            // BannerScroller fixed at 500 ms per page change; if the field cannot be found or set,
            // the exception is only printed and the default scroll speed remains.
            Class<?> threadClazz = Class.forName("androidx.viewpager.widget.ViewPager");
            Field fileds = threadClazz.getDeclaredField("mScroller");
            BannerScroller scroller = new BannerScroller(getActivity(), new ScrollInterpolator());
            scroller.setDuration(500);
            fileds.setAccessible(true);
            fileds.set(viewpager_banner, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //指示点大小
        int focusPointSize = 10;
        // The 10 dp size is passed through DensityUtils.dp2px and later halved for the dot sizes;
        // for example, a result of 30 gives 15 for each of the three setPointSize arguments.
        focusPointSize = DensityUtils.dp2px(ZGApplication.context, focusPointSize);

        //将adapter绑定viewpager_banner
        viewpager_banner.setOffscreenPageLimit(3);//设置缓存三张图片
        // Passing true draws pages in reverse order, letting ScalePageTransformer scale
        // neighbouring pages while the pager keeps up to three pages on each side alive.
        viewpager_banner.setPageTransformer(true, new ScalePageTransformer());
        BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), bannerUrls);
        viewpager_banner.setAdapter(bannerAdapter);
        //设置当前页
        int current_item = (bannerAdapter.getCount() / 2);
        // Starts at the middle of the adapter's count; for example, a count of 7 selects page 3
        // and a count of 1 selects page 0.
        viewpager_banner.setCurrentItem(current_item);

        //设置点的尺寸
        lin_point.setPointSize(focusPointSize / 2, focusPointSize / 2, focusPointSize / 2);

        //负责点的背景替换
        lin_point.setDefaultFocusResource(R.drawable.bg_gray_half_circle);
        lin_point.setDefaultUnfocusResource(R.drawable.bg_white_half_circle_stroke);
        lin_point.setPageCount(bannerUrls.size());

        //设置默认的位置
        lin_point.setShowPicPoint(current_item);
        // Only onPageSelected is used: it moves the highlighted dot to the newly selected page
        // position.
        viewpager_banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                lin_point.setShowPicPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //开启滑动
        viewpager_banner.startAutoScroll(5000);
    }

    //设置刷新
    private void initRefresh() {
        // Load-more is off, so the only gesture is pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(layout -> {
            // Refresh requests only reach MainActivity; under any other host the pull gesture
            // starts the animation but asks for no data, and only a later initBanner call ends it.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).refreshHome(false);
            }
        });
        // The custom header is skipped when the fragment is not attached, leaving the library's
        // default header.
        Context context = getContext();
        if (context != null) {
            refreshLayout.setHeaderHeight(DensityUtils.dp2px(context, 20));
            TextView textView = new TextView(context);
            textView.setTextSize(13);
            textView.setTextColor(context.getResources().getColor(R.color.text_gray));
            textView.setText(R.string.loading);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header is a plain centred gray 13sp label showing the loading string, wrapped so
            // SmartRefreshLayout can use it as a refresh header.
            refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(textView));
        }
    }

    //加载数据
    private void loadData() {
        //获取资讯
        InformationBusiness.queryInformation(rootView.getContext(), handler);
        // The dialog is shown after the query is started; its dismissal depends on the handler
        // receiving a message.
        if (firstLoad) {
            //加载框
            initBannerLoader();
            firstLoad = false;
        }
    }

    //加载框
    private void initBannerLoader() {
        // The dialog is reused across calls on the same instance rather than recreated.
        if (bannerLoader == null) {
            bannerLoader = new LoadingDialog(rootView.getContext());
        }
        bannerLoader.show();
    }


    //填充资讯
    public void refreshNews() {
        // Starts a new information query and updates the greeting before reading the database, so
        // the grid shows what NewsDao holds at this moment, not necessarily the query's result.
        loadData();
        updateGreeting();
        NewsDao newsDao = new NewsDao(rootView.getContext());
        newsList.clear();
        newsList.addAll(newsDao.queryAll());
        AppLog.logDebug(TAG, "首页资讯数目:" + newsList.size());
        // No adapter is attached while the list is empty, so the grid stays blank until a refresh
        // finds at least one item.
        if (newsAdapter == null && newsList.size() > 0) {
            AppLog.logDebug(TAG, "adapter为空");
            newsAdapter = new NewsAdapter(newsList);
            recyclerView.setAdapter(newsAdapter);
        }
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    //更新轮播图与资讯
    public void onBannerUpdate(boolean isHeadLine) {
        // Any exception from rebuilding the banner or the news is logged and swallowed so a bad
        // update does not crash the host; isHeadLine is not read.
        try {
            initBanner();
            refreshNews();
        } catch (Exception e) {
            AppLog.logError(TAG, "onBannerUpdate error  " + e.toString());
            e.printStackTrace();
        }
    }

    //点击监听事件
    @OnClick({R.id.text_qrCode
            , R.id.text_collection
            , R.id.tt_shop
            , R.id.tt_notice
            , R.id.text_more})
    public void onClick(View v) {
        // Each case checks the clicked view's id; text_more is bound to this method but has no
        // case here.
        switch (v.getId()) {
            //二维码
            case R.id.text_qrCode:
                // Switches tabs through MainActivity's static instance instead of starting a new
                // activity.
                MainActivity.instance.showFragment(MainActivity.rideTab);//切换到乘车界面
                break;

            //快捷功能
            case R.id.text_collection:
                //如果本地用户状态已登录，直接进入认证页面
                if (!UserPrefs.isLoggedIn(getContext())) {
                    ToastUtil.show(getContext(), "请先登录账号", 2000);
                } else {
                    // Certification is looked up by the stored phone number: certified users see
                    // CertPassActivity, others start the certification flow in CertOneActivity.
                    if (UserPrefs.isCertified(getContext(), UserPrefs.getPhoneNumber(getContext()))) {
                        Intent intent = new Intent(getContext(), CertPassActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), CertOneActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                break;

            //消息通知
            case R.id.tt_notice:
                Context context = rootView.getContext();
                Intent intentNotice = new Intent(context, NoticeActivity.class);
                startActivity(intentNotice);
                break;

            //充值圈存
            case R.id.tt_shop:
                //需先登录
                if (!UserPrefs.isLoggedIn(getContext())) {
                    // Recharge needs three checks in order: logged in, then a user status other
                    // than "2" (frozen), then certification; only when all pass does
                    // RechargeActivity open.
                    ToastUtil.show(getContext(), "请先登录账号", 2000);
                } else {
                    //如果用户状态已冻结提示已冻结,不允许充值
                    if ("2".equals(UserPrefs.getUserStatus(getContext()))) {
                        ToastUtil.show(getContext(), "您的账号已冻结", 2500);
                    } else if (!UserPrefs.isCertified(getContext(), UserPrefs.getPhoneNumber(getContext()))) {
                        ToastUtil.show(getContext(), "请先实名认证", 2000);
                    } else {
                        Intent intent = new Intent(getContext(), RechargeActivity.class);
                        getContext().startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Sets up the grid before the first refreshNews, which may attach an adapter, and asks
     * MainActivity for a full refresh with true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);

        // Two columns; nested scrolling is disabled so the outer ScrollView handles all scrolling
        // of the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(rootView.getContext(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        newsAdapter = null;
        initRefresh();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshHome(true);
        }
        refreshNews();
        return rootView;
    }


    /**
     * Stops the banner timer so it does not keep running after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        viewpager_banner.stopAutoScroll();
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is shown again after being hidden, the page scrolls back to the top.
        if (!hidden) {
            scroll_out.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with restartAutoScroll in onResume so the banner only rotates while the fragment
        // is in the foreground.
        viewpager_banner.pauseAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads news and the greeting, so a login finished in another activity is
        // reflected when the user returns.
        refreshNews();
        scroll_out.smoothScrollTo(0, 0);
        viewpager_banner.restartAutoScroll();
    }


    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int code) {
        // A code of 1000 is treated as success; any other code shows a short failure toast and
        // leaves the old weather text in place.
        if (code == 1000) {
            ttWeather.setText(localWeatherLiveResult.getLiveResult().getWeather());
            ttTemperature.setText(localWeatherLiveResult.getLiveResult().getTemperature() + "℃");
            // 根据天气情况加载不同的图标
            int weatherIcon = WeatherIconMapper.getWeatherIcon(localWeatherLiveResult.getLiveResult().getWeather());
            // The icon is picked by WeatherIconMapper from the same weather text shown in
            // ttWeather.
            imgWeather.setImageResource(weatherIcon);
            AppLog.logDebug(TAG, "Weather:" + localWeatherLiveResult.getLiveResult().getWeather());
            AppLog.logDebug(TAG, "Temperature:" + localWeatherLiveResult.getLiveResult().getTemperature());
        } else {
            ToastUtil.show(rootView.getContext(), "天气获取失败", 1500);
        }
    }

    /**
     * Forecast results are not used; only live weather updates the view.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }


}
