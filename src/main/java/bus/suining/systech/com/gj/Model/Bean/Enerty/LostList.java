/*
 * Holds one lost-item record as eleven string fields: the item, its status and dates, where it was
 * lost, and the user's name, phone and ID card number, with a getter and setter for each. Values
 * are kept exactly as received, so dates and status remain plain strings with no parsing or
 * checking.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class LostList {
    private String itemId;  //项目ID
    private String itemStatus; //项目状态
    private String createTime; //创建时间
    private String lostDate;  //失主日期
    private String itemType; //失物类型
    private String address;  //地址
    private String userPhone;  //用户电话
    private String userIdcard; //身份证
    private String itemDescription;  //项目描述
    private String userName;  //用户名称
    /**
     * The picture URL has no constructor parameter. It stays null unless setItemPicUrl is called,
     * so code that shows the picture has to handle null.
     */
    private String itemPicUrl;

    /**
     * Leaves all eleven fields null, for filling through the setters.
     */
    public LostList() {
    }

    /**
     * Takes ten values in declaration order but not itemPicUrl: item ID, status, create time, lost
     * date, type, address, phone, ID card, description, name. All are Strings, so swapped
     * arguments compile without error.
     */
    public LostList(String itemId, String itemStatus, String createTime, String lostDate, String itemType, String address, String userPhone, String userIdcard, String itemDescription, String userName) {
        this.itemId = itemId;
        this.itemStatus = itemStatus;
        this.createTime = createTime;
        this.lostDate = lostDate;
        this.itemType = itemType;
        this.address = address;
        this.userPhone = userPhone;
        this.userIdcard = userIdcard;
        this.itemDescription = itemDescription;
        this.userName = userName;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemId() {
        return itemId;
    }


    public String getItemStatus() {
        return itemStatus;
    }

    public String getItemType() {
        return itemType;
    }

    public String getLostDate() {
        return lostDate;
    }

    public String getUserIdcard() {
        return userIdcard;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLostDate(String lostDate) {
        this.lostDate = lostDate;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }
}
