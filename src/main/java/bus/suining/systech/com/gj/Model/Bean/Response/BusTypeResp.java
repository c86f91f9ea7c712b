/*
 * Describes a vehicle type as a Serializable bean with getters and setters only: id, name,
 * capacity, a text detail, one logo picture URL and a list of detail picture URLs.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list held in detailPicUrl is itself
 * serializable at run time.
 */
public class BusTypeResp implements Serializable {
    private int capacity;
    private String detail;
    /**
     * Unlike logoPicUrl, which holds a single URL, this holds several, and it is null until
     * setDetailPicUrl runs.
     */
    private List<String> detailPicUrl;
    private String logoPicUrl;
    private String typeId;
    private String typeName;

    public int getCapacity() {
        return capacity;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getDetailPicUrl() {
        return detailPicUrl;
    }

    public String getLogoPicUrl() {
        return logoPicUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailPicUrl(List<String> detailPicUrl) {
        this.detailPicUrl = detailPicUrl;
    }

    public void setLogoPicUrl(String logoPicUrl) {
        this.logoPicUrl = logoPicUrl;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
