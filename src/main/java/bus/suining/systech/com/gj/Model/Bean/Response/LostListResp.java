/*
 * Holds one page of LostList entries together with a total count, and can be serialized.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LostList;

import java.io.Serializable;
import java.util.List;

public class LostListResp implements Serializable{
    /**
     * Set independently of data; nothing here checks it against data.size().
     */
    private int total;
    private List<LostList> data;

    public List<LostList> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<LostList> data) {
        // Keeps the caller's list reference without copying it.
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public LostListResp(int total, List<LostList> data) {
        this.total = total;
        this.data = data;
    }

    public LostListResp() {
    }
}
