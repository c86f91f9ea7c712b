/*
 * Renders a transit route as a vertical list of steps. Each step is an EachLineBean whose type
 * picks which part of the shared item_line_details layout is visible: types 1 and 4 show a start
 * or end place, type 2 a walking leg and type 3 a bus leg. bindItem sets the visibility of every
 * section for those types and hands off to one helper per section. A walking leg's navigation link
 * calls openWalkNavi, which starts either the in-app WalkNaviActivity or an external map app
 * through an androidamap URI. Icon sizes are converted from dp to pixels once, in the constructor.
 */
package bus.suining.systech.com.gj.View.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.suining.systech.com.gj.Model.Bean.gaodebean.EachLineBean;
import bus.suining.systech.com.gj.View.Activity.guilder.WalkNaviActivity;
import bus.suining.systech.com.gj.View.Custom.LinearLayoutForListView;
import bus.suining.systech.com.gj.util.DensityUtils;
import bus.suining.systech.com.gj.util.TextFormatUtil;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.suining.bus.R;

import java.util.List;

public class LineDetailsAdapter extends HeaderFooterAdapter<EachLineBean> {

    /**
     * Pixel sizes computed once from dp: the round dot for a type-1 place, the end icon's width
     * and height, and the dot's left margin.
     */
    private int dotSize;
    private int endIconWidth;
    private int endIconHeight;
    private int dotMargin;

    public LineDetailsAdapter(Context context, List<EachLineBean> list) {
        super(context, list, R.layout.item_line_details);
        // Relies on the inherited context field being set by the base constructor. The results are
        // reused by bindStartLocation on every bind instead of being converted again.
        dotSize = DensityUtils.dipToPx(this.context, 12.0);
        endIconWidth = DensityUtils.dipToPx(this.context, 17.0);
        endIconHeight = DensityUtils.dipToPx(this.context, 20.5);
        dotMargin = DensityUtils.dipToPx(this.context, 2.5);
    }

    /*
        判断某程序是否存在
       */
    private boolean isAppInstalled(Context context, String packagename) {
        // A null or empty package name counts as not installed, without asking the PackageManager.
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, so reaching
            // the return means the package is present. GET_UNINSTALLED_PACKAGES also matches
            // packages removed while keeping their data.
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openWalkNavi(RouteBusWalkItem item) {
        // Without a destination there is nothing to route to, so the tap does nothing; a missing
        // origin is still allowed.
        if (item == null || item.getDestination() == null) {
            return;
        }
        LatLonPoint destination = item.getDestination();
        LatLonPoint origin = item.getOrigin();
        // When the external map app is absent, the in-app WalkNaviActivity receives both points as
        // extras, and the origin may be null.
        if (!isAppInstalled(context, "com.autonavi.minimap")) {
            Intent intent = new Intent(context, WalkNaviActivity.class);
            intent.putExtra("start_point", origin);
            intent.putExtra("end_point", destination);
            context.startActivity(intent);
        } else {
            // The start coordinates are appended only when an origin exists, and the destination
            // always is. For example, origin 30.5,105.6 and destination 30.6,105.7 give
            // ...&slat=30.5&slon=105.6&dlat=30.6&dlon=105.7&dev=0&t=2.
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=");
            stringBuffer.append("amap");

            // 添加起始点坐标
            if (origin != null) {
                stringBuffer.append("&slat=").append(origin.getLatitude()).append("&slon=")
                        .append(origin.getLongitude());
            }

            // 添加终点坐标
            stringBuffer.append("&dlat=").append(destination.getLatitude()).append("&dlon=")
                    .append(destination.getLongitude());
            stringBuffer.append("&dev=").append(0).append("&t=").append(2);

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Setting the package sends the URI straight to that app rather than to any other
            // handler of the scheme.
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);

        }

    }

    private void bindBusArea(ItemViewHolder holder, EachLineBean bean) {
        RouteBusLineItem busLineItem = bean.getBusLineItem();
        if (busLineItem == null) {
            return;
        }
        TextView startLocation = holder.getViewById(R.id.tt_station_name);
        TextView bus = holder.getViewById(R.id.tt_bus_num);
        TextView driver = holder.getViewById(R.id.tt_line_desc);
        TextView moreStation = holder.getViewById(R.id.tt_more_station);
        LinearLayoutForListView lineStations = holder.getViewById(R.id.list_stations);
        View arrowMore = holder.getViewById(R.id.view_more_arrow);
        TextView endLocation = holder.getViewById(R.id.tt_end_location);

        BusStationItem departure = busLineItem.getDepartureBusStation();
        // Names are set only when present, so a missing or empty station name keeps the view's
        // existing text.
        if (departure != null && !TextUtils.isEmpty(departure.getBusStationName())) {
            startLocation.setText(departure.getBusStationName());
        }
        BusStationItem arrival = busLineItem.getArrivalBusStation();
        if (arrival != null && !TextUtils.isEmpty(arrival.getBusStationName())) {
            endLocation.setText(arrival.getBusStationName());
        }
        String busNum = busLineItem.getBusLineName();
        bus.setText(TextFormatUtil.stripBrackets(busNum));
        // Takes the text after the last "--" up to the last ")"; a missing or misplaced mark falls
        // back to the start or end of the line name.
        int dash = busNum.lastIndexOf("--");
        int start = dash < 0 ? 0 : dash + 2;
        int end = busNum.lastIndexOf(")");
        if (end < start) {
            end = busNum.length();
        }
        // For example "K1(North--South)" has "--" at index 8 and ")" at index 15, so start is 10
        // and the destination is "South".
        String destination = busNum.substring(start, end);
        Resources resources = context.getResources();
        driver.setText(resources.getString(R.string.driver_to, destination));
        // The number formatted into the string is the pass-station count plus one, e.g. 4 shows as
        // 5.
        moreStation.setText(resources.getString(R.string.transform_station_num, busLineItem.getPassStationNum() + 1));

        // Toggles the station list between collapsed and expanded, turning the arrow to 180
        // degrees when open and back to 0 when closed. The state lives in the list's visibility,
        // not in the bean.
        moreStation.setOnClickListener(view -> {
            if (lineStations.getVisibility() == View.GONE) {
                lineStations.setVisibility(View.VISIBLE);
                arrowMore.setRotation(180);
            } else {
                lineStations.setVisibility(View.GONE);
                arrowMore.setRotation(0);
            }
        });

        // A new BusStationAdapter is created on every bind, so the list shows this leg's passed
        // stations.
        lineStations.setAdapter(new BusStationAdapter(context, busLineItem.getPassStations()));

    }

    private void bindStartLocation(View dot, TextView startLocation, EachLineBean bean) {
        if (bean == null) {
            return;
        }
        // The cast requires the dot's parent to give it margin-aware layout params; otherwise it
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) dot.getLayoutParams());
        // Width, height and left margin are all set in both branches, because a reused holder may
        // still carry the other kind of place's sizes.
        if (bean.getType() == 1) {
            dot.setBackgroundResource(R.drawable.icon_green_stroke_circle);
            layoutParams.width = layoutParams.height = dotSize;
            layoutParams.leftMargin = dotMargin;
        } else {
            dot.setBackgroundResource(R.drawable.icon_end_location);
            layoutParams.width = endIconWidth;
            layoutParams.height = endIconHeight;
            layoutParams.leftMargin = 0;
        }
        dot.setLayoutParams(layoutParams);
        startLocation.setText(bean.getPlaceName());
    }

    private void bindWalkArea(TextView distance, TextView navi, EachLineBean bean) {
        RouteBusWalkItem item = bean.getWalkItem();
        if (item != null) {
            // The int cast drops the fraction before formatting, e.g. 152.9 becomes 152.
            distance.setText(TextFormatUtil.formatDistance((int) item.getDistance()));
            navi.setOnClickListener(view -> openWalkNavi(item));
        }
    }

    @Override
    public void bindItem(ItemViewHolder holder, EachLineBean bean, int position) {
        if (bean == null) {
            return;
        }
        ImageView startIcon = holder.getViewById(R.id.iv_start);
        View startLocationArea = holder.getViewById(R.id.lin_start_location);
        View startIconDot = holder.getViewById(R.id.view_start_icon);
        TextView startLocation = holder.getViewById(R.id.tt_start_location);
        View walkArea = holder.getViewById(R.id.lin_walk_area);
        TextView walkDistance = holder.getViewById(R.id.tt_walk_tips);
        TextView walkNavi = holder.getViewById(R.id.tt_walk_guid);
        View bus = holder.getViewById(R.id.constrain_bus_area);

        // Each case sets all four sections' visibility because holders are reused across step
        // types; a type outside 1 to 4 leaves them as the previous bind left them.
        switch (bean.getType()) {
            case 1:
            case 4:
                // INVISIBLE keeps the start icon's space in the layout, unlike the GONE used for
                // hidden sections.
                startIcon.setVisibility(View.INVISIBLE);
                startLocationArea.setVisibility(View.VISIBLE);
                walkArea.setVisibility(View.GONE);
                bus.setVisibility(View.GONE);
                bindStartLocation(startIconDot, startLocation, bean);
                break;
            case 2:
                startIcon.setVisibility(View.INVISIBLE);
                startLocationArea.setVisibility(View.GONE);
                walkArea.setVisibility(View.VISIBLE);
                bus.setVisibility(View.GONE);
                bindWalkArea(walkDistance, walkNavi, bean);
                break;
            case 3:
                startIcon.setVisibility(View.VISIBLE);
                startLocationArea.setVisibility(View.GONE);
                walkArea.setVisibility(View.GONE);
                bus.setVisibility(View.VISIBLE);
                bindBusArea(holder, bean);
                break;
        }
    }
}
