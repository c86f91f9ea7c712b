/*
 * Holds one custom bus request as a mutable bean of Strings: id, title, start and end times and
 * sites, number, purpose, the user's phone and name, and a record status.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class CustomBusInfoResp {

    private String id;
    private String customTitle;
    /**
     * Start and end times are kept as text, and nothing here parses them or checks that one comes
     * before the other.
     */
    private String startTime;
    private String endTime;
    private String startSite;
    private String endSite;
    /**
     * Number is a String, so any count it carries must be parsed before arithmetic.
     */
    private String number;
    private String purpose;
    private String userPhone;
    private String userName;
    /**
     * Status is text rather than an int, so checks on it compare strings.
     */
    private String recordStatus;

    /**
     * Leaves all eleven fields null.
     */
    public CustomBusInfoResp() {
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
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

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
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

    /**
     * Parameters follow field order, with userPhone before userName. Because every parameter is a
     * String, swapping userPhone and userName, or either start/end pair, still compiles but stores
     * each value in the other's field.
     */
    public CustomBusInfoResp(String id, String customTitle, String startTime, String endTime, String startSite, String endSite, String number, String purpose, String userPhone, String userName, String recordStatus) {
        this.id = id;
        this.customTitle = customTitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startSite = startSite;
        this.endSite = endSite;
        this.number = number;
        this.purpose = purpose;
        this.userPhone = userPhone;
        this.userName = userName;
        this.recordStatus = recordStatus;
    }
}
