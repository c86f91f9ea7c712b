/*
 * Pairs a total count with a list of GetLineByStation entries.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.GetLineByStation;

import java.util.List;

public class GetLineByStationResp {
    /**
     * Total and lineList are set independently, and nothing ties total to lineList.size(). The
     * no-argument constructor leaves lineList null.
     */
    private int total;
    private List<GetLineByStation> lineList;

    public GetLineByStationResp() {
    }

    public List<GetLineByStation> getLineList() {
        return lineList;
    }

    public int getTotal() {
        return total;
    }

    public void setLineList(List<GetLineByStation> lineList) {
        this.lineList = lineList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GetLineByStationResp(int total, List<GetLineByStation> lineList) {
        this.total = total;
        this.lineList = lineList;
    }
}
