/*
 * Holds one information item: content, content type, id, index, picture URL and title, with
 * accessors and only the implicit constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class Information {
    private String infoContent;
    /**
     * Primitive, so an item built without setting it reads type 0; code branching on the type sees
     * that as a real value.
     */
    private int infoContentType;
    private String infoId;
    /**
     * Also defaults to 0, so several unset items share index 0 and ordering by it cannot separate
     * them.
     */
    private int infoIndex;
    private String infoPicUrl;
    private String infoTitle;

    public String getInfoContent() {
        return this.infoContent;
    }

    public int getInfoContentType() {
        return this.infoContentType;
    }

    public String getInfoId() {
        return this.infoId;
    }

    public int getInfoIndex() {
        return this.infoIndex;
    }

    public String getInfoPicUrl() {
        return this.infoPicUrl;
    }

    public String getInfoTitle() {
        return this.infoTitle;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public void setInfoContentType(int infoContentType) {
        this.infoContentType = infoContentType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoIndex(int infoIndex) {
        this.infoIndex = infoIndex;
    }

    public void setInfoPicUrl(String infoPicUrl) {
        this.infoPicUrl = infoPicUrl;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }
}
