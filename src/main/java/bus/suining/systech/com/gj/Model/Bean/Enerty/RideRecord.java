/*
 * Represents one bus trip: boarding and alighting stations and times, fare, stop count, operator,
 * line, vehicle and card, three star ratings with a remark, plus trade and display fields, and
 * lets Android pass it between components as a Parcelable. The six-argument constructor fills only
 * the stations, times, price and tradeSource; every other field keeps its default of null, 0 or
 * false until a setter runs. CREATOR delegates to the Parcel constructor, so a parcel written by
 * writeToParcel comes back with every field restored.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ride record. The Parcel constructor and writeToParcel walk the same twenty-two fields in the
 * same order. A field added to one must go into the other at the same position.
 */
public class RideRecord implements Parcelable {
    private String startSite; //起始站点
    private String endSite;  //到达站点
    private String startTravelTime; //进站时间
    private String endTravelTime;  //出站时间
    /**
     * price and totalSite are strings, so any arithmetic on the fare or the stop count needs
     * parsing first.
     */
    private String price; //单价
    private String totalSite;  //站数
    private String deptName;  //营运单位

    private String groupName;  //所属集团
    private String lineName;  //线路名称
    private String busNumber;  //车辆编号
    private String opcardName; //公交卡名称
    /**
     * The three ratings are ints with no range check here; a record that was never rated holds 0
     * in each.
     */
    private int serviceQuality;  //服务星级
    private int healthQuality;  //卫生星级
    private int opcardService; //公交卡服务
    private String remark; //评语
    private String tradeId; //交易序号


    /**
     * isFirst, yearAgo and monthAgo are not derived from any other field here; they change only
     * through their setters or a parcel.
     */
    private boolean isFirst = false;
    private int yearAgo;
    private int monthAgo;

    private String tradeSource; //交易来源


    //构造函数
    public RideRecord(String startSite, String endSite, String startTravelTime, String endTravelTime, String price, String tradeSource) {
        this.startSite = startSite;
        this.endSite = endSite;
        this.startTravelTime = startTravelTime;
        this.endTravelTime = endTravelTime;
        this.price = price;
        this.tradeSource = tradeSource;
    }

    //无参构造函数
    public RideRecord() {
    }

    /**
     * Read order: eleven Strings, three ints for the ratings, remark and tradeId, the isFirst
     * byte, yearAgo and monthAgo, then tradeSource, travelStatus and ticketFlag.
     */
    protected RideRecord(Parcel in) {
        startSite = in.readString();
        endSite = in.readString();
        startTravelTime = in.readString();
        endTravelTime = in.readString();
        price = in.readString();
        totalSite = in.readString();
        deptName = in.readString();
        groupName = in.readString();
        lineName = in.readString();
        busNumber = in.readString();
        opcardName = in.readString();
        serviceQuality = in.readInt();
        healthQuality = in.readInt();
        opcardService = in.readInt();
        remark = in.readString();
        tradeId = in.readString();
        // isFirst travels as a single byte written as 1 or 0; any nonzero byte reads back as true.
        isFirst = in.readByte() != 0;
        yearAgo = in.readInt();
        monthAgo = in.readInt();
        // travelStatus and ticketFlag are declared further down the class but are read last here,
        // matching where they are written; readString returns null for a null that writeString
        // wrote.
        tradeSource =in.readString();
        travelStatus = in.readString();
        ticketFlag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startSite);
        dest.writeString(endSite);
        dest.writeString(startTravelTime);
        dest.writeString(endTravelTime);
        dest.writeString(price);
        dest.writeString(totalSite);
        dest.writeString(deptName);
        dest.writeString(groupName);
        dest.writeString(lineName);
        dest.writeString(busNumber);
        dest.writeString(opcardName);
        dest.writeInt(serviceQuality);
        dest.writeInt(healthQuality);
        dest.writeInt(opcardService);
        dest.writeString(remark);
        dest.writeString(tradeId);
        // Writing 1 or 0 pairs with the readByte() != 0 test in the Parcel constructor.
        dest.writeByte((byte) (isFirst ? 1 : 0));
        dest.writeInt(yearAgo);
        dest.writeInt(monthAgo);
        // These last three writes must stay in the order tradeSource, travelStatus, ticketFlag;
        // otherwise the constructor would put each value into the wrong field.
        dest.writeString(tradeSource);
        dest.writeString(travelStatus);
        dest.writeString(ticketFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RideRecord> CREATOR = new Creator<RideRecord>() {
        @Override
        public RideRecord createFromParcel(Parcel in) {
            // Delegating keeps all the reading in the single Parcel constructor, so only that
            // constructor has to track the write order.
            return new RideRecord(in);
        }

        @Override
        public RideRecord[] newArray(int size) {
            return new RideRecord[size];
        }
    };

    public String getBusNumber() {
        return busNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getEndTravelTime() {
        return endTravelTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHealthQuality() {
        return healthQuality;
    }

    public String getLineName() {
        return lineName;
    }

    /**
     * Returned as stored; nothing here computes monthAgo or yearAgo from the travel times.
     */
    public int getMonthAgo() {
        return monthAgo;
    }

    public String getOpcardName() {
        return opcardName;
    }

    public int getOpcardService() {
        return opcardService;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getServiceQuality() {
        return serviceQuality;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getStartTravelTime() {
        return startTravelTime;
    }


    public String getTicketFlag() {
        return ticketFlag;
    }

    /**
     * Although it is declared among the getters, this is an ordinary instance field; it is
     * parceled last, after travelStatus.
     */
    private String ticketFlag;

    public String getTotalSite() {
        return totalSite;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeSource() {
        return tradeSource;
    }

    public String getTravelStatus() {
        return travelStatus;
    }

    public int getYearAgo() {
        return yearAgo;
    }

    /**
     * The boolean accessors are named isFirst and setFirst, not getIsFirst and setIsFirst.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setEndTravelTime(String endTravelTime) {
        this.endTravelTime = endTravelTime;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHealthQuality(int healthQuality) {
        this.healthQuality = healthQuality;

    }

    public void setLineName(String lineName) {
        this.lineName = lineName;

    }

    public void setMonthAgo(int monthAgo) {
        this.monthAgo = monthAgo;
    }

    public void setOpcardName(String opcardName) {
        this.opcardName = opcardName;
    }

    public void setOpcardService(int opcardService) {
        this.opcardService = opcardService;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceQuality(int serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setStartTravelTime(String startTravelTime) {
        this.startTravelTime = startTravelTime;
    }

    public void setTicketFlag(String ticketFlag) {
        this.ticketFlag = ticketFlag;
    }

    public void setTotalSite(String totalSite) {
        this.totalSite = totalSite;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public void setTravelStatus(String travelStatus) {
        this.travelStatus = travelStatus;
    }

    public void setYearAgo(int yearAgo) {
        this.yearAgo = yearAgo;
    }

    /**
     * Parceled between tradeSource and ticketFlag, even though it is declared last in the class.
     */
    private String travelStatus;//出行记录的状态
}
