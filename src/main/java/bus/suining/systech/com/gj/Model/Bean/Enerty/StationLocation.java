package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * 线路走向上的一个点（RouteInfo.points 的元素）
 */
public class StationLocation implements Serializable {
}
