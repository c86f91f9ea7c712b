/*
 * Pairs a String e with an int p through a constructor, getters and setters; the empty constructor
 * leaves e null and p zero.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class StationRelationship {
    private String e;
    private int p;

    public StationRelationship() {
    }

    public StationRelationship(String e, int p) {
        this.e = e;
        this.p = p;
    }

    public String getE() {
        return e;
    }

    public int getP() {
        return p;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setP(int p) {
        this.p = p;
    }
}
