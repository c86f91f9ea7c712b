/*
 * Holds the item id carried as extra data in a lost-item push message.
 */
package bus.suining.systech.com.gj.Model.Bean.Broadcast;

/**
 * 失物推送消息的附加数据
 */
public class BLostThings {
    private String itemId;

    public String getItemId() {
        return itemId;
    }
}
