/*
 * Holds one message as a mutable bean: its send time, content, id, title and a read flag.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

public class InformationResp {

    private String tidingSendDatetime;
    private String tidingContent;
    private String tidingId;
    private String tidingTitle;
    /**
     * Starts false. Neither constructor sets it, so only setRead can mark a message read.
     */
    private boolean isRead;

    public InformationResp() {
    }

    public String getTidingContent() {
        return tidingContent;
    }

    public String getTidingId() {
        return tidingId;
    }

    public String getTidingSendDatetime() {
        return tidingSendDatetime;
    }

    public String getTidingTitle() {
        return tidingTitle;
    }

    /**
     * The accessor is named isRead and the setter setRead, dropping the "is" of the field name.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setTidingContent(String tidingContent) {
        this.tidingContent = tidingContent;
    }

    public void setTidingId(String tidingId) {
        this.tidingId = tidingId;
    }

    public void setTidingSendDatetime(String tidingSendDatetime) {
        this.tidingSendDatetime = tidingSendDatetime;
    }

    public void setTidingTitle(String tidingTitle) {
        this.tidingTitle = tidingTitle;
    }

    /**
     * Sets only the four text fields, so a message built here starts unread.
     */
    public InformationResp(String tidingSendDatetime, String tidingContent, String tidingId, String tidingTitle) {

        this.tidingSendDatetime = tidingSendDatetime;
        this.tidingContent = tidingContent;
        this.tidingId = tidingId;
        this.tidingTitle = tidingTitle;
    }
}
