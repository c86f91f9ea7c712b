/*
 * Result of submitting a lost-item claim, exposing the returned item id.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

/**
 * 失物申报结果，itemId 为申报单号
 */
public class ApplyResp {
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
