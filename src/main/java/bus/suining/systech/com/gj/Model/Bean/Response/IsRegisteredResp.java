/*
 * Wraps a single isRegister boolean with its accessors and a toString.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class IsRegisteredResp {

    private boolean isRegister;

    /**
     * Leaves isRegister false.
     */
    public IsRegisteredResp() {
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    @Override
    public String toString() {
        // For true this yields the text IsRegisteredResp{isRegister=true}.
        return "IsRegisteredResp{" +
                "isRegister=" + isRegister +
                '}';
    }

    public IsRegisteredResp(boolean isRegister) {
        this.isRegister = isRegister;
    }
}
