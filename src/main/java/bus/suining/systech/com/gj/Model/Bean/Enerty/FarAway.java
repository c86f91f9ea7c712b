/*
 * Pairs a minute value with a far value, both kept as Strings; the two-argument constructor takes
 * minute first, and the no-argument one leaves both null.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class FarAway {
    private String minute;
    private String far;

    public FarAway() {
    }

    public String getFar() {
        return this.far;
    }

    public String getMinute() {
        return this.minute;
    }

    public void setFar(String far) {
        this.far = far;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public FarAway(String minute, String far) {
        this.minute = minute;
        this.far = far;
    }
}
