/*
 * Gathers start-up data in one Serializable bean: a weather text, banner and information lists, a
 * token, version number and description, a download URL, a force-update flag, a service phone
 * number, and three update-time strings for lines, sites and branches. Every field is a String or
 * a List, read and written through its getter and setter.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BannerInfo;
import bus.suining.systech.com.gj.Model.Bean.Enerty.Information;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the runtime banner and informations lists and
 * all their elements are serializable.
 */
public class HomeResp implements Serializable {
    private String weather; //天气,如晴转多云
    private List<BannerInfo> banner;
    private List<Information> informations;
    private String token;
    /**
     * The version number is text, so ordering versions needs parsing: plain string comparison puts
     * "10" before "9".
     */
    private String versionNo;
    private String versionDesc;
    private String downloadUrl;
    /**
     * This flag is a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    private String isForceUpdate;
    private String customerServicePhone;
    /**
     * All three update times are Strings, so comparing them with stored times is textual unless
     * they are parsed first.
     */
    private String lineUpdateTime;
    private String siteUpdateTime;
    private String branchUpdateTime;

    /**
     * Leaves every field null, including both lists.
     */
    public HomeResp() {
    }

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public String getBranchUpdateTime() {
        return branchUpdateTime;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<Information> getInformations() {
        return informations;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getLineUpdateTime() {
        return lineUpdateTime;
    }

    public String getSiteUpdateTime() {
        return siteUpdateTime;
    }

    public String getToken() {
        return token;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getWeather() {
        return weather;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }

    public void setBranchUpdateTime(String branchUpdateTime) {
        this.branchUpdateTime = branchUpdateTime;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setInformations(List<Information> informations) {
        this.informations = informations;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setLineUpdateTime(String lineUpdateTime) {
        this.lineUpdateTime = lineUpdateTime;
    }

    public void setSiteUpdateTime(String siteUpdateTime) {
        this.siteUpdateTime = siteUpdateTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Sets eleven fields but not informations, which stays null after this constructor until
     * setInformations is called.
     */
    public HomeResp(String weather, List<BannerInfo> banner, String token, String versionNo, String versionDesc, String downloadUrl, String isForceUpdate, String customerServicePhone, String lineUpdateTime, String siteUpdateTime, String branchUpdateTime) {
        this.weather = weather;
        this.banner = banner;
        this.token = token;
        this.versionNo = versionNo;
        this.versionDesc = versionDesc;
        this.downloadUrl = downloadUrl;
        this.isForceUpdate = isForceUpdate;
        this.customerServicePhone = customerServicePhone;
        this.lineUpdateTime = lineUpdateTime;
        this.siteUpdateTime = siteUpdateTime;
        this.branchUpdateTime = branchUpdateTime;
    }
}
