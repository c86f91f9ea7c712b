/*
 * Serializable page of RideRecord entries together with a total count.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.RideRecord;

import java.io.Serializable;
import java.util.List;

public class RideRecordResp implements Serializable{
    /**
     * Set on its own; nothing keeps it equal to the length of data.
     */
    private int total;
    private List<RideRecord> data;

    public List<RideRecord> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getData.
     */
    public void setData(List<RideRecord> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public RideRecordResp(int total, List<RideRecord> data) {
        this.total = total;
        this.data = data;
    }

    public RideRecordResp() {
    }
}
