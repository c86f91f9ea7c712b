/*
 * Serializable view of one lost-item record: id, description, type, the reporting user's name and
 * phone, address, status, creation time and picture URL. It has getters only, and any field that
 * was never filled returns null.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

/**
 * 失物申报详情
 */
public class LostInfoResp implements Serializable {
    private String itemId;
    private String description;
    private String itemType;
    private String userName;
    private String userPhone;
    private String address;
    private String itemStatus;
    private String createTime;
    private String itemPicUrl;

    public String getItemId() {
        return itemId;
    }

    public String getDescription() {
        return description;
    }

    public String getItemType() {
        return itemType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }
}
