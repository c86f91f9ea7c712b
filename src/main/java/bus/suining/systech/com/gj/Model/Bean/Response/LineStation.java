/*
 * Holds a total, a list of LineStationSearchResp rows and a list of LineNotice entries.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineNotice;

import java.util.List;

public class LineStation {
    /**
     * Nothing here keeps total equal to data.size().
     */
    private int total;
    private List<LineStationSearchResp> data;
    /**
     * The two-argument constructor does not set this, so it stays null until setLineNotice runs.
     */
    private List<LineNotice> lineNotice;

    public LineStation() {
    }

    public List<LineStationSearchResp> getData() {
        return data;
    }

    public List<LineNotice> getLineNotice() {
        return lineNotice;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<LineStationSearchResp> data) {
        this.data = data;
    }

    public void setLineNotice(List<LineNotice> lineNotice) {
        this.lineNotice = lineNotice;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public LineStation(int total, List<LineStationSearchResp> data) {
        this.total = total;
        this.data = data;
    }
}
