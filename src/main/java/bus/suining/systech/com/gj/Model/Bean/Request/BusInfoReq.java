/*
 * Request body carrying one line number for a real-time bus information query.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 按线路号查询公交实时信息
 */
public class BusInfoReq {
    private String lineNo;

    public BusInfoReq(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineNo() {
        return lineNo;
    }
}
