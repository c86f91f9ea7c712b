/*
 * Holds one page of NetworkInfo entries and a total count. Unlike the other paged responses, it is
 * not Serializable.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.NetworkInfo;

import java.util.List;

public class NetworkResp {
    /**
     * Not derived from data; the two values are set separately.
     */
    private int total;
    private List<NetworkInfo> data;

    public List<NetworkInfo> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<NetworkInfo> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NetworkResp(int total, List<NetworkInfo> data) {
        this.total = total;
        this.data = data;
    }

    public NetworkResp() {
    }
}
