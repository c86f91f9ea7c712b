/*
 * Pairs a total with a list of LineInfo entries in a Serializable bean.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.LineInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if the list held in data and its LineInfo elements are
 * serializable at run time. Total is set apart from data and is not checked against data.size().
 */
public class LinesResp implements Serializable {
    private int total;
    private List<LineInfo> data;

    public LinesResp() {
    }

    public List<LineInfo> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<LineInfo> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public LinesResp(int total, List<LineInfo> data) {
        this.total = total;
        this.data = data;
    }
}
