/*
 * Holds one ride record's line name, consume time, start and end stations and amount, all as
 * strings. The fields are filled either by setters after the no-argument constructor or all at
 * once by the five-argument constructor. It implements neither Serializable nor Parcelable, so it
 * cannot go into an Intent as it stands.
 */
package bus.suining.systech.com.gj.Model.Bean.Test;

public class TestRideRecord {

    private String lineName;
    private String consumeTime;
    private String startStation;
    private String destination;
    private String amount;

    public TestRideRecord() {
    }

    public String getAmount() {
        return amount;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getLineName() {
        return lineName;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    /**
     * Arguments come in field order: line, time, start, destination, amount. All five are strings,
     * so swapping two of them still compiles without warning.
     */
    public TestRideRecord(String lineName, String consumeTime, String startStation, String destination, String amount) {
        this.lineName = lineName;
        this.consumeTime = consumeTime;
        this.startStation = startStation;
        this.destination = destination;
        this.amount = amount;
    }
}
