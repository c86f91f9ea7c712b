/*
 * Holds a line's name, direction, destination, waiting station, time, distance, far value and
 * at-station flag, with accessors and two constructors; the three-argument constructor covers only
 * the identity fields.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class CollectionBus {
    private String lineName;
    private int isUpDown;
    private String destination;
    private String waitStation;
    private int time;
    /**
     * Kept as a String while time and far are ints, so only this one of the three can be null or
     * non-numeric.
     */
    private String distance;
    private int far;
    private boolean atStation;

    public CollectionBus() {
    }

    public String getDestination() {
        return this.destination;
    }

    public String getDistance() {
        return this.distance;
    }

    public int getFar() {
        return this.far;
    }

    public int getIsUpDown() {
        return this.isUpDown;
    }

    public String getLineName() {
        return this.lineName;
    }

    public int getTime() {
        return this.time;
    }

    public String getWaitStation() {
        return this.waitStation;
    }

    public boolean isAtStation() {
        return this.atStation;
    }

    public void setAtStation(boolean atStation) {
        this.atStation = atStation;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFar(int far) {
        this.far = far;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setWaitStation(String waitStation) {
        this.waitStation = waitStation;
    }

    /**
     * Sets only lineName, isUpDown and destination; waitStation and distance stay null, time and
     * far stay 0 and atStation stays false until their setters run, so a reader cannot tell 0 from
     * unset.
     */
    public CollectionBus(String lineName, int isUpDown, String destination) {
        this.lineName = lineName;
        this.isUpDown = isUpDown;
        this.destination = destination;
    }
}
