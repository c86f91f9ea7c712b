/*
 * Delivers bus lines as a BusLineResp list, or a failure message through onError.
 */
package bus.suining.systech.com.gj.callback;

import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;

import java.util.List;

public interface BusLineCallback {
    void onBusLines(List<BusLineResp> lines);
    void onError(String message);
}
