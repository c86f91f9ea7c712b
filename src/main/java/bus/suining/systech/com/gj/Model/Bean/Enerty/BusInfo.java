/*
 * Holds five String values, belong, firstTime, endTime, icCardIllustration and price, with
 * accessors and two constructors; nothing is parsed, so times and price stay raw text.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class BusInfo {
    /**
     * These fields carry no access modifier, so any class in this package can read or write them
     * directly and bypass the setters.
     */
    String belong;
    String firstTime;
    String endTime;
    String icCardIllustration;
    String price;

    public BusInfo() {
    }

    public String getBelong() {
        return this.belong;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getFirstTime() {
        return this.firstTime;
    }

    public String getIcCardIllustration() {
        return this.icCardIllustration;
    }

    public String getPrice() {
        return this.price;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setIcCardIllustration(String icCardIllustration) {
        this.icCardIllustration = icCardIllustration;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Arguments follow field order, and all five are String, so a swapped pair compiles and lands
     * in the wrong fields.
     */
    public BusInfo(String belong, String firstTime, String endTime, String icCardIllustration, String price) {
        this.belong = belong;
        this.firstTime = firstTime;
        this.endTime = endTime;
        this.icCardIllustration = icCardIllustration;
        this.price = price;
    }
}
