/*
 * Names a line and holds its subsections as SubSection objects.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.SubSection;

import java.util.List;

public class StationLineResp {
    private String lineName;
    /**
     * Elements are SubSection, while SubsectionInfoResp has a same-named field holding
     * SubsectionInfo, so the two types cannot be swapped.
     */
    private List<SubSection> subsectionInfo;

    public String getLineName() {
        return lineName;
    }

    public List<SubSection> getSubsectionInfo() {
        return subsectionInfo;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setSubsectionInfo(List<SubSection> subsectionInfo) {
        this.subsectionInfo = subsectionInfo;
    }

    /**
     * Keeps the list reference passed in.
     */
    public StationLineResp(String lineName, List<SubSection> subsectionInfo) {
        this.lineName = lineName;
        this.subsectionInfo = subsectionInfo;
    }

    public StationLineResp() {
    }
}
