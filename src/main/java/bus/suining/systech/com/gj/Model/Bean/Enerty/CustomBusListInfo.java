/*
 * Holds one chartered-bus record as thirteen String fields and one int status, with a getter and
 * setter for each and only the implicit constructor, so every String starts null and recordStatus
 * starts 0. It is Serializable, so a whole record can travel through Java serialization, for
 * example as an Intent extra on Android, with every field it holds.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and makes earlier serialized records fail to load.
 */
public class CustomBusListInfo implements Serializable {
    private String id;              // 租车ID
    private String customTitle;     // 包车主题
    private String startTime;       // 出发时间
    private String busType;         // 车辆类别
    private String startSite;       // 上车地点
    private String endSite;         // 目的地
    private String endTime;         // 归来时间
    private String createTime;      // 创建时间
    /**
     * Kept as a String with no checks; code that treats it as a number must parse it and handle
     * null.
     */
    private String number;
    private String remark;          // 备注
    private String userName;          // 用户名称
    private String purpose;          // 乘车目的
    private String userPhone;          // 用户电话
    /**
     * Primitive int, so a record whose status was never set reads 0, the same as an explicit 0.
     */
    private int recordStatus;

    public String getBusType() {
        return busType;
        
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCustomTitle() {
        return this.customTitle;
    }

    public String getEndSite() {
        return this.endSite;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getId() {
        return this.id;
    }

    public String getNumber() {
        return this.number;
    }

    public String getPurpose() {
        return this.purpose;
    }

    public int getRecordStatus() {
        return this.recordStatus;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStartSite() {
        return this.startSite;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
