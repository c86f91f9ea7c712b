/*
 * Request body naming one lost-item record by its id for a detail lookup.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 失物详情，按订单号查询
 */
public class LostInfoReq {
    private String itemId;

    public LostInfoReq(String itemId) {
        this.itemId = itemId;
    }
}
