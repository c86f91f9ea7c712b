/*
 * Describes one service branch by its name, opening and closing times, address and phone number,
 * all held as strings. The open and close times are stored separately and as given; nothing here
 * parses or compares them.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

/*网点*/
public class NetworkInfo {
    private String branchName;       //网点名称
    private String branchOpenTime;   //开店时间
    private String branchCloseTime;  //打烊时间
    private String branchAddress;    //网点地址
    private String branchPhoneNo;    //网点电话

    /**
     * All five fields start null with this constructor.
     */
    public NetworkInfo() {
    }

    /**
     * Argument order is name, open time, close time, address, phone; swapping the two time strings
     * would compile silently because both are String.
     */
    public NetworkInfo(String branchName, String branchOpenTime, String branchCloseTime, String branchAddress, String branchPhoneNo) {
        this.branchName = branchName;
        this.branchOpenTime = branchOpenTime;
        this.branchCloseTime = branchCloseTime;
        this.branchAddress = branchAddress;
        this.branchPhoneNo = branchPhoneNo;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchCloseTime() {
        return branchCloseTime;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchOpenTime() {
        return branchOpenTime;
    }

    public String getBranchPhoneNo() {
        return branchPhoneNo;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchCloseTime(String branchCloseTime) {
        this.branchCloseTime = branchCloseTime;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchOpenTime(String branchOpenTime) {
        this.branchOpenTime = branchOpenTime;
    }

    public void setBranchPhoneNo(String branchPhoneNo) {
        this.branchPhoneNo = branchPhoneNo;
    }
}
