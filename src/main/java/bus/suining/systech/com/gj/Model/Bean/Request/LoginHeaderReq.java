/*
 * Mutable holder for four strings (token, city, osType, appVersion), set through setters or the
 * four-argument constructor and returned unchanged by the getters, with no validation.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class LoginHeaderReq {
    /**用户token**/
    private String token;
    /**城市**/
    private String city;
    /**系统类型**/
    private String osType;
    /**app版本号**/
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getCity() {
        return city;
    }

    public String getOsType() {
        return osType;
    }

    public String getToken() {
        return token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Produces text of the form token:<t>;city:<c>;osType:<o>;appVersion:<v>, with any unset field
     * printed as null.
     */
    @Override
    public String toString() {
        return "token:"+token+";city:"+city+";osType:"+osType+";appVersion:"+appVersion;
    }

    public LoginHeaderReq() {
    }

    /**
     * All parameters are Strings in the order token, city, osType, appVersion, so a swapped pair
     * compiles without error.
     */
    public LoginHeaderReq(String token, String city, String osType, String appVersion) {
        this.token = token;
        this.city = city;
        this.osType = osType;
        this.appVersion = appVersion;
    }


}
