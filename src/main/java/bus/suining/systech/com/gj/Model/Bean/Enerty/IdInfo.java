/*
 * Holds a person's name, ID card number and validity date as three Strings, with accessors and two
 * constructors; the date is not parsed, so its format is whatever the caller supplies.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class IdInfo {
    private String userName;
    private String userIdcard;
    private String validDate;

    public IdInfo() {
    }

    public String getUserIdcard() {
        return this.userIdcard;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getValidDate() {
        return this.validDate;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * Takes name, card number, then date; all are String, so the order matters without compiler
     * help.
     */
    public IdInfo(String userName, String userIdcard, String validDate) {
        this.userName = userName;
        this.userIdcard = userIdcard;
        this.validDate = validDate;
    }
}
