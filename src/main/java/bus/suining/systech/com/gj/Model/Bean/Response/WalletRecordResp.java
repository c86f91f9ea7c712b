/*
 * Serializable page of WalletRecord entries together with a total count.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.WalletRecord;

import java.io.Serializable;
import java.util.List;

public class WalletRecordResp implements Serializable{
    /**
     * Comes from the response rather than from data.size(), and nothing here keeps the two in
     * step.
     */
    private int total;
    private List<WalletRecord> data;

    public List<WalletRecord> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<WalletRecord> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the list reference as given, and a null list stays null.
     */
    public WalletRecordResp(int total, List<WalletRecord> data) {
        this.total = total;
        this.data = data;
    }

    public WalletRecordResp() {
    }
}
