package bus.suining.systech.com.gj.common.listener;

import com.amap.api.services.route.RouteSearch;

/**
 * 路线搜索回调：调用方只覆写 onBusRouteSearched（其余路线类型本应用不查询）
 */
public abstract class RouteSearchCallback implements RouteSearch.OnRouteSearchListener {
}
