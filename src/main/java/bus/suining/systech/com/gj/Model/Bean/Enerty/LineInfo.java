/*
 * Plain holder for one bus line's name, URL, terminal stations and validity period, all kept as
 * strings with a getter and setter each. Values are stored as passed; nothing here parses the
 * times or checks that any field is set.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class LineInfo {
    private String lineName; //线路名称
    private String lineUrl; //线路url
    private String startSite; //起点站
    private String endSite; //终点站
    private String startTime; //起期
    private String endTime; //止期

    /**
     * The empty constructor leaves every field null, for code that fills the object through the
     * setters.
     */
    public LineInfo() {
    }

    /**
     * Arguments follow the field order: name, URL, start site, end site, then the start and end of
     * the period.
     */
    public LineInfo(String lineName, String lineUrl, String startSite, String endSite, String startTime, String endTime) {
        this.lineName = lineName;
        this.lineUrl = lineUrl;
        this.startSite = startSite;
        this.endSite = endSite;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineUrl(String lineUrl) {
        this.lineUrl = lineUrl;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
