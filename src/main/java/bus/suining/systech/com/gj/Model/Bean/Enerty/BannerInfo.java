/*
 * Holds one banner's URL, id, order and name, with plain accessors and two constructors.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class BannerInfo {
    private String bannerUrl;
    private String bannerId;
    /**
     * Primitive, so a banner made with the no-argument constructor reports order 0 instead of a
     * missing value; sorting by this field cannot tell the two apart.
     */
    private int bannerOrder;
    private String bannerName;

    public BannerInfo() {
    }

    public String getBannerId() {
        return this.bannerId;
    }

    public String getBannerName() {
        return this.bannerName;
    }

    public int getBannerOrder() {
        return this.bannerOrder;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerOrder(int bannerOrder) {
        this.bannerOrder = bannerOrder;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Takes the URL first and the id second; both are String, so swapped arguments still compile.
     */
    public BannerInfo(String bannerUrl, String bannerId, int bannerOrder, String bannerName) {
        this.bannerUrl = bannerUrl;
        this.bannerId = bannerId;
        this.bannerOrder = bannerOrder;
        this.bannerName = bannerName;
    }
    
}
