/*
 * Wraps a count and a list of CustomBusListInfo items for one list result.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.CustomBusListInfo;

import java.util.List;

public class CustomBusListResp {

    /**
     * Total is set apart from data, and nothing here keeps it equal to data.size().
     */
    private int total;
    private List<CustomBusListInfo> data;

    public CustomBusListResp() {
    }

    public List<CustomBusListInfo> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<CustomBusListInfo> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public CustomBusListResp(int total, List<CustomBusListInfo> data) {
        this.total = total;
        this.data = data;
    }
}
