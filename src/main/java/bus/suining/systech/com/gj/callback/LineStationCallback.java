/*
 * Delivers station search results and a separate list of line notices together in one call.
 * Failures arrive through onSearchError with a message.
 */
package bus.suining.systech.com.gj.callback;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineNotice;
import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;

import java.util.List;

public interface LineStationCallback {
    void onLineStations(List<LineStationSearchResp> stations,List<LineNotice> lineNotice);
    void onSearchError(String msg);
}
