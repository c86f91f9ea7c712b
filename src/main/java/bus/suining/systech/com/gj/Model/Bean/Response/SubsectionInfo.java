/*
 * One subsection of a line: a sequence identifier and its list of SubStation entries.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import bus.suining.systech.com.gj.Model.Bean.Enerty.SubStation;

import java.util.List;

public class SubsectionInfo {
    /**
     * Stored as a String, so sorting it as text puts "10" before "2"; numeric order needs parsing.
     */
    private String subsectionSeq;
    private List<SubStation> stationList;

    public List<SubStation> getStationList() {
        return stationList;
    }

    public String getSubsectionSeq() {
        return subsectionSeq;
    }

    public void setStationList(List<SubStation> stationList) {
        this.stationList = stationList;
    }

    public void setSubsectionSeq(String subsectionSeq) {
        this.subsectionSeq = subsectionSeq;
    }

    /**
     * Takes the sequence first and the station list second, storing the list by reference.
     */
    public SubsectionInfo(String subsectionSeq, List<SubStation> stationList) {
        this.subsectionSeq = subsectionSeq;
        this.stationList = stationList;
    }

    public SubsectionInfo() {
    }
}
