/*
 * Groups a list of SiteList stations under a subsection sequence value, which is held as a String
 * rather than a number.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.util.List;

public class SubSection {
    private String subsectionSeq;
    private List<SiteList> stationList;

    public SubSection() {
    }

    /**
     * The list is stored by reference, so later changes to it are visible through getStationList.
     */
    public SubSection(String subsectionSeq, List<SiteList> stationList) {
        this.subsectionSeq = subsectionSeq;
        this.stationList = stationList;
    }

    public List<SiteList> getStationList() {
        return stationList;
    }

    public String getSubsectionSeq() {
        return subsectionSeq;
    }

    public void setStationList(List<SiteList> stationList) {
        this.stationList = stationList;
    }

    public void setSubsectionSeq(String subsectionSeq) {
        this.subsectionSeq = subsectionSeq;
    }
}
