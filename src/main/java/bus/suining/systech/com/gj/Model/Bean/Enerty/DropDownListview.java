/*
 * Wraps one phone number string shown as a single row of the login account dropdown.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

/**
 * 登录页账号下拉列表的一行（手机号）
 */
public class DropDownListview {
    private String aName;

    public DropDownListview(String aName) {
        this.aName = aName;
    }

    public String getaName() {
        return aName;
    }
}
