/*
 * Serializable record of one feedback entry: its id, submitter, two numeric categories, text,
 * picture references, status, reply and timestamps, all exposed through plain getters and setters.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;

public class MyFeedbackResp implements Serializable {
    private String feedbackId;
    private String nickName;
    /**
     * The two category codes are ints, so an unset value reads as 0 rather than null.
     */
    private int largeType;
    private int smallType;
    private String description;
    /**
     * picUrl and picUrlList are both plain Strings; this class does not split or parse the list
     * form.
     */
    private String picUrl;
    private String userPhone;
    private String feedbackStatus;
    /**
     * Held next to feedbackStatus; the class sets no link between the two.
     */
    private String backContent;
    /**
     * Both timestamps stay as the raw Strings received, with no parsing or validation here.
     */
    private String createTime;
    private String picUrlList;
    private String updateTime;

    public String getBackContent() {
        return backContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public int getLargeType() {
        return largeType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Returns the stored String unchanged; any splitting into separate URLs happens elsewhere.
     */
    public String getPicUrlList() {
        return picUrlList;
    }

    public int getSmallType() {
        return smallType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setLargeType(int largeType) {
        this.largeType = largeType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Takes all twelve values in field order; ten of them are Strings, so two swapped arguments
     * compile without warning.
     */
    public MyFeedbackResp(String feedbackId, String nickName, int largeType, int smallType,
                          String description, String picUrl, String userPhone,
                          String feedbackStatus, String backContent, String createTime,
                          String picUrlList, String updateTime) {
        this.feedbackId = feedbackId;
        this.nickName = nickName;
        this.largeType = largeType;
        this.smallType = smallType;
        this.description = description;
        this.picUrl = picUrl;
        this.userPhone = userPhone;
        this.feedbackStatus = feedbackStatus;
        this.backContent = backContent;
        this.createTime = createTime;
        this.picUrlList = picUrlList;
        this.updateTime = updateTime;
    }

    /**
     * Leaves all Strings null and both category ints 0 until the setters fill them.
     */
    public MyFeedbackResp() {
    }
}
