/*
 * Delivers the lines for a station as GetLineByStation entries, or error text.
 */
package bus.suining.systech.com.gj.callback;

import bus.suining.systech.com.gj.Model.Bean.Enerty.GetLineByStation;

import java.util.List;

public interface LineByStationCallback {
    void onLineByStation(List<GetLineByStation> lines);
    void onError(String error);
}
