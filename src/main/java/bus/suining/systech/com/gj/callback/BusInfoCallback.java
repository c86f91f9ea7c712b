/*
 * Receives a list of BusInfoResp items on success, or an error message string otherwise.
 */
package bus.suining.systech.com.gj.callback;

import bus.suining.systech.com.gj.Model.Bean.Response.BusInfoResp;

import java.util.List;

public interface BusInfoCallback {
    void onBusInfos(List<BusInfoResp> busInfos);
    void onError(String error);
}
