/*
 * Holds one saved line entry: line name and number, direction flag, destination, phone number and
 * time, each as a String. No constructor is declared, so the implicit one leaves every field null
 * until setters fill it.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class BusCollection {
    private String lineName;
    /**
     * A String here, while CollectionBus and GetLineByStation keep their isUpDown as int, so
     * moving the value between them needs a parse or a format.
     */
    private String isUpDown;
    private String destination;
    private String phoneNo;
    private String lineNo;
    private String collectTime;

    public String getCollectTime() {
        return collectTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getIsUpDown() {
        return isUpDown;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setIsUpDown(String isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
