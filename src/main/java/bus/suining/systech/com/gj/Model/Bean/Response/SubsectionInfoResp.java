/*
 * Names a line and holds its subsections as a list of SubsectionInfo objects.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.util.List;

public class SubsectionInfoResp {
    private String lineName;
    /**
     * Elements are SubsectionInfo, whereas StationLineResp holds SubSection in a field of the same
     * name.
     */
    private List<SubsectionInfo> subsectionInfo;

    public String getLineName() {
        return lineName;
    }

    public List<SubsectionInfo> getSubsectionInfo() {
        return subsectionInfo;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setSubsectionInfo(List<SubsectionInfo> subsectionInfo) {
        this.subsectionInfo = subsectionInfo;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public SubsectionInfoResp(String lineName, List<SubsectionInfo> subsectionInfo) {
        this.lineName = lineName;
        this.subsectionInfo = subsectionInfo;
    }

    public SubsectionInfoResp() {
    }
}
